package app.report.sort;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;

import org.json.JSONException;

import java.util.List;

/**
 * Completes the upload of the items sent in the request: kind 0 for ANR reports, any other kind
 * for crash reports. Both delete the sent reports once the server answers success.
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
                clearIfSent(items, response);
                return;
            default:
                clearIfSent(items, response);
                return;
        }
    }

    /** Deletes the sent reports once the server answered success. */
    static void clearIfSent(List items, GraphResponse response) {
        try {
            if (response.getError() == null && response.getJSONObject() != null && response.getJSONObject().getBoolean("success")) {
                for (Object item : items) {
                    ((InstrumentData) item).clear();
                }
            }
        } catch (JSONException e) {
        }
    }
}
