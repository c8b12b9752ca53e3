// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here serves: its thin worm animation.
// Reports an IntTripleExtended: the worm's edges and its height, which thins to half in the middle.
package animations;

import app.data.IntPair;
import app.data.IntTripleExtended;
import listeners.ValueListener;

public class ThinWormAnimation extends WormAnimation {
    public ThinWormAnimation(ValueListener listener) {
        super(listener);
    }

    public void setThinWormProgress(float progress) {
        report(progress);
    }

    @Override
    protected void report(float progress) {
        IntPair edges = edges(progress);
        IntTripleExtended value = new IntTripleExtended();
        value.first = edges.first;
        value.second = edges.second;
        float thinning = 1f - Math.abs(progress - 0.5f) * 2f;
        value.third = (int) (radius * 2 * (1f - 0.5f * thinning));
        listener.onValueUpdated(value);
    }
}
