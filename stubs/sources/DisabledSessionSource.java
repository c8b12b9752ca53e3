// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), which no registry here serves: the source used while analytics is not available; it ignores the handle.
package sources;

import crash.CrashSession;

public final class DisabledSessionSource implements SessionSource {
    @Override
    public void setSession(CrashSession session) {
    }
}
