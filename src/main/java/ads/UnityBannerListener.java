/*
 * Handles the Unity step of the banner fallback chain, the last network before a custom ad. A
 * loaded Unity view is moved into the controller's Unity slot, centred, and shown alone. A failed
 * load picks a random entry from AppConfig.wallpaperItems and inflates a CustomBannerBinding with
 * its icon, name, description and action text. That binding is shown in the placeholder slot with
 * a BannerItemClickListener for the same entry. Click and leave events only call super.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.calvolor.dynamicisland.databinding.CustomBannerBinding;
import com.calvolor.dynamicisland.model.AppidModel;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import app.wallpaper.AppConfig;

import java.util.ArrayList;
import java.util.Random;

public final class UnityBannerListener extends BannerView.Listener {
    public final BannerAdController controller;

    public UnityBannerListener(BannerAdController bannerAdController) {
        this.controller = bannerAdController;
    }

    @Override
    public final void onBannerLoaded(BannerView bannerView) {
        super.onBannerLoaded(bannerView);
        // The view is detached from any earlier parent first, since addView throws for a view that
        // already has one.
        if (bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        // -2 is WRAP_CONTENT for width and height, and rule 14 is CENTER_HORIZONTAL, so the banner
        // keeps its own size and is centred in the slot.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.addRule(14);
        BannerAdController bannerAdController = this.controller;
        bannerAdController.unityLayout.addView(bannerView, layoutParams);
        bannerAdController.placeholderLayout.setVisibility(8);
        bannerAdController.admobLayout.setVisibility(8);
        bannerAdController.facebookLayout.setVisibility(8);
        bannerAdController.unityLayout.setVisibility(0);
    }

    @Override
    public final void onBannerClick(BannerView bannerView) {
        super.onBannerClick(bannerView);
    }

    /** Shows a randomly chosen custom ad in the placeholder when the Unity banner fails. */
    @Override
    public final void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
        super.onBannerFailedToLoad(bannerView, bannerErrorInfo);
        ArrayList<AppidModel.ItemsCustom> items = AppConfig.wallpaperItems;
        // Without a list nothing happens, and the slots keep whatever visibility they already had.
        if (items != null) {
            BannerAdController bannerAdController = this.controller;
            View unityView = bannerAdController.unityLayout;
            View facebookView = bannerAdController.facebookLayout;
            View admobView = bannerAdController.admobLayout;
            RelativeLayout relativeLayout = bannerAdController.placeholderLayout;
            try {
                // An empty list returns before the random pick, which keeps the nextInt bound at 1
                // or more. A null root layout also stops here.
                if (bannerAdController.rootLayout == null || items.isEmpty()) {
                    return;
                }
                Activity activity = bannerAdController.activity;
                if (activity == null) {
                    return;
                }
                try {
                    relativeLayout.setVisibility(8);
                    admobView.setVisibility(8);
                    facebookView.setVisibility(8);
                    unityView.setVisibility(8);
                    // index is uniform over 0 to size - 1. With 5 items, lastIndex is 4 and
                    // nextInt(5) gives 0 to 4; the -0 and +0 leave it unchanged.
                    int lastIndex = AppConfig.wallpaperItems.size() - 1;
                    int index = new Random().nextInt((lastIndex - 0) + 1) + 0;
                    CustomBannerBinding binding = CustomBannerBinding.inflate(activity.getLayoutInflater());
                    // The concatenation turns the icon field into a String before Glide loads it
                    // into the inflated image view.
                    Glide.with(bannerAdController.context).load("" + AppConfig.wallpaperItems.get(index).icon).into(binding.icon);
                    binding.nameView.setText(AppConfig.wallpaperItems.get(index).appname);
                    binding.descriptionView.setText(AppConfig.wallpaperItems.get(index).des);
                    binding.actionView.setText(AppConfig.wallpaperItems.get(index).action);
                    // The listener gets the same index, so a tap opens the entry whose content is
                    // shown.
                    binding.clickArea.setOnClickListener(new BannerItemClickListener(bannerAdController, index));
                    binding.actionView.setText(AppConfig.wallpaperItems.get(index).action);
                    // Earlier custom content is removed first, so repeated failures replace the
                    // placeholder's content instead of stacking it.
                    relativeLayout.removeAllViews();
                    relativeLayout.addView(binding.root);
                    // The placeholder alone becomes VISIBLE, and the other three slots are set
                    // GONE again.
                    relativeLayout.setVisibility(0);
                    admobView.setVisibility(8);
                    facebookView.setVisibility(8);
                    unityView.setVisibility(8);
                } catch (Exception e) {
                    // A failure after the slots were hidden leaves all four of them hidden.
                    e.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public final void onBannerLeftApplication(BannerView bannerView) {
        super.onBannerLeftApplication(bannerView);
    }
}
