package app.report.sort;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;

import java.util.List;

/**
 * Forwards the response, together with the items sent in the request, to the report handler for
 * kind. Kind 0 goes to ANRHandler and any other kind to CrashHandler.Companion.
 */
public final class ReportCompletionCallback implements GraphRequest.Callback {
    public final int kind;
    public final List items;

    public ReportCompletionCallback(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        int kind = this.kind;
        List items = this.items;
        switch (kind) {
            case 0:
                ANRHandler.a(items, response);
                return;
            default:
                ((CrashHandler.Companion) null).a(items, response);
                return;
        }
    }
}
