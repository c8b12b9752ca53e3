package ads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.calvolor.dynamicisland.R;

/** Shows an AdMob native ad (the fallback of a FacebookAdHolder slot) in the native_facebook_mini layout. */
public final class MiniNativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
    public final FacebookAdHolder holder;

    public MiniNativeAdBinder(FacebookAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdBinder.show(holder.activity, holder.container, R.layout.native_facebook_mini, nativeAd);
    }
}
