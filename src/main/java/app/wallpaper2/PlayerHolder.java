/*
 * Plain holder that keeps one reference to the player wallpaper activity.
 */
package app.wallpaper2;

import com.calvolor.dynamicisland.wallpaper.Activity_Player_wallpaper;

public final class PlayerHolder {

    public final Activity_Player_wallpaper player;

    public PlayerHolder(Activity_Player_wallpaper activity) {
        this.player = activity;
    }
}
