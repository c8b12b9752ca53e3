// Stand-in for the Unity Ads AdMob (SCAR) adapter internals (com.unity3d.ads:unity-ads), which no registry here serves:
// a rewarded request's listener.
package adrequests;

public final class RewardedRequest {
    public ScarAdListener listener;
}
