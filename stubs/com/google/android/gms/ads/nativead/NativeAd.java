// Stand-in for Google Mobile Ads (AdMob, com.google.android.gms:play-services-ads), which no registry here serves.
// It shows no ads: every load answers "no fill" through the failure callback, posted to the main looper.
// No native ad is ever made; this type carries the loaded-ad listener and the texts an ad would give.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
