/*
 * Inflates the custom_banner layout without a parent and keeps typed references to its root and
 * five child views, each looked up once by id in the private constructor. Instances come only from
 * inflate, and the caller must attach root to a parent itself.
 */
package com.calvolor.dynamicisland.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvolor.dynamicisland.R;

/**
 * Binding of custom_banner (the house promo shown in place of a banner ad).
 */
public final class CustomBannerBinding {
    public final LinearLayout root;
    public final TextView actionView;
    public final RelativeLayout clickArea;
    public final ImageView icon;
    public final TextView nameView;
    public final TextView descriptionView;

    private CustomBannerBinding(LinearLayout root) {
        this.root = root;
        actionView = root.findViewById(R.id.banner_action);
        clickArea = root.findViewById(R.id.banner_click);
        icon = root.findViewById(R.id.banner_icon);
        nameView = root.findViewById(R.id.banner_name);
        descriptionView = root.findViewById(R.id.banner_desc);
    }

    public static CustomBannerBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated view is returned detached. The
        // cast assumes the layout's outermost element is a LinearLayout; any other root type
        // throws ClassCastException here.
        return new CustomBannerBinding((LinearLayout) inflater.inflate(R.layout.custom_banner, null, false));
    }
}
