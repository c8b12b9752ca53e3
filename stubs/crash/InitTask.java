// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), which no registry here serves: the background initialisation of the report manager.
// kind 2 is the initialisation that follows a crash-settings change; it logs that it ran.
package crash;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import crashdata.CrashData;

import java.util.concurrent.Callable;

public final class InitTask implements Callable {
    public final int kind;
    public final ReportManager manager;
    public final CrashData crashData;

    public InitTask(int kind, ReportManager manager, CrashData crashData) {
        this.kind = kind;
        this.manager = manager;
        this.crashData = crashData;
    }

    /** Gives the task of the initialisation, which is complete once it has run. */
    @Override
    public Task call() {
        manager.reporter.logs.add((System.currentTimeMillis() - manager.startTime) + " init " + kind);
        return Tasks.forResult(null);
    }
}
