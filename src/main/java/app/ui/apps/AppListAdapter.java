/*
 * Lists AppDetail entries in a RecyclerView, each row showing a hidden checkbox, an icon and the
 * app name. Icons load through a Picasso instance that has an AppIconRequestHandler, built from
 * the supplied icon map, registered for app-icon URIs. Checkbox changes write straight back into
 * the shared items list.
 */
package app.ui.apps;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import icons.AppIconRequestHandler;

import com.squareup.picasso.Picasso;
import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.entity.AppDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter {
    public final List items;

    public final LayoutInflater inflater;

    public Picasso.Builder builder;

    public Picasso picasso;

    /**
     * The handler must be added to the builder before build(), or the built Picasso could not
     * serve the custom app-icon URIs.
     */
    public AppListAdapter(Activity activity, ArrayList items, HashMap iconMap) {
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
        if (this.builder == null) {
            this.builder = new Picasso.Builder(activity);
            AppIconRequestHandler handler = new AppIconRequestHandler(activity, iconMap);
            builder.addRequestHandler(handler);
        }
        if (this.picasso == null) {
            this.picasso = builder.build();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are stable only while the list is not reordered.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder appHolder = (AppViewHolder) holder;

        // The new listener is attached before setChecked. A callback fired by setChecked then
        // writes the same hidden value back to this row's item.
        appHolder.checkBox.setOnCheckedChangeListener(new AppCheckListener(this, appHolder));
        AppDetail detail = (AppDetail) items.get(position);
        boolean isChecked = detail.hidden;
        appHolder.checkBox.setChecked(isChecked);

        // Name, class and package are joined with no separator. For example, "Clock" + "a.b.Main"
        // + "a.b" gives "Clocka.b.Maina.b", the opaque part of an app-icon URI.
        String iconKey = ((AppDetail) items.get(position)).appName + ((AppDetail) items.get(position)).className
                + ((AppDetail) items.get(position)).packageName;
        Uri uri = Uri.fromParts("app-icon", iconKey, null);
        ImageView imageView = appHolder.icon;
        // Throws unless called on the main thread. A memory-cache hit is shown at once; otherwise
        // the drawable is cleared before the load is queued, so a recycled row never shows the
        // previous app's icon while loading. The icon arrives later; this bind still sets the name
        // below.
        this.picasso.load(uri).into(imageView);

        String appName = ((AppDetail) items.get(position)).appName;
        appHolder.appName.setText(appName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while the
        // parent still supplies layout params.
        return new AppViewHolder(this, inflater.inflate(R.layout.apps_list_item_entry, parent, false));
    }
}
