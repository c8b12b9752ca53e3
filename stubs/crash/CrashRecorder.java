// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), which no registry here serves: the handler of an uncaught exception.
package crash;

import crashdata.CrashData;

public interface CrashRecorder {
    void recordCrash(CrashData crashData, Thread thread, Throwable throwable);
}
