// Stand-in for PRDownloader's download database (com.mindorks.android:prdownloader), which no registry here serves:
// storing how far a download got.
package progress;

public interface ProgressUpdater {
    void updateDownloadProgress(int id, long downloadedBytes, long lastModifiedAt);
}
