/*
 * Toggle handler shared by the home screen's switches, with switchId choosing which setting a
 * change affects. The plain boolean settings AUTO_CLOSE_NOTI, IPHONE_CALL, SHOW_IN_LOCK,
 * SHOW_IN_FULL_SCREEN and SHOW_IN_LAND are written straight to preferences. The
 * accessibility-service and notification-listener switches first check whether the system access
 * is already granted. If it is, the change applies at once; if not, a consent dialog is shown and
 * its buttons pass control to other callbacks.
 */
package listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import app.analytics.deferred.GenericDispatcher;
import app.download.DownloadHelper;
import app.wallpaper.AppConfig;
import callbacks.ConsentCallback;
import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.fragment.HomeFragment;
import com.calvolor.dynamicisland.services.AccessibilityService;
import dialog.DialogBuilder;
import dialog.DialogStyle;
import prefs.AppPrefs;

public final class HomeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int switchId;
    public final HomeFragment fragment;

    public HomeSwitchListener(HomeFragment fragment, int switchId) {
        this.switchId = switchId;
        this.fragment = fragment;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppPrefs appPrefs;
        switch (this.switchId) {
            case 0: {
                Context context = this.fragment.binding.root.getContext();
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so a read right after this sees the new value.
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("AUTO_CLOSE_NOTI", isChecked).apply();
                return;
            }
            case 1:
                // IPHONE_CALL is written through the fragment's AppPrefs, which wraps the
                // default shared preferences used by the other keys.
                appPrefs = this.fragment.prefs;
                appPrefs.preferences.edit().putBoolean("IPHONE_CALL", isChecked).apply();
                return;
            case 2:
                HomeFragment fragment = this.fragment;
                if (isChecked) {
                    // Turning the switch on only takes effect here when the accessibility service
                    // is already enabled. The service is started, the gesture flag saved and
                    // islandTrue forced checked so the UI matches the stored state.
                    if (AppConfig.isAccessibilityServiceEnabled(fragment.binding.root.getContext())) {
                        Intent intent = new Intent(fragment.getActivity(), AccessibilityService.class);
                        fragment.binding.root.getContext().startService(intent);
                        AppConfig.setControlGesture(fragment.getActivity(), true);
                        fragment.binding.islandTrue.setChecked(true);
                        return;
                    }
                    // Without the permission nothing is started or saved here. Agree hands this
                    // listener to DownloadHelper with 27, and Cancel hands it to GenericDispatcher
                    // with 25.
                    Context context = fragment.binding.root.getContext();
                    DialogBuilder dialogBuilder = new DialogBuilder(context);
                    dialogBuilder.title = "Accessibility Permission Disclosure & Consent";
                    dialogBuilder.backgroundColor = Color.parseColor("#35C75A");
                    dialogBuilder.message = "This app needs to be activated in accessibility service to show dynamic island view on top of mobile screen.\n\n1- This application do not collect or share any user data.\n\n2- This application do not store any sort of user data.";
                    dialogBuilder.negativeText = "Cancel";
                    dialogBuilder.negativeButtonColor = Color.parseColor("#35C75A");
                    dialogBuilder.positiveText = "Agree";
                    dialogBuilder.positiveButtonColor = Color.parseColor("#FFA9A7A8");
                    dialogBuilder.animation = DialogStyle.POP;
                    dialogBuilder.cancelable = true;
                    dialogBuilder.icon = R.drawable.allert;
                    dialogBuilder.iconVisibility = 0;
                    dialogBuilder.positiveListener = new DownloadHelper(this, 27);
                    dialogBuilder.negativeListener = new GenericDispatcher(this, 25);
                    dialogBuilder.build().dialog.show();
                    return;
                }
                // Turning the switch off always stops the service, clears the saved gesture flag
                // and unchecks islandTrue, with no dialog.
                Intent intent2 = new Intent(fragment.getActivity(), AccessibilityService.class);
                fragment.binding.root.getContext().stopService(intent2);
                AppConfig.setControlGesture(fragment.getActivity(), false);
                fragment.binding.islandTrue.setChecked(false);
                return;
            case 3:
                HomeFragment fragment2 = this.fragment;
                if (isChecked) {
                    // This follows the same pattern as the accessibility switch. With listener
                    // access already granted, the toggle is confirmed and the enabled flag stored;
                    // without it, the consent dialog is shown instead.
                    if (fragment2.isNotificationListenerEnabled(fragment2.binding.root.getContext())) {
                        fragment2.binding.toggleNotification.setChecked(true);
                        AppConfig.setNotificationEnabled(fragment2.binding.root.getContext(), true);
                        return;
                    }
                    Context context2 = fragment2.binding.root.getContext();
                    DialogBuilder dialogBuilder2 = new DialogBuilder(context2);
                    dialogBuilder2.title = "Notification Permission Disclosure & Consent";
                    dialogBuilder2.backgroundColor = Color.parseColor("#35C75A");
                    dialogBuilder2.message = "You need to allow this app read notification permission to show media controls or notifications on Dynamic island view.\n\n1- This application do not collect or share any user data.\n\n2- This application do not store any sort of user data.";
                    dialogBuilder2.negativeText = "Cancel";
                    dialogBuilder2.negativeButtonColor = Color.parseColor("#35C75A");
                    dialogBuilder2.positiveText = "Agree";
                    dialogBuilder2.positiveButtonColor = Color.parseColor("#FFA9A7A8");
                    dialogBuilder2.animation = DialogStyle.POP;
                    dialogBuilder2.cancelable = true;
                    dialogBuilder2.icon = R.drawable.allert;
                    dialogBuilder2.iconVisibility = 0;
                    // Agree passes 3, the checked state (always true on this path) and this
                    // listener to ConsentCallback. Cancel passes this listener with 26 to
                    // GenericDispatcher.
                    dialogBuilder2.positiveListener = new ConsentCallback(3, isChecked, this);
                    dialogBuilder2.negativeListener = new GenericDispatcher(this, 26);
                    dialogBuilder2.build().dialog.show();
                    return;
                }
                // Unchecking needs no permission check and only stores the disabled flag.
                fragment2.binding.toggleNotification.setChecked(false);
                AppConfig.setNotificationEnabled(fragment2.binding.root.getContext(), false);
                return;
            case 4: {
                Context context = this.fragment.binding.root.getContext();
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("SHOW_IN_LOCK", isChecked).apply();
                return;
            }
            case 5: {
                Context context = this.fragment.binding.root.getContext();
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("SHOW_IN_FULL_SCREEN", isChecked).apply();
                return;
            }
            // Any switchId other than 0 to 5 lands here and writes SHOW_IN_LAND.
            default: {
                Context context = this.fragment.binding.root.getContext();
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("SHOW_IN_LAND", isChecked).apply();
                return;
            }
        }
    }
}
