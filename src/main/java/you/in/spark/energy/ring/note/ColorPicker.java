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

import app.colorgrid.ui.ColorChangeListener;

/**
 * Hue/saturation wheel in the centre with a half value ring around it. The right half selects the
 * value and the left half shows the current color.
 */
public class ColorPicker extends View {
    /**
     * Hue ranges over 0 to 360; saturation and value over 0 to 1. The picker starts at white.
     */
    public float[] hsv = new float[] { 0.0f, 0.0f, 1.0f };

    // paint for the hue wheel bitmap
    public Paint wheelPaint;
    public Paint valuePaint;


    // the bitmap used for the color wheel
    public Bitmap wheelBitmap;

    // the swatch on the left half of the ring
    public Paint swatchPaint;

    public Path leftRingPath, rightRingPath;

    // "selector" that shows where on the color wheel the user had selected
    public Paint selectorPaint;
    public RectF selectorRect;

    // "indicator" that shows where on the value ring the user has selected
    public Paint indicatorPaint;

    // the top triangle thingy around the value ring
    public Paint trianglePaint;
    public Path trianglePath;

    // these coordinates are used throughout the drawing of the color picker, and
    // their values are set in onSizeChanged.
    // outerRect: the larger of the two squares that make up the arcs on the value ring
    // innerRect: the smaller of the two squares that make up the arcs on the value ring
    // rotationMatrix: keeps the left and right arcs of the value ring at the proper rotation
    public RectF outerRect, innerRect;
    public int wheelRadius, ringInnerRadius, outerRadius, triangleSize;
    public Matrix rotationMatrix;

    public ColorChangeListener colorListener;

    public ColorPicker(Context context) {
        super(context);
        initPaints();
    }

    public ColorPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private int getColor() {
        return Color.HSVToColor(hsv);
    }

