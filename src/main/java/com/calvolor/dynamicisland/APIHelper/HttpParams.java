package com.calvolor.dynamicisland.APIHelper;

/**
 * Addresses of the wallpaper server and the keys its answers come back under.
 */
public final class HttpParams {
    /**
     * Base address of the wallpaper server. It points at this machine unless the system property
     * "wallpaper.server" is set; tests may also assign it.
     */
    public static String baseUrl = System.getProperty("wallpaper.server", "http://127.0.0.1:8080/api/");
    public static final String categoryKey = "category";
    public static final String wallpaperKey = "wallpaper";

    public static String getcategory() {
        return baseUrl + "category";
    }

    public static String getwallpaper() {
        return baseUrl + "wallpaper";
    }
}
