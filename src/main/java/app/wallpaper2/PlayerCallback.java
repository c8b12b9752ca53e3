/*
 * Holds the player wallpaper activity for a PlaybackCallback; it declares no callback methods
 * itself.
 */
package app.wallpaper2;

import com.calvolor.dynamicisland.wallpaper.Activity_Player_wallpaper;

import playback.PlaybackCallback;

public final class PlayerCallback implements PlaybackCallback {
    public final Activity_Player_wallpaper activity;

    public PlayerCallback(Activity_Player_wallpaper activity) {
        this.activity = activity;
    }
}
