/*
 * Builds the general settings screen, where each control is set from static fields on EBSettings
 * and most listeners are attached only after those initial values are in place, so restoring state
 * writes nothing back. Most changes take the same path: a static EBSettings field is updated, its
 * value is written to the pzuuurr column of the single provider row whose mnzxxxx column matches a
 * key, and a "25klj" broadcast is sent whose "0jcxvokj" extra is a number telling receivers which
 * setting changed. The color mode spinner swaps a SegmentFragment or GradientFragment into a child
 * container. It then calls loadSettingsFromProvider, which reads the stored licence to decide
 * whether the new mode is saved or the stored mode values are reset. The lock-screen box works
 * with requestOverlayPermission and onActivityResult, so overlay mode 1 is only stored once the
 * overlay permission is held.
 */
package you.in.spark.energy.ring.note;

import android.animation.LayoutTransition;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import app.colorgrid.ui.ModeSwitchListener;

import it.beppi.knoblibrary.Knob;

import java.util.ArrayList;
import java.util.List;

public class GeneralFragment extends Fragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * These view fields are assigned in onCreateView, so they are null before it runs; methods
     * that read them, such as updateThicknessSeekBar or requestOverlayPermission, need the view to
     * exist first.
     */
    public TextView thicknessTitle;

    public Button leftOriginButton, rightOriginButton, centerOriginButton;


    public SeekBar thicknessSeekBar;

    public CheckBox backgroundCheckBox, lockScreenCheckBox;

    public TextView thicknessMeter, backgroundTitle;

    public AppCompatSpinner colorConfigSpinner;

    /**
     * Kept in a field so the lock-screen box can have its listener removed, be set in code, and
     * get this same listener back; without that, each programmatic setChecked would run the
     * listener again and change overlayMode.
     */
    public CompoundButton.OnCheckedChangeListener lockScreenListener;


    /**
     * Maps the lock-screen box to EBSettings.overlayMode: checked means mode 0, and unchecked
     * means mode 1, but only once overlay permission is held.
     */
    private class CheckedListener implements CompoundButton.OnCheckedChangeListener {


        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                // Checking the box needs no permission, so mode 0 is saved and broadcast straight
                // away.
                EBSettings.overlayMode = 0;
                saveShowOnLockscreen();
            } else {
                // Mode 1 is not set here; requestOverlayPermission sets it at once if permission
                // is already granted, otherwise it re-checks the box and leaves the switch to
                // onActivityResult.
                requestOverlayPermission();
            }
        }
    }


    /**
     * Writes 0 to three stored keys, one of them the color mode key that saveColorConfigMode
     * writes, and null to a fourth. This is used when a non-zero mode has no licence.
     */
    public final void clearStoredValues() {

        // The same values, holding 0, are applied to three rows in turn; each update matches only
        // the row whose mnzxxxx column equals the given key.
        ContentValues contentValues = new ContentValues();
        contentValues.put("pzuuurr", 0);
        getContext().getContentResolver().update(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"), contentValues, "mnzxxxx=?", new String[]{"5kjkn"});
        getContext().getContentResolver().update(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"), contentValues, "mnzxxxx=?", new String[]{"ijadon"});
        getContext().getContentResolver().update(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"), contentValues, "mnzxxxx=?", new String[]{"mnll0"});

        // A fresh set is built so the fourth row receives only a null in pzuuurr rather than the 0
        // used above.
        contentValues = new ContentValues();
        contentValues.putNull("pzuuurr");
        getContext().getContentResolver().update(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"), contentValues, "mnzxxxx=?", new String[]{"nmnk63"});


    }


    /**
     * Paints the button for the current origin (-1 left, 0 center, 1 right) with the selected
     * color and the other two with the plain color; any other origin value leaves all three colors
     * as they were.
     */
    public final void updateOriginButtonColors() {
        switch (EBSettings.origin) {
            case -1:
                leftOriginButton.setBackgroundColor(EBSettings.selectedElementColor);
                centerOriginButton.setBackgroundColor(EBSettings.elementColor);
                rightOriginButton.setBackgroundColor(EBSettings.elementColor);
                break;
            case 0:
                centerOriginButton.setBackgroundColor(EBSettings.selectedElementColor);
                leftOriginButton.setBackgroundColor(EBSettings.elementColor);
                rightOriginButton.setBackgroundColor(EBSettings.elementColor);
                break;
            case 1:
                rightOriginButton.setBackgroundColor(EBSettings.selectedElementColor);
                leftOriginButton.setBackgroundColor(EBSettings.elementColor);
                centerOriginButton.setBackgroundColor(EBSettings.elementColor);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request started by requestOverlayPermission is handled, and the result code is
        // ignored; the permission itself is checked again instead.
        if (requestCode == REQUEST_CODE) {
            if (Settings.canDrawOverlays(getContext())) {
                EBSettings.overlayMode = 1;
                saveShowOnLockscreen();
                // With permission granted, mode 1 is saved and the box is unchecked with its
                // listener detached, so the change does not re-enter CheckedListener and set the
                // mode back to 0.
                lockScreenCheckBox.setOnCheckedChangeListener(null);
                lockScreenCheckBox.setChecked(false);
                lockScreenCheckBox.setOnCheckedChangeListener(lockScreenListener);
            } else {
                Toast.makeText(getContext(), getString(R.string.overlay_permission_denied), Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public void onClick(View view) {
        // Each branch acts only when the origin actually changes, so tapping the already selected
        // button writes and broadcasts nothing.
        switch (view.getId()) {
            case R.id.leftOriginPreference:
                if (EBSettings.origin != -1) {
                    EBSettings.origin = -1;
                    updateOriginButtonColors();
                    saveOriginPreference();
                }
                break;
            case R.id.centerOriginPreference:
                if (EBSettings.origin != 0) {
                    EBSettings.origin = 0;
                    updateOriginButtonColors();
                    saveOriginPreference();
                }
                break;
            case R.id.rightOriginPreference:
                if (EBSettings.origin != 1) {
                    EBSettings.origin = 1;
                    updateOriginButtonColors();
                    saveOriginPreference();
                }
                break;
        }
    }

    /**
     * Shared by startActivityForResult in requestOverlayPermission and the check in
     * onActivityResult; the two must stay equal for the result to be handled.
     */
    public int REQUEST_CODE = 23839;


    /**
     * Writes the origin to the row keyed xcvi2, then broadcasts kind 2 with the value under that
     * same key. EBSettings.contentValues is a shared static that several save methods replace, so
     * it holds only the latest write.
     */
    public final void saveOriginPreference() {
        EBSettings.contentValues = new ContentValues();
        EBSettings.contentValues.put("pzuuurr", EBSettings.origin);
        getContext().getContentResolver().update(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"), EBSettings.contentValues, "mnzxxxx=?", new String[]{"xcvi2"});
        Intent intent = new Intent("25klj");
        intent.putExtra("0jcxvokj", 2);
        intent.putExtra("xcvi2", EBSettings.origin);
        getContext().sendBroadcast(intent);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout transitions on the root and on the color config container animate child changes
        // there, such as the fragment swaps done by showColorConfigFragment.
        View view = inflater.inflate(R.layout.general_fragment, container, false);
        ((ViewGroup) view).setLayoutTransition(new LayoutTransition());
        ((ViewGroup) view.findViewById(R.id.colorConfigContainer)).setLayoutTransition(new LayoutTransition());
        thicknessTitle = view.findViewById(R.id.thicknessPreferenceTitle);
        thicknessTitle.setTypeface(EBSettings.robotoBlack);
        TextView originPreferenceTitle = view.findViewById(R.id.originPreferenceTitle);
        originPreferenceTitle.setTypeface(EBSettings.robotoBlack);
        TextView barTypeTitle = view.findViewById(R.id.barTypePreferenceTitle);
        barTypeTitle.setTypeface(EBSettings.robotoBlack);
        TextView chargingAnimationTitle = view.findViewById(R.id.chargingAnimationTitle);
        chargingAnimationTitle.setTypeface(EBSettings.robotoBlack);
        AppCompatSpinner chargingAnimation = view.findViewById(R.id.chargingAnimationSpinner);
        // The list order defines the stored value: EBSettings.animationType is a position in this
        // list, so 0 is the linear entry and 8 the speed breaker entry. Reordering or inserting
        // entries changes what saved values mean.
        List<String> animation = new ArrayList<>();
        animation.add(getString(R.string.animation_linear));
        animation.add(getString(R.string.no_animation));
        animation.add(getString(R.string.animation_acceleration));
        animation.add(getString(R.string.animation_deceleration));
        animation.add(getString(R.string.animation_acc_and_dec));
        animation.add(getString(R.string.animation_bounce));
        animation.add(getString(R.string.animation_anticipation));
        animation.add(getString(R.string.animation_launch_slow));
        animation.add(getString(R.string.animation_speed_breaker));

        chargingAnimation.setAdapter(new StringSpinnerAdapter(getContext(), R.layout.animation_spinner, animation));
        chargingAnimation.setSelection(EBSettings.animationType);
        // Any selection, including one equal to the current value, stores the position and
        // broadcasts it through saveChargingAnimation.
        chargingAnimation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                EBSettings.animationType = i;
                saveChargingAnimation();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        thicknessMeter = view.findViewById(R.id.thicknessMeter);
        thicknessMeter.setTypeface(EBSettings.robotoRegular);
        TextView colorPreferenceTitle = view.findViewById(R.id.colorPreferenceTitle);
        colorPreferenceTitle.setTypeface(EBSettings.robotoBlack);
        // A non-zero mode with a licence that lacks "@" resets the stored values before the
        // UI is built.
        if (EBSettings.activeLicense != null && EBSettings.THEGAME != 0 && !EBSettings.activeLicense.contains("@")) {
            clearStoredValues();
        }
        TextView visibilityTitle = view.findViewById(R.id.visibilityTitle);
        visibilityTitle.setTypeface(EBSettings.robotoBlack);
        visibilityTitle.setVisibility(View.VISIBLE);
        CheckBox visibilityCheckBox = view.findViewById(R.id.visibilityPreference);
        visibilityCheckBox.setVisibility(View.VISIBLE);
        visibilityCheckBox.setTypeface(EBSettings.robotoRegular);
        // The box is set from the saved mode before its listener is attached, so restoring state
        // does not write or broadcast.
        if (EBSettings.visibilityMode == 1) {
            visibilityCheckBox.setChecked(true);
        }
        visibilityCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    EBSettings.visibilityMode = 1;
                } else {
                    EBSettings.visibilityMode = 0;
                }
                // Checked maps to 1 and unchecked to 0; the new mode is broadcast as kind 8 first
                // and then stored in the row keyed nmn25.
                Intent intent = new Intent("25klj");
                intent.putExtra("0jcxvokj", 8);
                intent.putExtra("nmn25", EBSettings.visibilityMode);
                getContext().sendBroadcast(intent);

                EBSettings.contentValues = new ContentValues();
                EBSettings.contentValues.put("pzuuurr", EBSettings.visibilityMode);
                getContext().getContentResolver().update(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"), EBSettings.contentValues, "mnzxxxx=?", new String[]{"nmn25"});
            }
        });
        // The three origin buttons share this fragment's onClick, which tells them apart by view
        // id.
        leftOriginButton = view.findViewById(R.id.leftOriginPreference);
        leftOriginButton.setTypeface(EBSettings.robotoRegular);
        leftOriginButton.setOnClickListener(this);
        centerOriginButton = view.findViewById(R.id.centerOriginPreference);
        centerOriginButton.setTypeface(EBSettings.robotoRegular);
        centerOriginButton.setOnClickListener(this);
        rightOriginButton = view.findViewById(R.id.rightOriginPreference);
        rightOriginButton.setTypeface(EBSettings.robotoRegular);
        rightOriginButton.setOnClickListener(this);
        backgroundTitle = view.findViewById(R.id.backgroundTitle);
        backgroundTitle.setTypeface(EBSettings.robotoBlack);
        backgroundCheckBox = view.findViewById(R.id.backgroundPreference);
        backgroundCheckBox.setTypeface(EBSettings.robotoRegular);
        lockScreenCheckBox = view.findViewById(R.id.lockScreenPreference);
        lockScreenCheckBox.setTypeface(EBSettings.robotoRegular);
        colorConfigSpinner = view.findViewById(R.id.colorConfigSpinner);
        // Built here but attached to the box only at the end of setup, so the initial setChecked
        // below does not trigger it.
        lockScreenListener = new CheckedListener();
        // Positions 0 to 3 in this list are the values of EBSettings.THEGAME, so the spinner index
        // and the mode are the same number.
        List<String> colorConfigOptions = new ArrayList<>();
        colorConfigOptions.add(getString(R.string.single_title));
        colorConfigOptions.add(getString(R.string.multiple_title));
        colorConfigOptions.add(getString(R.string.gradient_segment_title));
        colorConfigOptions.add(getString(R.string.gradient_title));
        colorConfigSpinner.setAdapter(new StringSpinnerAdapter(getContext(), R.layout.animation_spinner, colorConfigOptions));
        colorConfigSpinner.setSelection(EBSettings.THEGAME);
        colorConfigSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A new position sets the mode and swaps the child fragment. For modes 1 to 3 it
                // may show the unlock message through showTrialMessageIfExpired. It then runs
                // loadSettingsFromProvider, which decides whether the mode is stored.
                if (EBSettings.THEGAME != i) {
                    switch (i) {
                        case 0:
                            EBSettings.THEGAME = 0;
                            showColorConfigFragment();
                            loadSettingsFromProvider();
                            break;
                        case 1:
                            EBSettings.THEGAME = 1;
                            showColorConfigFragment();
                            showTrialMessageIfExpired(EBSettings.THEGAME, getString(R.string.trial_mode_multiple));
                            loadSettingsFromProvider();
                            break;
                        case 2:
                            EBSettings.THEGAME = 2;
                            showColorConfigFragment();
                            showTrialMessageIfExpired(EBSettings.THEGAME, getString(R.string.trial_mode_gradient_segment));
                            loadSettingsFromProvider();
                            break;
                        case 3:
                            EBSettings.THEGAME = 3;
                            showColorConfigFragment();
                            showTrialMessageIfExpired(EBSettings.THEGAME, getString(R.string.trial_mode_gradient));
                            loadSettingsFromProvider();
                            break;
                    }
                } else {
                    // For a repeated position the fragment is replaced only when the container's
                    // fragment tag, which showColorConfigFragment sets to the mode number, differs
                    // from it; with tag "2" and position 2 nothing happens.
                    if (!getActivity().getSupportFragmentManager().findFragmentById(R.id.colorConfigContainer).getTag().equalsIgnoreCase(String.valueOf(i)))
                        showColorConfigFragment();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        thicknessTitle.setTextColor(EBSettings.elementColor);
        originPreferenceTitle.setTextColor(EBSettings.elementColor);
        colorPreferenceTitle.setTextColor(EBSettings.elementColor);
        barTypeTitle.setTextColor(EBSettings.elementColor);
        // updateThicknessSeekBar needs both thicknessSeekBar and thicknessMeter, so it can only
        // run once both are bound.
        thicknessSeekBar = view.findViewById(R.id.thicknessSeekBar);

        updateOriginButtonColors();
        updateThicknessSeekBar();

        // A stored blackBackground of 0 shows the box as checked, and any other value leaves it
        // unchecked.
        if (EBSettings.blackBackground == 0) {
            backgroundCheckBox.setChecked(true);
        } else {
            backgroundCheckBox.setChecked(false);
        }
        // Overlay mode 0 maps to a checked box. Any other mode unchecks it and calls
        // requestOverlayPermission, which keeps mode 1 if permission is held. Without permission
        // it re-checks the box and opens the system overlay settings screen.
        if (EBSettings.overlayMode == 0) {
            lockScreenCheckBox.setChecked(true);
        } else {
            lockScreenCheckBox.setChecked(false);
            requestOverlayPermission();
        }
        // Listeners go on only now, after the initial checked states, so restoring saved values
        // does not run them.
        backgroundCheckBox.setOnCheckedChangeListener(new ModeSwitchListener(this));
        lockScreenCheckBox.setOnCheckedChangeListener(lockScreenListener);
        showColorConfigFragment();
        // This second call sets the same progress, which does not fire onProgressChanged; it only
        // registers this fragment as the listener again.
        updateThicknessSeekBar();

        Knob knob = view.findViewById(R.id.angleKnob);
        knob.setState(EBSettings.gradientAngle);
        // Each knob state change is broadcast as kind 11 and then stored in the row keyed
        // wooriringproefksjd, both under that same key.
        knob.setOnStateChanged(new Knob.OnStateChanged() {
            @Override
            public void onState(int state) {
                Intent intent = new Intent("25klj");
                intent.putExtra("0jcxvokj", 11);
                intent.putExtra("wooriringproefksjd", state);
                getContext().sendBroadcast(intent);

                EBSettings.contentValues = new ContentValues();
                EBSettings.contentValues.put("pzuuurr", state);
                getContext().getContentResolver().update(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"), EBSettings.contentValues, "mnzxxxx=?", new String[]{"wooriringproefksjd"});
            }
        });
        // The ad is added only when there is no licence, or for the pass holder when the
        // expiry map has key 99. The holder is shown only after an ad has loaded.
        if (EBSettings.activeLicense == null || (EBSettings.activeLicense.equalsIgnoreCase("pass.holder@mail.example") && EBSettings.expiryByTier.containsKey(99))) {

            final AdView adView1 = new AdView(getContext());
            adView1.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView1.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            adView1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            final FrameLayout holder = view.findViewById(R.id.megaHolder);
            holder.addView(adView1);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The holder is made visible only here, after a successful load.
                    holder.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    // Opening the ad clears EBSettings.adNotOpened; nothing in this class sets it
                    // back.
                    EBSettings.adNotOpened = false;
                }
            });
            try {
                adView1.loadAd(adRequest1);
            } catch (Exception e) {

            }
        }
        return view;
    }

    /**
     * The bar is zero-based while thickness starts at 1: a thickness of 5 sets progress 4 and
     * shows "5". The listener is attached after setProgress, so the first call does not write the
     * value back.
     */
    public final void updateThicknessSeekBar() {
        thicknessSeekBar.setProgress(EBSettings.thickness - 1);
        thicknessMeter.setText(String.valueOf(EBSettings.thickness));
        thicknessSeekBar.setOnSeekBarChangeListener(this);
    }


    /**
     * Mode EBContract.GRAD_STYLE gets a GradientFragment and any other mode a SegmentFragment. The
     * tag is the mode number as text, which the spinner listener compares against.
     * commitAllowingStateLoss lets the swap happen even after state has been saved.
     */
    public final void showColorConfigFragment() {
        if (EBSettings.THEGAME != EBContract.GRAD_STYLE)
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.colorConfigContainer, new SegmentFragment(), String.valueOf(EBSettings.THEGAME)).commitAllowingStateLoss();
        else
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.colorConfigContainer, new GradientFragment(), String.valueOf(EBSettings.THEGAME)).commitAllowingStateLoss();
    }


    /**
     * Runs for user drags and for setProgress calls that change the value. Progress p becomes
     * thickness p + 1, so progress 0 stores 1; the value is written to the row keyed ivjd and
     * broadcast as kind 0.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        thicknessMeter.setText(String.valueOf(progress + 1));
        EBSettings.thickness = progress + 1;
        EBSettings.contentValues = new ContentValues();
        EBSettings.contentValues.put("pzuuurr", EBSettings.thickness);
        getContext().getContentResolver().update(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"), EBSettings.contentValues, "mnzxxxx=?", new String[]{"ivjd"});


        Intent i = new Intent("25klj");
        i.putExtra("0jcxvokj", 0);
        i.putExtra("ivjd", EBSettings.thickness);
        getContext().sendBroadcast(i);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    @Override
    public void onResume() {
        super.onResume();

        // Without a licence only mode 0 is kept. Any other mode falls back to 0 and the spinner is
        // moved to match.
        if (EBSettings.THEGAME != 0 && EBSettings.activeLicense == null) {
            EBSettings.THEGAME = 0;
            colorConfigSpinner.setSelection(0);
        } else {
            // With a licence, or in mode 0, the spinner is set to the current EBSettings.THEGAME.
            colorConfigSpinner.setSelection(EBSettings.THEGAME);
        }
    }

    /**
     * The parent is built without a list, so getCount is overridden to report items.size(); both
     * view methods take their text from items rather than from the parent's own data.
     */
    public class StringSpinnerAdapter extends ArrayAdapter {

        public List<String> items;

        public StringSpinnerAdapter(Context context, int resource, List<String> items) {
            super(context, resource);
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        /**
         * Drop-down rows and the closed view use the same layout and the same fill; a recycled
         * convertView is reused, and only its typeface and text are reset.
         */
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater(null).inflate(R.layout.animation_spinner, parent, false);
            }
            TextView textView = convertView.findViewById(R.id.row);
            textView.setTypeface(EBSettings.robotoRegular);
            textView.setText(items.get(position));
            return convertView;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater(null).inflate(R.layout.animation_spinner, parent, false);
            }
            TextView textView = convertView.findViewById(R.id.row);
            textView.setTypeface(EBSettings.robotoRegular);
            textView.setText(items.get(position));
            return convertView;
        }
    }

    /**
     * Unchecking the lock-screen box leads here. Without permission the box is put back to checked
     * with its listener detached, so overlayMode stays as it was. The overlay settings screen for
     * this package then opens, and onActivityResult completes the switch if permission was
     * granted.
     */
    public final void requestOverlayPermission() {
        if (Settings.canDrawOverlays(getContext())) {
            EBSettings.overlayMode = 1;
            saveShowOnLockscreen();
        } else {
            lockScreenCheckBox.setOnCheckedChangeListener(null);
            lockScreenCheckBox.setChecked(true);
            lockScreenCheckBox.setOnCheckedChangeListener(lockScreenListener);
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getContext().getPackageName())), REQUEST_CODE);
        }
    }

    /**
     * Shows the unlock snackbar when there is no licence, or, for the pass holder, when
     * this mode has no expiry or its expiry in milliseconds has passed. Any other licence
     * never shows it.
     */
    public final void showTrialMessageIfExpired(int item, String message) {
        if (EBSettings.activeLicense == null) {
            showUnlockSnackbar(message);
        } else {
            if (EBSettings.activeLicense.equalsIgnoreCase("pass.holder@mail.example")) {
                if (EBSettings.expiryByTier.containsKey(item)) {
                    if (System.currentTimeMillis() > EBSettings.expiryByTier.get(item)) {
                        showUnlockSnackbar(message);
                    }
                } else {
                    showUnlockSnackbar(message);
                }
            }
        }
    }

    /**
     * Stores the animation position in the row keyed ni22zip, then broadcasts it as kind 9 under
     * that same key.
     */
    public final void saveChargingAnimation() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("pzuuurr", EBSettings.animationType);
        getContext().getContentResolver().update(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"), contentValues, "mnzxxxx=?", new String[]{"ni22zip"});
        Intent intent = new Intent("25klj");
        intent.putExtra("0jcxvokj", 9);
        intent.putExtra("ni22zip", EBSettings.animationType);
        getContext().sendBroadcast(intent);
    }

    /**
     * Broadcasts first and then stores the mode in the row keyed lsickprefkli; the broadcast kind
     * comes from EBContract.LOCKSCREEN_VIS_CHANGED rather than a literal number.
     */
    public final void saveShowOnLockscreen() {
        Intent intent = new Intent("25klj");
        intent.putExtra("0jcxvokj", EBContract.LOCKSCREEN_VIS_CHANGED);
        intent.putExtra("lsickprefkli", EBSettings.overlayMode);
        getContext().sendBroadcast(intent);


        EBSettings.contentValues = new ContentValues();
        EBSettings.contentValues.put("pzuuurr", EBSettings.overlayMode);
        getContext().getContentResolver().update(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"), EBSettings.contentValues, "mnzxxxx=?", new String[]{"lsickprefkli"});

    }

    /**
     * Shows a Snackbar with a message and an unlock action.
     *
     * @param message The String to show in the snackbar.
     */
    public final void showUnlockSnackbar(String message) {
        // The snackbar is anchored to EBSettings.scroller, and the unlock action casts the
        // fragment's context to EBSettings, so the fragment must be hosted by that activity.
        Snackbar
                .make(EBSettings.scroller, message, Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.unlock), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((EBSettings) getContext()).openSupportPage();
                    }
                })
                .setActionTextColor(ContextCompat.getColor(getContext(), R.color.unlock_color))
                .show();
    }

    /**
     * Writes EBSettings.THEGAME to the row keyed 5kjkn; loadSettingsFromProvider calls it only
     * after the licence check passes, and clearStoredValues writes 0 to that same row.
     */
    public final void saveColorConfigMode() {
        EBSettings.contentValues = new ContentValues();
        EBSettings.contentValues.put("pzuuurr", EBSettings.THEGAME);
        getContext().getContentResolver().update(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"), EBSettings.contentValues, "mnzxxxx=?", new String[]{"5kjkn"});
    }


    /**
     * Sends the current mode to listeners, then re-reads the provider table and decides whether
     * the mode is stored. Rows are read by position, so the row order in the provider is relied
     * on. A licence that is not the pass holder always stores the mode. The pass holder
     * stores it only while its tier expiry for this mode is in the future.
     */
    public final void loadSettingsFromProvider() {
        Intent intent = new Intent("25klj");
        intent.putExtra("0jcxvokj", 3);
        intent.putExtra("5kjkn", EBSettings.THEGAME);
        getContext().sendBroadcast(intent);
        // The query has no selection or sort order, and every read below takes column index 2 of
        // whichever row the cursor is on.
        Cursor cursor = getContext().getContentResolver().query(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"), null, null, null, null);
        if (cursor.moveToFirst()) {
            // Only the first and fourth rows are read into lastReadValue, each read replacing the
            // one before; after the four moveToNext calls the cursor is on the fifth row.
            EBSettings.lastReadValue = String.valueOf(cursor.getInt(2));
            cursor.moveToNext();
            EBSettings.lastReadValue = "key";
            cursor.moveToNext();
            EBSettings.lastReadValue = "zcyp";
            cursor.moveToNext();
            EBSettings.lastReadValue = String.valueOf(cursor.getInt(2));
            cursor.moveToNext();
            // The fifth row holds the licence. A null there clears a licence other than the pass holder
            // held in memory but keeps the pass holder.
            if (!cursor.isNull(2)) {
                EBSettings.activeLicense = cursor.getString(2);
                if (EBSettings.activeLicense.equalsIgnoreCase("pass.holder@mail.example")) {
                    if (EBSettings.expiryByTier.containsKey(EBSettings.THEGAME)) {
                        if (EBSettings.expiryByTier.get(EBSettings.THEGAME) > System.currentTimeMillis()) {
                            saveColorConfigMode();
                        }
                    }
                } else {
                    saveColorConfigMode();
                }
            } else {
                if (EBSettings.activeLicense != null && !EBSettings.activeLicense.equalsIgnoreCase("pass.holder@mail.example")) {
                    EBSettings.activeLicense = null;
                }
            }
            // A paid mode with no licence left after the read resets the stored mode values, as
            // clearStoredValues does.
            if (EBSettings.THEGAME != 0 && EBSettings.activeLicense == null) {
                clearStoredValues();
            }
        }
        cursor.close();
    }
}
