package you.in.spark.energy.ring.note;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.colorgrid.ui.ColorChangeListener;

/**
 * ColorDialog's history tab: one swatch per KKujf colour; a tap reports that colour.
 */
public class HistoryColor extends Fragment {

    public ColorChangeListener listener;

    public static HistoryColor newInstance(ColorChangeListener listener) {
        HistoryColor it = new HistoryColor();
        it.listener = listener;
        return it;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup grid = (ViewGroup) inflater.inflate(R.layout.history_page, container, false);
        Cursor cursor = getContext().getContentResolver().query(
                Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/KKujf"), null, null, null, null);
        while (cursor.moveToNext()) {
            final int color = cursor.getInt(1);
            View swatch = inflater.inflate(R.layout.history_swatch, grid, false);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.colorChanged(color);
                }
            });
            grid.addView(swatch);
        }
        cursor.close();
        return grid;
    }
}
