package callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import app.listeners.PermissionToggleListener;
import app.wallpaper.AppConfig;
import dialog.PositiveButtonListener;
import listeners.HomeSwitchListener;

/**
 * The Agree button of the notification-access consent dialog: it closes the dialog, stores the
 * switch's state as the NOTIFICATION flag and opens the system's notification listener settings.
 * Kind 2 comes from the permissions screen's switch, kind 3 from the Home tab's switch.
 */
public final class ConsentCallback implements PositiveButtonListener {
    public final int kind;
    public final boolean checked;
    public final Object listener;

    public ConsentCallback(int kind, boolean checked, Object listener) {
        this.kind = kind;
        this.checked = checked;
        this.listener = listener;
    }

    @Override
    public final void openAccessibilitySettings(Dialog dialog) {
        dialog.dismiss();
        Context context;
        if (this.kind == 2) {
            context = ((PermissionToggleListener) this.listener).permissions;
        } else {
            context = ((HomeSwitchListener) this.listener).fragment.getActivity();
        }
        AppConfig.setNotificationEnabled(context, this.checked);
        context.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
    }
}
