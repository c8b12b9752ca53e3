/*
 * Click handler for the settings screen, with action choosing what a tap does: rate the app in a
 * store, share a store link, or open the privacy policy. Any other action opens help, but once a
 * shared click counter passes a threshold it first tries to show an interstitial ad. The ad path
 * tries several ad sources in a fixed order and resets AppConfig.sessionCount whenever one is
 * shown.
 */
package listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import ads.FullScreenAdCallback;
import ads.InterstitialManager;
import ads.RandomPromoView;
import app.download.DownloadHelper;
import app.wallpaper.AppConfig;
import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.activites.ActivityHome;
import com.calvolor.dynamicisland.activites.ActivityPrivacyPolicy;
import com.calvolor.dynamicisland.fragment.SettingsFragment;
import com.unity3d.ads.UnityAds;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment settingsFragment, int action) {
        this.action = action;
        this.fragment = settingsFragment;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The binding root is cast to RelativeLayout here and in the other branches, so
                // the settings layout root must be that type.
                String packageName = ((RelativeLayout) this.fragment.binding.root).getContext().getPackageName();
                try {
                    SettingsFragment settingsFragment = this.fragment;
                    settingsFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    return;
                } catch (ActivityNotFoundException e) {
                    this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    return;
                }
            case 1:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + ((RelativeLayout) this.fragment.binding.root).getContext().getPackageName());
                this.fragment.startActivity(Intent.createChooser(intent, "Share via"));
                return;
            case 2:
                this.fragment.startActivity(new Intent(((RelativeLayout) this.fragment.binding.root).getContext(), ActivityPrivacyPolicy.class));
                return;
            default:
                SettingsClickListener settingsClickListener = this;
                // sessionCount is a static counter that is increased before the test. With
                // clickCount 2, the first two clicks open help directly and the third, with a
                // count of 3, tries an ad.
                if (++AppConfig.sessionCount > AppConfig.clickCount) {
                    // The sources are tried in this order: the fragment's own loaded interstitial,
                    // the shared InterstitialManager ad object, a Unity ad flagged as loaded, then
                    // a custom promo. Only the first one available is used.
                    if (settingsClickListener.fragment.interstitialAd.isAdLoaded()) {
                        AppConfig.sessionCount = 0;
                        settingsClickListener.fragment.interstitialAd.show();
                    } else if (InterstitialManager.interstitialAd != null) {
                        AppConfig.sessionCount = 0;
                        InterstitialManager.interstitialAd.show(settingsClickListener.fragment.getActivity());
                        InterstitialManager.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(settingsClickListener, 3));
                    } else if (InterstitialManager.loaded) {
                        AppConfig.sessionCount = 0;
                        // Help is not opened on this path; UnityShowListener opens it once the ad
                        // completes.
                        UnityAds.show(settingsClickListener.fragment.getActivity(), "Interstitial_Android", new UnityShowListener(settingsClickListener));
                    } else {
                        try {
                            // The click's context must be an ActivityHome that holds the custom
                            // interstitial layout. If the promo is not shown, help opens at once,
                            // and any exception here is only logged.
                            if (new RandomPromoView(settingsClickListener.fragment.getActivity(), (RelativeLayout) ((ActivityHome) view.getContext()).findViewById(R.id.Interstitial_Custom), new DownloadHelper(settingsClickListener, 28)).showRandomPromo()) {
                                AppConfig.sessionCount = 0;
                            } else {
                                try {
                                    settingsClickListener.fragment.openHelp();
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                        } catch (Exception e22) {
                            e22.printStackTrace();
                        }
                    }
                } else {
                    try {
                        settingsClickListener.fragment.openHelp();
                    } catch (Exception e222) {
                        e222.printStackTrace();
                    }
                }
                return;
        }
    }
}
