package you.in.spark.energy.ring.note;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static you.in.spark.energy.ring.note.GeneralPageTest.idle;
import static you.in.spark.energy.ring.note.GeneralPageTest.start;

/** The heart page, the support page and back from each, from WelcomeScreen (skip) into EBSettings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class SupportPagesTest {

    @Before
    public void reset() {
        GeneralPageTest.resetApp();
    }

    void assertGeneralPage(EBSettings settings) {
        assertEquals(0, EBSettings.currentPage);
        assertEquals(View.GONE, settings.findViewById(R.id.backArrow).getVisibility());
        assertEquals(settings.getString(R.string.generlPageTitle), settings.titleView.getText().toString());
        assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.pageFrame) instanceof GeneralFragment);
    }

    @Test
    public void heartPageEntriesAndBack() {
        EBSettings settings = start();
        settings.findViewById(R.id.heart).performClick();
        idle();
        assertEquals(1, EBSettings.currentPage);
        assertEquals(settings.getString(R.string.ltaPageTitle), settings.titleView.getText().toString());
        String[] urls = {"http://bit.ly/chiralCredit", "http://bit.ly/devmilCredit",
                "http://bit.ly/credit4Nine", null, "market://details?id=you.in.spark.energy.ring.note"};
        int[] ids = {R.id.chiralCredit, R.id.devmilCredit, R.id.nineOldCredit, R.id.shareApp, R.id.rateApp};
        for (int i = 0; i < ids.length; i++) {
            settings.findViewById(ids[i]).performClick();
            Intent started = shadowOf(settings).getNextStartedActivity();
            if (urls[i] == null) {
                assertEquals(Intent.ACTION_SEND, started.getAction());
                assertEquals(settings.getString(R.string.share), started.getStringExtra(Intent.EXTRA_TEXT));
            } else {
                assertEquals(Intent.ACTION_VIEW, started.getAction());
                assertEquals(urls[i], started.getDataString());
            }
        }
        settings.findViewById(R.id.backArrow).performClick();
        idle();
        assertGeneralPage(settings);
    }

    @Test
    public void supportPageDonationListEndsWithoutPurchaseAndBack() {
        EBSettings settings = start();
        settings.findViewById(R.id.supportDevPack).performClick();
        idle();
        assertEquals(2, EBSettings.currentPage);
        settings.findViewById(R.id.buyText).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter items = dialog.getListView().getAdapter();
        String[] expected = {"SMALL   $0.99", "BIG   $2.49", "LARGE   $4.99",
                "EXTRA LARGE   $9.99", "A GALAXY LARGE   $19.99"};
        assertEquals(expected.length, items.getCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], items.getItem(i).toString());
        }
        shadowOf(dialog).clickOnItem(0);
        idle();
        assertTrue(BillingClient.purchases.isEmpty());
        assertNull(EBSettings.activeLicense);
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertEquals(2, EBSettings.currentPage);
        settings.onBackPressed();
        idle();
        assertGeneralPage(settings);
    }

    // The gradient-segments demo ends on the last segment's own colour; the demos stop with their dialog.
    @Test
    public void freeAccessDemoRingsShowSegmentsAndStopWithTheDialog() {
        EBSettings settings = start();
        EBSettings.remoteConfig.defaults.put("esderesmazoreif", true);
        settings.loadRewardedAds();
        settings.findViewById(R.id.supportDevPack).performClick();
        idle();
        ShadowChoreographer.setPaused(true); // frames only as the clock moves
        settings.findViewById(R.id.freeAccess).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        DemoRing demo = (DemoRing) ((ViewGroup) settings.supportFragment.dialog.findViewById(R.id.gradientSegmentsFeatureDemoHolder)).getChildAt(0);
        assertEquals(settings.getColor(R.color.default_bar_color), (int) demo.colorMap.get(100));
        assertTrue(demo.animator.isStarted());
        settings.supportFragment.dialog.dismiss();
        idle();
        assertFalse(demo.animator.isStarted());
    }
}
