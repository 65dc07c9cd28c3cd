/*
 * Draws a ring preview in one of the EBContract styles, with a filled wedge that grows and shrinks
 * in a loop. loadSegments must run first. It reads colors or segments from the app's content
 * provider into shared state (shader, segments, colorMap, paint), then starts an animator that
 * moves progress from 1 to 100 and back. On every frame, onDraw reads that state, builds the wedge
 * in path outward from the view center, then covers the middle with a black disc so only an outer
 * band shows. Detaching the view stops the animator.
 */
package you.in.spark.energy.ring.note;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.net.Uri;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DemoRing extends View {

    public Context context;
    /**
     * progress is the percentage of the ring filled, and stays 90 until the animator overwrites
     * it. rotation is the start angle in degrees. style is one of the EBContract style codes.
     * solidColor is the plain fill, read by loadSegments, so it must be assigned before that call.
     */
    public int progress = 90, rotation, style, solidColor;
    /**
     * Maps each progress value to a blended color; only the GRAD_SEGMENTS_STYLE draw branch reads
     * it.
     */
    public Map<Integer,Integer> colorMap = new HashMap<>();
    /**
     * Each pair holds a segment's end, as a percentage, and its color, in the order the provider
     * returns the rows.
     */
    public ArrayList<Pair<Integer,Integer>> segments = new ArrayList<>();
    /**
     * One path is reused for every shape in onDraw, so each use starts with reset.
     */
    public Path path = new Path();
    public Paint paint = new Paint(),
                    borderPaint;
    public Shader shader;
    public ValueAnimator animator;

    /**
     * Only stores the settings and prepares the two paints; no data is read until loadSegments
     * runs.
     */
    public DemoRing(Context context, int style, int rotation) {
        super(context);
        paint.setAntiAlias(true);

        borderPaint = new Paint();
        borderPaint.setColor(Color.BLACK);
        borderPaint.setAntiAlias(true);

        this.style = style;
        this.context = context;
        this.rotation = rotation;
    }


    /**
     * Reads the ring data for the current style and starts the animation. getWidth and getHeight
     * set the gradient center, so this should run after layout; before layout both are 0 and the
     * center falls on the top-left corner.
     */
    public void loadSegments() {
        if(style == EBContract.GRAD_STYLE) {
            Cursor cursor = context.getContentResolver().query(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/lkjlk234"),
                    null,
                    null,
                    null,
                    null);
            int[] colors;

            // Takes one color per provider row from column 1, in row order; an empty result falls
            // back to the two default gradient colors.
            if(cursor.moveToFirst()) {
                colors = new int[cursor.getCount()];

                int count = 0;
                do {
                    colors[count] = cursor.getInt(1);
                    count++;
                } while (cursor.moveToNext());

            } else {
                colors = new int[] {ContextCompat.getColor(context, R.color.default_grad_1),
                        ContextCompat.getColor(context, R.color.default_grad_2)};
            }

            cursor.close();

            // Passing null positions spreads the colors evenly around the center.
            shader = new SweepGradient(getWidth()/2,
                    getHeight()/2,
                    colors,
                    null);

            // Turns the gradient so that its first color lines up with the ring's start angle.
            setMatrix(rotation, shader);

            paint.setShader(shader);
        } else {
            Cursor cursor = context.getContentResolver().query(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zlkjl"),
                    null,
                    null,
                    null,
                    "kzjxc2");

            // An empty result leaves segments and colorMap as they were.
            if (cursor.moveToFirst()) {
                segments.clear();

                int previousColor = 0,
                        segmentStart = 1;
                do {
                    // Column 2 (kjkj2) is the segment's end, as onDraw reads it, not a width.
                    int segmentEnd = cursor.getInt(2);
                    Pair<Integer, Integer> segment = new Pair<>(segmentEnd, cursor.getInt(3));
                    segments.add(segment);

                    // Caps the fill at 100 so the color map only has keys 1 to 100, the range the
                    // progress animation produces; an end that overshoots is still kept whole in
                    // segments.
                    int limit = segmentEnd > 100 ? 100 : segmentEnd; //avoids consumer crashes
                    for(int i = segmentStart; i <= limit; i++) {
                        int fromColor = cursor.getInt(3),
                                toColor;
                        // Peeks at the next row for the color to blend toward, then steps back so
                        // the outer moveToNext still visits that row. When there is no next row,
                        // moveToPrevious returns from past the end to the last row.
                        if(cursor.moveToNext()) {
                            toColor = cursor.getInt(3);
                        } else {
                            // last segment blends from the previous segment's color
                            toColor = fromColor;
                            fromColor = previousColor;
                        }
                        cursor.moveToPrevious();
                        // Blends across the segment's span by the offset of i within it. With ends
                        // 30 and 50, values 1 to 30 use span 29 and offsets 0 to 29, going from
                        // the first color toward the second. The last segment's values 31 to 50
                        // use span 19 and blend from the previous color into its own.
                        colorMap.put(i, EBSettings.blendColors(fromColor, toColor, segmentEnd - segmentStart, (i - segmentStart)));
                    }
                    previousColor = cursor.getInt(3);
                    // Segments sit back to back: with ends 30 and 50, the first covers 1 to 30
                    // and the second 31 to 50.
                    segmentStart = segmentEnd + 1;
                } while (cursor.moveToNext());
            }

            cursor.close();

            // Clears any gradient left from an earlier call so the plain fill color shows.
            paint.setShader(null);
            paint.setColor(solidColor);
        }

        invalidate();

        // Sweeps progress 1 to 100 and back without end, redrawing each step; a new call cancels
        // the previous animator, and detaching the view cancels it.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(1, 100);
        animator.setDuration(5000);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator updatedAnimation) {

                progress = (Integer) updatedAnimation.getAnimatedValue();

                invalidate();
            }
        });

        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draws one wedge per segment, each starting where the previous one ended, with every end
        // capped at progress. With ends 30 and 50 and progress 40, the first wedge sweeps 108
        // degrees from rotation and the second sweeps 36 degrees from rotation + 108. At progress
        // 20 the second wedge gets limit 20 again and a zero sweep.
        if(style == EBContract.MULTI_STYLE) {
            float start = rotation,
                    limit,
                    previousProgress = 0;

            for(Pair<Integer,Integer> segment : segments) {
                paint.setColor(segment.second);
                limit = segment.first > progress ? progress : segment.first;
                float segmentProgress = (limit/100f) * 360f;

                path.reset();
                path.moveTo(getWidth()/2, getHeight()/2);
                // Moving to the center first, with forceMoveTo false, joins the center to the arc,
                // so the filled path is a pie wedge.
                path.arcTo(0,0,getWidth(), getHeight(), start, (segmentProgress-previousProgress), false);

                previousProgress = segmentProgress;

                start = rotation + segmentProgress;
                // Keeps the next start angle within a full turn once rotation plus the sweep
                // passes 360.
                if(start> 360f) start -= 360f;


                canvas.drawPath(path, paint);
            }
        } else {
            path.reset();
            float sweepDegrees = (progress / 100f) * 360f;

            // Path.arcTo takes the sweep mod 360, so a full 360-degree sweep would add no arc;
            // that case is drawn as an oval instead. The negative sweep fills counter-clockwise
            // from rotation, opposite to the MULTI_STYLE wedges.
            if(sweepDegrees != 360) {
                path.moveTo(getWidth() / 2, getHeight() / 2);
                path.arcTo(0, 0, getWidth(), getHeight(), rotation, -sweepDegrees, false);
            } else {
                path.addOval(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            }

            // Uses the color stored for the current progress value. For other styles the paint
            // keeps the gradient shader or the solidColor set in loadSegments.
            if(style == EBContract.GRAD_SEGMENTS_STYLE && colorMap != null && colorMap.size()> 0) {
                paint.setColor(colorMap.get(progress));
            }

            canvas.drawPath(path, paint);
        }

        path.reset();
        // borderPaint uses the default fill style. So this black disc, with a radius 10 pixels
        // less than half the width, hides the wedge's middle and leaves only the outer 10-pixel
        // band visible.
        path.addCircle(getWidth()/2, getHeight()/2, getWidth()/2 -10, Path.Direction.CW);
        canvas.drawPath(path, borderPaint);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Stops the endless animator so it no longer invalidates a view that has left the
            // window.
            animator.cancel();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Builds a fresh rotation about the view center on each call, replacing the shader's previous
     * local matrix rather than adding to it.
     */
    public void setMatrix(float degrees , Shader shader) {
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees, getWidth()/2, getHeight()/2);
        shader.setLocalMatrix(matrix);
    }

}
