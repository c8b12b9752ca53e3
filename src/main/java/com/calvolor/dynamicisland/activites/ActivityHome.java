/*
 * Hosts the three tab fragments in fixed frames and keeps the Home fragment reachable, because
 * permission results are forwarded to it through EasyPermissions. onCreate builds the fragments,
 * the navigation, the drawer buttons and the exit dialog, and back opens that dialog instead of
 * closing the screen. DetectPackagesTask runs at two points: kind 1 is posted after creation, kind
 * 0 runs at once in each onPause.
 */
package com.calvolor.dynamicisland.activites;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.fragment.HomeFragment;
import com.calvolor.dynamicisland.fragment.SettingsFragment;
import com.calvolor.dynamicisland.fragment.WallpaperFragment;
import com.calvolor.dynamicisland.model.WallpaperModel;

import java.util.ArrayList;

import app.listeners.DetectPackagesTask;
import app.listeners.NavigationListener;
import app.listeners.OpenDrawerClickListener;
import app.listeners.OpenUrlClickListener;
import databinding.ActivityHomeBinding;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The main screen: the Home, Settings and Wallpaper tabs in three frames that the bottom navigation
 * switches, a drawer with the Permissions entry, and the exit dialog.
 */
public class ActivityHome extends AppCompatActivity {
    /** The wallpapers of the list that was opened last; the player screen pages through them. */
    public static ArrayList<WallpaperModel.Item> wallpaperItems = new ArrayList<>();
    public ActivityHomeBinding binding;
    public Dialog dialog;
    public HomeFragment homeFragment;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.drawerLayout);
        // Fragments are added only on a fresh start; after recreation the fragment manager
        // restores them, so adding them again would stack a second copy in each frame, and only
        // the Home fragment's reference is looked up.
        if (savedInstanceState == null) {
            homeFragment = new HomeFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.home_frame, homeFragment)
                    .add(R.id.setting_frame, new SettingsFragment())
                    .add(R.id.wallpaper_frame, new WallpaperFragment())
                    .commit();
        } else {
            homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentById(R.id.home_frame);
        }
        binding.bottomNavigation.setOnNavigationItemSelectedListener(new NavigationListener(this));
        binding.menuButton.setOnClickListener(new OpenDrawerClickListener(this, 0));
        binding.drawerPermissions.setOnClickListener(new OpenDrawerClickListener(this, 1));

        // The exit dialog is built once here and reused each time back is pressed.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_home_exit);
        // The rate button opens this app's Play Store page, built from the package name at run
        // time.
        dialog.findViewById(R.id.btn_rate).setOnClickListener(new OpenUrlClickListener(this, "https://play.google.com/store/apps/details?id=" + getPackageName(), dialog, "false"));
        dialog.findViewById(R.id.btn_exit).setOnClickListener(view -> finish());

        // Finds the camera and phone apps that the island opens, once the screen is up.
        new Handler(Looper.getMainLooper()).post(new DetectPackagesTask(this, 1));
    }

    @Override
    public void onBackPressed() {
        // Not calling super means back never finishes the activity; only the dialog's exit button
        // does.
        dialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on the main thread before the pause returns, unlike the posted kind 1 task.
        new DetectPackagesTask(this, 0).run();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // homeFragment receives the result, so it must be set in onCreate on both the fresh and
        // the restored path.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, homeFragment);
    }
}
