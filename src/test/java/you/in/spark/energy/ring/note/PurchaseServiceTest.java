package you.in.spark.energy.ring.note;

import android.content.Intent;

import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static you.in.spark.energy.ring.note.EngineTest.*;

/** The purchase check Engine starts for a stored account: no matching purchase resets the premium rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class PurchaseServiceTest {

    @Before
    public void reset() {
        new EngineTest().reset();
    }

    static void premium(String account) {
        setRow("nmnk63", account);
        setRow("ijadon", 1);
        setRow("5kjkn", 2);
        setRow("mnll0", 4);
    }

    @Test
    public void storedAccountWithoutPurchaseResetsPremiumRows() {
        premium("someone@mail.example");
        start(64);
        Intent check = shadowOf(app()).getNextStartedService();
        assertEquals(PurchaseService.class.getName(), check.getComponent().getClassName());
        Robolectric.buildService(PurchaseService.class, check).create();
        assertEquals("0", row("ijadon"));
        assertEquals("0", row("5kjkn"));
        assertEquals("0", row("mnll0"));
        assertNull(row("nmnk63"));
    }

    @Test
    public void onlyAnAcknowledgedPurchaseOfTheAccountKeepsPremiumRows() {
        premium("someone@mail.example");
        BillingClient.addPurchase(EBContract.SKU_ID, false, "someone@mail.example");
        BillingClient.addPurchase(EBContract.SKU_ID, true, "other@mail.example");
        Robolectric.buildService(PurchaseService.class).create();
        assertEquals("0", row("5kjkn"));

        premium("someone@mail.example");
        BillingClient.addPurchase(EBContract.SKU_ID, true, "SOMEONE@mail.example");
        Robolectric.buildService(PurchaseService.class).create();
        assertEquals("2", row("5kjkn"));
        assertEquals("someone@mail.example", row("nmnk63"));

        // premium rows without any account
        premium(null);
        Robolectric.buildService(PurchaseService.class).create();
        assertEquals("0", row("ijadon"));
        assertEquals("0", row("5kjkn"));
    }
}
