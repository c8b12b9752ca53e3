// Stand-in for the Unity Ads AdMob (SCAR) adapter internals (com.unity3d.ads:unity-ads), which no registry here serves:
// the adapter's listener of one ad's load and full-screen events.
package adrequests;

public interface ScarAdListener {
    void onAdLoaded();

    void onAdFailedToLoad(int code, String message);

    void onAdClosed();

    void onAdFailedToShow(int code, String message);

    void onAdImpression();

    void onAdOpened();

    void onAdClicked();
}
