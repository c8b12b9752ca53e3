/*
 * Typed references to the permissions screen's three switches, the bluetooth row, the
 * accessibility status view and the back button. Each is looked up by id once, under a
 * RelativeLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.calvolor.dynamicisland.R;

/** View binding of res/layout/activity_permissions.xml. */
public final class ActivityPermissionsBinding {
    public final RelativeLayout root;
    /** The accessibility switch. */
    public final CompoundButton firstSwitch;
    public final CompoundButton notificationSwitch;
    public final CompoundButton bluetoothSwitch;
    public final View bluetoothRow;
    public final View accessibilityStatusView;
    public final View backButton;

    private ActivityPermissionsBinding(RelativeLayout root) {
        this.root = root;
        this.firstSwitch = root.findViewById(R.id.switch_accessibility);
        this.notificationSwitch = root.findViewById(R.id.switch_notification);
        this.bluetoothSwitch = root.findViewById(R.id.switch_bluetooth);
        // The bluetooth row and its switch are held as separate references.
        this.bluetoothRow = root.findViewById(R.id.bluetooth_row);
        this.accessibilityStatusView = root.findViewById(R.id.accessibility_status);
        this.backButton = root.findViewById(R.id.btn_back);
    }

    public static ActivityPermissionsBinding inflate(LayoutInflater inflater) {
        // The layout's root must be a RelativeLayout. It is inflated unattached and returned for
        // the activity to set as its content.
        return new ActivityPermissionsBinding((RelativeLayout) inflater.inflate(R.layout.activity_permissions, null, false));
    }
}
