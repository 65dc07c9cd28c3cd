// Stand-in for the Play billing library: answers unpaid; only a test's addPurchase adds a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class BillingClient {
    // The purchases this device's account owns, the same for every client in the process; tests
    // add to it only through addPurchase (and may clear it between tests).
    public static final List<Purchase> purchases = new ArrayList<>();

    public final PurchasesUpdatedListener listener;
    public boolean ready;

    public BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;
    }

    // For tests only: the account now owns a purchase of sku; nothing in the app calls this.
    public static Purchase addPurchase(String sku, boolean acknowledged, String developerPayload) {
        Purchase purchase = new Purchase(sku, UUID.randomUUID().toString(), acknowledged,
                developerPayload == null ? "" : developerPayload);
        purchases.add(purchase);
        return purchase;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        public PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void endConnection() {
        ready = false;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK),
                new ArrayList<>(purchases));
    }

    // The asked products that the price table holds, in the asked order.
    public void querySkuDetailsAsync(SkuDetailsParams params,
                                     SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            if (SkuDetails.PRICES.containsKey(sku)) {
                details.add(new SkuDetails(sku, SkuDetails.PRICES.get(sku)));
            }
        }
        responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
    }

    // The flow opens and the user leaves it without buying.
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    AcknowledgePurchaseResponseListener responseListener) {
        for (Purchase purchase : purchases) {
            if (purchase.purchaseToken.equals(params.purchaseToken)) {
                purchase.acknowledged = true;
                purchase.developerPayload = params.developerPayload;
                responseListener.onAcknowledgePurchaseResponse(
                        new BillingResult(BillingResponseCode.OK));
                return;
            }
        }
        responseListener.onAcknowledgePurchaseResponse(
                new BillingResult(BillingResponseCode.ITEM_NOT_OWNED));
    }
}
