/*
 * Receives Audience Network interstitial events for one of seven screens and routes each event to
 * code written for that screen. The constructor fixes a host object and an index, and every
 * callback switches on the index and casts host to the matching class, so the pair must agree: 0
 * ActivityPermissions, 1 ActivityPlay, 2 SettingsFragment, 3 WallpaperFragment, 4
 * Activity_FvrtWallpaper, 5 Activity_Player_wallpaper, any other value Activity_Wallpaper. On
 * dismissal the host is resumed where it has a continuation, and its own interstitial is reloaded
 * with its own listener. On a load error a fresh InterstitialManager starts another load.
 */
package app.listeners;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.calvolor.dynamicisland.activites.ActivityPermissions;
import com.calvolor.dynamicisland.activites.ActivityPlay;
import com.calvolor.dynamicisland.fragment.SettingsFragment;
import com.calvolor.dynamicisland.fragment.WallpaperFragment;
import com.calvolor.dynamicisland.wallpaper.Activity_FvrtWallpaper;
import com.calvolor.dynamicisland.wallpaper.Activity_Player_wallpaper;
import com.calvolor.dynamicisland.wallpaper.Activity_Wallpaper;

import ads.InterstitialManager;

public final class InterstitialAdCallbacks implements InterstitialAdListener{

