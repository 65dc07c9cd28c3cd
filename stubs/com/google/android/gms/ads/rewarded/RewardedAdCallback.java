// Stand-in for the ads SDK's RewardedAdCallback.
package com.google.android.gms.ads.rewarded;

/** Hears a shown rewarded ad: the reward earned, then the ad closed. */
public abstract class RewardedAdCallback {
    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);
}
