/*
 * Checks, when the service is created, whether the user still holds an acknowledged in-app
 * purchase, and clears premium state when they do not. onCreate reads a stored token from the rows
 * of a content provider table. It resets several stored entries when nonzero durations exist
 * without a token. A non-null token then starts a BillingClient connection. Once setup succeeds,
 * verifyPurchase looks for a purchase whose developer payload matches the token, and calls
 * finishService when none does. The fields userToken and billingClient are shared by onCreate, the
 * setup callback, verifyPurchase and finishService.
 */
package you.in.spark.energy.ring.note;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public class PurchaseService extends IntentService implements PurchasesUpdatedListener {


    /**
     * Token read from the fifth provider row in onCreate. While it is null, no billing check runs.
     * finishService broadcasts whatever value it holds.
     */
    public String userToken = null;

    public PurchaseService() {
        super("yinzx2");
    }

    /**
     * Built only in onCreate when a token exists and stays null otherwise, which is why each use
     * checks it first.
     */
    public BillingClient billingClient;


    /**
     * Scans in-app purchases for one that is acknowledged and whose developer payload equals
     * deviceId, ignoring case. On the first match it closes the connection and returns, leaving
     * premium state as it was. A null client, an empty query result or no match all fall through
     * to finishService. Appending an empty string turns a null argument into the text null rather
     * than throwing.
     */
    public final void verifyPurchase(String deviceId) {


        if (billingClient != null) {

            // Synchronous query over the connection that onCreate started.
            Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            boolean isPurchased = false;
            if (result != null && result.getPurchasesList() != null) {
                for (Purchase purchase : result.getPurchasesList()) {
                    if (purchase.isAcknowledged() && purchase.getDeveloperPayload().equalsIgnoreCase(deviceId + "")) {
                        isPurchased = true;
                    }

                    // Checked inside the loop so the scan stops at the first matching purchase.
                    if (isPurchased) {
                        if (billingClient != null) {
                            billingClient.endConnection();
                        }
                        return;
                    }
                }
            }


        }
        finishService();


    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Reads rows by position, always from column 2. Rows 3 and 4 give two durations and row 5
        // gives the token, while the values from rows 1, 2 and 6 are discarded. The code relies on
        // at least six rows, since the moveToNext results are not checked.
        Uri uri = Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj");
        Cursor c = getContentResolver().query(uri, null, null, null, null);
        if (c.moveToFirst()) {
            c.getInt(2);
            c.moveToNext();
            c.getInt(2);
            c.moveToNext();
            int durationA = c.getInt(2);
            c.moveToNext();
            int durationB = c.getInt(2);
            c.moveToNext();
            // Both branches below overwrite this value before it is used.
            userToken = "onit";
            if (c.isNull(2)) {
                userToken = null;
            } else {
                userToken = c.getString(2);
            }
            c.moveToNext();
            c.getInt(2);

            // Nonzero durations with no token sets pzuuurr to 0 in the rows keyed 5kjkn, ijadon
            // and mnll0, and to null in the row keyed nmnk63.
            if ((durationA != 0 || durationB != 0) && userToken == null) {
                // no token: reset the stored entries
                ContentValues values = new ContentValues();
                values.put("pzuuurr", 0);
                getContentResolver().update(uri, values, "mnzxxxx=?", new String[]{"5kjkn"});
                getContentResolver().update(uri, values, "mnzxxxx=?", new String[]{"ijadon"});
                getContentResolver().update(uri, values, "mnzxxxx=?", new String[]{"mnll0"});
                ContentValues nullValues = new ContentValues();
                nullValues.putNull("pzuuurr");
                getContentResolver().update(uri, nullValues, "mnzxxxx=?", new String[]{"nmnk63"});
            }
        }

        // Closed only after every read and update, because the row values are needed up to this
        // point.
        c.close();

        // Without a token, no billing connection is made and finishService is never reached, so
        // premium state is left as stored.
        if (userToken != null) {
            // The Billing library requires enablePendingPurchases before build. The service
            // registers itself as the purchase listener.
            billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
            // A freshly built client has not connected yet, so startConnection is the usual path.
            boolean isReadyState = billingClient.isReady();
            if (!isReadyState) {
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            verifyPurchase(userToken);
                        } else {
                            // On a failed setup, premium state is cleared unless the token equals
                            // one fixed value.
                            if (!userToken.equalsIgnoreCase("pass.holder@mail.example")) {
                                finishService();
                            }

                        }
                    }

                    // Disconnection is ignored, and no reconnect is attempted.
                    @Override
                    public void onBillingServiceDisconnected() {


                    }
                });
            } else {
                verifyPurchase(userToken);
            }


        }

    }


    /**
     * Intents carry no work, because all checking starts in onCreate. The IntentService stops
     * itself once this returns, which leads to onDestroy.
     */
    @Override
    public void onHandleIntent(Intent intent) {


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    /**
     * Clears premium state through Engine, broadcasts the current token through EBSettings, then
     * closes the billing connection if one exists.
     */
    public final void finishService() {

        Engine.resetPremiumState(this);
        EBSettings.broadcastLicenseUpdate(userToken, this);
        if (billingClient != null) {
            billingClient.endConnection();
        }

    }

    /**
     * Purchase updates are ignored, since the service only inspects existing purchases.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {

    }
}
