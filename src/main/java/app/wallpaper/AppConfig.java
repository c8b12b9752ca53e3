/*
 * Holds app-wide settings as mutable static fields, read and changed from anywhere without
 * synchronization, plus helpers for accessibility state, dp conversion, network presence and two
 * stored preference flags. The ad interval here drives BluetoothBattery.addItemsWithAds. Only the
 * two boolean preferences are persisted, so counters and flags reset when the process restarts.
 */
package app.wallpaper;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.calvolor.dynamicisland.model.AppidModel;
import com.calvolor.dynamicisland.services.AccessibilityService;

import java.util.ArrayList;

public abstract class AppConfig {

    public static final String notificationChannelId = "Dynamic/Wallpaper";
    public static final int notificationId = 3;
    public static final int notificationPriority = 2;

    public static final String[] REQUIRED_PHONE_PERMISSIONS = new String[]{Manifest.permission.READ_PHONE_STATE};
    public static final String[] BLUETOOTH_PERMISSIONS = new String[]{Manifest.permission.BLUETOOTH_CONNECT};

    /**
     * Plain static counters: they start at 0 in each new process and are not saved.
     */
    public static int sessionCount = 0;
    public static int clickCount = 0;

    /**
     * BluetoothBattery.addItemsWithAds inserts an ad marker before every adInterval-th item, and a
     * value of 0 would make its modulo throw ArithmeticException.
     */
    public static int adInterval = 8;
    /** Span count of the category and wallpaper grids; ad rows take all spans. */
    public static int gridSizeAlbumWallpaper = 2;
    public static boolean isPremium = false;

    public static String bannerAdUnitIdA = "YOUR_ADMOB_UNIT_ID_1";
    public static String bannerAdUnitIdB = "YOUR_ADMOB_UNIT_ID_2";

    public static String interstitialAdUnitIdA = "YOUR_ADMOB_UNIT_ID_3";
    public static String interstitialAdUnitIdB = "YOUR_ADMOB_UNIT_ID_4";

    public static String rewardedAdUnitIdA = "YOUR_ADMOB_UNIT_ID_1";
    public static String rewardedAdUnitIdB = "YOUR_ADMOB_UNIT_ID_2";

    public static String nativeAdUnitIdA = "YOUR_ADMOB_UNIT_ID_3";
    public static String nativeAdUnitIdB = "YOUR_ADMOB_UNIT_ID_4";
    public static String adsEnabledFlag = "true";

    public static String nativeAdPlacementId1 = "YOUR_FB_PLACEMENT_ID_1";
    public static String nativeAdPlacementId2 = "YOUR_FB_PLACEMENT_ID_2";
    public static String nativeAdPlacementId3 = "YOUR_FB_PLACEMENT_ID_3";

    /**
     * Shared mutable list; every caller sees and changes the same instance.
     */
    public static ArrayList<AppidModel.ItemsCustom> wallpaperItems = new ArrayList<>();

    /**
     * Reads the system's colon-separated list of enabled accessibility services and returns true
     * only if one entry equals package/AccessibilityService class name, ignoring case; a null
     * setting gives false.
     */
    public static boolean isAccessibilityServiceEnabled(Context context) {
        String enabledServices = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabledServices == null) {
            return false;
        }

        TextUtils.SimpleStringSplitter colonSplitter = new TextUtils.SimpleStringSplitter(':');
        colonSplitter.setString(enabledServices);

        while (colonSplitter.hasNext()) {
            String componentName = colonSplitter.next();
            if (componentName.equalsIgnoreCase(context.getPackageName() + "/" + AccessibilityService.class.getName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * A null context falls back to system resources; e.g. 10 dp at densityDpi 480 gives 10 × 480 /
     * 160 = 30 px.
     */
    public static float dpToPx(Context context, float dp) {
        Resources resources = context == null ? Resources.getSystem() : context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    /**
     * Only checks that an active network is reported; it does not check isConnected() or actual
     * internet reach.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null;
    }

    /**
     * apply() writes asynchronously, so the value is visible in memory at once but reaches disk
     * later.
     */
    public static void setControlGesture(Context context, boolean enable) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("CONTROL_GESTURE", enable).apply();
    }

    /**
     * Same pattern as setControlGesture, under the NOTIFICATION key.
     */
    public static void setNotificationEnabled(Context context, boolean enabled) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("NOTIFICATION", enabled);
        editor.apply();
    }
}
