// Stand-in for the Unity Ads AdMob (SCAR) adapter internals (com.unity3d.ads:unity-ads), which no registry here serves:
// the holder of one loaded ad, its placement metadata and the adapter that keeps it.
package adload;

import adapter.AdAdapter;

public final class LoadedAdHolder {
    public final Object ad;
    public final AdMetadata metadata;
    public final AdAdapter adapter;

    public LoadedAdHolder(Object ad, AdMetadata metadata, AdAdapter adapter) {
        this.ad = ad;
        this.metadata = metadata;
        this.adapter = adapter;
    }
}
