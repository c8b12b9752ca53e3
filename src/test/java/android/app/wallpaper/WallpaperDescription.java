package android.app.wallpaper;

/**
 * Test-only stand-in for an SDK 36 class. Robolectric 4.18.1's ShadowWallpaperManager names it in
 * method signatures, so on SDK 35 WallpaperManager fails to initialise without it
 * (robolectric/robolectric#11520). No test calls it.
 */
public final class WallpaperDescription {
}
