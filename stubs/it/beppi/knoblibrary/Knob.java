// Stand-in for the knob widget library: a round dial whose state, an angle in degrees 0-359, follows a drag.
package it.beppi.knoblibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Angle 0 points right and grows clockwise, as a canvas rotation does.
 */
public class Knob extends View {
    public int state;
    public OnStateChanged onStateChanged;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnStateChanged {
        void onState(int state);
    }

    public Knob(Context context) {
        super(context);
    }

    public Knob(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setState(int state) {
        this.state = (state % 360 + 360) % 360;
        invalidate();
    }

    public void setOnStateChanged(OnStateChanged onStateChanged) {
        this.onStateChanged = onStateChanged;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        double a = Math.toRadians(state);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(r / 8);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(a) * r, cy + (float) Math.sin(a) * r, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Keep the scrolling page from taking the drag
            getParent().requestDisallowInterceptTouchEvent(true);
            int angle = (int) Math.round(Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f)));
            angle = (angle + 360) % 360;
            if (angle != state) {
                setState(angle);
                if (onStateChanged != null) onStateChanged.onState(angle);
            }
        }
        return true;
    }
}
