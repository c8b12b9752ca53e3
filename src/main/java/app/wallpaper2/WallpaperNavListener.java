/*
 * Serves the main wallpaper screen's buttons, with the button chosen by index. Index 0 picks a new
 * random seed and reloads from the first page, index 1 opens the favourites screen, and any other
 * index goes back.
 */
package app.wallpaper2;

import android.content.Intent;
import android.view.View;

import com.calvolor.dynamicisland.wallpaper.Activity_FvrtWallpaper;
import com.calvolor.dynamicisland.wallpaper.Activity_Wallpaper;

import java.util.Random;

public final class WallpaperNavListener implements View.OnClickListener {
    public final Activity_Wallpaper activity;
    public final int index;

    public WallpaperNavListener(Activity_Wallpaper activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        Activity_Wallpaper activity = this.activity;
        switch (index) {
            case 0:
                // nextInt(64564) returns 0 to 64563, so adding 1 gives a seed from 1 to 64564. The
                // seed is stored before the reset and reload, so loadWallpapers is called after it
                // changes.
                activity.randomSeed = new Random().nextInt(64564) + 1;
                activity.currentPage = "1";
                activity.binding.swipeRefresh.setRefreshing(true);
                activity.wallpaperList.clear();
                activity.adapter.notifyDataSetChanged();
                activity.loadWallpapers(activity.currentPage);
                return;
            case 1:
                activity.startActivity(new Intent(activity, Activity_FvrtWallpaper.class));
                return;
            default:
                activity.onBackPressed();
                return;
        }
    }
}
