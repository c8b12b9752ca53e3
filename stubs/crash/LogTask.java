// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), which no registry here serves: the task that writes one log line, stamped with the time since start.
package crash;

public final class LogTask implements Runnable {
    public final CrashReporter reporter;
    public final long timestamp;
    public final String message;

    public LogTask(CrashReporter reporter, long timestamp, String message) {
        this.reporter = reporter;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        reporter.logs.add(timestamp + " " + message);
    }
}
