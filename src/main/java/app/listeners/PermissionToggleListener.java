/*
 * Handles a permission switch on the permissions screen, with one behaviour for each mode. Mode 0
 * asks for the Bluetooth permissions through EasyPermissions on every toggle, whether the switch
 * was checked or unchecked. Turning accessibility or notification access on opens a consent dialog
 * whose buttons hand off to separate callback objects built with this listener. Turning either one
 * off acts at once: the accessibility service is messaged, or notifications are stored as
 * disabled.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;

import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.activites.ActivityPermissions;
import com.calvolor.dynamicisland.services.AccessibilityService;

import app.analytics.deferred.GenericDispatcher;
import app.download.DownloadHelper;
import app.wallpaper.AppConfig;
import callbacks.ConsentCallback;
import dialog.DialogBuilder;
import dialog.DialogStyle;
import pub.devrel.easypermissions.EasyPermissions;

public final class PermissionToggleListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Serves as Context, dialog owner and EasyPermissions host, and gives access to the switches
     * in its binding.
     */
    public final ActivityPermissions permissions;

    // 0: bluetooth, 1: accessibility, other: notification access
    public final int mode;
    public PermissionToggleListener(ActivityPermissions permissions, int mode) {
        this.mode = mode;
        this.permissions = permissions;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (mode == 0){
            // 16 is the request code that EasyPermissions hands back to the activity with the
            // result; the rationale text comes from string resources.
            EasyPermissions.requestPermissions(permissions, permissions.getString(R.string.blutooth_permission_txt), 16, AppConfig.BLUETOOTH_PERMISSIONS);
        }else if (mode == 1){
            if (isChecked) {
                final DialogBuilder b = new DialogBuilder(permissions);
                b.title = "Accessibility Permission Disclosure & Consent";
                b.backgroundColor = Color.parseColor("#35C75A");
                b.message = "This app needs to be activated in accessibility service to show dynamic island view on top of mobile screen.\n\n1- This application do not collect or share any user data.\n\n2- This application do not store any sort of user data.";
                b.negativeText = "Cancel";
                b.positiveButtonColor = Color.parseColor("#35C75A");
                b.positiveText = "Agree";
                b.negativeButtonColor = Color.parseColor("#FFA9A7A8");
                b.animation = DialogStyle.POP;
                b.cancelable = true;
                b.icon = R.drawable.allert;
                b.iconVisibility = 0;
                // Agree and Cancel go to helper objects built with this listener and a numeric
                // selector, so the dialog's outcome is handled outside this class.
                b.positiveListener = new DownloadHelper(this, 25);
                b.negativeListener = new GenericDispatcher(this, 23);
                b.build().dialog.show();
            } else {
                try {
                    // The service is started with the message extra set to 0, not stopped
                    // directly. Any Throwable is swallowed so the status view is still hidden
                    // afterwards.
                    permissions.startService(new Intent(permissions, AccessibilityService.class)
                            .putExtra("com.control.center.intent.MESSAGE", 0));
                } catch (Throwable ignored) {
                }
                permissions.binding.accessibilityStatusView.setVisibility(View.GONE);
            }
        } else {
            if (isChecked) {
                // If access is already granted no dialog is shown: the switch is forced on and the
                // setting is saved immediately.
                if (permissions.isNotificationAccessGranted(permissions)) {
                    permissions.binding.notificationSwitch.setChecked(true);
                    AppConfig.setNotificationEnabled(permissions, true);
                } else {
                    final DialogBuilder b = new DialogBuilder(permissions);
                    b.title = "Notification Permission Disclosure & Consent";
                    b.backgroundColor = Color.parseColor("#35C75A");
                    b.message = "You need to allow this app read notification permission to show media controls or notifications on Dynamic island view.\n\n1- This application do not collect or share any user data.\n\n2- This application do not store any sort of user data.";
                    b.negativeText = "Cancel";
                    b.positiveButtonColor = Color.parseColor("#35C75A");
                    b.positiveText = "Agree";
                    b.negativeButtonColor = Color.parseColor("#FFA9A7A8");
                    b.animation = DialogStyle.POP;
                    b.cancelable = true;
                    b.icon = R.drawable.allert;
                    b.iconVisibility = 0;
                    // The consent callback receives selector 2 and the requested checked state
                    // along with this listener.
                    b.positiveListener = new ConsentCallback(2, isChecked, this);
                    b.negativeListener = new GenericDispatcher(this, 24);
                    b.build().dialog.show();
                }
            } else {
                // Turning it off needs no consent, so the switch and the saved setting are cleared
                // together.
                permissions.binding.notificationSwitch.setChecked(false);
                AppConfig.setNotificationEnabled(permissions, false);
            }
        }
    }
}
