// Stand-in for the Unity Ads AdMob (SCAR) adapter internals (com.unity3d.ads:unity-ads), which no registry here serves:
// the slot that keeps the loaded ad.
package adrequests;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdStore {
    public InterstitialAd ad;
}
