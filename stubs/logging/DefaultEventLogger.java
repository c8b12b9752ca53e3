// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), which no registry here serves: the logger used while analytics is not available; it drops events.
package logging;

import android.os.Bundle;

import events.EventLogger;

public final class DefaultEventLogger implements EventLogger {
    @Override
    public void onBundleEvent(Bundle params) {
    }
}
