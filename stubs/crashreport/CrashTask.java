// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), which no registry here serves: the task that records one uncaught exception.
package crashreport;

import crash.CrashReporter;
import crashdata.CrashData;

import java.util.concurrent.Callable;

public final class CrashTask implements Callable {
    public final CrashReporter reporter;
    public final long timestamp;
    public final Throwable throwable;
    public final Thread thread;
    public final CrashData crashData;

    public CrashTask(CrashReporter reporter, long timestamp, Throwable throwable, Thread thread, CrashData crashData) {
        this.reporter = reporter;
        this.timestamp = timestamp;
        this.throwable = throwable;
        this.thread = thread;
        this.crashData = crashData;
    }

    @Override
    public Object call() {
        reporter.crashes.add(timestamp + " " + thread.getName() + ": " + throwable);
        return null;
    }
}