    public final void initPaints() {
        // selector paint
        selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setStrokeWidth(2);
        selectorPaint.setARGB(128, 0, 0, 0);

        // value indicator paint
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setStrokeWidth(2);

        trianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // the hue wheel
        wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wheelPaint.setAntiAlias(true);
        wheelPaint.setDither(true);

        // the value gradient on the right half of the ring
        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setAntiAlias(true);
        valuePaint.setDither(true);

        // the color swatch
        swatchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        swatchPaint.setAntiAlias(true);

        leftRingPath = new Path();
        rightRingPath = new Path();
        trianglePath = new Path();
        outerRect = new RectF();
        innerRect = new RectF();
        selectorRect = new RectF();
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        double outer, inner, sx, sy;
        float angle;

        // wheelBitmap, the radii and rotationMatrix are set in onSizeChanged, which must run
        // before this.
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;

        // draw the hue wheel and the color swatch
        canvas.drawBitmap(wheelBitmap,
                          centerX - wheelRadius,
                          centerY - wheelRadius,
                          null);

        swatchPaint.setColor(Color.HSVToColor(hsv));
        canvas.drawPath(leftRingPath, swatchPaint);

        // Value ring gradient. After the 270° rotation, black sits at the top and the full-value
        // color at the bottom. The white stop lies on the left half, where rightRingPath is not
        // drawn.
        float conversionBuffer[] = { hsv[0], hsv[1], 1 };
        Shader s = new SweepGradient(centerX, centerY, new int[] {
            Color.BLACK,
            Color.HSVToColor(conversionBuffer),
            Color.WHITE
        }, null);
        s.setLocalMatrix(rotationMatrix);
        valuePaint.setShader(s);
        canvas.drawPath(rightRingPath, valuePaint);

        // draw the selector
        angle        = (float) Math.toRadians(hsv[0]);
        // Negative cos and sin put hue 0 on the left, matching the +180 in onTouchEvent. For
        // example, hue 0 with saturation 1 gives x0 = centerX - wheelRadius.
        int x0       = (int)(-Math.cos(angle) * hsv[1] * wheelRadius) + centerX;
        int y0       = (int)(-Math.sin(angle) * hsv[1] * wheelRadius) + centerY;
        // The selector diameter is 7.5% of wheelRadius; a radius of 200 gives 15 px.
        float radius = 0.075f * wheelRadius;
        selectorRect.set(((int) (x0 - (radius / 2))), ((int) (y0 - (radius / 2))), ((int) (x0 - (radius / 2))) + (radius), ((int) (y0 - (radius / 2))) + (radius));
        canvas.drawOval(selectorRect, selectorPaint);

        // select the value for drawing
        float indicatorValue[] = { 0.0f, 0.0f, 1.0f - hsv[2] };
        indicatorPaint.setColor(Color.HSVToColor(indicatorValue));

        // for the small indicator's angle
        double valueAngle = (hsv[2] - 0.5f) * Math.PI;

        outer   = outerRadius;
        inner   = ringInnerRadius;
        sx      = (float) Math.cos(valueAngle);
        sy      = (float) Math.sin(valueAngle);

        canvas.drawLine((float) ((sx * inner) + centerX), (float) ((sy * inner) + centerY),
                        (float) ((sx * outer) + centerX), (float) ((sy * outer) + centerY), indicatorPaint);

        // Integer division makes triangleSize 0 for widths under 25, for example 24 * 4 / 100 = 0.
        if (triangleSize > 0) {
            // we sweep half the triangle radius
            centerX = getWidth() / 2;
            centerY = getHeight() / 2;

            // the angle which constitutes the offset angle of the 2 outer triangle points
            double delta  = 0.032724923474893676;

            // gets the angles in radians of the 3 triangle points
            double alpha1 = (hsv[2] - 0.5f) * Math.PI;
            double alpha2 = (alpha1 + delta);
            double alpha3 = (alpha1 - delta);

            // gets the coordinates of the 3 triangle points
            double alpha1x = Math.cos(alpha1) * outerRadius, alpha1y = Math.sin(alpha1) * outerRadius;
            double alpha2x = Math.cos(alpha2) * (outerRadius + triangleSize), alpha2y = Math.sin(alpha2) * (outerRadius + triangleSize);
            double alpha3x = Math.cos(alpha3) * (outerRadius + triangleSize), alpha3y = Math.sin(alpha3) * (outerRadius + triangleSize);

            // draws the triangle
            trianglePath.reset();
            trianglePath.moveTo((float) alpha1x + centerX, (float) alpha1y + centerY);
            trianglePath.lineTo((float) alpha2x + centerX, (float) alpha2y + centerY);
            trianglePath.lineTo((float) alpha3x + centerX, (float) alpha3y + centerY);
            trianglePath.lineTo((float) alpha1x + centerX, (float) alpha1y + centerY);

            // set the color to the currently selected color and fills the triangle
            trianglePaint.setColor(Color.HSVToColor(hsv));
            trianglePaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(trianglePath, trianglePaint);

            // changes the paint to a stroke join and draws a black outline around the triangle
            trianglePaint.setStyle(Paint.Style.STROKE);
            trianglePaint.setStrokeJoin(Paint.Join.ROUND);
            trianglePaint.setColor(Color.BLACK);
            canvas.drawPath(trianglePath, trianglePaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Always square, using the smaller side. onSizeChanged derives every size from w alone and
        // relies on this.
        int chosenWidth = Math.min(width, height);
        setMeasuredDimension(chosenWidth, chosenWidth);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // Expects the Bundle layout written by onSaveInstanceState, with keys "color" and
            // "super".
            hsv = bundle.getFloatArray("color");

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
        int halfWidth = w / 2;
        int halfHeight = h / 2;

        // wheel width is 5%
        int wheelWidth = (w * 5) / 100;
        // gap is 2%
        int gapWidth = (w * 2) / 100;
        // triangle size is 4%
        triangleSize = (w * 4) / 100;
        // value ring is 10%
        int valueRingWidth = (w * 10) / 100;

        outerRadius = halfWidth - gapWidth - triangleSize;
        ringInnerRadius = outerRadius - valueRingWidth;
        wheelRadius = ringInnerRadius - wheelWidth;

        outerRect.set(halfWidth - outerRadius, halfHeight - outerRadius,
                halfWidth + outerRadius, halfHeight + outerRadius);
        innerRect.set(halfWidth - ringInnerRadius, halfHeight - ringInnerRadius,
                halfWidth + ringInnerRadius, halfHeight + ringInnerRadius);

        // create the bitmap for the color wheel
        int w2 = wheelRadius * 2;
        int h2 = wheelRadius * 2;
        // Bitmap.createBitmap throws IllegalArgumentException if wheelRadius is 0 or less.
        Bitmap bitmap = Bitmap.createBitmap(w2, h2, Bitmap.Config.ARGB_8888);

        // fill the bitmap with 12 colors that form a circle
        // Order is weird, but it looks right on the wheel
        int hue, colors[] = new int[13];
        float cbuffer[] = {
            0.0f,  // Hue
            1.0f,  // Saturation
            1.0f,  // Value
        };
        // Hues run 180, 210, …, 150, 180. SweepGradient starts at the right, so hue 180 sits on
        // the right and hue 0 on the left, matching the touch mapping of atan2 + 180.
        for (int r = 0; r < colors.length; ++r) {
            hue = 180;
            hue += 30 * r;
            hue %= 360;
            cbuffer[0] = hue;
            colors[r] = Color.HSVToColor(cbuffer);
        }

        // Force color stop to be exactly the same
        colors[12] = colors[0];

        // sweep gradient is most appropriate for creating a color wheel
        Shader s1 = new SweepGradient(w2 / 2, h2 / 2, colors, null);
        // another shader overlaps it to create a whiteish center
        Shader s2 = new RadialGradient(w2 / 2, h2 / 2, wheelRadius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
        // compose the 2 shaders into 1
        ComposeShader mComposeShader = new ComposeShader(s1, s2, PorterDuff.Mode.SRC_OVER);
        wheelPaint.setShader(mComposeShader);
        // draw the whole thing at once
        new Canvas(bitmap).drawCircle(w2 / 2, h2 / 2, wheelRadius, wheelPaint);
        wheelBitmap = bitmap;

        // set the rotation matrix of the value ring gradients
        rotationMatrix = new Matrix();
        // Turns the sweep's start from the right to the top, so value 0 is at the top of the ring.
        rotationMatrix.preRotate(270, halfWidth, halfHeight);

        // build the left and right halves of the value ring
        leftRingPath.reset();
        rightRingPath.reset();
        leftRingPath.arcTo(outerRect, 270,  -180);
        leftRingPath.arcTo(innerRect, 90,   180);

        rightRingPath.arcTo(outerRect, 270, 180);
        rightRingPath.arcTo(innerRect, 90, -180);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            int cx = x - getWidth() / 2;
            int cy = y - getHeight() / 2;
            double d = Math.sqrt(cy * cy + cx * cx);

            // Inside the wheel, a touch sets hue and saturation. On the right half at or beyond
            // the ring's inner edge, it sets value. Touches elsewhere change nothing, yet the
            // listener is still called, so it must be set before any touch.
            if (d <= wheelRadius) {
                // atan2 returns -180..180 degrees, so adding 180 gives a hue in 0..360.
                hsv[0] = (float) (Math.toDegrees(Math.atan2(cy, cx)) + 180.0);
                hsv[1] = Math.max(0.0f, Math.min(1.0f, (float) (d / wheelRadius)));
                invalidate();
            } else if (x >= getWidth() / 2 && d >= ringInnerRadius) {
                // Top maps to 0, right to 0.5 and bottom to 1, clamped to 0..1.
                hsv[2] = (float) Math.max(0.0,
                                 Math.min(1.0, Math.atan2(cy, cx) / Math.PI + 0.5));
                invalidate();
            }
            colorListener.colorChanged(getColor());
            return true;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Only updates hsv; nothing here calls invalidate, so the new color appears on the next draw.
     */
    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
    }

    public void setOnColorChangeListener(ColorChangeListener listener) {
        colorListener = listener;
    }

 }
