/*
 * Routes AdMob full-screen ad events to one of several owners, chosen by an integer type. Types 0
 * to 6 drive app flow themselves. Type 0 manages the app-open ad state on AppOpenManager. Types 1
 * to 6 clear the shared InterstitialManager.interstitialAd slot when an ad shows; on dismiss they
 * start a fresh interstitial load and resume the owner's paused step. Types 7 to 10 only relay
 * events to a listener held by their request or holder object. The instance keeps no state beyond
 * type and target.
 */
package ads;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.calvolor.dynamicisland.Ads.AppOpenManager;
import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.activites.ActivityHome;
import com.calvolor.dynamicisland.activites.ActivityPermissions;
import com.calvolor.dynamicisland.activites.ActivityPlay;
import com.calvolor.dynamicisland.fragment.WallpaperFragment;
import com.calvolor.dynamicisland.wallpaper.Activity_Wallpaper;

import adholders.AdRequestHolder;
import adholders.RewardedRequestHolder;
import adrequests.InterstitialRequest;
import adrequests.RewardedRequest;
import app.wallpaper.AppConfig;
import app.download.DownloadHelper;
import holder.ActivityHolder;
import listeners.SettingsClickListener;
import app.wallpaper2.FvrtAdCallback;
import app.wallpaper2.WallpaperDispatcher;

