// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), which no registry here serves: the deferred analytics component, which may arrive later.
package callback;

public interface CallbackRegistry {
}
