// Stand-in for PRDownloader's download database (com.mindorks.android:prdownloader), which no registry here serves:
// one row of the prdownloader table.
package downloadstore;

public class DownloadInfo {
    public int id;
    public String url;
    public String etag;
    public String dirPath;
    public String fileName;
    public long totalBytes;
    public long downloadedBytes;
    public long lastModifiedAt;
}
