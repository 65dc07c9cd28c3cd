package app.colorgrid.ui;

import android.view.View;

import you.in.spark.energy.ring.note.SegmentFragment;

/**
 * Forwards a click on a segment start to the shared fragment handler with this row's id and
 * colour.
 */
public class SegmentStartClickListener implements View.OnClickListener {

    public final SegmentFragment fragment;
    public final int rowId;
    public final int color;

    public SegmentStartClickListener(SegmentFragment fragment, int rowId, int color){
        this.fragment= fragment;
        this.rowId= rowId;
        this.color= color;
    }

    @Override
    public void onClick(View v) {
        SegmentFragment.handleSegmentClick(fragment, rowId, color);
    }
}
