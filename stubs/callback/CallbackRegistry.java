// Stand-in for the deferred analytics component handed to Firebase Crashlytics, which may arrive later. In
// firebase-components it is a Deferred, whose whenAvailable takes a Deferred.DeferredHandler; the app's handler is a
// ResultCallback instead. A callback added here is run once the component is available.
package callback;

import app.callback.ResultCallback;

public interface CallbackRegistry {
    void addCallback(ResultCallback callback);
}
