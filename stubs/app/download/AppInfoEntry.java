// Stand-in for firebase-common's platforminfo.LibraryVersion (com.google.firebase:firebase-common), which is
// package-private there: one library name with its version.
package app.download;

public final class AppInfoEntry {
    public final String libraryName;
    public final String version;

    public AppInfoEntry(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }
}
