package you.in.spark.energy.ring.note;

/**
 * Lets EBSettings tell the support page that a rewarded ad has loaded or its reward was earned.
 */
public interface SettingsInterface {

    void onRewardedAdLoaded();

    void onUserEarnedReward();
}
