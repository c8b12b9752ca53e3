// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here serves: its animation value listener.
package listeners;

import datatypes.IntValues;

public interface ValueListener {
    /** Gets the current animation value, or null when no animation runs. */
    void onValueUpdated(IntValues value);
}
