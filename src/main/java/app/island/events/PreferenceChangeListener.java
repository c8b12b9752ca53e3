/*
 * Keeps the running accessibility service in step with settings. On each preference change it
 * compares the key with a fixed set of names and rereads the matching value into service fields,
 * then redoes the layout or redraws the island. Keys that match none of the names are ignored.
 * Values are reread through service.settings.preferences or the default preferences, not through
 * the SharedPreferences passed in.
 */
package app.island.events;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.calvolor.dynamicisland.services.AccessibilityService;

import prefs.AppPrefs;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final AccessibilityService service;

    public PreferenceChangeListener(AccessibilityService service) {
        this.service = service;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals("default_color")) {
            service.bluetoothBattery.textColor = service.settings.preferences.getInt("default_color", Color.parseColor("#ffffff"));
            service.notificationAdapter.notifyDataSetChanged();
        }
        if (key.equals("SHOW_IN_FULL_SCREEN")) {
            service.updateLayout();
        }
        if (key.equals("CONTROL_GESTURE")) {
            // CONTROL_GESTURE defaults to on. Turning it off collapses the island instead of
            // redoing the layout.
            boolean controlGesture = PreferenceManager.getDefaultSharedPreferences(service.context).getBoolean("CONTROL_GESTURE", true);
            service.controlGesture = controlGesture;
            if (controlGesture) {
                service.updateLayout();
            } else {
                service.collapseIsland();
            }
        }
        if (key.equals("SHOW_IN_LOCK")) {
            service.updateLayout();
        }
        // A camera count or position change rebuilds the views before the layout is redone.
        if (key.equals("CAM_COUNT") || key.equals("CAM_POS")) {
            service.rebuildViews();
            service.updateLayout();
        }
        if (key.equals("Y_POS")) {
            // The offset in scaled pixels becomes pixels; for example, the default 5 × 2.75 =
            // 13.75 gives 13 after the int cast. The overlay window is updated before updateLayout
            // runs.
            service.layoutParams.y = (int) (service.settings.preferences.getInt("Y_POS", 5) * service.getResources().getDisplayMetrics().scaledDensity);
            service.windowManager.updateViewLayout(service.islandView, service.layoutParams);
            service.updateLayout();
        }
        if (key.equals("Y_HEIGHT")) {
            service.islandHeight = service.settings.getIslandHeight();
            // The height is converted the same way. The window params, the content view's layout
            // and then the island layout are updated in that order.
            service.layoutParams.height = (int) (service.islandHeight * service.getResources().getDisplayMetrics().scaledDensity);
            service.windowManager.updateViewLayout(service.islandView, service.layoutParams);
            service.contentView.requestLayout();
            service.updateLayout();
        }
        if (key.equals("SELECTED_PKG")) {
            service.selectedPackages = AppPrefs.loadSelected(service.context);
        }
        if (key.equals("FILTER_PKG")) {
            service.filterPackages = AppPrefs.loadFilter(service.context);
        }
        if (key.equals("IPHONE_CALL")) {
            service.iphoneCallEnabled = service.settings.preferences.getBoolean("IPHONE_CALL", true);
        }
    }
}
