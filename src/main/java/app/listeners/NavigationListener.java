/*
 * Switches the home screen between three content frames when a bottom-navigation item is chosen.
 * It shows one frame and hides the other two.
 */
package app.listeners;

import android.view.MenuItem;
import android.widget.FrameLayout;

import com.calvolor.dynamicisland.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calvolor.dynamicisland.activites.ActivityHome;

public final class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final ActivityHome home;

    public NavigationListener(ActivityHome activityHome) {
        this.home = activityHome;
        }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Ids are tested in the order home, setting, wallaper. An id matching none returns false,
        // so the item is not shown as selected and the frames stay as they were.
        if (itemId != R.id.home) {
            if (itemId != com.calvolor.dynamicisland.R.id.setting) {
            if (itemId != com.calvolor.dynamicisland.R.id.wallaper) {
                return false;
            }
            ((FrameLayout) this.home.binding.homeFrame).setVisibility(8);
            ((FrameLayout) this.home.binding.wallpaperFrame).setVisibility(0);
            ((FrameLayout) this.home.binding.settingFrame).setVisibility(8);
            return true;
        }
        ((FrameLayout) this.home.binding.homeFrame).setVisibility(8);
        ((FrameLayout) this.home.binding.wallpaperFrame).setVisibility(8);
        ((FrameLayout) this.home.binding.settingFrame).setVisibility(0);
        return true;
    }
    ((FrameLayout) this.home.binding.homeFrame).setVisibility(0);
    ((FrameLayout) this.home.binding.wallpaperFrame).setVisibility(8);
    ((FrameLayout) this.home.binding.settingFrame).setVisibility(8);
    return true;
    }
}
