/*
 * Records the outcome of a Unity interstitial load in the shared InterstitialManager.loaded flag,
 * which InterstitialManager and InterstitialLoadCallback check before starting another Unity load.
 */
package ads;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class UnityLoadListener implements IUnityAdsLoadListener {
    @Override // com.unity3d.ads.IUnityAdsLoadListener
    public final void onUnityAdsAdLoaded(String placementId) {
        InterstitialManager.loaded = true;
    }

    @Override // com.unity3d.ads.IUnityAdsLoadListener
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
        InterstitialManager.loaded = false;
    }

}
