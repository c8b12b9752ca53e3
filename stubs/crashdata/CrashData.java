// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), which no registry here serves: the settings handle passed along with a crash.
package crashdata;

public class CrashData {
}
