// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here serves: the indicator view.
// Only what the app's code calls: onDataChanged(), which redraws the view after its data changed.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onDataChanged() {
        requestLayout();
        invalidate();
    }
}
