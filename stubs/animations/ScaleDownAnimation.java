// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here serves: its scale-down animation (the selected dot is the small one).
package animations;

import listeners.ValueListener;

public class ScaleDownAnimation extends ScaleAnimation {
    public ScaleDownAnimation(ValueListener listener) {
        super(listener);
    }

    @Override
    protected int fromRadius(int radius, int scaled) {
        return radius;
    }

    @Override
    protected int toRadius(int radius, int scaled) {
        return scaled;
    }
}
