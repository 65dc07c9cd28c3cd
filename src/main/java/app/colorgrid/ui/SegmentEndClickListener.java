package app.colorgrid.ui;

import android.view.View;

import you.in.spark.energy.ring.note.SegmentFragment;

/**
 * Same forwarding as the start listener; both sides of a segment go through the same handler.
 */
public class SegmentEndClickListener implements View.OnClickListener {

    public final SegmentFragment fragment;
    public final int rowId;
    public final int color;

    public SegmentEndClickListener(SegmentFragment fragment, int rowId, int color){
        this.fragment = fragment;
        this.rowId = rowId;
        this.color = color;
    }

    @Override
    public void onClick(View v) {
        SegmentFragment.handleSegmentClick(fragment, rowId, color);
    }
}
