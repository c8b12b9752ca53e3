/*
 * Watches the settings URI and, once the accessibility service is found disabled, stops the
 * service's pending handler work and unregisters the shared static observer.
 */
package app.island.events;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.calvolor.dynamicisland.services.AccessibilityService;

import app.wallpaper.AppConfig;

public final class SettingsObserver extends ContentObserver {
    public final AccessibilityService service;

    public SettingsObserver(AccessibilityService service, Handler handler) {
        super(handler);
        this.service = service;
    }

    @Override
    public final void onChange(boolean z, Uri uri) {
        AccessibilityService service = this.service;
        // Changes to other URIs are ignored. removeCallbacksAndMessages(null) drops every pending
        // callback and message, and any failure to unregister is swallowed.
        if (AccessibilityService.SETTINGS_URI.equals(uri) && !AppConfig.isAccessibilityServiceEnabled(service)) {
            service.handler.removeCallbacksAndMessages(null);
            try {
                service.getContentResolver().unregisterContentObserver(AccessibilityService.settingsObserver);
            } catch (Throwable th) {
            }
        }
    }
}
