package you.in.spark.energy.ring.note;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The battery ring around Engine.punchHole: one arc of arcSweep degrees from originAngle, in the
 * direction the origin setting picks, with the hole drawn on top.
 */
public class NBar extends View {

    public static NBar instance;

    // paint is the bar's color or shader, overlayPaint covers the hole
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG), overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path path = new Path();
    public RectF arcBounds = new RectF();
    // -1 runs clockwise from originAngle, 1 counter-clockwise, 0 both ways around originAngle+180
    public int direction;
    // initialAngle is the ring angle as configured, gradientAngle the live ring angle that
    // Engine moves; originAngle is where the arc starts, turned while charging.
    public float originAngle, initialAngle, gradientAngle, targetGradientAngle;
    public float arcSweep, ringWidth, strokeWidth;
    public boolean charging;
    public int chargingStartAngle;

    public NBar(Context context, int gradientAngle, float levelDegrees, int origin, float ringWidth) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        overlayPaint.setStyle(Paint.Style.FILL);
        overlayPaint.setColor(Color.BLACK);
        initialAngle = originAngle = gradientAngle;
        arcSweep = levelDegrees;
        direction = origin;
        this.ringWidth = ringWidth;
        refresh();
    }

    /**
     * Only the first call constructs; later calls reconfigure the shared instance and refresh it.
     */
    public static NBar getInstance(Context context, int gradientAngle, float levelDegrees, int origin, int ringWidth) {
        if (instance == null) {
            instance = new NBar(context, gradientAngle, levelDegrees, origin, ringWidth);
        } else {
            instance.initialAngle = instance.originAngle = gradientAngle;
            instance.arcSweep = levelDegrees;
            instance.direction = origin;
            instance.ringWidth = ringWidth;
            instance.refresh();
        }
        return instance;
    }

    // the stroke is as wide as the ring Engine passes in
    public void refresh() {
        gradientAngle = targetGradientAngle = initialAngle;
        strokeWidth = ringWidth;
        updateGeometry();
        invalidate();
    }

    // the ring's outer bounds: the hole's radius plus the stroke width
    public void updateGeometry() {
        float r = Engine.punchHole.radius + strokeWidth;
        arcBounds.set(Engine.punchHole.centerX - r, Engine.punchHole.centerY - r,
                Engine.punchHole.centerX + r, Engine.punchHole.centerY + r);
    }

    public void setLevel(float percent) {
        arcSweep = percent / 100f * 360f;
        invalidate();
    }

    public void setPoints(float indRadius, float circleRadius, float level, float length) {
        strokeWidth = indRadius;
        this.ringWidth = circleRadius;
        updateGeometry();
        setLevel(level);
    }

    public void setChargingStatus(boolean charging) {
        this.charging = charging;
        setChargingStartAngle(0);
    }

    // the "chargingStartAngle" property that Engine's animator turns from 0 to 360 while charging
    public void setChargingStartAngle(int angle) {
        chargingStartAngle = angle;
        updateOrigin();
        invalidate();
    }

    public void updateOrigin() {
        originAngle = charging ? (gradientAngle + chargingStartAngle) % 360 : gradientAngle;
    }

    // Black only where the overlay itself is not transparent (prepareLayout decides).
    public void drawBlackBackgroundIfNotTransparent(Canvas canvas) {
        Drawable background = getParent() instanceof View ? ((View) getParent()).getBackground() : null;
        if (Engine.blackBackground != 0 && background instanceof ColorDrawable && background.getAlpha() != 0) {
            canvas.drawColor(Color.BLACK);
        }
    }

    // a round-rect hole keeps its arcs inside Engine.clipPath
    public void adjustPath(Path path) {
        path.op(Engine.clipPath, Path.Op.INTERSECT);
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawBlackBackgroundIfNotTransparent(canvas);
        updateOrigin();
        path.reset();
        if (arcSweep >= 360f) {
            // a full sweep is taken mod 360 by arcTo and would draw nothing
            path.addOval(arcBounds, Path.Direction.CW);
        } else {
            path.moveTo(Engine.punchHole.centerX, Engine.punchHole.centerY);
            float start = direction == 0 ? originAngle + (360 - arcSweep) / 2 : originAngle;
            path.arcTo(arcBounds, start, direction == 1 ? -arcSweep : arcSweep);
        }
        if (Engine.useRoundRect)
            adjustPath(path);
        canvas.drawPath(path, paint);
        canvas.drawPath(Engine.innerClipPath, overlayPaint);
    }
}
