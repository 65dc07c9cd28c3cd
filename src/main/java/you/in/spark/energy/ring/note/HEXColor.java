package you.in.spark.energy.ring.note;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.colorgrid.ui.ColorChangeListener;

/**
 * ColorDialog's hex tab: RRGGBB or AARRGGBB, with or without '#'. Text that is not a colour is
 * refused with a message and nothing is reported.
 */
public class HEXColor extends Fragment {

    public int color;
    public ColorChangeListener listener;
    public EditText hexField;

    /**
     * selectedColor 0 means nothing has been picked yet, so the field starts at initialColor.
     */
    public static HEXColor newInstance(int selectedColor, int initialColor, ColorChangeListener listener) {
        HEXColor it = new HEXColor();
        it.color = selectedColor != 0 ? selectedColor : initialColor;
        it.listener = listener;
        return it;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hex_page, container, false);
        hexField = view.findViewById(R.id.hexField);
        hexField.setTypeface(EBSettings.robotoRegular);
        hexField.setText(String.format("%08X", color));
        Button apply = view.findViewById(R.id.hexApply);
        apply.setTypeface(EBSettings.robotoRegular);
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = hexField.getText().toString().trim();
                try {
                    // The '#' is always added, so colour names such as "red" are refused too.
                    listener.colorChanged(Color.parseColor(text.startsWith("#") ? text : "#" + text));
                } catch (IllegalArgumentException e) {
                    Toast.makeText(getContext(), getString(R.string.hex_not_a_colour), Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }
}
