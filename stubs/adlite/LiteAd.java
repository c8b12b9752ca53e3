// Stand-in for the Unity Ads AdMob (SCAR) adapter internals (com.unity3d.ads:unity-ads), which no registry here serves:
// a rewarded ad of the v2100 adapter (type only).
package adlite;

public interface LiteAd {
}
