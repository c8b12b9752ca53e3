/*
 * Handles two home-screen buttons by mode. Mode 0 opens the navigation drawer, and any other mode
 * closes the drawer if it is open and then opens the permissions screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.calvolor.dynamicisland.activites.ActivityHome;
import com.calvolor.dynamicisland.activites.ActivityPermissions;

public final class OpenDrawerClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityHome home;

    public OpenDrawerClickListener(ActivityHome activityHome, int i) {
        this.mode = i;
        this.home = activityHome;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((DrawerLayout) this.home.binding.drawerLayout).openDrawer(3);
                return;
            default:
                // 8388611 is Gravity.START. Closing first means the drawer is shut when the user
                // comes back.
                if (((DrawerLayout) this.home.binding.drawerLayout).isDrawerOpen(8388611)) {
                    ((DrawerLayout) this.home.binding.drawerLayout).closeDrawer(8388611);
                }
                this.home.startActivity(new Intent(this.home, ActivityPermissions.class));
        }
    }
}
