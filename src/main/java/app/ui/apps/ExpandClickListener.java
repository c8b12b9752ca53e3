/*
 * Toggles one keyed group item between collapsed and expanded. The visibility of the details
 * layout decides the direction. Collapsing hides details and content and shows the title.
 * Expanding shows the text, clears the details layout and, when the item has actions, posts
 * ActionButtonsRunnable with this listener so it can read the same views.
 */
package app.ui.apps;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvolor.dynamicisland.R;

import app.model.NotificationItem;

public final class ExpandClickListener implements View.OnClickListener {
    public final NotificationItem detail;
    public final ImageView arrowIcon;
    public final LinearLayout detailsLayout;

    public final RelativeLayout contentLayout;

    public final TextView summaryView;

    public final String key;
    public final NotificationAdapter owner;

    public ExpandClickListener(NotificationAdapter owner, LinearLayout detailsLayout, ImageView arrowIcon, RelativeLayout contentLayout, TextView summaryView, NotificationItem detail, String key) {
        this.owner = owner;
        this.detailsLayout = detailsLayout;
        this.arrowIcon = arrowIcon;
        this.contentLayout = contentLayout;
        this.summaryView = summaryView;
        this.detail = detail;
        this.key = key;

    }

    public final void onClick(View it) {
        // Only VISIBLE counts as expanded; INVISIBLE or GONE both lead to the expand branch.
        if (detailsLayout.getVisibility() == View.VISIBLE) {
            arrowIcon.setImageResource(R.drawable.arrow_down);
            detailsLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            summaryView.setText(((NotificationItem) detail.itemsByKey.get(key)).title.toString());
            return;
        }

        // An empty text leaves whatever the summary already shows, normally the title set on
        // collapse.
        if (!((NotificationItem) detail.itemsByKey.get(key)).text.toString().isEmpty()) {
            summaryView.setText(((NotificationItem) detail.itemsByKey.get(key)).text.toString());
        }
        arrowIcon.setImageResource(R.drawable.arrow_up);
        detailsLayout.setVisibility(View.VISIBLE);
        // Old children are cleared on every expand, so buttons from a previous expand are not
        // duplicated.
        detailsLayout.removeAllViews();


        if (((NotificationItem) detail.itemsByKey.get(key)).actions != null) {
            // The post defers building the buttons until after this click returns on the same
            // thread.
            new Handler().post(new ActionButtonsRunnable(this));
        } else {
            // With no actions the empty layout is shown with zero padding, so it takes no visible
            // space.
            detailsLayout.setPadding(0, 0, 0, 0);
        }
    }
}
