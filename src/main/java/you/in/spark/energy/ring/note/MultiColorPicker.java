/*
 * Custom color wheel view with a hue and saturation disc in the middle, a left half-ring split
 * into one segment per derived color, and a right half-ring that sets brightness. hsv holds the
 * chosen color. Touch, setColor and state restore each call updateHues, which spreads colorCount
 * hues 30° apart around hsv[0]. getColors joins those hues with the shared saturation and value
 * for the segments, and onDraw adds one dot per hue on the disc plus a line and triangle at the
 * current brightness. onSizeChanged must run before onDraw because it builds the bitmap, radii,
 * rectangles, ring path and rotation matrix that onDraw uses.
 */
package you.in.spark.energy.ring.note;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MultiColorPicker extends View {

    public Paint wheelPaint;
    public Paint linePaint;
    public Paint dotPaint;
    public Paint trianglePaint;
    public Paint sweepPaint;
    public Path trianglePath;
    public Paint segmentPaint;
    public Path segmentPath;
    public Path ringPath;
    public RectF outerRect;
    public RectF innerRect;
    public RectF dotRect;

    /**
     * Hue in degrees, then saturation and value in 0–1; it starts as white.
     */
    public float[] hsv;

    /**
     * Set to 4% of the width in onSizeChanged; onDraw draws the brightness triangle only when it
     * is positive.
     */
    public int indicatorLength;
    /**
     * The radii nest as outerRadius > innerRadius > wheelRadius: the half-rings lie between the
     * first two, and the disc sits inside the last.
     */
    public int outerRadius;
    public int innerRadius;
    public int wheelRadius;

    public Bitmap wheelBitmap;
    /**
     * Turns the brightness gradient so that it starts at the top of the view.
     */
    public Matrix rotationMatrix;


    /**
     * Must be at least 1, because updateHues writes hues[colorCount / 2].
     */
    public int colorCount = 2;

    /**
     * Holds zeros until updateHues first runs; the constructors do not call it.
     */
    public float[] hues = new float[colorCount];

    public MultiColorPicker(Context context) {
        super(context);
        hsv = new float[]{0f, 0f, 1f};
        initPaints();
    }

    public MultiColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        hsv = new float[]{0f, 0f, 1f};
        initPaints();
    }

    public MultiColorPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        hsv = new float[]{0f, 0f, 1f};
        initPaints();
    }

    public final void initPaints() {
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeWidth(2f);
        dotPaint.setARGB(128, 0, 0, 0);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2f);
        trianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wheelPaint.setAntiAlias(true);
        wheelPaint.setDither(true);
        sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sweepPaint.setAntiAlias(true);
        sweepPaint.setDither(true);
        segmentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        segmentPaint.setAntiAlias(true);
        segmentPath = new Path();
        ringPath = new Path();
        trianglePath = new Path();
        outerRect = new RectF();
        innerRect = new RectF();
        dotRect = new RectF();
    }

    /**
     * Example with colorCount 4 and hue 10: hues become 310, 340, 10 and 40, so the chosen hue
     * sits at index 2.
     */
    public final void updateHues() {
        for (int i = 0; i < colorCount; i++) {
            // Java's % keeps the sign, so -50 % 360 is -50, and the next line adds 360 to reach
            // 310.
            hues[i] = (hsv[0] - ((colorCount / 2) - i) * 30) % 360;
            hues[i] = hues[i] < 0 ? 360 + hues[i] : hues[i];
        }

        // The middle slot is set to the chosen hue itself, without the modulo.
        hues[colorCount/2] = hsv[0];
    }

    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    /**
     * Colors come out in hue order, all sharing the current saturation and value.
     */
    public int[] getColors() {
        int[] colors = new int[colorCount];
        float[] aux = new float[3];

        for(int i = 0; i < colorCount; i++) {
            aux[0] = hues[i];
            aux[1] = hsv[1];
            aux[2] = hsv[2];
            colors[i] = Color.HSVToColor(aux);
        }

        return colors;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;

        // The bitmap is wheelRadius * 2 square, so this offset centers it in the view.
        canvas.drawBitmap(wheelBitmap, centerX - wheelRadius, centerY - wheelRadius, null);

        int[] colors = getColors();
        // The left half-ring (180°) is divided evenly; with 2 colors, segment 0 covers the
        // top-left quarter and segment 1 the bottom-left quarter.
        float colorAngle = 180f / colorCount;
        for(int i = 0; i < colorCount; i++) {
            segmentPath.reset();
            // Canvas angles grow clockwise with y pointing down, so 270 is the top and a negative
            // sweep moves down the left side.
            segmentPath.arcTo(outerRect, 270f - colorAngle * i, -colorAngle);
            // The inner arc runs back the other way, and arcTo joins it to the outer arc, closing
            // the segment.
            segmentPath.arcTo(innerRect,  90f + (colorCount - i - 1) * colorAngle, colorAngle);

            segmentPaint.setColor(colors[i]);
            canvas.drawPath(segmentPath, segmentPaint);
        }

        // Once rotated, black sits at the top and the full-brightness hue at the bottom, matching
        // the value angle used below; the white stop lands on the hidden left half.
        SweepGradient sg = new SweepGradient(
                centerX, centerY,
                new int[] {Color.BLACK, Color.HSVToColor(new float[] {hsv[0], hsv[1], 1f}), Color.WHITE},
                null
        );
        sg.setLocalMatrix(rotationMatrix);
        sweepPaint.setShader(sg);
        canvas.drawPath(ringPath, sweepPaint);

        for(int i = 0; i < colorCount; i++) {

            // Dots use the same angle mapping as the touch handler: hue 180 lies to the right of
            // center.
            float angle = (float)Math.toRadians(hues[i]);

            // Every dot sits at the same distance from center, scaled by the shared saturation.
            int dotX = (int) (-Math.cos(angle) * hsv[1] * wheelRadius) + centerX;
            int dotY = (int) (-Math.sin(angle) * hsv[1] * wheelRadius) + centerY;
    
            // The circle's diameter is 7.5% of the wheel radius, offset by half so it is centered
            // on the dot.
            float dotRadius = wheelRadius * 0.075f;
    
            dotRect.set(
                (int) (dotX - dotRadius / 2),
                (int) (dotY - dotRadius / 2),
                (int) (dotX - dotRadius / 2) + dotRadius,
                (int) (dotY - dotRadius / 2) + dotRadius
            );
            canvas.drawOval(dotRect, dotPaint);
        }

        // The line is a gray whose value is 1 − v, so it contrasts with the ring at the chosen
        // brightness.
        linePaint.setColor(Color.HSVToColor(new float[] {0, 0, 1 - hsv[2]}));
        // Value 0 maps to -π/2 (top), 0.5 to 0 (right) and 1 to π/2 (bottom).
        final double rad = (hsv[2] - 0.5f) * Math.PI;
        float sin = (float)Math.sin(rad);
        float cos = (float)Math.cos(rad);
        canvas.drawLine(centerX + cos * innerRadius, centerY + sin * innerRadius,
                centerX + cos * outerRadius, centerY + sin * outerRadius,
                linePaint);

        if(indicatorLength > 0) {

            centerX = getWidth() / 2;
            centerY = getHeight() / 2;

            final double angle = (hsv[2] - 0.5f) * Math.PI;
            // π/96 is 1.875°, so the triangle's base spans 3.75° at radius outerRadius +
            // indicatorLength and its tip touches the outer ring.
            double anglePlus = angle + Math.PI / 96;
            double angleMinus = angle - Math.PI / 96;
            double x0 = outerRadius * Math.cos(angle);
            double y0 = outerRadius * Math.sin(angle);
            double x1 = (outerRadius + indicatorLength) * Math.cos(anglePlus);
            double y1 = (outerRadius + indicatorLength) * Math.sin(anglePlus);
            double x2 = (outerRadius + indicatorLength) * Math.cos(angleMinus);
            double y2 = (outerRadius + indicatorLength) * Math.sin(angleMinus);
            trianglePath.reset();
            trianglePath.moveTo((float) x0 + centerX, (float) y0 + centerY);
            trianglePath.lineTo((float) x1 + centerX, (float) y1 + centerY);
            trianglePath.lineTo((float) x2 + centerX, (float) y2 + centerY);
            trianglePath.lineTo((float) x0 + centerX, (float) y0 + centerY);
            // The triangle is filled with the current color, then outlined in black over the same
            // path.
            trianglePaint.setColor(Color.HSVToColor(hsv));
            trianglePaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(trianglePath, trianglePaint);
            trianglePaint.setStyle(Paint.Style.STROKE);
            trianglePaint.setStrokeJoin(Paint.Join.ROUND);
            trianglePaint.setColor(Color.BLACK);
            canvas.drawPath(trianglePath, trianglePaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec modes are ignored; the view takes the smaller size it is offered and stays
        // square.
        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int desiredHeight = MeasureSpec.getSize(heightMeasureSpec);
        int size = Math.min(desiredWidth, desiredHeight);
        setMeasuredDimension(size, size);
    }

    public void setColorCount(int count) {
        this.colorCount = count;
        // A new array is needed because the count may change; updateHues then fills it around the
        // current hue.
        this.hues = new float[colorCount];
        updateHues();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // Only the color is saved, so the hues are rebuilt with whatever colorCount the view
            // has now.
            hsv = bundle.getFloatArray("color");
            updateHues();
            super.onRestoreInstanceState(bundle.getParcelable("super"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putFloatArray("color", hsv);
        bundle.putParcelable("super", super.onSaveInstanceState());
        return bundle;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        int centerX = w / 2;
        int centerY = h / 2;

        // Only w is used, which relies on the square size from onMeasure. Example w = 1000:
        // outerRadius = 500 − 20 − 40 = 440, innerRadius 340, wheelRadius 290.
        int wheelGap = w * 5 / 100;
        int edgeMargin = w * 2 / 100;
        indicatorLength = w * 4 / 100;
        int ringWidth = w * 10 / 100;
        outerRadius = centerX - edgeMargin - indicatorLength;

        innerRadius = outerRadius - ringWidth;
        wheelRadius = innerRadius - wheelGap;

        outerRect.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
        innerRect.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);

        // A wheelRadius of 0 or less would give invalid bitmap dimensions, so the view needs
        // enough width for the margins and rings.
        Bitmap bitmap = Bitmap.createBitmap(wheelRadius * 2, wheelRadius * 2, Bitmap.Config.ARGB_8888);
        // 13 stops step 30° from hue 180. The last stop is replaced by the first so the sweep
        // closes without a seam, and 0° (right) shows hue 180, as the touch handler expects.
        int[] colors = new int[13];
        float[] aux = new float[] {0f, 1f, 1f};
        for(int i = 0; i < colors.length; i++) {
            aux[0] = (180 + i * 30) % 360;
            colors[i] = Color.HSVToColor(aux);
        }
        colors[colors.length - 1] = colors[0];
        SweepGradient sg = new SweepGradient(
                bitmap.getWidth() / 2, bitmap.getHeight() / 2,
                colors,
                null
        );
        // White at the center fading to transparent at the rim; drawn over the hue sweep, it makes
        // saturation grow with distance from center.
        RadialGradient rg = new RadialGradient(
                bitmap.getWidth() / 2, bitmap.getHeight() / 2,
                wheelRadius,
                Color.WHITE, 0x00FFFFFF,
                Shader.TileMode.CLAMP
        );
        ComposeShader cs = new ComposeShader(sg, rg, PorterDuff.Mode.SRC_OVER);

        wheelPaint.setShader(cs);
        Canvas c = new Canvas(bitmap);
        c.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, wheelRadius, wheelPaint);
        wheelBitmap = bitmap;

        rotationMatrix = new Matrix();
        // Rotating by 270° about the center moves the gradient's start from the right side to the
        // top.
        rotationMatrix.preRotate(270f, centerX, centerY);
        ringPath.reset();
        // The outer arc runs clockwise from top to bottom, and the inner arc returns, enclosing
        // the right half-ring.
        ringPath.arcTo(outerRect, 270f, 180f);
        ringPath.arcTo(innerRect,  90f, -180f);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:

                int x = (int) event.getX();
                int y = (int) event.getY();

                int cx = x - getWidth() / 2;
                int cy = y - getHeight() / 2;
                // Distance from center decides which control the touch hits.
                double distance = Math.sqrt(cx * cx + cy * cy);

                if (distance <= wheelRadius) {
                    // atan2 returns -180..180 degrees, so the hue falls in 0..360, and a touch at
                    // the exact center gives hue 180 with saturation 0.
                    hsv[0] = (float)(Math.toDegrees(Math.atan2(cy, cx)) + 180f);
                    hsv[1] = Math.max(0f, Math.min(1f, (float) (distance / wheelRadius)));

                    updateHues();
                    invalidate();

                } else if(x >= getWidth() / 2 && distance >= innerRadius) {
                    // This applies only on the right half beyond innerRadius; touches in the gap
                    // or on the left outside the disc change nothing. The value is clamped, so
                    // touches past the top or bottom give 0 or 1.
                    hsv[2] = (float) Math.max(0f, Math.min(1f, Math.atan2(cy, cx) / Math.PI + 0.5f));

                    updateHues();
                    invalidate();
                }
                // Returning true for down claims the gesture, so the move events that follow also
                // arrive here.
                return true;
        }

        return super.onTouchEvent(event);
    }

    public void setColor(int color) {
        // Nothing is redrawn here; the dialog's seek listener calls invalidate itself after
        // setColor.
        Color.colorToHSV(color, hsv);
        updateHues();
    }




}
