/*
 * Shared state for deferred analytics. It starts with a disabled session source and a default
 * event logger, and keeps the sessions that arrive in the meantime. It also registers a
 * DeferredAnalyticsListener, which later swaps both out while holding a lock on this object.
 */
package app.analytics.deferred;

import callback.CallbackRegistry;
import events.EventLogger;
import sources.DisabledSessionSource;
import sources.SessionSource;

import java.util.ArrayList;

import logging.DefaultEventLogger;

public final class AnalyticsEventBuffer {
    public volatile EventLogger listener;
    public volatile SessionSource delegate;
    public final ArrayList pendingEvents;

    public AnalyticsEventBuffer(CallbackRegistry registry, DisabledSessionSource delegate, DefaultEventLogger notificationListener) {
        this.delegate = delegate;
        this.pendingEvents = new ArrayList();
        this.listener = notificationListener;
        DeferredAnalyticsListener listener = new DeferredAnalyticsListener(this);
        registry.addCallback(listener);
    }
}
