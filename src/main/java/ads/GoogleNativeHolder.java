package ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.NativeAd;

import app.wallpaper.AppConfig;

/**
 * A native ad slot drawn with the full layout (native_fb): a Facebook native ad, with an AdMob
 * native ad as fallback (NativeAdLoadListener type 1). On no fill AdEventRouter hides the slot.
 */
public final class GoogleNativeHolder {
    public final Activity activity;
    public final ViewGroup container;

    public GoogleNativeHolder(Activity activity, RelativeLayout container) {
        this.activity = activity;
        this.container = container;
    }

    public final void loadAd() {
        NativeAd nativeAd = new NativeAd(activity, AppConfig.nativeAdPlacementId1);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdLoadListener(this, nativeAd, 1)).build());
    }
}
