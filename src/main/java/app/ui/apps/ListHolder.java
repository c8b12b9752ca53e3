/*
 * Adapter for the collapsed island. It binds each NotificationItem to an island_item row, showing
 * its icon and a short label. It attaches a ClickHandler (kind 3) that receives this adapter and
 * the holder. The item list is used as passed in.
 */
package app.ui.apps;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calvolor.dynamicisland.R;

import java.util.ArrayList;

import app.island.events.IslandUpdater;
import app.listeners.ClickHandler;
import app.model.NotificationItem;

/**
 * The collapsed island's items: one icon (and label such as "87%") per entry. Tapping one shows
 * that entry expanded.
 */
public class ListHolder extends RecyclerView.Adapter<ActionViewHolder> {
    /**
     * The caller's list is stored without copying, so the adapter shows whatever that list holds
     * when it binds.
     */
    public final ArrayList items;
    public final IslandUpdater updater;

    public ListHolder(ArrayList items, IslandUpdater updater) {
        this.items = items;
        this.updater = updater;
    }

    @Override
    public ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.island_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ActionViewHolder holder, int position) {
        NotificationItem item = (NotificationItem) items.get(position);
        // Shares NotificationAdapter's icon rule: a bitmap if there is one, else the resource
        // tinted with the item's colour.
        NotificationAdapter.bindIcon(holder.icon, item);
        // label wins over subtitle. A charging item labelled "87%" shows "87%". An item with both
        // fields empty hides the text view at 605.
        String label = !item.label.isEmpty() ? item.label : item.subtitle;
        holder.title.setText(label);
        // The label is drawn in the entry's own colour, not the Home tile colour that
        // NotificationAdapter uses.
        holder.title.setTextColor(item.color);
        holder.title.setVisibility(label.isEmpty() ? View.GONE : View.VISIBLE);
        // A new handler is attached on each bind, so a recycled view never keeps the listener of
        // its previous item.
        holder.itemView.setOnClickListener(new ClickHandler(3, this, holder));
    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list.
        return items.size();
    }
}
