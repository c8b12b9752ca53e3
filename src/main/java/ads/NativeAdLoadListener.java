/*
 * Renders a loaded Facebook native ad into a holder's container, or falls back to an AdMob native
 * request when loading fails. The type chosen at construction picks the pair. Type 0 means the
 * owner is a FacebookAdHolder, using the compact native_facebook_mini layout and the
 * MiniNativeAdBinder fallback. Any other value means a GoogleNativeHolder, using the native_fb
 * layout and the NativeAdBinder fallback. On load, the layout is inflated and every required child
 * view is looked up. The view then replaces the container's contents, and the ad's text, media,
 * icon and click targets are bound to it. Click, impression and media-download events are ignored.
 */
package ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.calvolor.dynamicisland.R;

import java.util.ArrayList;

import app.wallpaper.AppConfig;

public final class NativeAdLoadListener implements NativeAdListener {
    /**
     * Only callbacks for this exact instance are rendered; onAdLoaded compares by reference.
     */
    public final NativeAd nativeAd;
    /**
     * Cast to FacebookAdHolder for type 0 and to GoogleNativeHolder otherwise; it supplies the
     * activity and the target container.
     */
    public final Object owner;
    public final int type;

    public NativeAdLoadListener(Object owner, NativeAd nativeAd, int type) {
        this.type = type;
        this.owner = owner;
        this.nativeAd = nativeAd;
    }

    /**
     * Empty bodies satisfy the listener interface; nothing is tracked for clicks.
     */
    @Override // com.facebook.ads.AdListener
    public final void onAdClicked(Ad ad) {
    }

