package ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.NativeAd;

import app.wallpaper.AppConfig;

/**
 * A native ad slot drawn with the small layout (native_facebook_mini): a Facebook native ad, with an
 * AdMob native ad as fallback (NativeAdLoadListener type 0). On no fill AdEventRouter hides the slot.
 */
public final class FacebookAdHolder {
    public final Activity activity;
    public final ViewGroup container;

    public FacebookAdHolder(Activity activity, RelativeLayout container) {
        this.activity = activity;
        this.container = container;
    }

    public final void loadNativeAd() {
        NativeAd nativeAd = new NativeAd(activity, AppConfig.nativeAdPlacementId1);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdLoadListener(this, nativeAd, 0)).build());
    }
}
