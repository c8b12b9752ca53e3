/*
 * Handles the first step of the banner fallback chain, the Facebook banner started by
 * BannerAdController.loadBanner. A loaded banner is moved into the Facebook slot and shown alone.
 * An error builds a standard AdMob banner with AppConfig.bannerAdUnitIdB and an
 * AdMobBannerListener bound to the same controller, which carries the chain on. Impression and
 * click events are ignored.
 */
package ads;

import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import app.wallpaper.AppConfig;

public final class FacebookBannerListener implements AdListener {
    public final BannerAdController controller;
    public final AdView adView;

    public FacebookBannerListener(BannerAdController bannerAdController, AdView adView) {
        this.controller = bannerAdController;
        this.adView = adView;
    }

    /** Falls back to an AdMob banner when the Facebook banner fails. */
    @Override
    public final void onError(Ad ad, AdError adError) {
        BannerAdController bannerAdController = this.controller;
        // A null context ends the chain, and no AdMob request is made.
        if (bannerAdController.context != null) {
            try {
                bannerAdController.placeholderLayout.setVisibility(8);
                bannerAdController.admobLayout.setVisibility(8);
                bannerAdController.facebookLayout.setVisibility(8);
                bannerAdController.unityLayout.setVisibility(8);
                AdRequest request = new AdRequest.Builder().build();
                com.google.android.gms.ads.AdView admobView = new com.google.android.gms.ads.AdView(bannerAdController.context);
                admobView.setAdSize(AdSize.BANNER);
                admobView.setAdUnitId(AppConfig.bannerAdUnitIdB);
                // The listener is given this same AdMob view so that it can attach the view once
                // the load succeeds.
                admobView.setAdListener(new AdMobBannerListener(bannerAdController, admobView));
                admobView.loadAd(request);
            } catch (Exception e) {
                // Any failure while setting up the AdMob request is printed, and the chain stops
                // with every slot hidden.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        AdView adView = this.adView;
        // The view is detached from any earlier parent first, since addView throws for a view that
        // already has one.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        BannerAdController bannerAdController = this.controller;
        bannerAdController.facebookLayout.addView(adView);
        bannerAdController.placeholderLayout.setVisibility(8);
        bannerAdController.admobLayout.setVisibility(8);
        // Only the Facebook slot becomes VISIBLE (0); the other slots are GONE (8).
        bannerAdController.facebookLayout.setVisibility(0);
        bannerAdController.unityLayout.setVisibility(8);
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }
}
