// Stand-in for the Play billing library: the response code of one billing answer.
package com.android.billingclient.api;

public final class BillingResult {
    public final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
