// Stand-in for Unity Ads (com.unity3d.ads:unity-ads), which no registry here serves.
// It shows no ads: every load answers "no fill" through the failure callback, posted to the main looper.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
