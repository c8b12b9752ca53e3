// Stand-in for the Unity Ads AdMob (SCAR) adapter internals (com.unity3d.ads:unity-ads), which no registry here serves:
// the listener of a rewarded ad, which passes an earned reward to its callback.
package rewardkit;

public final class RewardListener {
    public RewardCallback rewardCallback;
}
