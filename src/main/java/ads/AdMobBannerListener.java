/*
 * Handles the AdMob step of the banner fallback chain, reached after the Facebook banner fails.
 * When the AdMob view loads, it is moved into the controller's AdMob slot and only that slot is
 * shown. When it fails, a 320x50 Unity banner is requested with a UnityBannerListener on the same
 * controller, and that listener continues the chain. Open and close events are ignored.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public final class AdMobBannerListener extends AdListener {
    public final BannerAdController controller;
    public final AdView adView;

    public AdMobBannerListener(BannerAdController bannerAdController, AdView adView) {
        this.controller = bannerAdController;
        this.adView = adView;
    }

    /** Falls back to a Unity banner when the AdMob banner fails. */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        BannerAdController bannerAdController = this.controller;
        // A null activity ends the chain here: no Unity request is made, and the slots keep the
        // visibility the previous step gave them.
        Activity activity = bannerAdController.activity;
        if (activity != null) {
            try {
                UnityBannerSize unityBannerSize = new UnityBannerSize(320, 50);
                BannerView bannerView = new BannerView(activity, "Banner_Android", unityBannerSize);
                bannerView.setListener(new UnityBannerListener(bannerAdController));
                bannerView.load();
            } catch (Exception e) {
                // Any failure while building or loading the Unity banner is printed, and no
                // further fallback starts.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        AdView adView = this.adView;
        // A view can have only one parent, so it is detached from any earlier one first; addView
        // would throw otherwise.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        BannerAdController bannerAdController = this.controller;
        bannerAdController.admobLayout.addView(adView);
        // Visibility 8 is GONE and 0 is VISIBLE, so only the AdMob slot stays on screen.
        bannerAdController.placeholderLayout.setVisibility(8);
        bannerAdController.admobLayout.setVisibility(0);
        bannerAdController.facebookLayout.setVisibility(8);
        bannerAdController.unityLayout.setVisibility(8);
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdOpened() {
    }
}