/** Shared full-screen ad callback; {@code type} selects which owner {@code target} is. */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final int type;
    public final Object target;

    /**
     * type picks the branch in every callback, and target must match it or the cast throws: 0
     * AppOpenManager; 1 and 2 ActivityHolder owning ActivityPermissions or ActivityPlay; 3
     * SettingsClickListener; 4 DownloadHelper; 5 FvrtAdCallback; 6 WallpaperDispatcher; 7
     * InterstitialRequest; 8 RewardedRequest; 9 AdRequestHolder; 10 RewardedRequestHolder.
     */
    public FullScreenAdCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Every branch returns, so exactly one owner reacts to each dismissal.
        switch (this.type) {
            case 0:
                AppOpenManager appOpenManager = (AppOpenManager) this.target;
                // The shown ad is dropped and the static isShowingAd flag cleared before loadAd,
                // so a new app-open ad can be requested and shown later.
                appOpenManager.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager.loadAd();
                // isPremium acts as a one-shot trigger here. It is reset to false, and the home
                // screen opens from the manager's current activity with a slide-in transition.
                if (AppConfig.isPremium) {
                    AppConfig.isPremium = false;
                    appOpenManager.currentActivity.startActivity(new Intent(appOpenManager.currentActivity, ActivityHome.class));
                    appOpenManager.currentActivity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out);
                    return;
                }
                return;
            case 1:
                super.onAdDismissedFullScreenContent();
                try {
                    // The reload runs before the resume. If getting the context or loadAd throws,
                    // the exception is printed and continueAfterAd is never reached, so the owner
                    // does not resume.
                    new InterstitialManager(((ActivityPermissions) ((ActivityHolder) this.target).activity).getApplicationContext()).loadAd();
                    ((ActivityPermissions) ((ActivityHolder) this.target).activity).continueAfterAd();
                    return;
                } catch (Exception exp) {
                    exp.printStackTrace();
                    return;
                }
            case 2:
                super.onAdDismissedFullScreenContent();
                try {
                    new InterstitialManager(((ActivityPlay) ((ActivityHolder) this.target).activity).getApplicationContext()).loadAd();
                    ((ActivityPlay) ((ActivityHolder) this.target).activity).continueAfterAd();
                    return;
                } catch (Exception exp2) {
                    exp2.printStackTrace();
                    return;
                }
            case 3:
                super.onAdDismissedFullScreenContent();
                try {
                    // The context comes from the fragment's binding root, so the fragment's view
                    // must still exist. A missing binding throws, is caught, and openHelp is
                    // skipped.
                    Context context = ((SettingsClickListener) this.target).fragment.binding.root.getContext();
                    new InterstitialManager(context).loadAd();
                    ((SettingsClickListener) this.target).fragment.openHelp();
                    return;
                } catch (Exception exp3) {
                    exp3.printStackTrace();
                    return;
                }
            case 4:
                super.onAdDismissedFullScreenContent();
                try {
                    // Here target is a DownloadHelper whose payload must be a WallpaperFragment,
                    // and the static openWallpaper receives that fragment.
                    Context context = ((WallpaperFragment) ((DownloadHelper) this.target).payload).binding.getRoot().getContext();
                    new InterstitialManager(context).loadAd();
                    WallpaperFragment.openWallpaper((WallpaperFragment) ((DownloadHelper) this.target).payload);
                    return;
                } catch (Exception exp4) {
                    exp4.printStackTrace();
                    return;
                }
            case 5:
                super.onAdDismissedFullScreenContent();
                try {
                    new InterstitialManager(((FvrtAdCallback) this.target).wallpaper.binding.root.getContext()).loadAd();
                    ((FvrtAdCallback) this.target).wallpaper.continueAfterAd();
                    return;
                } catch (Exception exp5) {
                    exp5.printStackTrace();
                    return;
                }
            case 6:
                super.onAdDismissedFullScreenContent();
                try {
                    // The dispatcher's own target must be an Activity_Wallpaper with a live
                    // binding, or the cast or lookup throws and continueAfterAd is skipped.
                    new InterstitialManager(((Activity_Wallpaper) ((WallpaperDispatcher) this.target).target).binding.root.getContext()).loadAd();
                    ((Activity_Wallpaper) ((WallpaperDispatcher) this.target).target).continueAfterAd();
                    return;
                } catch (Exception exp6) {
                    exp6.printStackTrace();
                    return;
                }
            // Types 7 to 10 do no reloading. They only forward the close to their listener, which
            // must be non-null or the call throws.
            case 7:
                super.onAdDismissedFullScreenContent();
                ((InterstitialRequest) this.target).listener.onAdClosed();
                return;
            case 8:
                super.onAdDismissedFullScreenContent();
                ((RewardedRequest) this.target).listener.onAdClosed();
                return;
            case 9:
                super.onAdDismissedFullScreenContent();
                ((AdRequestHolder) this.target).listener.onAdClosed();
                return;
            // Type 10 reaches this branch, and so would any unlisted type, which would also be
            // cast to RewardedRequestHolder.
            default:
                super.onAdDismissedFullScreenContent();
                ((RewardedRequestHolder) this.target).listener.onAdClosed();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Types 7 to 10 pass show failures on. Type 0 returns without calling super. Types 1 to 6
        // empty the shared slot and go on as on dismiss: a new ad loads and the owner's flow resumes.
        switch (this.type) {
            // Type 0 skips super and leaves appOpenAd and isShowingAd untouched, so a failed
            // app-open show changes no manager state.
            case 0:
                return;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                super.onAdFailedToShowFullScreenContent(adError);
                // The slot is emptied here because the showed callback, which clears it for these
                // types, does not run for a show that failed.
                InterstitialManager.interstitialAd = null;
                onAdDismissedFullScreenContent();
                return;
            // The error's numeric code and its toString text are passed on as two separate
            // arguments.
            case 7:
                super.onAdFailedToShowFullScreenContent(adError);
                ((InterstitialRequest) this.target).listener.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            case 8:
                super.onAdFailedToShowFullScreenContent(adError);
                ((RewardedRequest) this.target).listener.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            case 9:
                super.onAdFailedToShowFullScreenContent(adError);
                ((AdRequestHolder) this.target).listener.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            case 10:
                super.onAdFailedToShowFullScreenContent(adError);
                ((RewardedRequestHolder) this.target).listener.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            // Only types above 10 reach this default, since type 10 has its own case in this
            // method.
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        // Impressions are relayed only for types 7 to 10; types 0 to 6 just call super.
        switch (this.type) {
            case 7:
                super.onAdImpression();
                ((InterstitialRequest) this.target).listener.onAdImpression();
                return;
            case 8:
                super.onAdImpression();
                ((RewardedRequest) this.target).listener.onAdImpression();
                return;
            case 9:
                super.onAdImpression();
                ((AdRequestHolder) this.target).listener.onAdImpression();
                return;
            case 10:
                super.onAdImpression();
                ((RewardedRequestHolder) this.target).listener.onAdImpression();
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.type) {
            case 0:
                // The flag is set while the app-open ad is on screen and cleared in the type 0
                // dismiss branch. A failed show never sets it.
                AppOpenManager.isShowingAd = true;
                return;
            case 1:
                // For types 1 to 6 the shared interstitial is emptied as soon as it shows, so the
                // slot no longer holds an ad that is already on screen. super is not called for
                // these types.
                InterstitialManager.interstitialAd = null;
                return;
            case 2:
                InterstitialManager.interstitialAd = null;
                return;
            case 3:
                InterstitialManager.interstitialAd = null;
                return;
            case 4:
                InterstitialManager.interstitialAd = null;
                return;
            case 5:
                InterstitialManager.interstitialAd = null;
                return;
            case 6:
                InterstitialManager.interstitialAd = null;
                return;
            case 7:
                super.onAdShowedFullScreenContent();
                ((InterstitialRequest) this.target).listener.onAdOpened();
                return;
            case 8:
                super.onAdShowedFullScreenContent();
                ((RewardedRequest) this.target).listener.onAdOpened();
                return;
            case 9:
                super.onAdShowedFullScreenContent();
                ((AdRequestHolder) this.target).listener.onAdOpened();
                return;
            // Type 10 and any unlisted type are handled as RewardedRequestHolder here.
            default:
                super.onAdShowedFullScreenContent();
                ((RewardedRequestHolder) this.target).listener.onAdOpened();
                return;
        }
    }

    @Override
    public final void onAdClicked() {
        // Clicks are relayed only for types 9 and 10. InterstitialRequest and RewardedRequest
        // listeners get no click event.
        switch (this.type) {
            case 9:
                super.onAdClicked();
                ((AdRequestHolder) this.target).listener.onAdClicked();
                return;
            case 10:
                super.onAdClicked();
                ((RewardedRequestHolder) this.target).listener.onAdClicked();
                return;
            default:
                super.onAdClicked();
                return;
        }
    }
}
