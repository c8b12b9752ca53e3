/*
 * Builds the home settings screen for the island overlay. onCreateView inflates the layout and
 * assembles a HomeBinding. onViewCreated then loads two native ad slots, restores each toggle,
 * radio group and number field from default shared preferences, and attaches the shared listener
 * classes. The public binding, prefs and bluetoothConnectGranted fields are the state that those
 * listeners and WallpaperLoadTarget can reach through the this reference they are given, so
 * binding must exist before onViewCreated, onResume or onActivityResult run. onResume re-syncs the
 * notification and accessibility toggles with the system settings, onActivityResult handles picked
 * images and the overlay result, and the EasyPermissions callbacks update the Bluetooth flag or
 * tell the user how to grant what was refused.
 */
package com.calvolor.dynamicisland.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import ads.FacebookAdHolder;

import bindings.HomeBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;
import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.services.AccessibilityService;

import app.wallpaper.AppConfig;

import java.io.File;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import listeners.HomeCameraRadioListener;
import listeners.HomeClickListener;
import listeners.HomeSwitchListener;
import listeners.WallpaperLoadTarget;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import prefs.AppPrefs;

/**
 * Implements both EasyPermissions callback interfaces, but only the grant and deny callbacks
 * change anything; the two rationale callbacks are empty.
 */
