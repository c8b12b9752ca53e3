package playback;

/**
 * Marks a holder of the wallpaper viewer (PlayerCallback).
 */
public interface PlaybackCallback {
}
