/*
 * Opens ActivityHome and exercises the settings fragment hosted in setting_frame: rate, share,
 * privacy policy, help and the native ad slot. tap() clicks a row and pops the next started
 * activity, so a null result means the click started nothing. setUp resets the static
 * AppConfig.sessionCount and wallpaperItems, which some tests change; tearDown clears the list
 * again so it does not carry over. installHandlerFor makes exactly one URI resolvable and turns on
 * activity checking, so a start that nothing resolves fails.
 */
package com.calvolor.dynamicisland.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.activites.ActivityHelp;
import com.calvolor.dynamicisland.activites.ActivityHome;
import com.calvolor.dynamicisland.activites.ActivityPrivacyPolicy;
import com.calvolor.dynamicisland.model.AppidModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.wallpaper.AppConfig;

/** The Settings tab's rows as ActivityHome hosts them, with the ad stand-ins answering no fill. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private ActivityHome home;
    private SettingsFragment fragment;
    /**
     * This is the store web page for this package; the rate row falls back to it and the share row
     * sends it as text.
     */
    private String storeLink;

    @Before
    public void setUp() {
        AppConfig.sessionCount = 0;
        AppConfig.wallpaperItems.clear();
        home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (SettingsFragment) home.getSupportFragmentManager().findFragmentById(R.id.setting_frame);
        storeLink = "https://play.google.com/store/apps/details?id=" + home.getPackageName();
    }

    @After
    public void tearDown() {
        AppConfig.wallpaperItems.clear();
    }

    /**
     * Returns null when the click started no activity.
     */
    private Intent tap(View row) {
        row.performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** Lets an app outside this one answer intent, and makes unanswered intents fail as on a device. */
    private void installHandlerFor(String uri) {
        // The handler's package name comes from the URI scheme, so a market URI and an https URI
        // each get their own handler package.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "handler.of." + Uri.parse(uri).getScheme();
        info.activityInfo.name = "Handler";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
        // With checking on, starting an intent nothing resolves throws. In the fallback test only
        // the web link has a handler, so the rate row must recover by opening the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @Test
    public void rateOpensTheStoreApp() {
        String market = "market://details?id=" + home.getPackageName();
        installHandlerFor(market);
        Intent intent = tap(fragment.binding.cvRateus);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(market, intent.getDataString());
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAStoreApp() {
        installHandlerFor(storeLink);
        assertEquals(storeLink, tap(fragment.binding.cvRateus).getDataString());
    }

    @Test
    public void shareOffersTheStoreLinkAsText() {
        // Share starts a chooser; the ACTION_SEND intent it wraps is read from EXTRA_INTENT.
        Intent chooser = tap(fragment.binding.cvShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(storeLink, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacyPolicyLoadsTheSetPageAndItsBarFollowsProgress() {
        Intent intent = tap(fragment.binding.cvMore);
        assertEquals(ActivityPrivacyPolicy.class.getName(), intent.getComponent().getClassName());
        // The policy activity is built from the very intent the row started. A progress value of
        // 40 keeps the bar visible, and 100 hides it.
        ActivityPrivacyPolicy policy = Robolectric.buildActivity(ActivityPrivacyPolicy.class, intent).setup().get();
        WebView webView = policy.binding.webView;
        assertEquals(policy.getString(R.string.privacy_policy_url), shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, policy.binding.progressBar.getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, policy.binding.progressBar.getVisibility());
    }

    @Test
    public void everyHelpTapTriesTheAdGateAndStillOpensHelp() {
        // On every help tap, AppConfig.sessionCount increases by one and ActivityHelp still opens.
        // Building ActivityHelp at the end checks that it sets up without throwing.
        for (int taps = 1; taps <= 2; taps++) {
            Intent intent = tap(fragment.binding.cvHelp);
            assertEquals(ActivityHelp.class.getName(), intent.getComponent().getClassName());
            // No ad was shown, so the gate's counter is not reset.
            assertEquals(taps, AppConfig.sessionCount);
        }
        Robolectric.buildActivity(ActivityHelp.class).setup();
    }

    @Test
    public void helpShowsTheHousePromoFirstAndTappingItContinues() {
        // A single item in wallpaperItems makes the help tap show the in-app promo slot instead of
        // starting anything, and sessionCount stays 0.
        AppidModel.ItemsCustom item = new AppidModel().new ItemsCustom();
        item.url = "https://example.com/promoted";
        item.qureka = "false";
        item.iconbig = "";
        AppConfig.wallpaperItems.add(item);

        assertNull(tap(fragment.binding.cvHelp));
        View promoSlot = home.findViewById(R.id.Interstitial_Custom);
        assertEquals(View.VISIBLE, promoSlot.getVisibility());
        assertEquals(0, AppConfig.sessionCount);

        // The promo's link opens after help, and the newest start comes first.
        assertEquals(item.url, tap(promoSlot.findViewById(R.id.click_area)).getDataString());
        // The next pop yields the help start queued before the link. The promo slot must be hidden
        // once its click area is used.
        Intent help = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityHelp.class.getName(), help.getComponent().getClassName());
        assertEquals(View.GONE, promoSlot.getVisibility());
    }

    @Test
    public void nativeAdSlotIsHiddenOnNoFill() {
        // With nothing to show, the ad container ends up GONE while the help row stays visible.
        assertEquals(View.GONE, fragment.binding.nativeAds.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.cvHelp.getVisibility());
    }
}
