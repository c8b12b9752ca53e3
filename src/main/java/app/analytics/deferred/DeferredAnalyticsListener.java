/*
 * Connects an analytics connection that may appear late to the session and event flow. Until
 * accept registers successfully, sessions go to the buffer's disabled source and are also kept in
 * its pending list. Accept then replays the kept sessions into a live dispatcher and swaps that
 * dispatcher and a blocking logger into the buffer.
 */
package app.analytics.deferred;

import android.os.Bundle;
import android.util.Log;

import app.callback.ResultCallback;
import app.callback.Supplier;
import common.Holder;
import crash.CrashSession;
import app.download.DownloadHelper;
import events.BlockingEventLogger;
import events.EventLogger;
import app.exec.AnalyticsHolder;
import app.exec.AnalyticsLogger;
import sources.DisabledSessionSource;
import sources.SessionSource;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class DeferredAnalyticsListener implements SessionSource, EventLogger, ResultCallback {
    public final AnalyticsEventBuffer broker;

    public DeferredAnalyticsListener(AnalyticsEventBuffer broker) {
        this.broker = broker;
    }

    @Override
    public final void accept(Supplier supplier) {
        AnalyticsEventBuffer b = broker;
        b.getClass();
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
        AnalyticsHolder holder = (AnalyticsHolder) supplier.get();
        DownloadHelper helper = new DownloadHelper(holder, 13);
        Holder eventInfo = new Holder(26);
        AnalyticsLogger logger = (AnalyticsLogger) holder;
        // Registration is tried under "clx", then under "crash" if that returns null; if both
        // return null, the buffer keeps its disabled source and default logger.
        Holder clxListener = logger.register(eventInfo, "clx");
        if (clxListener == null) {
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
            clxListener = logger.register(eventInfo, "crash");
        }
        if (clxListener != null) {
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
            GenericDispatcher dispatcher = new GenericDispatcher(12);
            BlockingEventLogger listener = new BlockingEventLogger(helper, TimeUnit.MILLISECONDS);
            // This shares the buffer's lock with setSession, so a concurrent session is either
            // pending before the replay or reaches the new dispatcher after the swap. The
            // dispatcher keeps only the latest session it is given.
            synchronized (b) {
                // Hand the sessions buffered so far to the new dispatcher.
                Iterator it = b.pendingEvents.iterator();
                while (it.hasNext()) {
                    CrashSession event = (CrashSession) it.next();
                    dispatcher.setSession(event);
                }
                eventInfo.second = dispatcher;
                eventInfo.first = listener;
                b.delegate = dispatcher;
                b.listener = listener;
            }
        }
    }

    @Override
    public final void setSession(CrashSession event) {
        AnalyticsEventBuffer b = broker;
        synchronized (b) {
            // Sessions are buffered only while the delegate is the disabled source; every session
            // still goes to the current delegate.
            boolean isDisabled = b.delegate instanceof DisabledSessionSource;
            SessionSource delegate = b.delegate;
            if (isDisabled) {
                b.pendingEvents.add(event);
            }
            delegate.setSession(event);
        }
    }

    @Override
    public final void onBundleEvent(Bundle params) {
        AnalyticsEventBuffer b = broker;
        // Reads the volatile listener without a lock, so an event racing with accept reaches
        // either the old logger or the new one.
        b.listener.onBundleEvent(params);
    }
}