public class HomeFragment extends Fragment implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    /**
     * Set in onViewCreated on API 31 and up, and set true by onPermissionsGranted when
     * BLUETOOTH_CONNECT is held; onResume reads it together with the accessibility state.
     */
    public boolean bluetoothConnectGranted;
    /**
     * Created in onViewCreated before any listener is attached, so it stays null until then; its
     * preferences field is read for the call toggle, tile colour, camera count, camera position
     * and Y position.
     */
    public AppPrefs prefs;
    /**
     * Assigned only when onCreateView finds every required view; every other method dereferences
     * it without a null check, so they all rely on onCreateView having succeeded first.
     */
    public HomeBinding binding;

    @Override
    public void onPermissionsDenied(int requestCode, List list) {
        // A refused permission for which the system no longer offers a rationale counts as
        // permanently denied. One such entry is enough, hence the break, and then only the app
        // settings screen can grant it, so AppSettingsDialog replaces the toast.
        boolean permanentlyDenied = false;
        for (Object perm : list) {
            if (!shouldShowRequestPermissionRationale((String) perm)) {
                permanentlyDenied = true;
                break;
            }
        }
        if (permanentlyDenied) {
            new AppSettingsDialog.Builder(this)
                    .build()
                    .show();
        } else {
            // Reached when every refused permission can still be requested again, so a toast is
            // enough.
            Toast.makeText(binding.root.getContext(), "Required permission is not granted.!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Left empty: accepting the rationale dialog changes no state in this fragment.
     */
    @Override
    public void onRationaleAccepted(int requestCode) {
    }

    /**
     * Left empty as well, so refusing the rationale shows nothing further from this fragment.
     */
    @Override
    public void onRationaleDenied(int requestCode) {
    }

    @Override
    public void onPermissionsGranted(int requestCode, List list) {
        // The flag comes from a fresh check of BLUETOOTH_CONNECT, not from the granted list, so a
        // grant under any request code sets it only when that permission is actually held; 0 is
        // PERMISSION_GRANTED. The flag is never cleared here.
        if (ContextCompat.checkSelfPermission(binding.root.getContext(), "android.permission.BLUETOOTH_CONNECT") == 0) {
            this.bluetoothConnectGranted = true;
        }
    }

    /**
     * Reads the secure setting enabled_notification_listeners, which lists the enabled listener
     * components, and reports true when this package name appears anywhere in that string. If the
     * setting is absent, getString gives null and contains throws; the catch turns that and any
     * other failure into false.
     */
    public boolean isNotificationListenerEnabled(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners").contains(context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This first block runs for every request code, including 1133 and 9, whenever the result
        // carries a URI.
        if (data != null) {
            Uri wallpaper = data.getData();
            if (wallpaper != null) {
                // getPath gives only the URI's path component, so the exists check passes only
                // when that path names a real file on the device. In that case the file is decoded
                // as a bitmap and delivered to WallpaperLoadTarget with index 0.
                String picturePath = wallpaper.getPath();
                if (new File(picturePath).exists()) {
                    Glide.with(binding.root.getContext())
                            .asBitmap()
                            .load(picturePath)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                            .into(new WallpaperLoadTarget(this, 0));
                }
            }
        }
        // Request 1133 resolves the returned URI to a file path through the content resolver's
        // _data column, then loads that file into WallpaperLoadTarget with index 1.
        if (requestCode == 1133) {
            if (data != null) {
                Uri wallpaper = data.getData();
                if (wallpaper != null) {
                    Context context = binding.root.getContext();
                    String[] projection = {"_data"};
                    String picturePath;
                    try {
                        Cursor cursor = context.getContentResolver().query(wallpaper, projection, null, null, null);
                        if (cursor != null) {
                            // The result of moveToFirst is not checked. On an empty cursor or a
                            // missing column, getString throws, the catch leaves picturePath null,
                            // and nothing is loaded.
                            cursor.moveToFirst();
                            picturePath = cursor.getString(cursor.getColumnIndex(projection[0]));
                            cursor.close();
                        } else {
                            picturePath = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        picturePath = null;
                    }
                    // Both a resolved path and an existing file are required before Glide is asked
                    // to load the image.
                    if (picturePath != null && new File(picturePath).exists()) {
                        Glide.with(binding.root.getContext())
                                .asBitmap()
                                .load(picturePath)
                                .apply(new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                                .into(new WallpaperLoadTarget(this, 1));
                    }
                }
            }
        }
        // Request 9 stores, under Lockscreen, whether drawing overlays is allowed now. Both
        // branches use commit, which writes synchronously, so the value is saved before the method
        // returns.
        if (requestCode == 9) {
            if (Settings.canDrawOverlays(binding.root.getContext())) {
                SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(binding.root.getContext());
                SharedPreferences.Editor editor = sharedPreference.edit();
                editor.putBoolean("Lockscreen", true);
                editor.commit();
            } else {
                SharedPreferences sharedPreference2 = PreferenceManager.getDefaultSharedPreferences(binding.root.getContext());
                SharedPreferences.Editor editor2 = sharedPreference2.edit();
                editor2.putBoolean("Lockscreen", false);
                editor2.commit();
            }
        }
    }

    @Override
    public void onResume() {
        // If the user revoked notification access outside the app, the toggle is turned off and
        // false is saved through AppConfig. This step only ever turns the toggle off; it never
        // turns it on.
        if (!isNotificationListenerEnabled(binding.root.getContext())) {
            binding.toggleNotification.setChecked(false);
            AppConfig.setNotificationEnabled(binding.root.getContext(), false);
        }
        // Accessibility state is mirrored both ways. When it is enabled, AccessibilityService is
        // started and true is stored; otherwise false is stored. setChecked on islandTrue fires
        // its HomeSwitchListener with index 2 whenever the checked state actually changes.
        boolean isControlGestueEnable = AppConfig.isAccessibilityServiceEnabled(binding.root.getContext());
        if (isControlGestueEnable) {
            Intent intent1 = new Intent(getActivity(), AccessibilityService.class);
            binding.root.getContext().startService(intent1);
            AppConfig.setControlGesture(getActivity(), true);
            this.binding.islandTrue.setChecked(true);
        } else {
            AppConfig.setControlGesture(getActivity(), false);
            this.binding.islandTrue.setChecked(false);
        }
        if (this.bluetoothConnectGranted && isControlGestueEnable) {
            isNotificationListenerEnabled(binding.root.getContext());
        }
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = getLayoutInflater().inflate(R.layout.fragment_home, container, false);
        // Every view of the layout must be present; the first missing one aborts binding
        int id;
        // The labelled block lets each failed lookup break out while id still holds the missing
        // view's ID, which the code after the block turns into the error message.
        bind:
        {
            id = R.id.bluetoothline;
            RelativeLayout bluetoothline = ViewBindings.findChildViewById(view, id);
            if (bluetoothline == null) break bind;
            id = R.id.cam_count_group;
            RadioGroup camCountGroup = ViewBindings.findChildViewById(view, id);
            if (camCountGroup == null) break bind;
            id = R.id.cam_pos_group;
            RadioGroup camPosGroup = ViewBindings.findChildViewById(view, id);
            if (camPosGroup == null) break bind;
            id = R.id.camera_count;
            // Views checked only for presence are not kept; they must exist in the layout but are
            // not passed to HomeBinding.
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.camera_count_text;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.camera_pos_text;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.camera_possition;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.center_camera;
            RadioButton centerCamera = ViewBindings.findChildViewById(view, id);
            if (centerCamera == null) break bind;
            id = R.id.cv_tile_color;
            RelativeLayout cvTileColor = ViewBindings.findChildViewById(view, id);
            if (cvTileColor == null) break bind;
            id = R.id.enable_bluetooth;
            RelativeLayout enableBluetooth = ViewBindings.findChildViewById(view, id);
            if (enableBluetooth == null) break bind;
            id = R.id.enable__bluetooth_access_iv;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.enable_iv_cc;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.filter;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.hide_in_full_screen;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.hide_in_full_screen_iv;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.hide_in_full_screen_rl;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.hide_in_land;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.hide_in_land_iv;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.hide_notification;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break bind;
            // The inflated view itself is the root and must be a RelativeLayout, otherwise this
            // cast throws ClassCastException.
            RelativeLayout root = (RelativeLayout) view;
            id = R.id.iphone_call_iv;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.iphone_call_rl;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.island_true;
            ToggleButton islandTrue = ViewBindings.findChildViewById(view, id);
            if (islandTrue == null) break bind;
            id = R.id.island_true_click;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.iv_auto_close_noti;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.iv_color;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.iv_tile_color;
            ImageView ivTileColor = ViewBindings.findChildViewById(view, id);
            if (ivTileColor == null) break bind;
            id = R.id.left_camera;
            RadioButton leftCamera = ViewBindings.findChildViewById(view, id);
            if (leftCamera == null) break bind;
            id = R.id.native_ads;
            RelativeLayout nativeAds = ViewBindings.findChildViewById(view, id);
            if (nativeAds == null) break bind;
            id = R.id.native_ads1;
            RelativeLayout nativeAds1 = ViewBindings.findChildViewById(view, id);
            if (nativeAds1 == null) break bind;
            id = R.id.one_camera;
            RadioButton oneCamera = ViewBindings.findChildViewById(view, id);
            if (oneCamera == null) break bind;
            id = R.id.right_camera;
            RadioButton rightCamera = ViewBindings.findChildViewById(view, id);
            if (rightCamera == null) break bind;
            id = R.id.rl_appsFilterList;
            RelativeLayout rlAppsFilterList = ViewBindings.findChildViewById(view, id);
            if (rlAppsFilterList == null) break bind;
            id = R.id.rl_appsList;
            RelativeLayout rlAppsList = ViewBindings.findChildViewById(view, id);
            if (rlAppsList == null) break bind;
            id = R.id.show_on_lock_iv;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.show_on_lock_rl;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.swap;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.textViewEnableCC;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.three_camera;
            RadioButton threeCamera = ViewBindings.findChildViewById(view, id);
            if (threeCamera == null) break bind;
            id = R.id.toggle_auto_close_noti;
            ToggleButton toggleAutoCloseNoti = ViewBindings.findChildViewById(view, id);
            if (toggleAutoCloseNoti == null) break bind;
            id = R.id.toggle_bluetooth_access;
            ToggleButton toggleBluetoothAccess = ViewBindings.findChildViewById(view, id);
            if (toggleBluetoothAccess == null) break bind;
            id = R.id.toggle_hide_in_full_screen;
            ToggleButton toggleHideInFullScreen = ViewBindings.findChildViewById(view, id);
            if (toggleHideInFullScreen == null) break bind;
            id = R.id.toggle_hide_in_land_screen;
            ToggleButton toggleHideInLand = ViewBindings.findChildViewById(view, id);
            if (toggleHideInLand == null) break bind;
            id = R.id.toggle_hide_iphone_call;
            ToggleButton toggleHideIphoneCall = ViewBindings.findChildViewById(view, id);
            if (toggleHideIphoneCall == null) break bind;
            id = R.id.toggle_notification;
            ToggleButton toggleNotification = ViewBindings.findChildViewById(view, id);
            if (toggleNotification == null) break bind;
            id = R.id.toggle_show_on_lock;
            ToggleButton toggleShowOnLock = ViewBindings.findChildViewById(view, id);
            if (toggleShowOnLock == null) break bind;
            id = R.id.top_height_tv;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.top_margin_tv;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.tv_auto_close_noti;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.tv_enable__bluetooth_access;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.tv_FilterList;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.tv_hide_in_full_screen;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.tv_hide_in_in_land;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.tv_iphone_call;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.tv_notification;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.tv_reverse_call_btn;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.tv_show_on_lock;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.tv_tile_color;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.two_camera;
            RadioButton twoCamera = ViewBindings.findChildViewById(view, id);
            if (twoCamera == null) break bind;
            id = R.id.v_height_iv;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.v_pos_iv;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.y_height_minus_btn;
            RelativeLayout yHeightMinusBtn = ViewBindings.findChildViewById(view, id);
            if (yHeightMinusBtn == null) break bind;
            id = R.id.y_height_plus_btn;
            RelativeLayout yHeightPlusBtn = ViewBindings.findChildViewById(view, id);
            if (yHeightPlusBtn == null) break bind;
            id = R.id.y_height_text;
            TextView yHeightText = ViewBindings.findChildViewById(view, id);
            if (yHeightText == null) break bind;
            id = R.id.y_minus_btn;
            RelativeLayout yMinusBtn = ViewBindings.findChildViewById(view, id);
            if (yMinusBtn == null) break bind;
            id = R.id.y_plus_btn;
            RelativeLayout yPlusBtn = ViewBindings.findChildViewById(view, id);
            if (yPlusBtn == null) break bind;
            id = R.id.y_pos_text;
            TextView yPosText = ViewBindings.findChildViewById(view, id);
            if (yPosText == null) break bind;
            id = R.id.zero_camera;
            if ((RadioButton) ViewBindings.findChildViewById(view, id) == null) break bind;
            // HomeBinding receives the root plus the 30 views kept above, in the positional order
            // of its constructor, so the argument order here must match it.
            binding = new HomeBinding(root, bluetoothline, camCountGroup, camPosGroup,
                    centerCamera, cvTileColor, enableBluetooth, islandTrue,
                    ivTileColor, leftCamera, nativeAds, nativeAds1,
                    oneCamera, rightCamera, rlAppsFilterList, rlAppsList,
                    threeCamera, toggleAutoCloseNoti, toggleBluetoothAccess, toggleHideInFullScreen,
                    toggleHideInLand, toggleHideIphoneCall, toggleNotification, toggleShowOnLock,
                    twoCamera, yHeightMinusBtn, yHeightPlusBtn, yHeightText,
                    yMinusBtn, yPlusBtn, yPosText);
            return root;
        }
        // Reached only through a break. The package-qualified resource name of the first missing
        // ID is put into the exception, so a layout mismatch fails as soon as the view is
        // inflated.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView has set binding. The two ad holders fill the nativeAds and
        // nativeAds1 containers independently of each other.
        super.onViewCreated(view, savedInstanceState);
        new FacebookAdHolder(getActivity(), binding.nativeAds)
                .loadNativeAd();

        new FacebookAdHolder(getActivity(), binding.nativeAds1)
                .loadNativeAd();

        prefs = new AppPrefs(binding.root.getContext());
        // The shared listener classes pick their action by the index passed in
        binding.cvTileColor.setOnClickListener(new HomeClickListener(this, 4));
        // This listener is attached before islandTrue is restored further down, so restoring its
        // state can trigger HomeSwitchListener with index 2, unlike the toggles below.
        binding.islandTrue.setOnCheckedChangeListener(new HomeSwitchListener(this, 2));
        // The Bluetooth row and its divider are shown only on API 31 and up, where
        // BLUETOOTH_CONNECT is a runtime permission. On older versions they keep the layout's
        // visibility, no click listener is set, and bluetoothConnectGranted stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            binding.enableBluetooth.setVisibility(View.VISIBLE);
            binding.bluetoothline.setVisibility(View.VISIBLE);

            // The toggle and the flag both reflect the current grant; a result other than 0
            // (PERMISSION_GRANTED) means not granted.
            if (ContextCompat.checkSelfPermission(binding.root.getContext(), "android.permission.BLUETOOTH_CONNECT") != 0) {
                binding.toggleBluetoothAccess.setChecked(false);
                this.bluetoothConnectGranted = false;
            } else {
                binding.toggleBluetoothAccess.setChecked(true);
                this.bluetoothConnectGranted = true;

            }
            binding.toggleBluetoothAccess.setOnClickListener(new HomeClickListener(this, 5));
        }


        // Seeds the switch from the live accessibility state; onResume repeats this each time the
        // screen returns.
        if (AppConfig.isAccessibilityServiceEnabled(binding.root.getContext())) {
            binding.islandTrue.setChecked(true);
        } else {
            binding.islandTrue.setChecked(false);
        }
        // Each toggle below is set from its stored value before its listener is attached, so
        // restoring it does not fire the listener. Defaults differ by key: SHOW_IN_LOCK and
        // SHOW_IN_LAND default to true, while SHOW_IN_FULL_SCREEN and AUTO_CLOSE_NOTI default to
        // false.
        binding.toggleNotification.setOnCheckedChangeListener(new HomeSwitchListener(this, 3));
        binding.rlAppsList.setOnClickListener(new HomeClickListener(this, 6));
        binding.rlAppsFilterList.setOnClickListener(new HomeClickListener(this, 7));
        binding.toggleShowOnLock.setChecked(PreferenceManager.getDefaultSharedPreferences(binding.root.getContext()).getBoolean("SHOW_IN_LOCK", true));
        binding.toggleShowOnLock.setOnCheckedChangeListener(new HomeSwitchListener(this, 4));
        binding.toggleHideInFullScreen.setChecked(PreferenceManager.getDefaultSharedPreferences(binding.root.getContext()).getBoolean("SHOW_IN_FULL_SCREEN", false));
        binding.toggleHideInFullScreen.setOnCheckedChangeListener(new HomeSwitchListener(this, 5));
        binding.toggleHideInLand.setChecked(PreferenceManager.getDefaultSharedPreferences(binding.root.getContext()).getBoolean("SHOW_IN_LAND", true));
        binding.toggleHideInLand.setOnCheckedChangeListener(new HomeSwitchListener(this, 6));
        binding.toggleAutoCloseNoti.setChecked(PreferenceManager.getDefaultSharedPreferences(binding.root.getContext()).getBoolean("AUTO_CLOSE_NOTI", false));
        binding.toggleAutoCloseNoti.setOnCheckedChangeListener(new HomeSwitchListener(this, 0));

        // IPHONE_CALL, default_color, CAM_COUNT, CAM_POS and Y_POS are read through
        // prefs.preferences, which is the default shared preferences.
        binding.toggleHideIphoneCall.setChecked(prefs.preferences.getBoolean("IPHONE_CALL", true));
        // The call toggle defaults to true when IPHONE_CALL has never been stored, and its
        // listener uses index 1.
        binding.toggleHideIphoneCall.setOnCheckedChangeListener(new HomeSwitchListener(this, 1));

        // Tints the tile colour icon with the saved default_color, or with white when none is
        // stored.
        binding.ivTileColor.setColorFilter(prefs.preferences.getInt("default_color", Color.parseColor("#ffffff")));
        LocationManager locationManager = (LocationManager) binding.root.getContext().getSystemService(Context.LOCATION_SERVICE);
        // IS_FIRST_TIME is read and then set to false before the branch, so the WALLPAPER_COLOR
        // seed below runs only when the key was absent or still true. Every later view creation
        // skips it.
        boolean firstTime = PreferenceManager.getDefaultSharedPreferences(binding.root.getContext()).getBoolean("IS_FIRST_TIME", true);
        PreferenceManager.getDefaultSharedPreferences(binding.root.getContext())
                .edit()
                .putBoolean("IS_FIRST_TIME", false)
                .apply();
        if (firstTime) {
            // Seeds WALLPAPER_COLOR from the app's default_wallpaper_color resource; apply writes
            // it asynchronously.
            PreferenceManager.getDefaultSharedPreferences(binding.root.getContext())
                    .edit()
                    .putInt("WALLPAPER_COLOR",
                            binding.root
                                    .getContext()
                                    .getResources()
                                    .getColor(R.color.default_wallpaper_color))
                    .apply();
        }

        // CAM_COUNT defaults to 1. A stored value outside 1 to 3, for example 0, leaves every
        // count button as the layout sets it. Checking the button before attaching
        // HomeCameraRadioListener with index 0 keeps the restore from being reported to it.
        int cam_count = prefs.preferences.getInt("CAM_COUNT", 1);

        if (cam_count == 1) {
            binding.oneCamera.setChecked(true);
        }
        if (cam_count == 2) {
            binding.twoCamera.setChecked(true);
        }
        if (cam_count == 3) {
            binding.threeCamera.setChecked(true);
        }
        binding.camCountGroup.setOnCheckedChangeListener(new HomeCameraRadioListener(this, 0));

        // CAM_POS maps 1 to left, 2 to centre (the default) and 3 to right; any other value checks
        // nothing. The group's listener, with index 1, is attached only afterwards.
        int cam_pos = prefs.preferences.getInt("CAM_POS", 2);
        if (cam_pos == 1) {
            binding.leftCamera.setChecked(true);
        }
        if (cam_pos == 2) {
            binding.centerCamera.setChecked(true);
        }
        if (cam_pos == 3) {
            binding.rightCamera.setChecked(true);
        }
        binding.camPosGroup.setOnCheckedChangeListener(new HomeCameraRadioListener(this, 1));

        // Y_POS defaults to 5 and is turned into text by concatenation with an empty string. The
        // plus and minus position buttons take click indices 0 and 1.
        binding.yPosText.setText("" + prefs.preferences.getInt("Y_POS", 5));
        binding.yPlusBtn.setOnClickListener(new HomeClickListener(this, 0));
        binding.yMinusBtn.setOnClickListener(new HomeClickListener(this, 1));
        // The height shown comes from prefs.getIslandHeight rather than a key read here. The plus
        // and minus height buttons take click indices 2 and 3.
        binding.yHeightText.setText("" + prefs.getIslandHeight());
        binding.yHeightPlusBtn.setOnClickListener(new HomeClickListener(this, 2));
        binding.yHeightMinusBtn.setOnClickListener(new HomeClickListener(this, 3));

    }


}
