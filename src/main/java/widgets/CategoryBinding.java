package widgets;

import android.view.View;

/**
 * Binding of items_category: the card, its name and its cover image.
 */
public final class CategoryBinding {
    public final View root;
    public final View textView;
    public final View imageView;

    public CategoryBinding(View root, View textView, View imageView, int kind) {
        this.root = root;
        this.textView = textView;
        this.imageView = imageView;
    }
}
