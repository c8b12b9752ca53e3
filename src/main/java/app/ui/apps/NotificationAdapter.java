/*
 * Adapter for the expanded island. onBindViewHolder builds each row's text, optional big text,
 * action buttons and group children. It then decides from what was built whether the row is
 * expandable, and that choice sets the arrow and picks the row's click kind. Children are built by
 * addChild and get their action buttons later, through ExpandClickListener and
 * ActionButtonsRunnable, which call back into addActionButtons. bindDetail and sendReply serve the
 * call view and inline replies, and use the service as the context for sending intents.
 */
package app.ui.apps;

import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.services.AccessibilityService;
import com.calvolor.dynamicisland.services.ActionParsable;

import java.util.ArrayList;
import java.util.Map;

import app.island.events.IslandUpdater;
import app.listeners.ClickHandler;
import app.model.NotificationItem;

/**
 * The expanded island's list: one row per entry, with its actions, inline reply and the children
 * of a group. Also binds the call detail view.
 */
public class NotificationAdapter extends RecyclerView.Adapter<ActionViewHolder> {
    /**
     * Supplies the title colour through bluetoothBattery and acts as the context for
     * PendingIntent.send.
     */
    public final AccessibilityService service;
    public final ArrayList items;
    public final IslandUpdater updater;
    /**
     * Set by bindDetail for an ongoing call: the last action index (answer) and 0 (decline).
     */
    public int firstActionIndex;
    public int secondActionIndex;

    public NotificationAdapter(AccessibilityService service, ArrayList items, IslandUpdater updater) {
        this.service = service;
        this.items = items;
        this.updater = updater;
    }

