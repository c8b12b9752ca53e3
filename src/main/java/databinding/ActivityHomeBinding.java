/*
 * Holds typed references to the home layout's drawer, its three content frames, the bottom
 * navigation and two text views. Each is found by id once, right after inflation.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.calvolor.dynamicisland.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** View binding of res/layout/activity_home.xml. */
public final class ActivityHomeBinding {
    public final DrawerLayout drawerLayout;
    public final FrameLayout homeFrame;
    public final FrameLayout settingFrame;
    public final FrameLayout wallpaperFrame;
    public final BottomNavigationView bottomNavigation;
    public final TextView menuButton;
    public final TextView drawerPermissions;

    private ActivityHomeBinding(DrawerLayout root) {
        this.drawerLayout = root;
        // findViewById returns null for an id the layout lacks, so a missing view shows up as a
        // null field rather than failing here.
        this.homeFrame = root.findViewById(R.id.home_frame);
        this.settingFrame = root.findViewById(R.id.setting_frame);
        this.wallpaperFrame = root.findViewById(R.id.wallpaper_frame);
        this.bottomNavigation = root.findViewById(R.id.bottom_navigation);
        this.menuButton = root.findViewById(R.id.btn_menu);
        this.drawerPermissions = root.findViewById(R.id.drawer_permissions);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        // The layout is inflated without a parent, so the tree stays unattached until the caller
        // passes it to setContentView. The layout's root must be a DrawerLayout, or the cast
        // throws ClassCastException.
        return new ActivityHomeBinding((DrawerLayout) inflater.inflate(R.layout.activity_home, null, false));
    }
}
