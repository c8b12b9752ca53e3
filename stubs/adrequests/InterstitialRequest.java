// Stand-in for the Unity Ads AdMob (SCAR) adapter internals (com.unity3d.ads:unity-ads), which no registry here serves:
// an interstitial request: its load callback, full-screen callback, ad slot and optional listener.
package adrequests;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialRequest {
    public ScarAdListener callback;
    public FullScreenContentCallback fullScreenCallback;
    public final AdStore store = new AdStore();
    public ScarAdListener listener;
}
