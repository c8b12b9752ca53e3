// Stand-in for the Unity Ads AdMob (SCAR) adapter internals (com.unity3d.ads:unity-ads), which no registry here serves:
// an interstitial request: its load callback, full-screen callback, ad slot and optional listener.
package adholders;

import com.google.android.gms.ads.FullScreenContentCallback;

import adrequests.AdStore;
import adrequests.ScarAdListener;

public final class AdRequestHolder {
    public ScarAdListener callback;
    public FullScreenContentCallback fullScreenCallback;
    public final AdStore store = new AdStore();
    public ScarAdListener listener;
}
