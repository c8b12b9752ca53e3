// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), which no registry here serves: the crash reporter. It sends nothing anywhere:
// it keeps the log lines and crashes recorded by its tasks in memory.
package crash;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CrashReporter {
    public final BackgroundWorker worker = new BackgroundWorker();
    public final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    public final List<String> crashes = Collections.synchronizedList(new ArrayList<>());
}
