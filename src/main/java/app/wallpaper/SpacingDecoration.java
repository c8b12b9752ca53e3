/*
 * RecyclerView decoration that pads every item equally on all four sides by the small_margin
 * dimension.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvolor.dynamicisland.R;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingDecoration(@NonNull Context context) {
        final int spacing = context.getResources().getDimensionPixelSize(R.dimen.small_margin);
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Spacing s on each side leaves 2s between neighbouring items and s at the outer edges;
        // set() replaces whatever the parent wrote.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
