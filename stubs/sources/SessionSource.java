// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), which no registry here serves: the source that receives the breadcrumb handle.
package sources;

import crash.CrashSession;

public interface SessionSource {
    void setSession(CrashSession session);
}
