package you.in.spark.energy.ring.note;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import it.beppi.knoblibrary.Knob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The general page's jobs, from WelcomeScreen (skip) into EBSettings, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class GeneralPageTest {

    EBSettings settings;

    @Before
    public void reset() {
        resetApp();
    }

    /** What one test leaves in the app's statics and the stand-ins, undone. */
    public static void resetApp() {
        EBSettings.currentPage = 0;
        EBSettings.THEGAME = 0;
        EBSettings.activeLicense = EBSettings.sessionState = null;
        EBSettings.expiryByTier.clear();
        EBSettings.gradientAd = EBSettings.noAdsAd = null;
        EBSettings.gradientSegmentsAd = EBSettings.mergedSegmentsAd = null;
        BillingClient.purchases.clear();
        FirebaseAuth.instance = null;
    }

    /** Starts the app as the host does and goes on to EBSettings with skip. */
    public static EBSettings start() {
        WelcomeScreen intro = Robolectric.buildActivity(WelcomeScreen.class).setup().get();
        intro.skipButton.performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        EBSettings settings = Robolectric.buildActivity(EBSettings.class, next).setup().get();
        idle();
        return settings;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String stored(String key) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"),
                null, "mnzxxxx=?", new String[]{key}, null)) {
            c.moveToFirst();
            return c.getString(2);
        }
    }

    /** The last "25klj" broadcast with this code, or null. */
    public static Intent sent(int code) {
        Intent last = null;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("25klj".equals(i.getAction()) && i.getIntExtra("0jcxvokj", -1) == code) last = i;
        }
        return last;
    }

    boolean shows(String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ArrayList<View> found = new ArrayList<>();
        settings.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    <T extends View> T view(int id) {
        return settings.findViewById(id);
    }

    void select(int spinnerId, int position) {
        ((Spinner) view(spinnerId)).setSelection(position);
        idle();
    }

    @Test
    public void thicknessIsStoredAndBroadcast() {
        settings = start();
        ((SeekBar) view(R.id.thicknessSeekBar)).setProgress(7);
        assertEquals("8", stored("ivjd"));
        assertEquals(8, sent(0).getIntExtra("ivjd", 0));
        assertEquals("8", ((TextView) view(R.id.thicknessMeter)).getText().toString());
    }

    @Test
    public void originButtonsStoreAndBroadcastOnlyAChange() {
        settings = start();
        view(R.id.rightOriginPreference).performClick();
        assertEquals("1", stored("xcvi2"));
        assertEquals(1, sent(2).getIntExtra("xcvi2", 0));
        view(R.id.leftOriginPreference).performClick();
        assertEquals("-1", stored("xcvi2"));
        int count = shadowOf(settings.getApplication()).getBroadcastIntents().size();
        view(R.id.leftOriginPreference).performClick();
        assertEquals(count, shadowOf(settings.getApplication()).getBroadcastIntents().size());
    }

    @Test
    public void paidConfigurationWithoutPurchaseFallsBackToSingle() {
        settings = start();
        select(R.id.colorConfigSpinner, 1);
        assertTrue(shows(settings.getString(R.string.trial_mode_multiple)));
        assertEquals(1, sent(3).getIntExtra("5kjkn", 0));
        assertEquals("0", stored("5kjkn"));
        select(R.id.colorConfigSpinner, 2);
        String locked = settings.getString(R.string.trial_mode_gradient_segment);
        assertTrue(shows(locked));
        assertEquals("0", stored("5kjkn"));
        TextView action = view(com.google.android.material.R.id.snackbar_action);
        assertEquals(settings.getString(R.string.unlock), action.getText().toString());
        action.performClick();
        idle();
        assertEquals(2, EBSettings.currentPage);
        assertEquals(0, EBSettings.THEGAME);
        settings.onBackPressed();
        idle();
        assertEquals(0, ((Spinner) view(R.id.colorConfigSpinner)).getSelectedItemPosition());
    }

    @Test
    public void chargingAnimationSpinner() {
        settings = start();
        select(R.id.chargingAnimationSpinner, 3);
        assertEquals("3", stored("ni22zip"));
        assertEquals(3, sent(9).getIntExtra("ni22zip", 0));
    }

    @Test
    public void hideInFullscreen() {
        settings = start();
        view(R.id.visibilityPreference).performClick();
        assertEquals("1", stored("nmn25"));
        assertEquals(1, sent(8).getIntExtra("nmn25", 0));
    }

    @Test
    public void backgroundUsesItsOwnSlot() {
        settings = start();
        CheckBox background = view(R.id.backgroundPreference);
        assertFalse(background.isChecked());
        background.performClick();
        assertEquals("0", stored("s2WUTYtmeine"));
        assertEquals(0, sent(10).getIntExtra("s2WUTYtmeine", 1));
        assertEquals(0, EBSettings.blackBackground);
        assertEquals(0, EBSettings.visibilityMode);
        background.performClick();
        assertEquals("1", stored("s2WUTYtmeine"));
        assertEquals(0, EBSettings.visibilityMode);
    }

    @Test
    public void lockScreenWithAndWithoutOverlayPermission() {
        settings = start();
        CheckBox lock = view(R.id.lockScreenPreference);
        ShadowSettings.setCanDrawOverlays(false);
        lock.performClick();
        Intent ask = shadowOf(settings).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        assertTrue(lock.isChecked());
        assertNull(sent(13));
        shadowOf(settings).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertEquals(settings.getString(R.string.overlay_permission_denied), ShadowToast.getTextOfLatestToast());
        assertEquals("0", stored("lsickprefkli"));

        lock.performClick();
        ask = shadowOf(settings).getNextStartedActivity();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(settings).receiveResult(ask, Activity.RESULT_OK, null);
        assertFalse(lock.isChecked());
        assertEquals("1", stored("lsickprefkli"));
        assertEquals(1, sent(13).getIntExtra("lsickprefkli", 0));
        lock.performClick();
        assertEquals("0", stored("lsickprefkli"));
        lock.performClick();
        assertEquals("1", stored("lsickprefkli"));
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void angleKnob() {
        settings = start();
        Knob knob = view(R.id.angleKnob);
        float x = knob.getWidth() / 2f, y = knob.getHeight() / 2f + 10;
        knob.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, x, y, 0));
        assertEquals("90", stored("wooriringproefksjd"));
        assertEquals(90, sent(11).getIntExtra("wooriringproefksjd", 0));
    }

    @Test
    public void blendColorsScalesEachStep() {
        int black = Color.BLACK, white = Color.WHITE;
        assertEquals(black, EBSettings.blendColors(black, white, 100, 0));
        assertEquals(white, EBSettings.blendColors(black, white, 100, 100));
        assertEquals(Color.rgb(127, 127, 127), EBSettings.blendColors(black, white, 100, 50));
    }

    @Test
    public void unlockSnackbarFollowsLicenceAndExpiry() {
        settings = start();
        GeneralFragment general = (GeneralFragment) settings.getSupportFragmentManager()
                .findFragmentById(R.id.pageFrame);
        EBSettings.activeLicense = null;
        general.showTrialMessageIfExpired(1, "no licence");
        assertTrue(shows("no licence"));
        EBSettings.activeLicense = "pass.holder@mail.example";
        general.showTrialMessageIfExpired(1, "no expiry");
        assertTrue(shows("no expiry"));
        EBSettings.expiryByTier.put(1, System.currentTimeMillis() - 1000);
        general.showTrialMessageIfExpired(1, "expired");
        assertTrue(shows("expired"));
        EBSettings.expiryByTier.put(1, System.currentTimeMillis() + 60000);
        general.showTrialMessageIfExpired(1, "in time");
        assertFalse(shows("in time"));
        EBSettings.activeLicense = "buyer@mail.example";
        general.showTrialMessageIfExpired(2, "other licence");
        assertFalse(shows("other licence"));
    }

    @Test
    public void purchaseWithTheAccountKeepsPaidConfigurationOnTheNextLaunch() {
        BillingClient.addPurchase("support_dev_small", true, "buyer@mail.example");
        settings = start();
        Intent picker = shadowOf(settings).getNextStartedActivity();
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "buyer@mail.example"));
        idle();
        assertEquals("buyer@mail.example", stored("nmnk63"));
        assertTrue(shows(settings.getString(R.string.thanks)));
        settings.onBackPressed();
        idle();
        select(R.id.colorConfigSpinner, 2);
        assertEquals("2", stored("5kjkn"));
        assertFalse(shows(settings.getString(R.string.trial_mode_gradient_segment)));

        WelcomeScreen again = Robolectric.buildActivity(WelcomeScreen.class).setup().get();
        settings = Robolectric.buildActivity(EBSettings.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("2", stored("5kjkn"));
        assertEquals("buyer@mail.example", stored("nmnk63"));
        assertEquals(2, ((Spinner) view(R.id.colorConfigSpinner)).getSelectedItemPosition());
    }

    // A reward earned in the free-access dialog unlocks its tier in memory only; the support page
    // stays the buy page, where the ads asked for again may load.
    @Test
    public void passHolderKeepsOnlyTheEarnedTier() {
        settings = start();
        EBSettings.remoteConfig.defaults.put("esderesmazoreif", true);
        settings.loadRewardedAds();
        view(R.id.supportDevPack).performClick();
        idle();
        EBSettings.gradientAd.loadForTest("3", 1);
        view(R.id.freeAccess).performClick();
        idle();
        settings.supportFragment.dialog.findViewById(R.id.gradientFreeHolder).performClick();
        idle();
        assertEquals("pass.holder@mail.example", EBSettings.activeLicense);
        settings.supportFragment.dialog.dismiss();
        settings.onBackPressed();
        idle();

        select(R.id.colorConfigSpinner, 3);
        assertFalse(shows(settings.getString(R.string.trial_mode_gradient)));
        assertEquals(3, ((Spinner) view(R.id.colorConfigSpinner)).getSelectedItemPosition());
        assertEquals(3, sent(3).getIntExtra("5kjkn", 0));
        assertEquals("0", stored("5kjkn"));
        select(R.id.colorConfigSpinner, 1);
        assertTrue(shows(settings.getString(R.string.trial_mode_multiple)));

        view(R.id.supportDevPack).performClick();
        idle();
        assertEquals(View.VISIBLE, view(R.id.buyText).getVisibility());
        EBSettings.gradientAd.loadForTest("3", 1);
        assertEquals(View.VISIBLE, view(R.id.freeAccess).getVisibility());
    }
}
