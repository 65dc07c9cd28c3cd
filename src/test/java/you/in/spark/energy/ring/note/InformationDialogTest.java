package you.in.spark.energy.ring.note;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowBuild;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static you.in.spark.energy.ring.note.EngineTest.*;

/** The dialogs Engine opens from configureForDevice, and what their button does to the service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi", shadows = InformationDialogTest.DisableRecorder.class)
public class InformationDialogTest {

    /** Records AccessibilityService.disableSelf, which has no system connection under Robolectric. */
    @Implements(AccessibilityService.class)
    public static class DisableRecorder extends ShadowAccessibilityService {
        static boolean disabled;

        @Implementation
        protected void disableSelf() {
            disabled = true;
        }
    }

    @Before
    public void reset() {
        new EngineTest().reset();
        DisableRecorder.disabled = false;
    }

    @Test
    public void unknownDeviceDialogPointsToStoreAndDisablesService() {
        ShadowBuild.setDevice("robolectric");
        start(64);
        Intent dialog = shadowOf(app()).getNextStartedActivity();
        assertEquals(InformationDialog.class.getName(), dialog.getComponent().getClassName());
        // closing it without the button changes nothing
        Robolectric.buildActivity(InformationDialog.class, dialog).setup().pause().stop().destroy();
        idle();
        assertFalse(DisableRecorder.disabled);

        InformationDialog activity = Robolectric.buildActivity(InformationDialog.class, dialog).setup().get();
        assertEquals(app().getString(R.string.unsupported_device_title),
                ((TextView) activity.findViewById(R.id.dialogTitle)).getText().toString());
        activity.findViewById(R.id.positiveButton).performClick();
        idle();
        assertEquals("market://details?id=you.in.spark.energy.gen", shadowOf(app()).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
        assertTrue(DisableRecorder.disabled);
    }

    @Test
    public void acceptingDialogsSetsEngineFlags() {
        Engine engine = start(64);
        // a known phone without the feature gets the missing-feature dialog (code 14 on accept)
        Intent dialog = shadowOf(app()).getNextStartedActivity();
        assertEquals(EBContract.DIALOG_TYPE_MISSING_AOD, dialog.getIntExtra(EBContract.DIALOG_TYPE, -1));
        ActivityController<InformationDialog> missing = Robolectric.buildActivity(InformationDialog.class, dialog).setup();
        missing.get().findViewById(R.id.positiveButton).performClick();
        idle();
        assertTrue(engine.aodMissingAccepted);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean(EBContract.MISSING_AOD_FEATURE_ACCEPTANCE, false));

        dialog.putExtra(EBContract.DIALOG_TYPE, EBContract.DIALOG_TYPE_HUAWEI_DISCLAIMER);
        Robolectric.buildActivity(InformationDialog.class, dialog).setup().get()
                .findViewById(R.id.positiveButton).performClick();
        idle();
        assertTrue(engine.huaweiDisclaimerAccepted);
        assertFalse(DisableRecorder.disabled);
    }
}
