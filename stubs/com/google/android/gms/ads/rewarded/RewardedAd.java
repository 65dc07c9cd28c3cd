// Stand-in for the ads SDK's RewardedAd.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * A rewarded ad. Nothing is fetched, so loadAd reports that no ad came; only a test's own call to
 * loadForTest makes one loaded.
 */
public class RewardedAd {
    private RewardedAdLoadCallback loadCallback;
    private RewardItem reward;

    public RewardedAd(Context context, String adUnitId) {
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        loadCallback = callback;
        // 3: no ad to show.
        callback.onRewardedAdFailedToLoad(3);
    }

    public boolean isLoaded() {
        return reward != null;
    }

    // For tests: loads this ad with a reward of the given type and amount, and tells the callback
    // given to loadAd.
    public void loadForTest(final String type, final int amount) {
        reward = new RewardItem() {
            @Override
            public String getType() {
                return type;
            }

            @Override
            public int getAmount() {
                return amount;
            }
        };
        if (loadCallback != null) {
            loadCallback.onRewardedAdLoaded();
        }
    }

    // A loaded ad shows once: the user earns its reward, then it closes.
    public void show(Activity activity, RewardedAdCallback callback) {
        RewardItem earned = reward;
        if (earned == null) {
            return;
        }
        reward = null;
        callback.onUserEarnedReward(earned);
        callback.onRewardedAdClosed();
    }
}
