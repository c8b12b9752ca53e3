// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk), which no registry here serves.
// It shows no ads: every load answers "no fill" through onError, posted to the main looper.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
