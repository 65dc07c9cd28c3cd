// Stand-in for the Play billing library: a purchase owned by this device's account.
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
    public final String sku;
    public final String purchaseToken;
    public boolean acknowledged;
    public String developerPayload;

    public Purchase(String sku, String purchaseToken, boolean acknowledged,
                    String developerPayload) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.acknowledged = acknowledged;
        this.developerPayload = developerPayload;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static class PurchasesResult {
        public final BillingResult billingResult;
        public final List<Purchase> purchasesList;

        public PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList) {
            this.billingResult = billingResult;
            this.purchasesList = purchasesList;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
