/*
 * Sends an inline reply when the keyboard's send key is pressed in the reply field, matching the
 * send-button path in ActionClickListener mode 1. It passes the action's PendingIntent, its remote
 * inputs and the first of them, plus the typed text, to the owner's sendReply. It then clears the
 * field and hides both the reply row and the actions layout.
 */
package app.ui.apps;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.services.ActionParsable;

import java.util.ArrayList;

public final class ReplyEditorListener implements TextView.OnEditorActionListener {
    public final ArrayList actions;
    public final View container;
    public final View replyContainer;
    public final NotificationAdapter owner;
    public final int position;

    public ReplyEditorListener(NotificationAdapter owner, ArrayList actions, int position, View replyContainer, LinearLayout container) {
        this.owner = owner;
        this.actions = actions;
        this.position = position;
        this.replyContainer = replyContainer;
        this.container = container;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other editor actions return false, leaving them to the field's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            owner.sendReply(
                    ((ActionParsable) actions.get(position)).pendingIntent,
                    ((ActionParsable) actions.get(position)).remoteInputs,
                    ((ActionParsable) actions.get(position)).remoteInputs[0],
                    ((EditText) replyContainer.findViewById(R.id.ed_reply)).getText().toString());

            ((EditText) replyContainer.findViewById(R.id.ed_reply)).setText("");
            replyContainer.setVisibility(View.GONE);
            // The container is the actions layout that ActionRunnable passed in, so the action
            // buttons collapse together with the reply row.
            container.setVisibility(View.GONE);
            // Returning true marks the send key as consumed.
            return true;
        }
        return false;
    }
}
