/*
 * Builds the settings screen. onCreateView inflates the layout, looks up all thirteen required
 * child views and stores them in a binding; any missing view aborts with an exception.
 * onViewCreated then uses that binding to load a native ad into its container, preload two
 * interstitials and attach SettingsClickListener to the four tiles with codes 0 to 3. openHelp
 * starts the help screen and, like onViewCreated, needs the binding that onCreateView sets.
 */
package com.calvolor.dynamicisland.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.InterstitialAd;
import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.activites.ActivityHelp;

import listeners.SettingsClickListener;

import databinding.FragmentSettingsBinding;

import app.wallpaper.AppConfig;

import ads.FacebookAdHolder;
import ads.InterstitialManager;

import app.listeners.InterstitialAdCallbacks;

public class SettingsFragment extends Fragment {
    /**
     * Assigned only when every required view was found. It is null before onCreateView, so
     * onViewCreated and openHelp must run after it.
     */
    public FragmentSettingsBinding binding;
    public InterstitialAd interstitialAd;
    public InterstitialAdCallbacks adListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to parent
        // itself.
        View view = getLayoutInflater().inflate(R.layout.fragment_settings, parent, false);
        // i always holds the ID currently being looked up, so the exception below can name the
        // first missing view. For example, if cv_rateus is absent, i is R.id.cv_rateus when the
        // nesting falls through.
        int i = R.id.cv_help;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.cv_help);
        if (relativeLayout != null) {
            i = R.id.cv_more;
            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view,
                    R.id.cv_more);
            if (relativeLayout2 != null) {
                i = R.id.cv_rateus;
                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view,
                        R.id.cv_rateus);
                if (relativeLayout3 != null) {
                    i = R.id.cv_share;
                    RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(view,
                            R.id.cv_share);
                    if (relativeLayout4 != null) {
                        i = R.id.iv_color;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_color);
                        if (imageView != null) {
                            i = R.id.iv_help;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_help);
                            if (imageView2 != null) {
                                i = R.id.iv_more;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view,
                                        R.id.iv_more);
                                if (imageView3 != null) {
                                    i = R.id.iv_share;
                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view,
                                            R.id.iv_share);
                                    if (imageView4 != null) {
                                        i = R.id.native_ads;
                                        RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings
                                                .findChildViewById(view, R.id.native_ads);
                                        if (relativeLayout5 != null) {
                                            i = R.id.tv_help;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.tv_help);
                                            if (textView != null) {
                                                i = R.id.tv_more;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.tv_more);
                                                if (textView2 != null) {
                                                    i = R.id.tv_share;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.tv_share);
                                                    if (textView3 != null) {
                                                        i = R.id.tv_tile_color;
                                                        TextView textView4 = (TextView) ViewBindings
                                                                .findChildViewById(view, R.id.tv_tile_color);
                                                        if (textView4 != null) {
                                                            // The layout's root must be a RelativeLayout, or
                                                            // this cast throws ClassCastException.
                                                            RelativeLayout layoutRoot = (RelativeLayout) view;
                                                            this.binding = new FragmentSettingsBinding(layoutRoot,
                                                                    relativeLayout,
                                                                    relativeLayout2, relativeLayout3, relativeLayout4,
                                                                    imageView, imageView2, imageView3, imageView4,
                                                                    relativeLayout5, textView, textView2, textView3,
                                                                    textView4);
                                                            return layoutRoot;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null. The message is built from the
        // resource name of i.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The native ad is shown inside the native_ads container from the binding.
        FacebookAdHolder facebookAdHolder = new FacebookAdHolder(getActivity(), (RelativeLayout) binding.nativeAds);
        facebookAdHolder.loadNativeAd();
        Context context = ((RelativeLayout) binding.root).getContext();
        getActivity();
        // InterstitialManager loads its own ad, separate from the Audience Network interstitial
        // created below.
        new InterstitialManager(context).loadAd();
        this.interstitialAd = new InterstitialAd(((RelativeLayout) binding.root).getContext(),
                AppConfig.nativeAdPlacementId3);
        // Kept in adListener so the callback object stays referenced for as long as the fragment.
        InterstitialAdCallbacks interstitialAdCallbacks = new InterstitialAdCallbacks(this, 2);
        this.adListener = interstitialAdCallbacks;
        InterstitialAd interstitialAd = this.interstitialAd;
        // A failed load is only printed, so the four tile click listeners below are still
        // attached.
        try {
            // Skips a second load request when an ad is already loaded.
            if (!interstitialAd.isAdLoaded()) {
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdCallbacks).build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((RelativeLayout) binding.cvRateus).setOnClickListener(new SettingsClickListener(this, 0));
        ((RelativeLayout) binding.cvShare).setOnClickListener(new SettingsClickListener(this, 1));
        ((RelativeLayout) binding.cvMore).setOnClickListener(new SettingsClickListener(this, 2));
        ((RelativeLayout) binding.cvHelp).setOnClickListener(new SettingsClickListener(this, 3));
    }

    public final void openHelp() {
        // Uses the root view's context, so it works only while the binding from onCreateView
        // exists.
        startActivity(new Intent(((RelativeLayout) binding.root).getContext(), ActivityHelp.class));
    }
}
