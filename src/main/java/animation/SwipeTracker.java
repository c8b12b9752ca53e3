/*
 * Holds swipe-tracking state for a container: down coordinates, pointer ids with -1 meaning none,
 * and the density-scaled touch slop read once at construction.
 */
package animation;

import android.view.ViewConfiguration;
import android.view.ViewGroup;

public final class SwipeTracker {

    public int activePointerId = -1;

    public float downX;
    public float downY;
    public int activePointer;

    public final ViewGroup container;
    public final int touchSlop;

    public SwipeTracker(ViewGroup container) {
        this.container = container;
        ViewConfiguration config = ViewConfiguration.get(container.getContext());
        this.touchSlop = config.getScaledTouchSlop();
    }
}
