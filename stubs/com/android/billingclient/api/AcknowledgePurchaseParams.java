// Stand-in for the Play billing library: which purchase to acknowledge, and the payload to keep.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    public String purchaseToken;
    public String developerPayload;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        public Builder setDeveloperPayload(String developerPayload) {
            params.developerPayload = developerPayload;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return params;
        }
    }
}
