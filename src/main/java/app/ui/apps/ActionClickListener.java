/*
 * Routes a tap on a notification action in one of two ways, chosen by mode. Mode 0 defers the
 * action to an ActionRunnable. Any other mode sends the typed reply text through the owning
 * adapter, then hides the reply row. The meaning of data and view depends on mode, so the
 * constructor arguments must match it.
 */
package app.ui.apps;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.services.ActionParsable;

import java.util.ArrayList;

import app.model.NotificationItem;

public final class ActionClickListener implements View.OnClickListener {
    public final Object data;
    public final View view;
    public final int mode;
    public final NotificationAdapter owner;
    public final int position;

    public ActionClickListener(NotificationAdapter owner, Object data, int position, View view, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
        this.position = position;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 expects a NotificationItem and the actions LinearLayout. Other modes expect the
        // action list and the reply row that holds ed_reply, as ActionRunnable builds them with
        // mode 1.
        switch (mode) {
            case 0:
                NotificationItem detail = (NotificationItem) data;
                LinearLayout layout = (LinearLayout) view;
                owner.getClass();
                // Posting runs the action on a later pass of this thread's looper, after this
                // click returns, rather than inside the click callback.
                new Handler().post(new ActionRunnable(owner, detail, position, layout));
                return;
            default:
                // The action at position needs a non-empty remoteInputs array, because element 0
                // is passed as the input that receives the text. ActionRunnable only creates this
                // mode when remoteInputs is non-null.
                ArrayList actions = (ArrayList) data;
                owner.sendReply(
                        ((ActionParsable) actions.get(position)).pendingIntent,
                        ((ActionParsable) actions.get(position)).remoteInputs,
                        ((ActionParsable) actions.get(position)).remoteInputs[0],
                        ((EditText) view.findViewById(R.id.ed_reply)).getText().toString());
                ((EditText) view.findViewById(R.id.ed_reply)).setText("");
                // Both the reply row and the tapped send button are hidden, so a second reply
                // needs the action to be tapped again.
                view.setVisibility(View.GONE);
                v.setVisibility(View.GONE);
        }
    }
}
