// Stand-in for the Unity Ads AdMob (SCAR) adapter internals (com.unity3d.ads:unity-ads), which no registry here serves:
// the listener told that an ad has loaded.
package adload;

public interface AdLoadedListener {
    void onAdLoaded();
}
