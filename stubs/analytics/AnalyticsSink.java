// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), which no registry here serves: the sink that logs an analytics event for the reporter.
package analytics;

import android.os.Bundle;

public interface AnalyticsSink {
    void logAnalyticsEvent(Bundle params);
}
