/*
 * Holds one app row's checkbox, icon and name views, looked up once when the row is inflated, and
 * keeps the adapter that created it.
 */
package app.ui.apps;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvolor.dynamicisland.R;

public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final CheckBox checkBox;

    public final ImageView icon;

    public final TextView appName;

    public final AppListAdapter adapter;

    public AppViewHolder(AppListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.appName = itemView.findViewById(R.id.tv_app_name);
        this.icon = itemView.findViewById(R.id.iv_icon);
        this.checkBox = itemView.findViewById(R.id.cb_apps);
        // Setting a listener also makes the name view clickable, so taps on the name are handled
        // by the holder's onClick.
        appName.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicking the app name has no effect.
    }
}