    // Selects which kind of screen the host object is.
    public final int index;
    /**
     * Screen whose ad events this instance handles. It is held as Object and cast on each event,
     * so a host of the wrong class for the index fails with ClassCastException at the cast.
     */
    public final Object host;
    public InterstitialAdCallbacks(Object host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        // Every branch, default included, logs the same message, so the index has no effect on
        // what happens at display time.
        switch (index) {
            case 0:
                Log.e("", "Interstitial ad displayed.");
                break;
            case 1:
                Log.e("", "Interstitial ad displayed.");
                break;
            case 2:
                Log.e("", "Interstitial ad displayed.");
                break;
            case 3:
                Log.e("", "Interstitial ad displayed.");
                break;
            case 4:
                Log.e("", "Interstitial ad displayed.");
                break;
            case 5:
                Log.e("", "Interstitial ad displayed.");
                break;
            default:
                Log.e("", "Interstitial ad displayed.");
                break;
        }
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        // Arrow-form cases do not fall through, so exactly one host type is cast and handled per
        // dismissal.
        switch (index) {
            case 0 -> {
                Log.e("", "Interstitial ad dismissed.");
                // The try covers both resuming and reloading. A cast failure, a null ad field or
                // an exception from the host's continuation is printed and swallowed, and every
                // step after the one that threw is skipped.
                try {
                    ((ActivityPermissions) host).continueAfterAd();
                    InterstitialAd interstitialAd = ((ActivityPermissions) host).interstitialAd;
                    InterstitialAdCallbacks adListener = ((ActivityPermissions) host).adListener;
                    // Reloads only when the host's ad holds no loaded ad, so a dismissal never
                    // throws away an ad that is already ready. The host's own listener is
                    // reattached so the next show reports back to a listener again.
                    if (!interstitialAd.isAdLoaded()) {
                        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 1 -> {
                Log.e("", "Interstitial ad dismissed.");
                try {
                    ((ActivityPlay) host).continueAfterAd();
                    InterstitialAd interstitialAd = ((ActivityPlay) host).interstitialAd;
                    InterstitialAdCallbacks adListener = ((ActivityPlay) host).adListener;
                    if (!interstitialAd.isAdLoaded()) {
                        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 2 -> {
                Log.e("", "Interstitial ad dismissed.");
                try {
                    ((SettingsFragment) host).openHelp();
                    InterstitialAd interstitialAd = ((SettingsFragment) host).interstitialAd;
                    InterstitialAdCallbacks adListener = ((SettingsFragment) host).adListener;
                    if (!interstitialAd.isAdLoaded()) {
                        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            case 3 -> {
                Log.e("", "Interstitial ad dismissed.");
                try {
                    // The wallpaper fragment resumes through a static helper that takes the
                    // fragment as its argument.
                    WallpaperFragment.openWallpaper((WallpaperFragment) host);
                    InterstitialAd interstitialAd = ((WallpaperFragment) host).interstitialAd;
                    InterstitialAdCallbacks adListener = ((WallpaperFragment) host).adListener;
                    if (!interstitialAd.isAdLoaded()) {
                        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 4 -> {
                Log.e("", "Interstitial ad dismissed.");
                try {
                    ((Activity_FvrtWallpaper) host).continueAfterAd();
                    InterstitialAd interstitialAd = ((Activity_FvrtWallpaper) host).interstitialAd;
                    InterstitialAdCallbacks adListener = ((Activity_FvrtWallpaper) host).adListener;
                    if (!interstitialAd.isAdLoaded()) {
                        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 5 -> {
                Log.e("", "Interstitial ad dismissed.");
                try {
                    // No continuation runs for this host; the dismissal only triggers a reload.
                    InterstitialAd interstitialAd = ((Activity_Player_wallpaper) host).interstitialAd;
                    InterstitialAdCallbacks adListener = ((Activity_Player_wallpaper) host).adListener;
                    if (!interstitialAd.isAdLoaded()) {
                        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Any index outside 0 to 5, negative values included, lands here and treats host as
            // Activity_Wallpaper.
            default -> {
                Log.e("", "Interstitial ad dismissed.");
                try {
                    ((Activity_Wallpaper) host).continueAfterAd();
                    InterstitialAd interstitialAd = ((Activity_Wallpaper) host).interstitialAd;
                    InterstitialAdCallbacks adListener = ((Activity_Wallpaper) host).adListener;
                    if (!interstitialAd.isAdLoaded()) {
                        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


    }

    @Override
    public final void onError(Ad ad, AdError error) {
        // Unlike dismissal, these branches have no try, so a mismatched host or a missing binding
        // throws out of the callback.
        switch (index) {
            case 0 -> {
                // Recovery does not retry the failed ad object; it builds a new
                // InterstitialManager from a Context and asks it to load.
                Log.e("", "Interstitial ad failed to load: " + error.getErrorMessage());
                new InterstitialManager(((ActivityPermissions) host).getApplicationContext()).loadAd();
            }
            case 1 -> {
                Log.e("", "Interstitial ad failed to load: " + error.getErrorMessage());
                new InterstitialManager(((ActivityPlay) host).getApplicationContext()).loadAd();
            }
            case 2 -> {
                Log.e("", "Interstitial ad failed to load: " + error.getErrorMessage());
                SettingsFragment fragment = (SettingsFragment) host;
                // Fragments take their Context from the root view of their binding, so the view
                // must still exist when the error arrives.
                Context home = fragment.binding.root.getContext();
                fragment.getActivity();
                new InterstitialManager(home).loadAd();
            }
            case 3 -> {
                Log.e("", "Interstitial ad failed to load: " + error.getErrorMessage());
                WallpaperFragment fragment = (WallpaperFragment) host;
                Context home = fragment.binding.getRoot().getContext();
                fragment.getActivity();
                new InterstitialManager(home).loadAd();
            }
            case 4 -> {
                Log.e("", "Interstitial ad failed to load: " + error.getErrorMessage());
                // These two activities also use their binding root's Context, instead of the
                // application Context used by cases 0, 1 and default.
                Context home = ((Activity_FvrtWallpaper) host).binding.root.getContext();
                new InterstitialManager(home).loadAd();
            }
            case 5 -> {
                Log.e("", "Interstitial ad failed to load: " + error.getErrorMessage());
                Context home = ((Activity_Player_wallpaper) host).binding.root.getContext();
                new InterstitialManager(home).loadAd();
            }
            default -> {
                Log.e("", "Interstitial ad failed to load: " + error.getErrorMessage());
                new InterstitialManager(((Activity_Wallpaper) host).getApplicationContext()).loadAd();
            }
        }
    }

    /**
     * Required by InterstitialAdListener; a successful load, a click and a logged impression take
     * no action here.
     */
    @Override
    public final void onAdLoaded(Ad ad) {
    }

    @Override
    public final void onAdClicked(Ad ad) {

    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
