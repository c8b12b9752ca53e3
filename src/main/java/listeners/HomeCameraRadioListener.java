/*
 * Radio-group handler for the home screen that saves the chosen camera setting into the fragment's
 * prefs. One class serves two groups. When positionType is 0, the count buttons map to counts 0 to
 * 3 through setCameraCount. Any other positionType maps left, center and right to positions 1, 2
 * and 3 through setCameraPosition.
 */
package listeners;

import android.widget.RadioGroup;

import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.fragment.HomeFragment;

public final class HomeCameraRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int positionType;
    public final HomeFragment fragment;

    public HomeCameraRadioListener(HomeFragment homeFragment, int position_type) {
        this.positionType = position_type;
        this.fragment = homeFragment;
    }

    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id that none of the checks match writes nothing and reaches a bare return.
        switch (this.positionType) {
            case 0:
                if (checkedId == R.id.zero_camera) {
                    this.fragment.prefs.setCameraCount(0);
                }
                if (checkedId == R.id.one_camera) {
                    this.fragment.prefs.setCameraCount(1);
                    return;
                } else if (checkedId == R.id.two_camera) {
                    this.fragment.prefs.setCameraCount(2);
                    return;
                } else if (checkedId == R.id.three_camera) {
                    this.fragment.prefs.setCameraCount(3);
                    return;
                } else {
                    return;
                }
            // Any positionType other than 0 lands here, so a group wired with 1 or 5 behaves the
            // same way.
            default:
                if (checkedId == R.id.left_camera) {
                    this.fragment.prefs.setCameraPosition(1);
                    return;
                } else if (checkedId == R.id.center_camera) {
                    this.fragment.prefs.setCameraPosition(2);
                    return;
                } else if (checkedId == R.id.right_camera) {
                    this.fragment.prefs.setCameraPosition(3);
                    return;
                } else {
                    return;
                }
        }
    }
}
