/*
 * Toggles whether the wallpaper at the player activity's current position is a favourite. It
 * checks the database helper, then either inserts the item or deletes its row, and swaps the like
 * button icon to match.
 */
package app.wallpaper2;

import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import app.wallpaper.WallpaperDbHelper;

import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.activites.ActivityHome;
import com.calvolor.dynamicisland.model.WallpaperModel;
import com.calvolor.dynamicisland.wallpaper.Activity_Player_wallpaper;

import java.util.ArrayList;

public final class FvrtLikeListener implements View.OnClickListener {

    public final Activity_Player_wallpaper activity;

    public FvrtLikeListener(Activity_Player_wallpaper activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity_Player_wallpaper activity = this.activity;
        try {
            WallpaperDbHelper wallpaperDbHelper = activity.dbHelper;
            // Items come from the static list shared through ActivityHome, indexed by the
            // activity's position. An out-of-range position throws, which the catch below prints,
            // leaving the icon as it was.
            ArrayList items = ActivityHome.wallpaperItems;
            // The id is held as a string; Integer.parseInt throws NumberFormatException on a
            // non-numeric id, and that also ends in the catch.
            if (!wallpaperDbHelper.isFavourite(Integer.parseInt(((WallpaperModel.Item) items.get(activity.position)).id))) {
                // The liked icon is shown only when insertFavourite reports success; a failed
                // insert leaves the icon unchanged.
                if (activity.dbHelper.insertFavourite((WallpaperModel.Item) items.get(activity.position))) {
                    activity.binding.likeButton.setImageDrawable(AppCompatResources.getDrawable(activity.getApplicationContext(), R.drawable.likeclick));
                }
            } else {
                SQLiteOpenHelper helper = activity.dbHelper;
                String id = ((WallpaperModel.Item) items.get(activity.position)).id;
                // The id is passed as a bound argument to "id=?". The icon switches back even if
                // no row matched.
                helper.getWritableDatabase().delete("fvrtwallpapertable", "id=?", new String[]{id});
                activity.binding.likeButton.setImageDrawable(AppCompatResources.getDrawable(activity.getApplicationContext(), R.drawable.likeshow));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
