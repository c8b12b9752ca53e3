// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), which no registry here serves: the receiver of analytics events as breadcrumbs.
package events;

import android.os.Bundle;

public interface EventReceiver {
    void logEventJson(Bundle params, String name);
}
