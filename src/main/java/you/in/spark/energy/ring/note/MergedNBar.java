/*
 * Draws several colored pie wedges around the center of Engine.punchHole, one per pair in bars, on
 * a single shared view. getInstance builds the view once and later overwrites its direction,
 * angles, bars, level and ring width, then calls refresh. onDraw picks a layout from direction: -1
 * sweeps clockwise from originAngle, 0 sweeps clockwise from originAngle + 180 clipped to an
 * arcSweep window, and any other value sweeps counter-clockwise. After all wedges,
 * Engine.innerClipPath is painted over them with overlayPaint.
 */
package you.in.spark.energy.ring.note;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;

import androidx.core.util.Pair;

import java.util.ArrayList;

/**
 * Draws each pair in bars as an arc around Engine.punchHole, in order. The first value is a
 * percent of a full circle, capped at level, and the second is the color.
 */
public class MergedNBar extends NBar {

    /**
     * Percents add up from the start angle: each wedge covers only the part past the previous
     * pair's value. A value smaller than the one before it gives a negative sweep, so that wedge
     * runs backwards.
     */
    public ArrayList<Pair<Integer, Integer>> bars;
    public float indicatorLength;
    /**
     * Window for the direction-0 layout; it is created whenever direction is set to 0 and set to
     * null when getInstance switches to another direction.
     */
    public Path arcPath;
    public static MergedNBar instance;
    /**
     * Cap in percent applied to each pair's value; setLevel truncates into it, and the direction-0
     * branch of onDraw overwrites it with 100.
     */
    public int level;

    public MergedNBar(Context context, float indicatorLength, ArrayList<Pair<Integer, Integer>> bars,
                       int gradientAngle, float levelDegrees, int origin, int level, float ringWidth) {
        super(context, gradientAngle, levelDegrees, origin, ringWidth);
        this.bars = bars;
        this.direction = origin;
        // The Path is only allocated for direction 0, the only onDraw branch that reads arcPath.
        if (this.direction == 0)
            arcPath = new Path();
        this.level = level;
    }


    /**
     * Only the first call constructs. Later calls reconfigure the shared instance and refresh it.
     * On reuse, gradientAngle and levelDegrees set originAngle/initialAngle and arcSweep directly.
     */
    public static MergedNBar getInstance(Context context, float indicatorLength,
                                      ArrayList<Pair<Integer, Integer>> bars, int gradientAngle,
                                      float levelDegrees, int origin, int level, float ringWidth) {
        if (instance == null) {
            synchronized (MergedNBar.class) {
                if (instance == null)
                    instance = new MergedNBar(context, indicatorLength, bars, gradientAngle,
                            levelDegrees, origin, level, ringWidth);
            }
        }
        else {
            // direction and arcPath change together so the direction-0 branch of onDraw always
            // finds a Path.
            instance.direction = origin;
            if (origin == 0)
                instance.arcPath = new Path();
            else
                instance.arcPath = null;
            instance.indicatorLength = indicatorLength;
            // Both angles get the same value; onDraw reads originAngle as the start of the first
            // wedge.
            instance.initialAngle = instance.originAngle = gradientAngle;
            instance.arcSweep = levelDegrees;
            instance.bars = bars;
            instance.level = level;
            instance.ringWidth = ringWidth;
            instance.refresh();
        }
        return instance;
    }



    /**
     * Empty hook called at the start of every onDraw.
     */
    public void prepareDraw() {
    }

