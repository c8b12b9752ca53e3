// Stand-in for the Unity Ads AdMob (SCAR) adapter internals (com.unity3d.ads:unity-ads), which no registry here serves:
// an interstitial ad of the v2000 adapter (type only).
package adkit;

public interface KitAd {
}
