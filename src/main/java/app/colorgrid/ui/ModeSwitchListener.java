package app.colorgrid.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.widget.CompoundButton;

import you.in.spark.energy.ring.note.EBSettings;
import you.in.spark.energy.ring.note.GeneralFragment;

/**
 * Writes the switch state to EBSettings.blackBackground, broadcasts it, then stores it in the
 * provider's settings table.
 */
public class ModeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final GeneralFragment fragment;

    public ModeSwitchListener(GeneralFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked maps to 0 and unchecked to 1.
        if(isChecked){
            EBSettings.blackBackground = 0;
        }
        else{
            EBSettings.blackBackground = 1;
        }

        final Intent intent = new Intent("25klj");
        // Extra 10 tells the receiver which setting changed; the value is sent under the same key
        // as the settings row.
        intent.putExtra("0jcxvokj", 10);
        intent.putExtra("s2WUTYtmeine", EBSettings.blackBackground);
        fragment.getContext().sendBroadcast(intent);

        EBSettings.contentValues = new ContentValues();
        EBSettings.contentValues.put("pzuuurr", EBSettings.blackBackground);
        fragment.getContext().getContentResolver().update(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"),
                EBSettings.contentValues, "mnzxxxx=?",
                new String[]{"s2WUTYtmeine"});
    }
}
