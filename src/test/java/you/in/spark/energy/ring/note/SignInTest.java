package you.in.spark.energy.ring.note;

import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.auth.FirebaseAuth;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings app's anonymous sign-in and the free-access expiry it keeps in the user's profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class SignInTest {
    static final long DAY = 24 * 60 * 60 * 1000L;

    @Before
    public void reset() {
        FirebaseAuth.instance = null;
        BillingClient.purchases.clear();
        EBSettings.activeLicense = null;
        EBSettings.expiryByTier.clear();
        EBSettings.gradientAd = EBSettings.noAdsAd = null;
        EBSettings.gradientSegmentsAd = EBSettings.mergedSegmentsAd = null;
    }

    // EBSettings signs in when it starts; a reward from the free-access panel is written as JSON
    // into the display name, read back and applied as the pass; a second reward extends it.
    @Test
    public void rewardExpiryIsStoredInProfile() throws Exception {
        EBSettings settings = Robolectric.buildActivity(EBSettings.class).setup().get();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        String uid = auth.getCurrentUser().getUid();
        assertNotNull(uid);
        assertNull(auth.getCurrentUser().getDisplayName());

        EBSettings.gradientAd = new RewardedAd(settings, "unit");
        EBSettings.gradientAd.loadForTest("3", 1);
        settings.findViewById(R.id.supportDevPack).performClick();
        idle();
        View freeAccess = settings.findViewById(R.id.freeAccess);
        assertEquals(View.VISIBLE, freeAccess.getVisibility());
        freeAccess.performClick();
        idle();
        long now = System.currentTimeMillis();
        settings.supportFragment.dialog.findViewById(R.id.gradientFreeHolder).performClick();
        idle();

        assertEquals(uid, auth.getCurrentUser().getUid());
        JSONObject stored = new JSONObject(auth.getCurrentUser().getDisplayName());
        assertEquals(now + DAY, stored.getLong("3"), 1000);
        assertEquals(now, stored.getLong("99"), 1000);
        assertEquals("pass.holder@mail.example", EBSettings.activeLicense);
        assertEquals(stored.getLong("3"), (long) EBSettings.expiryByTier.get(3));
        assertEquals(View.VISIBLE, settings.supportFragment.gradientDays.getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.ticker).getVisibility());

        EBSettings.gradientAd.loadForTest("3", 1);
        settings.supportFragment.dialog.findViewById(R.id.gradientFreeHolder).performClick();
        idle();
        JSONObject extended = new JSONObject(auth.getCurrentUser().getDisplayName());
        assertEquals(stored.getLong("3") + DAY, extended.getLong("3"));
        assertEquals(extended.getLong("3"), (long) EBSettings.expiryByTier.get(3));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
