/*
 * Carries the settings fragment's views as final fields, all set from the constructor, which does
 * no lookup of its own. The caller must pass fourteen references in the declared order, root
 * first. Swapping two parameters of the same type still compiles but binds the wrong view.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** View binding of res/layout/fragment_settings.xml; SettingsFragment looks the views up and builds it. */
public final class FragmentSettingsBinding {
    public final RelativeLayout root;
    public final RelativeLayout cvHelp;
    public final RelativeLayout cvMore;
    public final RelativeLayout cvRateus;
    public final RelativeLayout cvShare;
    public final ImageView ivColor;
    public final ImageView ivHelp;
    public final ImageView ivMore;
    public final ImageView ivShare;
    public final RelativeLayout nativeAds;
    public final TextView tvHelp;
    public final TextView tvMore;
    public final TextView tvShare;
    public final TextView tvTileColor;

    public FragmentSettingsBinding(RelativeLayout root, RelativeLayout cvHelp, RelativeLayout cvMore,
            RelativeLayout cvRateus, RelativeLayout cvShare, ImageView ivColor, ImageView ivHelp,
            ImageView ivMore, ImageView ivShare, RelativeLayout nativeAds, TextView tvHelp, TextView tvMore,
            TextView tvShare, TextView tvTileColor) {
        // Every argument is stored as given, with no null checks.
        this.root = root;
        this.cvHelp = cvHelp;
        this.cvMore = cvMore;
        this.cvRateus = cvRateus;
        this.cvShare = cvShare;
        this.ivColor = ivColor;
        this.ivHelp = ivHelp;
        this.ivMore = ivMore;
        this.ivShare = ivShare;
        this.nativeAds = nativeAds;
        this.tvHelp = tvHelp;
        this.tvMore = tvMore;
        this.tvShare = tvShare;
        this.tvTileColor = tvTileColor;
    }
}
