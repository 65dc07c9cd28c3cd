// Stand-in for the AppIntro library: an activity paging its slides with skip / next / done buttons.
package com.github.paolorotolo.appintro;

import android.animation.ArgbEvaluator;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the added slides; each page takes its slide's colour, blended across a swipe when colour
 * transitions are on.
 */
public class AppIntro extends AppCompatActivity {
    public List<Fragment> slides = new ArrayList<>();
    public ViewPager pager;
    public Button skipButton, nextButton, doneButton;
    public boolean skipButtonEnabled = true, progressButtonEnabled = true, colorTransitionsEnabled;
    public int currentPosition;
    public ArgbEvaluator evaluator = new ArgbEvaluator();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return slides.get(position);
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                paintSlides(position, offset);
            }

            @Override
            public void onPageSelected(int position) {
                Fragment oldFragment = slides.get(currentPosition);
                currentPosition = position;
                updateButtons();
                // The swipe's frames repaint; this settles the colours where no frame follows
                paintSlides(position, 0f);
                AppIntro.this.onPageSelected(position);
                onSlideChanged(oldFragment, slides.get(position));
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout bar = new LinearLayout(this);
        skipButton = addButton(bar, "SKIP", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSkipPressed(slides.get(pager.getCurrentItem()));
            }
        });
        bar.addView(new View(this), new LinearLayout.LayoutParams(0, 0, 1));
        nextButton = addButton(bar, "NEXT", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
        });
        doneButton = addButton(bar, "DONE", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDonePressed(slides.get(pager.getCurrentItem()));
            }
        });
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
        updateButtons();
    }

    public Button addButton(LinearLayout bar, String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        bar.addView(button);
        return button;
    }

    // Skip until the last slide, next before it and done on it
    public void updateButtons() {
        boolean last = pager.getCurrentItem() == slides.size() - 1;
        skipButton.setVisibility(skipButtonEnabled && !last ? View.VISIBLE : View.INVISIBLE);
        nextButton.setVisibility(progressButtonEnabled && !last ? View.VISIBLE : View.GONE);
        doneButton.setVisibility(progressButtonEnabled && last ? View.VISIBLE : View.GONE);
    }

    public void paintSlides(int position, float offset) {
        ISlideBackgroundColorHolder a = colorHolder(position), b = colorHolder(position + 1);
        if (a != null && b != null && colorTransitionsEnabled) {
            int color = (Integer) evaluator.evaluate(offset, a.getDefaultBackgroundColor(), b.getDefaultBackgroundColor());
            a.setBackgroundColor(color);
            b.setBackgroundColor(color);
        } else {
            if (a != null) a.setBackgroundColor(a.getDefaultBackgroundColor());
            if (b != null) b.setBackgroundColor(b.getDefaultBackgroundColor());
        }
    }

    // The slide at this position if it holds a colour and is attached, else null
    public ISlideBackgroundColorHolder colorHolder(int position) {
        if (position < slides.size() && slides.get(position) instanceof ISlideBackgroundColorHolder && slides.get(position).isAdded()) {
            return (ISlideBackgroundColorHolder) slides.get(position);
        }
        return null;
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
        pager.getAdapter().notifyDataSetChanged();
        updateButtons();
    }

    public List<Fragment> getSlides() {
        return slides;
    }

    // Pages stack in place and cross-fade; a page fully out of view takes no touches
    public void setFadeAnimation() {
        pager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                page.setTranslationX(-position * page.getWidth());
                page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
                page.setVisibility(Math.abs(position) < 1f ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    public void setColorTransitionsEnabled(boolean enabled) {
        colorTransitionsEnabled = enabled;
    }

    public void showSkipButton(boolean show) {
        skipButtonEnabled = show;
        updateButtons();
    }

    public void setProgressButtonEnabled(boolean enabled) {
        progressButtonEnabled = enabled;
        updateButtons();
    }

    public void onDonePressed(Fragment currentFragment) {
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    public void onPageSelected(int position) {
    }

    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
    }
}
