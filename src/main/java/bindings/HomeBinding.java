/*
 * Holds references to fragment_home's views, so HomeFragment and its listeners reach them as
 * fields instead of searching the tree again. The constructor takes every view as an argument and
 * only stores it. All fields are final, so a binding stays tied to the views of one inflation.
 * Other code, such as DialogButtonListener, reaches the views through the fragment's binding
 * field.
 */
package bindings;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

/**
 * The views of fragment_home that HomeFragment and its listeners use, found by HomeFragment.onCreateView.
 */
public final class HomeBinding {
    /**
     * The root layout, the view that onCreateView returns.
     */
    public final RelativeLayout root;
    public final RelativeLayout bluetoothline;
    /**
     * The two RadioGroups are kept alongside their RadioButtons, so code can listen on a group or
     * check a single button directly.
     */
    public final RadioGroup camCountGroup;
    public final RadioGroup camPosGroup;
    public final RadioButton centerCamera;
    public final RelativeLayout cvTileColor;
    public final RelativeLayout enableBluetooth;
    public final ToggleButton islandTrue;
    /**
     * DialogButtonListener tints this image with the colour confirmed in the picker, at the moment
     * it also saves default_color.
     */
    public final ImageView ivTileColor;
    public final RadioButton leftCamera;
    /**
     * Two separate ad containers; each one is a RelativeLayout, which matches the container type
     * that FacebookAdHolder and GoogleNativeHolder take.
     */
    public final RelativeLayout nativeAds;
    public final RelativeLayout nativeAds1;
    public final RadioButton oneCamera;
    public final RadioButton rightCamera;
    public final RelativeLayout rlAppsFilterList;
    public final RelativeLayout rlAppsList;
    public final RadioButton threeCamera;
    /**
     * Each ToggleButton keeps its own checked state; this class adds no listeners and reads no
     * state from them.
     */
    public final ToggleButton toggleAutoCloseNoti;
    public final ToggleButton toggleBluetoothAccess;
    public final ToggleButton toggleHideInFullScreen;
    public final ToggleButton toggleHideInLand;
    public final ToggleButton toggleHideIphoneCall;
    public final ToggleButton toggleNotification;
    public final ToggleButton toggleShowOnLock;
    public final RadioButton twoCamera;
    /**
     * The step controls are RelativeLayouts, not Buttons, so any click handling is attached to the
     * layout itself. The two TextViews beside them show the current values.
     */
    public final RelativeLayout yHeightMinusBtn;
    public final RelativeLayout yHeightPlusBtn;
    public final TextView yHeightText;
    public final RelativeLayout yMinusBtn;
    public final RelativeLayout yPlusBtn;
    public final TextView yPosText;

    /**
     * The constructor assigns its arguments in order without lookup or null checks. Any null
     * passed in is kept as a null field, so the caller must supply every view.
     */
    public HomeBinding(RelativeLayout root,
                       RelativeLayout bluetoothline,
                       RadioGroup camCountGroup,
                       RadioGroup camPosGroup,
                       RadioButton centerCamera,
                       RelativeLayout cvTileColor,
                       RelativeLayout enableBluetooth,
                       ToggleButton islandTrue,
                       ImageView ivTileColor,
                       RadioButton leftCamera,
                       RelativeLayout nativeAds,
                       RelativeLayout nativeAds1,
                       RadioButton oneCamera,
                       RadioButton rightCamera,
                       RelativeLayout rlAppsFilterList,
                       RelativeLayout rlAppsList,
                       RadioButton threeCamera,
                       ToggleButton toggleAutoCloseNoti,
                       ToggleButton toggleBluetoothAccess,
                       ToggleButton toggleHideInFullScreen,
                       ToggleButton toggleHideInLand,
                       ToggleButton toggleHideIphoneCall,
                       ToggleButton toggleNotification,
                       ToggleButton toggleShowOnLock,
                       RadioButton twoCamera,
                       RelativeLayout yHeightMinusBtn,
                       RelativeLayout yHeightPlusBtn,
                       TextView yHeightText,
                       RelativeLayout yMinusBtn,
                       RelativeLayout yPlusBtn,
                       TextView yPosText) {
        this.root = root;
        this.bluetoothline = bluetoothline;
        this.camCountGroup = camCountGroup;
        this.camPosGroup = camPosGroup;
        this.centerCamera = centerCamera;
        this.cvTileColor = cvTileColor;
        this.enableBluetooth = enableBluetooth;
        this.islandTrue = islandTrue;
        this.ivTileColor = ivTileColor;
        this.leftCamera = leftCamera;
        this.nativeAds = nativeAds;
        this.nativeAds1 = nativeAds1;
        this.oneCamera = oneCamera;
        this.rightCamera = rightCamera;
        this.rlAppsFilterList = rlAppsFilterList;
        this.rlAppsList = rlAppsList;
        this.threeCamera = threeCamera;
        this.toggleAutoCloseNoti = toggleAutoCloseNoti;
        this.toggleBluetoothAccess = toggleBluetoothAccess;
        this.toggleHideInFullScreen = toggleHideInFullScreen;
        this.toggleHideInLand = toggleHideInLand;
        this.toggleHideIphoneCall = toggleHideIphoneCall;
        this.toggleNotification = toggleNotification;
        this.toggleShowOnLock = toggleShowOnLock;
        this.twoCamera = twoCamera;
        this.yHeightMinusBtn = yHeightMinusBtn;
        this.yHeightPlusBtn = yHeightPlusBtn;
        this.yHeightText = yHeightText;
        this.yMinusBtn = yMinusBtn;
        this.yPlusBtn = yPlusBtn;
        this.yPosText = yPosText;
    }
}
