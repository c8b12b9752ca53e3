// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk), which no registry here serves.
// It shows no ads: every load answers "no fill" through onError, posted to the main looper.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
