// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), which no registry here serves: the breadcrumb handle that leads to its report manager.
package crash;

public final class CrashSession {
    public final ReportManager manager;

    public CrashSession(ReportManager manager) {
        this.manager = manager;
    }
}
