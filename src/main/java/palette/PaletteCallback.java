package palette;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;
import androidx.palette.graphics.Palette;

/**
 * Keeps the dominant colour of the picked wallpaper as WALLPAPER_COLOR (seeded by the Home
 * screen on the first run); a palette without swatches keeps the stored colour.
 */
public final class PaletteCallback implements Palette.PaletteAsyncListener {
    public final FragmentActivity activity;

    public PaletteCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGenerated(Palette palette) {
        if (palette == null || this.activity == null) {
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.activity);
        prefs.edit().putInt("WALLPAPER_COLOR", palette.getDominantColor(prefs.getInt("WALLPAPER_COLOR", 0))).apply();
    }
}
