/*
 * Holds the seven views of one favourites row, root included, as plain View references passed in
 * by the caller rather than looked up by id.
 */
package layouts;

import android.view.View;

/**
 * Binding of items_like, one favourite row.
 */
public final class ComponentResolver {
    public final View root;
    public final View imageView;
    public final View language;
    public final View likeView;
    public final View likeViewMain;
    public final View title;
    public final View titleLayout;

    public ComponentResolver(View root, View imageView, View language, View likeView, View likeViewMain, View title, View titleLayout, int kind) {
        // Each reference is stored as given, with no null check.
        this.root = root;
        this.imageView = imageView;
        this.language = language;
        this.likeView = likeView;
        this.likeViewMain = likeViewMain;
        this.title = title;
        this.titleLayout = titleLayout;
    }
}
