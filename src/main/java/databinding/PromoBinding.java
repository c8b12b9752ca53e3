/*
 * References to the promo layout's clickable area, icon and close button, found under its
 * RelativeLayout root after inflation.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calvolor.dynamicisland.R;

/** View binding of res/layout/promo.xml, the house promo that RandomPromoView shows. */
public final class PromoBinding {
    public final RelativeLayout root;
    public final RelativeLayout clickArea;
    public final ImageView icon;
    public final ImageView closeButton;

    private PromoBinding(RelativeLayout root) {
        this.root = root;
        this.clickArea = root.findViewById(R.id.click_area);
        this.icon = root.findViewById(R.id.icon);
        this.closeButton = root.findViewById(R.id.close_button);
    }

    public static PromoBinding inflate(LayoutInflater inflater) {
        // The layout is inflated unattached, so whoever shows the promo must add root to a
        // container.
        return new PromoBinding((RelativeLayout) inflater.inflate(R.layout.promo, null, false));
    }
}
