package you.in.spark.energy.ring.note;

import android.content.Intent;
import android.os.BatteryManager;
import android.provider.Settings;
import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The switches that send the user to the accessibility settings, and the "0jvcj" ordered
 * broadcast that Engine's AliveStatus answers when the user comes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class ServiceSwitchTest {

    // as AppStart connects it: a known phone, a 1080-px screen and a battery reading
    public static void connectEngine() {
        ShadowBuild.setDevice("d2s");
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 64));
        Robolectric.setupService(Engine.class).onServiceConnected();
        shadowOf(getMainLooper()).idle();
    }

    // flips the switch, checks the trip to settings, comes back and returns the toast then shown
    public static String flipAndReturn(ActivityController<?> controller, CompoundButton button, boolean on) {
        ShadowToast.reset();
        button.performClick();
        assertEquals(on, button.isChecked());
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());
        assertEquals(controller.get().getString(R.string.eb_service), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        controller.pause().stop().restart().start().resume();
        shadowOf(getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    public static void checkSwitch(ActivityController<?> controller, CompoundButton button) {
        // no Engine: nothing answers, so the switch turned on goes back off
        assertEquals(controller.get().getString(R.string.did_not_on), flipAndReturn(controller, button, true));
        assertFalse(button.isChecked());
        connectEngine();
        assertNull(flipAndReturn(controller, button, true));
        assertTrue(button.isChecked());
        // Engine answers RESULT_OK, so the switch turned off goes back on
        assertEquals(controller.get().getString(R.string.did_not_off), flipAndReturn(controller, button, false));
        assertTrue(button.isChecked());
        // no settings screen answers
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        button.performClick();
        assertEquals(controller.get().getString(R.string.settings_not_found), ShadowToast.getTextOfLatestToast());
        // the check still runs on the next return
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertTrue(button.isChecked());
    }

    @Test
    public void slideSwitchOpensSettingsAndFollowsEngine() {
        ActivityController<WelcomeScreen> controller = Robolectric.buildActivity(WelcomeScreen.class).setup();
        controller.get().nextButton.performClick();
        shadowOf(getMainLooper()).idle();
        checkSwitch(controller, ((AccessibilityPageFragment) controller.get().getSlides().get(1)).activationSwitch);
    }

    @Test
    public void toolbarSwitchOpensSettingsAndFollowsEngine() {
        ActivityController<EBSettings> controller = Robolectric.buildActivity(EBSettings.class).setup();
        shadowOf(getMainLooper()).idle();
        assertFalse(controller.get().activationSwitch.isChecked());
        checkSwitch(controller, controller.get().activationSwitch);
        // a settings screen opened while Engine runs shows the switch on
        EBSettings settings = Robolectric.buildActivity(EBSettings.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertTrue(settings.activationSwitch.isChecked());
    }
}
