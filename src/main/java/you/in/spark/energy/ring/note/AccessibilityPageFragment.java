package you.in.spark.energy.ring.note;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.ISlideBackgroundColorHolder;

/**
 * Intro slide whose switch only opens the system accessibility settings. The real on/off state is
 * learned afterwards from whether the service answers a broadcast.
 */
public class AccessibilityPageFragment extends Fragment implements ISlideBackgroundColorHolder {

    public SwitchCompat activationSwitch;
    public LinearLayout backgroundLayout;
    /*
    * Set when the user is sent to the accessibility settings.
    * If set, onResume sends the check broadcast.
    */
    public boolean waitingForSettings;
    public CompoundButton.OnCheckedChangeListener switchListener;

    public static AccessibilityPageFragment newInstance() {
        return new AccessibilityPageFragment();
    }

    @Override
    public int getDefaultBackgroundColor() {
        return ContextCompat.getColor(getContext(),R.color.knock_me_color);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.accessibility_page_fragment, container, false);
        backgroundLayout=view.findViewById(R.id.background);
        activationSwitch = view.findViewById(R.id.activationSwitch);
        // Either direction of toggle sends the user to settings. The switch position is corrected
        // in onResume from the service's answer, not here.
        switchListener=new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //We go to the settings
                waitingForSettings=true;
                Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                // startActivity throws ActivityNotFoundException when nothing handles the settings
                // action. waitingForSettings is already true, so the next resume still runs the
                // check.
                try {
                    startActivity(intent);
                    //A toast is shown to guide the user to reach the E.B service in the settings
                    Toast.makeText(getContext(), getString(R.string.eb_service), Toast.LENGTH_LONG).show();
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getContext(),getString(R.string.settings_not_found),Toast.LENGTH_LONG).show();
                }
            }
        };
        activationSwitch.setOnCheckedChangeListener(switchListener);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // An ordered broadcast's final receiver sees the code left by earlier receivers. The
        // starting code passed is 0 and RESULT_OK is -1, so if no receiver sets it, the result
        // reads as "off".
        if(waitingForSettings){
            //To check if user activated the service or not, we use an ordered broadcast and check its result code.
            getContext().sendOrderedBroadcast(new Intent("0jvcj"), null, new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, Intent intent) {
                    if(getResultCode()==Activity.RESULT_OK){
                        //Service answered, so it is turned on
                        if(!activationSwitch.isChecked()){
                            //If it is off, set it on
                            Toast.makeText(getContext(),getString(R.string.did_not_off),Toast.LENGTH_SHORT).show();
                            // Detached so that setChecked does not fire switchListener and send
                            // the user back to settings. It is reattached straight after.
                            activationSwitch.setOnCheckedChangeListener(null);
                            activationSwitch.setChecked(true);
                            activationSwitch.setOnCheckedChangeListener(switchListener);
                        }
                    }else{
                        //Service did not answer. E.B is off
                        if(activationSwitch.isChecked()){
                            //If it is on set it off
                            Toast.makeText(getContext(),getString(R.string.did_not_on),Toast.LENGTH_LONG).show();
                            // Same detach and reattach as above, to avoid reopening settings.
                            activationSwitch.setOnCheckedChangeListener(null);
                            activationSwitch.setChecked(false);
                            activationSwitch.setOnCheckedChangeListener(switchListener);
                        }
                    }
                    // Cleared only when a result arrives. Until then every resume sends another
                    // check.
                    waitingForSettings=false;
                }
            }, null, 0, null, null);
        }
    }

    @Override
    public void setBackgroundColor(@ColorInt int backgroundColor) {
        // Can be called before onCreateView has built the layout. In that case no color is
        // applied.
        if(backgroundLayout != null)
            backgroundLayout.setBackgroundColor(backgroundColor);
    }
}
