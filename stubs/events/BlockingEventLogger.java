// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), which no registry here serves: the logger that hands each event to the analytics sink.
package events;

import android.os.Bundle;

import analytics.AnalyticsSink;

import java.util.concurrent.TimeUnit;

public final class BlockingEventLogger implements EventLogger {
    public final AnalyticsSink sink;
    public final TimeUnit timeUnit;

    public BlockingEventLogger(AnalyticsSink sink, TimeUnit timeUnit) {
        this.sink = sink;
        this.timeUnit = timeUnit;
    }

    @Override
    public void onBundleEvent(Bundle params) {
        sink.logAnalyticsEvent(params);
    }
}
