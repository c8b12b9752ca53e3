package android.support.v4.media;

import android.view.LayoutInflater;
import android.view.View;

import com.calvolor.dynamicisland.R;

/**
 * Binding of two layouts. fragment_category (kind 5): l root, m bottom progress bar, n popup
 * container, o retry button, p no-data view, q grid, r swipe refresh, s scroll-to-top button.
 * custom_banner (kind 1, from c): l root, m action text, n click area, o icon, r app name,
 * s description.
 */
public final class q_2 {
    public final View l;
    public final View m;
    public final View n;
    public final View o;
    public final View p;
    public final View q;
    public final View r;
    public final View s;

    public q_2(View l, View m, View n, View o, View p, View q, View r, View s, int kind) {
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }

    public final View getRoot() {
        return l;
    }

    public static q_2 c(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.custom_banner, null, false);
        return new q_2(root, root.findViewById(R.id.banner_action), root.findViewById(R.id.banner_click),
                root.findViewById(R.id.banner_icon), null, null, root.findViewById(R.id.banner_name),
                root.findViewById(R.id.banner_desc), 1);
    }
}
