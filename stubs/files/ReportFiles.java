// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), which no registry here serves:
// the report files' text encoding and the length of an event file's name prefix ("event" and a 10-digit sequence number).
package files;

import java.nio.charset.Charset;

public final class ReportFiles {
    public static final Charset charset = Charset.forName("UTF-8");
    public static final int prefixLength = "event".length() + 10;

    private ReportFiles() {
    }
}
