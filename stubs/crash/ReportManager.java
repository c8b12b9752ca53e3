// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), which no registry here serves: the core that owns the reporter, its start time and its executor.
package crash;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ReportManager {
    public final long startTime = System.currentTimeMillis();
    public final CrashReporter reporter = new CrashReporter();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
}
