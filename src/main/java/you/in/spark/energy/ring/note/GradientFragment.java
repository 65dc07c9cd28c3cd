package you.in.spark.energy.ring.note;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import app.colorgrid.ui.ColorGridAdapter;

/**
 * The gradient editor (colour configuration 3): the lkjlk234 colours in a grid that follows that
 * table, an entry that adds a colour and one that opens MultiColorDialog.
 */
public class GradientFragment extends Fragment implements View.OnClickListener {

    public static final Uri GRADIENT = Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/lkjlk234");
    public static GridView expandedGridView;
    public ColorGridAdapter adapter;
    public final ContentObserver gradientObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            adapter.changeCursor(queryColors());
        }
    };

    /**
     * Inside the settings ScrollView a GridView would show only its first row; this one takes
     * the height of all its rows.
     */
    public static class ExpandedGridView extends GridView {

        public ExpandedGridView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        }
    }

    public final Cursor queryColors() {
        return getContext().getContentResolver().query(GRADIENT, null, null, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gradient_fragment, container, false);
        expandedGridView = view.findViewById(R.id.gradientGrid);
        // The adapter opens the colour dialog through the activity's fragment manager.
        adapter = new ColorGridAdapter(getActivity(), queryColors(), 0);
        expandedGridView.setAdapter(adapter);
        view.findViewById(R.id.addGradientColor).setOnClickListener(this);
        view.findViewById(R.id.multiGradientColor).setOnClickListener(this);
        getContext().getContentResolver().registerContentObserver(GRADIENT, true, gradientObserver);
        return view;
    }

    @Override
    public void onDestroyView() {
        getContext().getContentResolver().unregisterContentObserver(gradientObserver);
        adapter.changeCursor(null);
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addGradientColor:
                // A new colour starts from the last one in the grid.
                Cursor cursor = adapter.getCursor();
                int color = cursor.moveToLast() ? cursor.getInt(1) : Color.WHITE;
                ColorDialog.newInstance(0, color, true, true)
                        .show(getActivity().getSupportFragmentManager(), ",mnwer34");
                break;
            case R.id.multiGradientColor:
                MultiColorDialog dialog = new MultiColorDialog();
                Bundle args = new Bundle();
                args.putInt("2n@kln", adapter.getCount());
                dialog.setArguments(args);
                dialog.show(getActivity().getSupportFragmentManager(), "2n@kln");
                break;
        }
    }
}