    @Override
    public void onDraw(Canvas canvas) {
        prepareDraw();
        drawBlackBackgroundIfNotTransparent(canvas);
        float previousSweep = 0.0f;
        path.reset();
        // Starting each path at the hole center makes arcTo add a straight edge from the center to
        // the arc, so each path closes into a pie slice.
        path.moveTo(Engine.punchHole.centerX, Engine.punchHole.centerY);
        float sweepAngle;
        float currentAngle;
        if (direction == -1) {
            currentAngle = originAngle;
            for (Pair<Integer, Integer> bar : bars) {
                paint.setColor(bar.second);
                // Example at level 100 with pairs (25, c1) then (60, c2): the first wedge sweeps
                // 90° from originAngle, the second sweeps 216 − 90 = 126° from originAngle + 90.
                sweepAngle = ((bar.first > level ? level : bar.first) / 100.0f) * 360;
                path.reset();
                path.moveTo(Engine.punchHole.centerX, Engine.punchHole.centerY);
                path.arcTo(arcBounds, currentAngle, sweepAngle - previousSweep);
                currentAngle = originAngle + sweepAngle;
                // Keeps the next start angle within 360; a single subtraction suffices while
                // originAngle and the sweep are each at most 360.
                if (currentAngle > 360) currentAngle -= 360;
                if (Engine.useRoundRect)
                    adjustPath(path);
                canvas.drawPath(path, paint);
                previousSweep = sweepAngle;
            }
        }
        else if (direction == 0) {
            // The window is centered on originAngle + 180, where the bars start. Example:
            // originAngle 90 and arcSweep 120 give a window from 210 to 330, centered on 270.
            currentAngle = originAngle + (360 - arcSweep) / 2;
            if (currentAngle > 360) currentAngle -= 360;
            arcPath.reset();
            arcPath.moveTo(Engine.punchHole.centerX, Engine.punchHole.centerY);
            arcPath.arcTo(arcBounds, currentAngle, arcSweep);
            arcPath.moveTo(Engine.punchHole.centerX, Engine.punchHole.centerY);
            arcPath.close();
            // This overwrites the field, so the cap stays at 100 for later draws until setLevel or
            // getInstance sets it again.
            level = 100;
            currentAngle = originAngle + 180;
            if (currentAngle > 360) currentAngle -= 360;
            float baseAngle = currentAngle;
            for (Pair<Integer, Integer> bar : bars) {
                paint.setColor(bar.second);
                sweepAngle = ((bar.first > level ? level : bar.first) / 100.0f) * 360;
                path.reset();
                path.moveTo(Engine.punchHole.centerX, Engine.punchHole.centerY);
                path.arcTo(arcBounds, currentAngle, sweepAngle - previousSweep);
                // Only the part of the wedge inside the arcSweep window is kept.
                path.op(arcPath, Path.Op.INTERSECT);
                if (Engine.useRoundRect)
                    adjustPath(path);
                canvas.drawPath(path, paint);
                currentAngle = baseAngle + sweepAngle;
                if (currentAngle > 360)
                    currentAngle -= 360;
                previousSweep = sweepAngle;
            }
        }
        else {
            currentAngle = originAngle;
            for (Pair<Integer, Integer> bar : bars) {
                paint.setColor(bar.second);
                sweepAngle = ((bar.first > level ? level : bar.first) / 100.0f) * 360;
                path.reset();
                path.moveTo(Engine.punchHole.centerX, Engine.punchHole.centerY);
                // A negated sweep makes Android draw the arc counter-clockwise from originAngle.
                path.arcTo(arcBounds, currentAngle, (sweepAngle - previousSweep) * -1);
                currentAngle = originAngle - sweepAngle;
                if (currentAngle < 0) currentAngle -= 360;
                if (Engine.useRoundRect)
                    adjustPath(path);
                canvas.drawPath(path, paint);
                previousSweep = sweepAngle;
            }
        }
        // Drawn last so it covers every wedge.
        canvas.drawPath(Engine.innerClipPath, overlayPaint);
    }

    @Override
    public void setLevel(float level)
    {
        super.setLevel(level);
        // The fraction is dropped, so 42.9 becomes a cap of 42 before the redraw.
        this.level = (int)level;
        invalidate();
    }

    @Override
    public void setPoints(float indRadius, float circleRadius, float level, float length) {
        // Adds nothing to the parent's point calculation.
        super.setPoints(indRadius, circleRadius, level, length);
    }
}
