/*
 * Runs a looping demo slide in which a 1 to 100 range is split into four segments and then merged
 * back. Each step is a nineoldandroids ValueAnimator kept in the shared sweepAnimator field, and
 * each step's onAnimationEnd starts the next one. animateSplitProgress shrinks a row to 25 values
 * and adds a row and preview slice for the rest, until the row starting at 76 exists.
 * removeSegment then removes rows from the last back toward the first and restarts the split. Rows
 * in barList and slices in previewList share indexes, and removeSegment relies on that.
 */
package you.in.spark.energy.ring.note;

import android.animation.LayoutTransition;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.ISlideBackgroundColorHolder;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.Random;

public class DemoSegments extends Fragment implements ISlideBackgroundColorHolder {

    /**
     * barList holds one inflated row per segment and previewList one slice per segment, in the
     * same order. firstSegment and firstPreview are the 1-to-100 row and slice from which the loop
     * restarts.
     */
    public LinearLayout previewList, barList, welcomeSegments, firstPreview;
    public BarSegment firstSegment;
    /**
     * Holds the animator of the step now running, because each step replaces it; the cancel
     * methods act on this one only.
     */
    public ValueAnimator sweepAnimator;

    public static DemoSegments newInstance() {
        return new DemoSegments();
    }

    /**
     * Removes the listeners before cancelling, because cancel also delivers onAnimationEnd, which
     * would start the next step.
     */
    public void cancelAnimation() {
        if(sweepAnimator != null) {
            sweepAnimator.removeAllListeners();
            sweepAnimator.cancel();
        }
    }

    /**
     * Starts over with a single row from 1 to 100 and a slice of weight 100.
     */
    public final void resetSegments() {
        barList.removeAllViews();
        previewList.removeAllViews();
        firstSegment = createBarSegment(1, 100, ContextCompat.getColor(getContext(), R.color.alizarin));
        firstPreview = addPreviewSegment(100, ContextCompat.getColor(getContext(), R.color.alizarin));
    }

    @ColorInt
    @Override
    public int getDefaultBackgroundColor() {
        return ContextCompat.getColor(getContext(), R.color.primary_dark);
    }

    /**
     * Returns an opaque color with random red, green and blue parts; each new segment gets one.
     */
    public int getRandomColor() {
        Random rnd = new Random();
        return Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.color_demo_fragment, container, false);

        barList = rootView.findViewById(R.id.demoBarList);
        // Layout transitions animate rows and slices as the demo adds and removes them.
        barList.setLayoutTransition(new LayoutTransition());
        welcomeSegments = rootView.findViewById(R.id.welcomeSegments);
        previewList = rootView.findViewById(R.id.segmentsPreview);
        previewList.setVisibility(View.VISIBLE);
        previewList.setLayoutTransition(new LayoutTransition());

        resetSegments();