    @Override
    public ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.island_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ActionViewHolder holder, int position) {
        NotificationItem item = (NotificationItem) items.get(position);
        bindText(holder, item);
        holder.bigText.setText(item.bigText);
        // The content block appears only when the big text adds something. An empty bigText, or
        // one equal to text, keeps it hidden.
        holder.contentLayout.setVisibility(item.bigText.isEmpty() || item.bigText.equals(item.text) ? View.GONE : View.VISIBLE);
        // Rows are recycled, so every piece of state is reset before it is rebuilt below.
        holder.replyRow.setVisibility(View.GONE);
        // Without the clear, a recycled row would keep the previous item's buttons and add new
        // ones after them.
        holder.actionsLayout.removeAllViews();
        holder.actionsLayout.setVisibility(View.VISIBLE);
        addActionButtons(holder.actionsLayout, item);
        holder.childrenLayout.removeAllViews();
        // itemsByKey is a HashMap, so the order of the children is not guaranteed.
        for (Map.Entry<String, NotificationItem> child : item.itemsByKey.entrySet()) {
            addChild(holder.childrenLayout, item, child.getKey(), child.getValue());
        }
        // Computed after the buttons and children are added. A row with two actions is expandable;
        // a row with no actions, no children and hidden big text gets no arrow.
        boolean expandable = holder.actionsLayout.getChildCount() > 0 || holder.childrenLayout.getChildCount() > 0
                || holder.contentLayout.getVisibility() == View.VISIBLE;
        // Every bind starts collapsed with a down arrow, whatever state the recycled view was in.
        holder.expandedView.setVisibility(View.GONE);
        holder.arrowIcon.setImageResource(R.drawable.arrow_down);
        holder.arrowIcon.setVisibility(expandable ? View.VISIBLE : View.GONE);
        holder.arrowIcon.setOnClickListener(v -> {
            // The arrow toggles open and closed, swapping the arrow drawable to match.
            boolean open = holder.expandedView.getVisibility() != View.VISIBLE;
            holder.expandedView.setVisibility(open ? View.VISIBLE : View.GONE);
            holder.actionsLayout.setVisibility(View.VISIBLE);
            holder.arrowIcon.setImageResource(open ? R.drawable.arrow_up : R.drawable.arrow_down);
        });
        // Expandable rows collapse again once their intent is sent; the others have nothing to close.
        holder.itemView.setOnClickListener(expandable
                ? new ClickHandler(1, new NotifViewHolder(holder, this), items)
                : new ClickHandler(2, new ChildViewHolder(holder, this), items));
        holder.dismiss.setVisibility(item.clearable ? View.VISIBLE : View.GONE);
        // Kind 0 is the dismiss action; the button is only visible for clearable items.
        holder.dismiss.setOnClickListener(new NotificationActionListener(this, item, 0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A child of a group: its title, a dismiss button and an arrow that shows its actions. */
    private void addChild(LinearLayout container, NotificationItem parent, String key, NotificationItem child) {
        // A child reuses the island_row layout. It is inflated unattached and added to the
        // container at the end.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.island_row, container, false);
        ActionViewHolder row = new ActionViewHolder(view);
        bindText(row, child);
        row.title.setVisibility(View.GONE);
        // The child's title moves into the text slot, and the title view is hidden so the row
        // reads as a single line.
        row.text.setText(child.title);
        row.expandedView.setVisibility(View.VISIBLE);
        // The child's buttons start hidden and are built only when its arrow is tapped.
        row.actionsLayout.setVisibility(View.GONE);
        // ExpandClickListener keeps the parent and the key, not the child. ActionButtonsRunnable
        // later looks the child up again in parent.itemsByKey. If that key is gone by then, the
        // lookup gives null and addActionButtons adds nothing.
        row.arrowIcon.setOnClickListener(new ExpandClickListener(this, row.actionsLayout, row.arrowIcon, row.contentLayout, row.text, parent, key));
        row.dismiss.setVisibility(child.clearable ? View.VISIBLE : View.GONE);
        // The container and this view are passed along so the dismiss handler has the row and its
        // parent layout.
        row.dismiss.setOnClickListener(new DismissClickListener(parent, key, container, view));
        container.addView(view);
    }

    private void bindText(ActionViewHolder holder, NotificationItem item) {
        bindIcon(holder.icon, item);
        // System items often have no title, so the label (for example "87%") is used instead.
        holder.title.setText(!item.title.isEmpty() ? item.title : item.label);
        // The tile colour from the Home screen (default_color) tints the titles.
        holder.title.setTextColor(service.bluetoothBattery.textColor);
        // The same fallback for the second line: text if set, else subtitle.
        holder.text.setText(!item.text.isEmpty() ? item.text : item.subtitle);
    }

    static void bindIcon(ImageView view, NotificationItem item) {
        // A bitmap icon is shown untinted. clearColorFilter removes a tint that a recycled view
        // may still carry from a resource icon.
        if (item.icon != null) {
            view.setImageBitmap(item.icon);
            view.clearColorFilter();
        } else {
            // Items without a resource id (0) get the island_dot drawable, tinted with the item's
            // colour.
            view.setImageResource(item.iconResId != 0 ? item.iconResId : R.drawable.island_dot);
            view.setColorFilter(item.color);
        }
    }

    /** One button per action; a button either sends its intent or opens the reply row. */
    public void addActionButtons(LinearLayout layout, NotificationItem item) {
        // item is null when a child's key has left its parent's map, and actions is null when the
        // item has none; both cases add no buttons.
        if (item == null || item.actions == null) {
            return;
        }
        for (int i = 0; i < item.actions.size(); i++) {
            Button button = new Button(layout.getContext());
            button.setText(((ActionParsable) item.actions.get(i)).title);
            // Each button carries its action's index i, so the listener can find the matching
            // action in item.actions.
            button.setOnClickListener(new ActionClickListener(this, item, i, layout, 0));
            layout.addView(button);
        }
    }

    /**
     * The call view of an ongoing call with two actions: the first button answers with the last
     * action, the second declines with the first one.
     */
    public void bindDetail(View detail, NotificationItem item) {
        // With two actions, firstActionIndex is 1 and secondActionIndex is 0. Listener kinds 1 and
        // 2 below match these two buttons.
        firstActionIndex = item.actions.size() - 1;
        secondActionIndex = 0;
        ((TextView) detail.findViewById(R.id.tv_detail_title)).setText(item.title);
        ((TextView) detail.findViewById(R.id.tv_detail_text)).setText(item.text);
        detail.findViewById(R.id.btn_detail_accept).setOnClickListener(new NotificationActionListener(this, item, 1));
        detail.findViewById(R.id.btn_detail_decline).setOnClickListener(new NotificationActionListener(this, item, 2));
    }

    /** Sends text as the result of the action's RemoteInput through the action's PendingIntent. */
    public void sendReply(PendingIntent pendingIntent, RemoteInput[] remoteInputs, RemoteInput remoteInput, String text) {
        // A fresh Intent carries only the reply; addResultsToIntent attaches the results bundle
        // under the RemoteInput keys.
        Intent intent = new Intent();
        Bundle results = new Bundle();
        // The text is stored under the chosen input's result key, which the receiving app reads
        // back.
        results.putCharSequence(remoteInput.getResultKey(), text);
        RemoteInput.addResultsToIntent(remoteInputs, intent, results);
        try {
            // Sending with the service as context and fill-in intent lets the notification's owner
            // receive the reply.
            pendingIntent.send(service, 0, intent);
        } catch (PendingIntent.CanceledException e) {
            // A cancelled intent means the notification is gone; the reply is dropped after
            // printing the trace.
            e.printStackTrace();
        }
    }
}
