// Stand-in for the Play billing library: a product's price, from the price table below.
package com.android.billingclient.api;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class SkuDetails {
    // The price table of the donation products, in micros of US dollars.
    public static final Map<String, Long> PRICES = new LinkedHashMap<>();

    static {
        PRICES.put("support_dev_small", 990_000L);
        PRICES.put("support_dev_big", 2_490_000L);
        PRICES.put("support_dev_large", 4_990_000L);
        PRICES.put("support_dev_extra_large", 9_990_000L);
        PRICES.put("support_dev_a_galaxy_large", 19_990_000L);
    }

    public final String sku;
    public final long priceAmountMicros;

    public SkuDetails(String sku, long priceAmountMicros) {
        this.sku = sku;
        this.priceAmountMicros = priceAmountMicros;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPrice() {
        return String.format(Locale.US, "$%.2f", priceAmountMicros / 1_000_000.0);
    }
}
