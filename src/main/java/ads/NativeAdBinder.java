/*
 * Turns a loaded AdMob native ad into views inside an ad slot. onNativeAdLoaded passes its
 * holder's activity and container, with the native_fb layout, to the static show method, which
 * MiniNativeAdBinder also calls with its own layout. show inflates the layout, fills its text
 * views from the ad and replaces whatever the container held before.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.calvolor.dynamicisland.R;

/** Shows an AdMob native ad (the fallback of a GoogleNativeHolder slot) in the native_fb layout. */
public final class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
    public final GoogleNativeHolder holder;

    public NativeAdBinder(GoogleNativeHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        show(holder.activity, holder.container, R.layout.native_fb, nativeAd);
    }

    /** Fills the layout's title, body and call-to-action views and puts it in the container. */
    static void show(Activity activity, ViewGroup container, int layout, NativeAd nativeAd) {
        // The NativeAdView wraps the inflated content so the ad SDK knows which views belong to
        // the ad and can handle clicks on them.
        NativeAdView adView = new NativeAdView(activity);
        // The layout is inflated against adView but not attached (false), so it gets adView's
        // layout params and is added explicitly further down.
        View content = activity.getLayoutInflater().inflate(layout, adView, false);
        TextView title = content.findViewById(R.id.native_ad_title);
        TextView body = content.findViewById(R.id.native_ad_body);
        Button callToAction = content.findViewById(R.id.native_ad_call_to_action);
        title.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        adView.addView(content);
        adView.setHeadlineView(title);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        // setNativeAd comes after the asset views are registered, so the ad is attached to views
        // the SDK already knows about.
        adView.setNativeAd(nativeAd);
        // Clearing first means a second load replaces the earlier ad instead of stacking a new one
        // beside it.
        container.removeAllViews();
        container.addView(adView);
    }
}
