package you.in.spark.energy.ring.note;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import app.colorgrid.ui.ColorChangeListener;

/**
 * ColorDialog's RGB tab: a red, a green and a blue bar from 0 to 255; each move reports the colour.
 */
public class RGBColor extends Fragment implements SeekBar.OnSeekBarChangeListener {

    public int color;
    public ColorChangeListener listener;
    public SeekBar redBar, greenBar, blueBar;

    /**
     * selectedColor 0 means nothing has been picked yet, so the bars start at initialColor.
     */
    public static RGBColor newInstance(int selectedColor, int initialColor, ColorChangeListener listener) {
        RGBColor it = new RGBColor();
        it.color = selectedColor != 0 ? selectedColor : initialColor;
        it.listener = listener;
        return it;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rgb_page, container, false);
        redBar = view.findViewById(R.id.redBar);
        greenBar = view.findViewById(R.id.greenBar);
        blueBar = view.findViewById(R.id.blueBar);
        redBar.setProgress(Color.red(color));
        greenBar.setProgress(Color.green(color));
        blueBar.setProgress(Color.blue(color));
        return view;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Set after the start values and the bars' restored state (the pager recreates this page),
        // so that neither is reported.
        redBar.setOnSeekBarChangeListener(this);
        greenBar.setOnSeekBarChangeListener(this);
        blueBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        listener.colorChanged(Color.rgb(redBar.getProgress(), greenBar.getProgress(), blueBar.getProgress()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
