// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), which no registry here serves: the analytics event logger.
package events;

import android.os.Bundle;

public interface EventLogger {
    void onBundleEvent(Bundle params);
}
