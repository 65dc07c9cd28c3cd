package app.colorgrid.ui;

import android.view.MotionEvent;
import android.view.View;

import you.in.spark.energy.ring.note.SegmentFragment;

/**
 * Never consumes touches, so events carry on to the view's normal handling.
 */
public class SegmentTouchListener implements View.OnTouchListener {

    public SegmentTouchListener(SegmentFragment fragment){
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
