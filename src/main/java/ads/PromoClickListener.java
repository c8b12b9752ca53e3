/*
 * Handles a tap on a promo shown by RandomPromoView. It hides the promo container, notifies the
 * view's PromoCallback, then opens the URL of the AppConfig.wallpaperItems entry at the stored
 * index. An entry whose qureka field equals "true", ignoring case, opens in a Chrome custom tab
 * when Chrome is installed; every other case uses a plain VIEW intent.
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
import com.calvolor.dynamicisland.model.AppidModel;

import app.wallpaper.AppConfig;

import java.util.ArrayList;

public final class PromoClickListener implements View.OnClickListener {
    /**
     * Position in AppConfig.wallpaperItems chosen when the promo was shown; the list must still
     * hold that index when the promo is tapped, or get throws.
     */
    public final int index;
    public final RandomPromoView holder;

    public PromoClickListener(RandomPromoView randomPromoView, int i) {
        this.holder = randomPromoView;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        RandomPromoView randomPromoView = this.holder;
        // The promo is hidden first, so it disappears even if opening the URL fails later.
        randomPromoView.container.setVisibility(View.GONE);
        ArrayList<AppidModel.ItemsCustom> arrayList = AppConfig.wallpaperItems;
        int i = this.index;
        String qureka = arrayList.get(i).qureka;
        // The callback runs before any URL is opened.
        randomPromoView.listener.onPromoClick();
        if (qureka.equalsIgnoreCase("true")) {
            // Open in a Chrome custom tab when Chrome is installed
            boolean chromeInstalled = false;
            // getPackageInfo throws NameNotFoundException when the package is absent, which resets
            // the flag; any other exception also counts as not installed.
            try {
                PackageManager packageManager = randomPromoView.activity.getPackageManager();
                chromeInstalled = true;
                try {
                    packageManager.getPackageInfo("com.android.chrome", 1);
                } catch (PackageManager.NameNotFoundException e) {
                    chromeInstalled = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                chromeInstalled = false;
            }
            if (chromeInstalled) {
                String url = AppConfig.wallpaperItems.get(i).url;
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                CustomTabColorSchemeParams colorSchemeParams =  new CustomTabColorSchemeParams.Builder()
                        .setNavigationBarColor(ContextCompat.getColor(randomPromoView.activity, R.color.colorPrimary))
                        .setToolbarColor(ContextCompat.getColor(randomPromoView.activity, R.color.colorPrimary))
                        .setSecondaryToolbarColor(ContextCompat.getColor(randomPromoView.activity, R.color.colorPrimary))
                        .build();
                // Only the dark color scheme is customised, using colorPrimary for the toolbar,
                // secondary toolbar and navigation bar.
                builder.setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_DARK, colorSchemeParams);
                CustomTabsIntent customTabsIntent = builder.build();
                // Setting the package makes the tab open in Chrome rather than another browser.
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.intent.setFlags(268435456);
                customTabsIntent.launchUrl(randomPromoView.activity, Uri.parse(url));
            } else {
                // Without Chrome, the URL opens through the same plain VIEW intent used for other
                // entries.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.wallpaperItems.get(i).url));
                intent.addFlags(268435456);
                intent.addFlags(67108864);
                randomPromoView.activity.startActivity(intent);
            }
        } else {
            Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.wallpaperItems.get(i).url));
            intent2.addFlags(268435456);
            intent2.addFlags(67108864);
            randomPromoView.activity.startActivity(intent2);
        }
    }
}
