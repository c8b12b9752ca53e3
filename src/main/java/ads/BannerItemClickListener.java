/*
 * Opens the link of one custom-ad entry when its banner is tapped. The entry is looked up in
 * AppConfig.wallpaperItems by the stored position on every click. When its qureka field equals
 * "true" ignoring case, the url opens in a Chrome Custom Tab if Chrome is installed. Otherwise, or
 * for any other qureka value, an ACTION_VIEW intent sends the url to whatever app handles it.
 */
package ads;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.calvolor.dynamicisland.R;

import app.wallpaper.AppConfig;

public final class BannerItemClickListener implements View.OnClickListener {
    public final BannerAdController controller;
    public final int position;

    public BannerItemClickListener(BannerAdController bannerAdController, int i) {
        this.controller = bannerAdController;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // A null qureka field throws here, and position must still be a valid index into the
        // current list.
        boolean equalsIgnoreCase = AppConfig.wallpaperItems.get(this.position).qureka.equalsIgnoreCase("true");
        BannerAdController bannerAdController = this.controller;
        if (equalsIgnoreCase) {
            // open in a Chrome custom tab when Chrome is installed
            boolean chromeInstalled = false;
            try {
                // getPackageInfo throws NameNotFoundException when Chrome is absent, which leaves
                // chromeInstalled false.
                bannerAdController.context.getPackageManager().getPackageInfo("com.android.chrome", 1);
                chromeInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (chromeInstalled) {
                String url = AppConfig.wallpaperItems.get(this.position).url;
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                CustomTabColorSchemeParams.Builder schemeBuilder = new CustomTabColorSchemeParams.Builder();
                schemeBuilder.setNavigationBarColor(ContextCompat.getColor(bannerAdController.context, R.color.colorPrimary));
                schemeBuilder.setToolbarColor(ContextCompat.getColor(bannerAdController.context, R.color.colorPrimary));
                schemeBuilder.setSecondaryToolbarColor(ContextCompat.getColor(bannerAdController.context, R.color.colorPrimary));
                // Scheme 2 is COLOR_SCHEME_DARK, so these primary-colour bars apply only when the
                // tab is shown in dark mode.
                builder.setColorSchemeParams(2, schemeBuilder.build());
                CustomTabsIntent customTabsIntent = builder.build();
                // Pinning the intent to Chrome keeps the tab out of other browsers. setFlags then
                // replaces all flags with FLAG_ACTIVITY_NEW_TASK alone.
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.intent.setFlags(268435456);
                customTabsIntent.launchUrl(bannerAdController.activity, Uri.parse(url));
                return;
            }
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.wallpaperItems.get(this.position).url));
            // The intent gets FLAG_ACTIVITY_NEW_TASK plus FLAG_ACTIVITY_CLEAR_TOP. If no app
            // handles the url, startActivity throws ActivityNotFoundException, which is not caught
            // here.
            intent.addFlags(268435456);
            intent.addFlags(67108864);
            bannerAdController.activity.startActivity(intent);
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.wallpaperItems.get(this.position).url));
        intent.addFlags(268435456);
        intent.addFlags(67108864);
        bannerAdController.activity.startActivity(intent);
    }
}
