// Stand-in for PRDownloader's download database (com.mindorks.android:prdownloader), which no registry here serves:
// reading, adding and removing download rows.
package downloadstore;

import java.util.List;

public interface DownloadStore {
    DownloadInfo getDownloadById(int id);

    void insertDownload(DownloadInfo downloadInfo);

    void remove(int id);

    List getDownloadsOlderThan(int days);
}
