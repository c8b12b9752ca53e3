// Stand-in for Firebase's analytics connector (com.google.firebase:firebase-analytics), which no registry here serves:
// logging an event and registering a listener for an origin (null when the origin is taken).
package app.exec;

import android.os.Bundle;

import common.Holder;

public interface AnalyticsLogger {
    void logEvent(String origin, String name, Bundle params);

    Holder register(Holder listener, String origin);
}
