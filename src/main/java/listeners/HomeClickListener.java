/*
 * Click handler shared by the home screen's buttons, with action choosing what a click does.
 * Actions 0 and 1 step the Y position up and down, and 2 and 3 do the same for the height. Each
 * step updates the text field and stores Y_POS or Y_HEIGHT. Action 4 opens a colour picker, 5 asks
 * for Bluetooth permissions, 6 opens the app list, and any other value opens the app checklist.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import alerts.DialogButtonListener;
import app.wallpaper.AppConfig;
import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.activites.ActivityAppList;
import com.calvolor.dynamicisland.activites.ActivityAppsShowCheckList;
import com.calvolor.dynamicisland.fragment.HomeFragment;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.flag.BubbleFlag;
import pub.devrel.easypermissions.EasyPermissions;

public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // The current value is read back from the text field, so that field must hold a
                // plain integer or parseInt throws. The new value then goes to both the field and
                // the stored preference.
                int yPos = Integer.parseInt(this.fragment.binding.yPosText.getText().toString());
                // The upper bound is 40: at 39 a click gives 40, and at 40 nothing changes.
                if (yPos >= 40) {
                    return;
                }
                int newYPos = yPos + 1;
                this.fragment.binding.yPosText.setText("" + newYPos);
                this.fragment.prefs.preferences.edit().putInt("Y_POS", newYPos).apply();
                return;
            }
            case 1: {
                int yPos = Integer.parseInt(this.fragment.binding.yPosText.getText().toString());
                // The step stops once the value is below 1, so 1 steps down to 0 and 0 stays at 0.
                if (yPos < 1) {
                    return;
                }
                int newYPos = yPos - 1;
                this.fragment.binding.yPosText.setText("" + newYPos);
                this.fragment.prefs.preferences.edit().putInt("Y_POS", newYPos).apply();
                return;
            }
            case 2: {
                int height = Integer.parseInt(this.fragment.binding.yHeightText.getText().toString());
                if (height >= 40) {
                    return;
                }
                int newHeight = height + 1;
                this.fragment.binding.yHeightText.setText("" + newHeight);
                this.fragment.prefs.preferences.edit().putInt("Y_HEIGHT", newHeight).apply();
                return;
            }
            case 3: {
                int height = Integer.parseInt(this.fragment.binding.yHeightText.getText().toString());
                // Height only steps down from 25 or more, so 25 becomes 24 and 24 stays. Through
                // these buttons the height therefore stays between 24 and 40.
                if (height < 25) {
                    return;
                }
                int newHeight = height - 1;
                this.fragment.binding.yHeightText.setText("" + newHeight);
                this.fragment.prefs.preferences.edit().putInt("Y_HEIGHT", newHeight).apply();
                return;
            }
            case 4:
                // The picker has alpha and brightness bars and a bubble flag over the selector.
                // Confirm goes to DialogButtonListener with this listener and 1, and cancel only
                // dismisses.
                ColorPickerDialog.Builder alertDialogBuilder = new ColorPickerDialog.Builder(this.fragment.binding.root.getContext());
                alertDialogBuilder.attachAlphaSlideBar(true).attachBrightnessSlideBar(true);
                alertDialogBuilder.setPositiveButton(this.fragment.getString(R.string.confirm), new DialogButtonListener(this, 1));
                alertDialogBuilder.setNegativeButton(this.fragment.getString(R.string.cancel), new DialogDismissListener());
                alertDialogBuilder.getColorPickerView().setFlagView(new BubbleFlag(this.fragment.binding.root.getContext()));
                alertDialogBuilder.show();
                return;
            case 5:
                // The result reaches the host activity's permission callbacks under request code
                // 16, so that handler must check for the same code.
                EasyPermissions.requestPermissions(this.fragment.getActivity(), this.fragment.getString(R.string.blutooth_permission_txt), 16, AppConfig.BLUETOOTH_PERMISSIONS);
                return;
            case 6:
                this.fragment.startActivity(new Intent(this.fragment.binding.root.getContext(), ActivityAppList.class));
                return;
            default:
                // This default covers every action other than 0 to 6.
                this.fragment.startActivity(new Intent(this.fragment.binding.root.getContext(), ActivityAppsShowCheckList.class));
                return;
        }
    }
}