    @Override // com.facebook.ads.AdListener
    public final void onAdLoaded(Ad ad) {
        switch (this.type) {
            case 0: {
                NativeAd loadedAd = this.nativeAd;
                // Returns on a null ad field or a callback for a different ad object, so only the
                // ad this listener was built with is rendered.
                if (loadedAd == null || loadedAd != ad) {
                    return;
                }
                // Drops any earlier view registration before the ad is bound to the freshly
                // inflated layout below.
                loadedAd.unregisterView();
                FacebookAdHolder facebookAdHolder = (FacebookAdHolder) this.owner;
                // Inflated without a parent, so the new view is not yet attached anywhere.
                View view = facebookAdHolder.activity.getLayoutInflater().inflate(R.layout.native_facebook_mini, null, false);
                // missingId always holds the id about to be checked; if any lookup returns null,
                // control falls through to the throw with that id. For example, if native_ad_body
                // is absent, missingId was just set to it and the error names it.
                int missingId = R.id.ad_choices_container;
                ViewGroup adChoicesContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ad_choices_container);
                if (adChoicesContainer != null) {
                    // The layout's root must be a RelativeLayout; it is the view placed in the
                    // container and registered for interaction.
                    RelativeLayout adView = (RelativeLayout) view;
                    missingId = R.id.adbutton;
                    // adbutton and bottom_contain are only checked for presence and not used
                    // afterwards.
                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.adbutton)) != null) {
                        missingId = R.id.bottom_contain;
                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.bottom_contain)) != null) {
                            missingId = R.id.native_ad_body;
                            TextView bodyView = (TextView) ViewBindings.findChildViewById(view, R.id.native_ad_body);
                            if (bodyView != null) {
                                missingId = R.id.native_ad_call_to_action;
                                Button callToActionButton = (Button) ViewBindings.findChildViewById(view, R.id.native_ad_call_to_action);
                                if (callToActionButton != null) {
                                    missingId = R.id.native_ad_icon;
                                    MediaView iconView = (MediaView) ViewBindings.findChildViewById(view, R.id.native_ad_icon);
                                    if (iconView != null) {
                                        missingId = R.id.native_ad_media;
                                        MediaView mediaView = (MediaView) ViewBindings.findChildViewById(view, R.id.native_ad_media);
                                        if (mediaView != null) {
                                            missingId = R.id.native_ad_social_context;
                                            TextView socialContextView = (TextView) ViewBindings.findChildViewById(view, R.id.native_ad_social_context);
                                            if (socialContextView != null) {
                                                missingId = R.id.native_ad_sponsored_label;
                                                TextView sponsoredLabelView = (TextView) ViewBindings.findChildViewById(view, R.id.native_ad_sponsored_label);
                                                if (sponsoredLabelView != null) {
                                                    missingId = R.id.native_ad_title;
                                                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.native_ad_title);
                                                    if (titleView != null) {
                                                        // Detaches the root if it already has a parent,
                                                        // since a view that has a parent cannot be added to
                                                        // another.
                                                        if (adView.getParent() != null) {
                                                            ((ViewGroup) adView.getParent()).removeView(adView);
                                                        }
                                                        ViewGroup container = facebookAdHolder.container;
                                                        // Clearing first leaves exactly one ad view in the
                                                        // container, replacing any earlier ad or
                                                        // placeholder.
                                                        container.removeAllViews();
                                                        container.addView(adView);
                                                        AdOptionsView adOptionsView = new AdOptionsView(facebookAdHolder.activity.getApplicationContext(), loadedAd, null);
                                                        // Index 0 puts the ad options view first inside its
                                                        // container.
                                                        adChoicesContainer.addView(adOptionsView, 0);
                                                        // The title view shows the advertiser name, not a
                                                        // headline.
                                                        titleView.setText(loadedAd.getAdvertiserName());
                                                        bodyView.setText(loadedAd.getAdBodyText());
                                                        socialContextView.setText(loadedAd.getAdSocialContext());
                                                        // INVISIBLE rather than GONE, so a missing
                                                        // call-to-action still keeps its space in the
                                                        // layout.
                                                        callToActionButton.setVisibility(loadedAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                                                        // The text is set even when the button is hidden.
                                                        callToActionButton.setText(loadedAd.getAdCallToAction());
                                                        sponsoredLabelView.setText(loadedAd.getSponsoredTranslation());
                                                        // Only the title and the call-to-action button are
                                                        // made clickable; the media and icon views are
                                                        // passed separately as the ad's media and icon
                                                        // targets.
                                                        ArrayList<View> clickableViews = new ArrayList<>();
                                                        clickableViews.add(titleView);
                                                        clickableViews.add(callToActionButton);
                                                        loadedAd.registerViewForInteraction(adView, mediaView, iconView, clickableViews);
                                                        return;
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
                // Reached only when a lookup failed; the message gives the resource name of the
                // first missing view.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            default: {
                // Same binding as type 0, but using the GoogleNativeHolder's activity and
                // container and the native_fb layout, which must hold the same child ids.
                NativeAd loadedAd = this.nativeAd;
                if (loadedAd == null || loadedAd != ad) {
                    return;
                }
                loadedAd.unregisterView();
                GoogleNativeHolder googleNativeHolder = (GoogleNativeHolder) this.owner;
                View view = googleNativeHolder.activity.getLayoutInflater().inflate(R.layout.native_fb, null, false);
                int missingId = R.id.ad_choices_container;
                ViewGroup adChoicesContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ad_choices_container);
                if (adChoicesContainer != null) {
                    RelativeLayout adView = (RelativeLayout) view;
                    missingId = R.id.adbutton;
                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.adbutton)) != null) {
                        missingId = R.id.bottom_contain;
                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.bottom_contain)) != null) {
                            missingId = R.id.native_ad_body;
                            TextView bodyView = (TextView) ViewBindings.findChildViewById(view, R.id.native_ad_body);
                            if (bodyView != null) {
                                missingId = R.id.native_ad_call_to_action;
                                Button callToActionButton = (Button) ViewBindings.findChildViewById(view, R.id.native_ad_call_to_action);
                                if (callToActionButton != null) {
                                    missingId = R.id.native_ad_icon;
                                    MediaView iconView = (MediaView) ViewBindings.findChildViewById(view, R.id.native_ad_icon);
                                    if (iconView != null) {
                                        missingId = R.id.native_ad_media;
                                        MediaView mediaView = (MediaView) ViewBindings.findChildViewById(view, R.id.native_ad_media);
                                        if (mediaView != null) {
                                            missingId = R.id.native_ad_social_context;
                                            TextView socialContextView = (TextView) ViewBindings.findChildViewById(view, R.id.native_ad_social_context);
                                            if (socialContextView != null) {
                                                missingId = R.id.native_ad_sponsored_label;
                                                TextView sponsoredLabelView = (TextView) ViewBindings.findChildViewById(view, R.id.native_ad_sponsored_label);
                                                if (sponsoredLabelView != null) {
                                                    missingId = R.id.native_ad_title;
                                                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.native_ad_title);
                                                    if (titleView != null) {
                                                        if (adView.getParent() != null) {
                                                            ((ViewGroup) adView.getParent()).removeView(adView);
                                                        }
                                                        ViewGroup container = googleNativeHolder.container;
                                                        container.removeAllViews();
                                                        container.addView(adView);
                                                        AdOptionsView adOptionsView = new AdOptionsView(googleNativeHolder.activity.getApplicationContext(), loadedAd, null);
                                                        adChoicesContainer.addView(adOptionsView, 0);
                                                        titleView.setText(loadedAd.getAdvertiserName());
                                                        bodyView.setText(loadedAd.getAdBodyText());
                                                        socialContextView.setText(loadedAd.getAdSocialContext());
                                                        callToActionButton.setVisibility(loadedAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                                                        callToActionButton.setText(loadedAd.getAdCallToAction());
                                                        sponsoredLabelView.setText(loadedAd.getSponsoredTranslation());
                                                        ArrayList<View> clickableViews = new ArrayList<>();
                                                        clickableViews.add(titleView);
                                                        clickableViews.add(callToActionButton);
                                                        loadedAd.registerViewForInteraction(adView, mediaView, iconView, clickableViews);
                                                        return;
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
                // As above, names the first required view missing from native_fb.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
    }

    // Falls back to an AdMob native ad when the Facebook ad fails
    @Override // com.facebook.ads.AdListener
    public final void onError(Ad ad, AdError adError) {
        // Any error, whatever its code, triggers the fallback; the error object is not inspected.
        switch (this.type) {
            case 0: {
                FacebookAdHolder facebookAdHolder = (FacebookAdHolder) this.owner;
                try {
                    // No fallback is requested when the holder has no activity.
                    Context context = facebookAdHolder.activity;
                    if (context != null) {
                        // The loader uses the application context and
                        // AppConfig.interstitialAdUnitIdA, read at call time, so it follows any
                        // rewrite made by InterstitialLoadCallback.
                        AdLoader.Builder builder = new AdLoader.Builder(context.getApplicationContext(), AppConfig.interstitialAdUnitIdA);
                        // The mini binder renders the AdMob ad into the same FacebookAdHolder that
                        // this listener fills on success.
                        builder.forNativeAd(new MiniNativeAdBinder(facebookAdHolder));
                        // Video assets start muted.
                        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
                        // AdEventRouter gets the same holder, with 0 here and 1 in the other
                        // branch.
                        builder.withAdListener(new AdEventRouter(facebookAdHolder, 0)).build().loadAd(new AdRequest.Builder().build());
                    }
                } catch (Exception e) {
                    // Build or load exceptions are printed and dropped, and the container is left
                    // as it was.
                    e.printStackTrace();
                }
                break;
            }
            default: {
                GoogleNativeHolder googleNativeHolder = (GoogleNativeHolder) this.owner;
                try {
                    Context context = googleNativeHolder.activity;
                    if (context != null) {
                        AdLoader.Builder builder = new AdLoader.Builder(context.getApplicationContext(), AppConfig.interstitialAdUnitIdA);
                        // Full-size binder for the GoogleNativeHolder path; otherwise the request
                        // matches type 0.
                        builder.forNativeAd(new NativeAdBinder(googleNativeHolder));
                        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
                        builder.withAdListener(new AdEventRouter(googleNativeHolder, 1)).build().loadAd(new AdRequest.Builder().build());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Override // com.facebook.ads.AdListener
    public final void onLoggingImpression(Ad ad) {
    }

    @Override // com.facebook.ads.NativeAdListener
    public final void onMediaDownloaded(Ad ad) {
    }
}
