// Stand-in for the ads SDK's RewardItem.
package com.google.android.gms.ads.rewarded;

/** What a rewarded ad gives: a type and an amount. */
public interface RewardItem {
    String getType();

    int getAmount();
}
