// Stand-in for the Play billing library: which products' details to ask for.
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {
    public String skuType;
    public List<String> skus;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setType(String skuType) {
            params.skuType = skuType;
            return this;
        }

        public Builder setSkusList(List<String> skus) {
            params.skus = skus;
            return this;
        }

        public SkuDetailsParams build() {
            return params;
        }
    }
}
