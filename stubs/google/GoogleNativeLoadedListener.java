// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), which no registry here serves: the deferred component's registration of a handler run once it is available.
package google;

import app.callback.ResultCallback;

public interface GoogleNativeLoadedListener {
    void addCallback(ResultCallback callback);
}
