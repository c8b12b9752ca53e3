/*
 * Holds the views of one island row, looked up once per inflated view. The same holder serves
 * island_item (used by ListHolder) and island_row (used by NotificationAdapter, including group
 * children). Each adapter reads only the views its layout provides.
 */
package app.ui.apps;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvolor.dynamicisland.R;

/**
 * One row of the island: a compact item (island_item) or a notification row (island_row). Views
 * that a layout lacks stay null.
 */
public class ActionViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;
    public final TextView text;
    public final ImageView dismiss;
    public final ImageView arrowIcon;
    public final LinearLayout expandedView;
    public final View replyRow;
    public final EditText replyText;
    public final RelativeLayout contentLayout;
    public final TextView bigText;
    public final LinearLayout actionsLayout;
    public final LinearLayout childrenLayout;

    /**
     * findViewById returns null for an id the layout does not contain, so an island_item holder
     * has nulls for the row-only views.
     */
    public ActionViewHolder(View itemView) {
        super(itemView);
        // icon and title are the only views ListHolder reads, so island_item needs only these two
        // ids.
        icon = itemView.findViewById(R.id.iv_row_icon);
        title = itemView.findViewById(R.id.tv_row_title);
        text = itemView.findViewById(R.id.tv_row_text);
        dismiss = itemView.findViewById(R.id.iv_row_dismiss);
        arrowIcon = itemView.findViewById(R.id.arrow_iv);
        // The arrow shows or hides this block for top-level rows. Child rows keep it visible and
        // toggle actionsLayout instead.
        expandedView = itemView.findViewById(R.id.expanded_view);
        // Hidden again on every bind, so a reused row never keeps a reply box it opened earlier.
        replyRow = itemView.findViewById(R.id.reply_row);
        replyText = itemView.findViewById(R.id.ed_reply);
        contentLayout = itemView.findViewById(R.id.content_layout);
        bigText = itemView.findViewById(R.id.tv_row_big_text);
        // Filled by addActionButtons; emptied before each bind.
        actionsLayout = itemView.findViewById(R.id.actions_layout);
        // Holds the inflated rows of a group's children.
        childrenLayout = itemView.findViewById(R.id.children_layout);
    }
}
