/*
 * Serves the player screen's buttons, with the button chosen by index. Index 0 goes back, and any
 * other index applies the wallpaper.
 */
package app.wallpaper2;

import android.view.View;

import com.calvolor.dynamicisland.wallpaper.Activity_Player_wallpaper;

public final class PlayerClickListener implements View.OnClickListener {

    public final Activity_Player_wallpaper activity;

    public final int index;

    public PlayerClickListener(Activity_Player_wallpaper activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        Activity_Player_wallpaper activity = this.activity;
        switch (index) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                // applyWallpaper runs only when canApply returns true; otherwise the click has no
                // effect.
                if (activity.canApply()) {
                    activity.applyWallpaper();
                    return;
                }
                return;
        }
    }
}
