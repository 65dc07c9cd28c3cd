package you.in.spark.energy.ring.note;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.colorgrid.ui.ColorChangeListener;

/**
 * ColorDialog's HSV tab: the ColorPicker wheel, which reports each touch to the listener.
 */
public class HSVColor extends Fragment {

    public int color;
    public ColorChangeListener listener;

    /**
     * selectedColor 0 means nothing has been picked yet, so the picker starts at initialColor.
     */
    public static HSVColor newInstance(int selectedColor, int initialColor, ColorChangeListener listener) {
        HSVColor it = new HSVColor();
        it.color = selectedColor != 0 ? selectedColor : initialColor;
        it.listener = listener;
        return it;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hsv_page, container, false);
        ColorPicker picker = view.findViewById(R.id.hsvPicker);
        picker.setColor(color);
        picker.setOnColorChangeListener(listener);
        return view;
    }
}
