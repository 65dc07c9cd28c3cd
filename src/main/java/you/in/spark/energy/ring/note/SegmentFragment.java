package you.in.spark.energy.ring.note;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.colorgrid.ui.SegmentEndClickListener;
import app.colorgrid.ui.SegmentSeekBarListener;
import app.colorgrid.ui.SegmentStartClickListener;
import app.colorgrid.ui.SegmentTouchListener;

/**
 * The segments editor (colour configurations 0 to 2): one energy_bar_segment row per zlkjl
 * segment in start order, rebuilt whenever that table is notified.
 */
public class SegmentFragment extends Fragment {

    public static final Uri SEGMENTS = Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zlkjl");
    public LinearLayout barList;
    public final ContentObserver segmentObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            loadSegments();
        }
    };

    /**
     * Opens the colour dialog on segment rowId, starting from its colour.
     */
    public static void handleSegmentClick(SegmentFragment fragment, int rowId, int color) {
        ColorDialog.newInstance(rowId, color, false, false)
                .show(fragment.getActivity().getSupportFragmentManager(), ",mnwer34");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.segment_fragment, container, false);
        barList = view.findViewById(R.id.segmentBarList);
        loadSegments();
        // A split notifies the new row's Uri, hence the descendants.
        getContext().getContentResolver().registerContentObserver(SEGMENTS, true, segmentObserver);
        return view;
    }

    @Override
    public void onDestroyView() {
        getContext().getContentResolver().unregisterContentObserver(segmentObserver);
        super.onDestroyView();
    }

    public final void loadSegments() {
        barList.removeAllViews();
        Cursor cursor = getContext().getContentResolver().query(SEGMENTS, null, null, null, "kzjxc2");
        // Columns: _id, start, end, colour. Each row also needs the previous row's id, which takes
        // over its range when it is deleted, and the next row's start, before which a split ends.
        int previousId = -1;
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0), start = cursor.getInt(1), end = cursor.getInt(2), color = cursor.getInt(3);
            int nextStart = cursor.moveToNext() ? cursor.getInt(1) : -1;
            cursor.moveToPrevious();
            addSegmentRow(id, start, end, color, previousId, nextStart);
            previousId = id;
        }
        cursor.close();
    }

    public final void addSegmentRow(int id, int start, int end, int color, int previousId, int nextStart) {
        View row = getLayoutInflater().inflate(R.layout.energy_bar_segment, barList, false);
        TextView minButton = row.findViewById(R.id.minButton);
        minButton.setTypeface(EBSettings.robotoRegular);
        minButton.setBackgroundColor(color);
        minButton.setText(String.valueOf(start));
        minButton.setOnClickListener(new SegmentStartClickListener(this, id, color));
        TextView maxButton = row.findViewById(R.id.maxButton);
        maxButton.setTypeface(EBSettings.robotoRegular);
        maxButton.setBackgroundColor(color);
        maxButton.setText(String.valueOf(end));
        maxButton.setOnClickListener(new SegmentEndClickListener(this, id, color));
        SeekBar splitHelperBar = row.findViewById(R.id.splitHelperBar);
        splitHelperBar.setMax(end - start);
        splitHelperBar.setProgress(end - start);
        splitHelperBar.setOnTouchListener(new SegmentTouchListener(this));
        // Set after the start values so that building the row does not act. The end label shows
        // start + progress; a drag puts its icon on the start label's container, whose text picks
        // the icon, and the zero overlay on the end label's container.
        splitHelperBar.setOnSeekBarChangeListener(new SegmentSeekBarListener(this, maxButton, start, color,
                minButton, row.findViewById(R.id.maxButtonContainer),
                row.findViewById(R.id.minButtonContainer), previousId, nextStart, end, id));
        barList.addView(row);
    }
}
