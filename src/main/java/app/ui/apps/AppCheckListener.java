/*
 * Stores a row's checkbox state as the hidden flag of the matching AppDetail in the adapter's
 * list.
 */
package app.ui.apps;

import android.widget.CompoundButton;

import com.calvolor.dynamicisland.entity.AppDetail;

public final class AppCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AppListAdapter adapter;
    public final AppViewHolder holder;

    public AppCheckListener(AppListAdapter adapter, AppViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * The position is read when the event fires, so the flag lands on the item the holder shows at
     * that moment.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ((AppDetail) adapter.items.get(holder.getAdapterPosition())).hidden = isChecked;
    }
}