        return rootView;
    }

    /**
     * Starts the loop from the first row, provided onCreateView has already built it.
     */
    public void resumeAllAnimations() {
        if(firstPreview != null && firstSegment != null) {
            animateSplitProgress(firstPreview, firstSegment, 24, ContextCompat.getDrawable(getContext(), R.drawable.ic_delete_sweep_white_24dp));
        }
    }

    /**
     * Reached through the slide interface, possibly before onCreateView, hence the null check.
     */
    @Override
    public void setBackgroundColor(@ColorInt int backgroundColor) {
        if(welcomeSegments != null) {
            welcomeSegments.setBackgroundColor(backgroundColor);
        }
    }

    /**
     * Animates the row's bar from its current max down to segmentLimit. The bar's change listener
     * turns each progress into the end text, start + progress. For the first row, 99 down to 24
     * moves the end from 100 to 25, which leaves 26 to 100 for the next row.
     */
    public final void animateSplitProgress(final LinearLayout previewSlice, final BarSegment segment, int segmentLimit, final Drawable icon) {
        sweepAnimator = ValueAnimator.ofInt(segment.splitBar.getMax(), segmentLimit);
        sweepAnimator.setDuration(1000);
        sweepAnimator.setStartDelay(1000);
        sweepAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Covers the row's start button with the icon, in the row's color, while the bar
                // moves.
                addSegmentImage(DemoSegments.this, segment.container, icon, segment.color);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                try {
                    // Removes the icon added in onAnimationStart, which is the container's second
                    // child.
                    segment.container.removeViewAt(1);
                } catch (IllegalArgumentException e) {}

                // Reads start and end back from the row's texts and resets the bar's max to the
                // new span, so the row shows full. With start 1 and end 25, max and progress both
                // become 24.
                int start = Integer.valueOf(segment.minText.getText().toString()),
                        end = Integer.valueOf(segment.maxText.getText().toString());
                segment.splitBar.setMax(end - start);
                segment.splitBar.setProgress(segment.splitBar.getMax());

                // The slice's colored view takes the row's end value as its weight.
                setSegmentWeight(previewSlice, end);
                // Start 76 belongs to the fourth row, index 3. Its bar already sits at 24, so its
                // end stays 100, and the merge begins.
                if (start == 76) {
                    // wipe
                    removeSegment(segment.splitBar, segment.container, 3, segment.color);
                } else {
                    int color = getRandomColor();
                    final LinearLayout nextLayout = addPreviewSegment(100, color);
                    // Each new row starts 25 after the current one and runs to 100: first 26, then
                    // 51, then 76.
                    final BarSegment nextSegment = createBarSegment(start + 25, 100, color);

                    if (nextLayout != null && nextSegment != null) {
                        animateSplitProgress(nextLayout, nextSegment, 24, ContextCompat.getDrawable(getContext(), R.drawable.ic_delete_white_24dp));
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        sweepAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator updatedAnimation) {
                segment.splitBar.setProgress((Integer) updatedAnimation.getAnimatedValue());
            }
        });

        sweepAnimator.start();
    }

    /**
     * Drains a row's bar to 0 behind the delete icon, then removes that row and its slice at
     * index. The row before it takes back the range, getting end 100 and slice weight 100. This
     * repeats down to index 1.
     */
    public final void removeSegment(final SeekBar bar, final FrameLayout container, final int index, final int color) {
        sweepAnimator = ValueAnimator.ofInt(bar.getMax(), 0);
        sweepAnimator.setDuration(1000);
        sweepAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if(getContext() != null) {
                    addSegmentImage(DemoSegments.this, container, ContextCompat.getDrawable(getContext(), R.drawable.ic_delete_white_24dp), color);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                previewList.removeViewAt(index);
                barList.removeViewAt(index);

                // wipe
                setSegmentWeight((LinearLayout) previewList.getChildAt(index-1), 100);
                View segment = barList.getChildAt(index-1);
                ((TextView)segment.findViewById(R.id.maxButton)).setText("100");

                // Once only the first row is left, its bar goes back to a span of 99, so its end
                // text reads 100 again, and the split starts over.
                if(index-1 == 0) {
                    SeekBar base = segment.findViewById(R.id.splitHelperBar);
                    base.setMax(99);
                    base.setProgress(99);

                    // start sweep
                    if(firstPreview != null && getContext() != null && firstSegment != null) {
                        animateSplitProgress(firstPreview, firstSegment, 24, ContextCompat.getDrawable(getContext(), R.drawable.ic_delete_sweep_white_24dp));
                    }
                } else {
                    // Goes on with the previous row, taking its color from the start button's
                    // background, which createBarSegment set to a plain color.
                    removeSegment(segment.findViewById(R.id.splitHelperBar),
                            segment.findViewById(R.id.minButtonContainer),
                            index - 1,
                            ((ColorDrawable) segment.findViewById(R.id.minButton).getBackground()).getColor());
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        sweepAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator updatedAnimation) {
                bar.setProgress((Integer) updatedAnimation.getAnimatedValue());
            }
        });

        sweepAnimator.start();
    }

    /**
     * Replaces the layout params of the slice's first child, the colored view added by
     * addPreviewSegment, with zero width and the given weight.
     */
    public final void setSegmentWeight(LinearLayout layout, int weight) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = weight;
        layout.updateViewLayout(layout.getChildAt(0), params);
    }

    /**
     * Unlike cancelAnimation, this also rebuilds the starting row, but only when some step has
     * already created an animator.
     */
    public void cancelAndReset() {
        if(sweepAnimator != null) {
            sweepAnimator.removeAllListeners();
            sweepAnimator.cancel();
            resetSegments();
        }
    }

    /**
     * Static, taking the fragment only for its context; it adds nothing once the fragment has no
     * context.
     */
    public static void addSegmentImage(DemoSegments fragment, FrameLayout layout, Drawable image, int color) {
        if(fragment.getContext() != null) {
            ImageView imageView = new ImageView(fragment.getContext());
            imageView.setBackgroundColor(color);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setImageDrawable(image);
            layout.addView(imageView);
        }
    }

    /**
     * Adds a slice whose colored view takes the given weight. Without a context it adds nothing
     * and returns null, which the caller at the split step checks for.
     */
    public final LinearLayout addPreviewSegment(int weight, int color) {
        if(getContext() != null) {
            // add new preview segment
            LinearLayout segmentLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.single_segment, previewList, false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = weight;

            TextView segment = new TextView(getContext());
            segment.setBackgroundColor(color);
            segmentLayout.addView(segment, params);
            previewList.addView(segmentLayout);

            return segmentLayout;
        } else {
            return null;
        }
    }

    /**
     * Inflates a row showing start and end, adds it to barList and returns its views, or returns
     * null without a context. The bar's max and progress both equal end - start, so the bar starts
     * full.
     */
    public final BarSegment createBarSegment(final int start, int end, final int color) {
        BarSegment segment = null;

        if(getContext() != null) {

            // add main bar view
            View row = LayoutInflater.from(getContext()).inflate(R.layout.energy_bar_segment, barList, false);

            // elements
            final TextView minButton = row.findViewById(R.id.minButton);
            minButton.setTypeface(EBSettings.robotoRegular);
            final TextView maxButton = row.findViewById(R.id.maxButton);
            maxButton.setTypeface(EBSettings.robotoRegular);
            final SeekBar splitHelperBar = row.findViewById(R.id.splitHelperBar);

            // set initial colors
            minButton.setBackgroundColor(color);
            maxButton.setBackgroundColor(color);

            minButton.setText(String.valueOf(start));
            minButton.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
            maxButton.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));

            // init text & color
            maxButton.setText(String.valueOf(end));

            // init start-end bar
            int maxSplit = end - start;
            splitHelperBar.setMax(maxSplit);
            splitHelperBar.setProgress(maxSplit);

            // prevent touch on splittingBar
            splitHelperBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });


            splitHelperBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Keeps the end text at start + progress, which animateSplitProgress later
                    // reads back as the row's end.
                    maxButton.setText(String.valueOf(start+progress));

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            barList.addView(row);

            FrameLayout containerMin = row.findViewById(R.id.minButtonContainer);

            segment = new BarSegment(minButton, maxButton, splitHelperBar, containerMin, color);
        }

        return segment;
    }

    /**
     * Holds the views of one bar row plus its color, which is reused as the icon's background.
     */
    public class BarSegment {
        public TextView minText, maxText;
        public SeekBar splitBar;
        public FrameLayout container;
        public int color;

        public BarSegment(TextView startText, TextView endText, SeekBar splitBar, FrameLayout container, int color) {
            this.minText = startText;
            this.maxText = endText;
            this.splitBar = splitBar;
            this.container = container;
            this.color = color;
        }
    }
}
