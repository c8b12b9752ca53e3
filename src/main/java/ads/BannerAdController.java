/*
 * Starts the banner fallback chain and holds the state its listeners share. loadBanner hides all
 * four slots and requests a Facebook banner. FacebookBannerListener, AdMobBannerListener and
 * UnityBannerListener then each either show their own view in their slot or start the next
 * network, and the chain ends with a custom ad in the placeholder. Every listener writes the same
 * layout fields, making one slot visible and the rest gone.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.wallpaper.AppConfig;

/** Banner with fallback chain: Facebook, then AdMob, then Unity, then a custom ad. */
public final class BannerAdController {
    /**
     * The activity is needed by the Unity and custom-ad steps and for link intents. The context
     * must be non-null for the Facebook and AdMob requests to be made.
     */
    public final Activity activity;
    public final Context context;
    public final RelativeLayout rootLayout;
    public final RelativeLayout facebookLayout;
    public final RelativeLayout admobLayout;
    public final RelativeLayout placeholderLayout;
    public final RelativeLayout unityLayout;

    public BannerAdController(Activity activity, Context context, RelativeLayout rootLayout, RelativeLayout placeholderLayout, RelativeLayout admobLayout, RelativeLayout facebookLayout, RelativeLayout unityLayout) {
        this.context = context;
        this.rootLayout = rootLayout;
        this.facebookLayout = facebookLayout;
        this.admobLayout = admobLayout;
        this.placeholderLayout = placeholderLayout;
        this.activity = activity;
        this.unityLayout = unityLayout;
    }

    public final void loadBanner() {
        // A null context skips loading entirely and leaves slot visibility unchanged.
        if (this.context != null) {
            try {
                this.placeholderLayout.setVisibility(8);
                this.admobLayout.setVisibility(8);
                this.facebookLayout.setVisibility(8);
                this.unityLayout.setVisibility(8);
                // The placement id comes from AppConfig.nativeAdPlacementId2. The listener
                // receives this same view so that it can attach the view once loading succeeds.
                AdView adView = new AdView(this.context, AppConfig.nativeAdPlacementId2, AdSize.BANNER_HEIGHT_50);
                adView.loadAd(adView.buildLoadAdConfig().withAdListener(new FacebookBannerListener(this, adView)).build());
            } catch (Exception ex) {
                // Failures are printed, and no fallback network is started.
                ex.printStackTrace();
            }
        }
    }
}
