// Stand-in for the Unity Ads AdMob (SCAR) adapter internals (com.unity3d.ads:unity-ads), which no registry here serves:
// the holder of one loaded ad (l), its placement (m) and the adapter that keeps it (n).
package android.support.v4.media;

public final class i_2 {
    public final Object l;
    public final Object m;
    public final Object n;

    public i_2(Object l, Object m, Object n) {
        this.l = l;
        this.m = m;
        this.n = n;
    }
}
