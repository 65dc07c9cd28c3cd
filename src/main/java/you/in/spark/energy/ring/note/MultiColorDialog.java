/*
 * Dialog where the user picks a base color and a count of derived colors with MultiColorPicker and
 * a seek bar, then stores them. onCreateView reads the count from the arguments, seeds the picker
 * with that count and the color saved in preferences, and wires both buttons to onClick.
 * Confirming writes the base color to default shared preferences, replaces the stored color rows
 * using the database helper and the content provider, notifies observers of the provider URI,
 * sends a broadcast and dismisses the dialog.
 */
package you.in.spark.energy.ring.note;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import app.colorgrid.ui.ColorDatabaseHelper;

public class MultiColorDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Assigned in onCreateView; onClick reads its colors, so a click can only arrive after the
     * view exists.
     */
    public MultiColorPicker picker;
    /**
     * Preference color loaded in onCreateView; the seek listener puts it back each time the count
     * changes.
     */
    public int savedColor;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelMultiColor:
                dismiss();
                break;
            case R.id.okMultiColor:
                // This is the same key onCreateView reads, so the next time the dialog opens it
                // starts from this color.
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putInt("9xcvlkj", picker.getColor()).apply();
                ColorDatabaseHelper dbHelper = new ColorDatabaseHelper(getContext());
                SQLiteDatabase database = dbHelper.getWritableDatabase();
                // Every row of the table is deleted through the helper's own database before the
                // new set goes in through the provider, whose URI path names the same table.
                database.delete("lkjlk234", null, null);
                dbHelper.close();
                // One ContentValues per color, in the order getColors returns them; a count of 3
                // inserts three rows.
                int[] colors = picker.getColors();
                ContentValues[] values = new ContentValues[colors.length];
                ContentValues value;
                for (int i = 0; i < colors.length; i++) {
                    value = new ContentValues();
                    value.put("oicv", colors[i]);
                    values[i] = value;
                }
                getContext().getContentResolver().bulkInsert(
                        Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/lkjlk234"), values);
                // Notifying after bulkInsert means observers re-query only once the new rows are
                // in place.
                getContext().getContentResolver().notifyChange(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/lkjlk234"), null);
                // Receivers of this action get the extra set to 5.
                Intent intent = new Intent("25klj");
                intent.putExtra("0jcxvokj", 5);
                getContext().sendBroadcast(intent);
                dismiss();
                break;
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature has to be requested before the dialog's content is attached, which is
        // why it happens here and not in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Wrapping the context makes the layout inflate with Theme_MyTheme, whatever the host's
        // theme.
        LayoutInflater layoutInflater = inflater.cloneInContext(new ContextThemeWrapper(getContext(), R.style.Theme_MyTheme));
        View view = layoutInflater.inflate(R.layout.multi_color_dialog, container, false);


        // getArguments must be non-null here. The seek bar stores the count minus 2, so an
        // argument of 4 gives progress 2 and the label "4".
        int progress = getArguments().getInt("2n@kln");
        TextView nocTitle = view.findViewById(R.id.nocTitle);
        nocTitle.setTypeface(EBSettings.robotoRegular);

        Button cancel = view.findViewById(R.id.cancelMultiColor);
        cancel.setTypeface(EBSettings.robotoRegular);

        Button ok = view.findViewById(R.id.okMultiColor);
        ok.setTypeface(EBSettings.robotoRegular);

        picker = view.findViewById(R.id.multiColorPicker);
        SeekBar gradientSeek = view.findViewById(R.id.gradientSeek);

        final TextView gradValue = view.findViewById(R.id.gradValue);
        gradValue.setTypeface(EBSettings.robotoRegular);
        gradientSeek.setProgress(progress - 2);
        gradValue.setText(String.valueOf(progress));

        gradientSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label and the picker both use progress + 2, so the lowest seek position
                // means two colors.
                gradValue.setText(String.valueOf(progress + 2));
                // setColorCount refills hues round the current colour; setColor then re-seeds them
                // from savedColor.
                picker.setColorCount(progress + 2);
                // Any hue, saturation or brightness picked by touch since the dialog opened is
                // replaced by savedColor here.
                picker.setColor(savedColor);
                picker.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The count is set before setColor, which fills hues sized by this count.
        picker.setColorCount(progress);
        savedColor = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("9xcvlkj",
                ContextCompat.getColor(getContext(), R.color.default_bar_color));
        picker.setColor(savedColor);
        Button cancelButton = view.findViewById(R.id.cancelMultiColor);
        Button okButton = view.findViewById(R.id.okMultiColor);
        // The listeners are attached last, after the picker has been fully seeded.
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        int dialogWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        int dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        // This runs after super.onStart, once the dialog window exists, so both sides of the
        // window shrink to fit the inflated layout.
        getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
    }


}
