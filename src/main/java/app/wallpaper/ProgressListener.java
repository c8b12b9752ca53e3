package app.wallpaper;

/**
 * What a ProgressResponseBody reports its reads to (ProgressDispatcher).
 */
public interface ProgressListener {
}
