/*
 * Follows system UI visibility. When the fullscreen flag clears, it marks the service as not
 * landscape and redraws. When the flag is set, it marks landscape and collapses the island unless
 * SHOW_IN_FULL_SCREEN is on, which defaults to off.
 */
package app.island.events;

import android.preference.PreferenceManager;
import android.view.View;

import com.calvolor.dynamicisland.services.AccessibilityService;

public final class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final AccessibilityService service;

    public UiVisibilityListener(AccessibilityService service) {
        this.service = service;
    }

    @Override
    public final void onSystemUiVisibilityChange(int i) {
        AccessibilityService service = this.service;
        // Any flag combination without SYSTEM_UI_FLAG_FULLSCREEN counts as leaving fullscreen.
        if ((i & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            service.landscape = false;
            service.refreshView();
            return;
        }
        service.landscape = true;
        if (!PreferenceManager.getDefaultSharedPreferences(service.context).getBoolean("SHOW_IN_FULL_SCREEN", false)) {
            service.collapseIsland();
        }
    }
}
