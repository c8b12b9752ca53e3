/*
 * Carries out the notification action at one position once posted from ActionClickListener. An
 * action with remote inputs shows the reply row and wires both send paths to sendReply. An action
 * without them fires its PendingIntent and collapses the actions panel. For call notifications it
 * also tells the service the action is done.
 */
package app.ui.apps;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.services.ActionParsable;

import java.util.ArrayList;

import app.model.NotificationItem;

public final class ActionRunnable implements Runnable {
    public final NotificationItem detail;
    public final LinearLayout layout;
    public final NotificationAdapter owner;
    public final int position;

    public ActionRunnable(NotificationAdapter owner, NotificationItem detail, int position, LinearLayout layout) {
        this.owner = owner;
        this.detail = detail;
        this.position = position;
        this.layout = layout;
    }

    @Override
    public final void run() {
        owner.getClass();

        // Non-null remoteInputs marks a reply action. Nothing is sent here; the intent goes out
        // later with the typed text.
        if (((ActionParsable) detail.actions.get(position)).remoteInputs != null) {
            ArrayList actions = detail.actions;
            // The reply row is taken as the first child of the actions layout's parent. If that
            // parent has no children, the run stops without showing anything.
            View childAt = ((LinearLayout) layout.getParent()).getChildAt(0);
            if (childAt == null) {
                return;
            }
            childAt.setVisibility(View.VISIBLE);
            childAt.findViewById(R.id.iv_send_reply).setVisibility(View.VISIBLE);
            // The send button and the keyboard's send key get equivalent handlers built from the
            // same actions list and position.
            childAt.findViewById(R.id.iv_send_reply).setOnClickListener(new ActionClickListener(owner, actions, position, childAt, 1));
            ((EditText) childAt.findViewById(R.id.ed_reply)).setOnEditorActionListener(new ReplyEditorListener(owner, actions, position, childAt, layout));
        } else {
            // A failed send is printed, and the collapse below is skipped when it follows a
            // throwing send. The call check after the try still runs.
            try {
                if (((ActionParsable) detail.actions.get(position)).pendingIntent != null) {
                    ((ActionParsable) detail.actions.get(position)).pendingIntent.send();
                }

                // MediaStyle notifications keep their action row open, e.g. for repeated media
                // controls. Other styles flip the arrow back down and hide the layout.
                if (!detail.style.equals("MediaStyle")) {
                    ((ImageView) ((RelativeLayout) layout.getParent().getParent()).findViewById(R.id.arrow_iv)).setImageResource(R.drawable.arrow_down);
                    layout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Case is ignored, so "call" and "CALL" both notify the service.
            if (detail.category.equalsIgnoreCase("call")) {
                owner.service.notifyActionDone();
            }
        }
    }
}
