package views;

import android.view.View;

/**
 * Binding of a grid cell (items_wallpaper: content is the thumbnail) or of a native-ad row
 * (native_layer, native_layer_mini: content is the ad's container).
 */
public final class ItemBinding {
    public final View root;
    public final View content;

    public ItemBinding(View root, View content, int kind) {
        this.root = root;
        this.content = content;
    }

    public static ItemBinding bind(View view) {
        return new ItemBinding(view, view, 0);
    }
}
