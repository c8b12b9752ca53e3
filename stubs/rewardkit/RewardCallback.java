// Stand-in for the Unity Ads AdMob (SCAR) adapter internals (com.unity3d.ads:unity-ads), which no registry here serves:
// the adapter's callback for an earned reward.
package rewardkit;

public interface RewardCallback {
    void onUserEarnedReward();
}
