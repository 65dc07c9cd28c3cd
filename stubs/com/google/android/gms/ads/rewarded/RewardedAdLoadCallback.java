// Stand-in for the ads SDK's RewardedAdLoadCallback.
package com.google.android.gms.ads.rewarded;

/** Hears whether a rewarded ad loaded. */
public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
