package app.colorgrid.ui;

import android.view.View;

import you.in.spark.energy.ring.note.SegmentFragment;

/**
 * Forwards a click on a segment start to the shared fragment handler with this row's id and
 * fallback end.
 */
public class SegmentStartClickListener implements View.OnClickListener {

    public final SegmentFragment fragment;
    public final int rowId;
    public final int fallbackEnd;

    public SegmentStartClickListener(SegmentFragment fragment, int rowId, int fallbackEnd){
        this.fragment= fragment;
        this.rowId= rowId;
        this.fallbackEnd= fallbackEnd;
    }

    @Override
    public void onClick(View v) {
        SegmentFragment.handleSegmentClick(fragment, rowId, fallbackEnd);
    }
}
