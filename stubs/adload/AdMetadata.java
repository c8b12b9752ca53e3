// Stand-in for the Unity Ads AdMob (SCAR) adapter internals (com.unity3d.ads:unity-ads), which no registry here serves:
// the placement an ad is loaded for.
package adload;

public final class AdMetadata {
    public final String id;

    public AdMetadata(String id) {
        this.id = id;
    }
}
