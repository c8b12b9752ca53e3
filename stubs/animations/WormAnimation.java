// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here serves: its worm animation.
// Reports an IntPair: left and right edge of the worm. In the first half the leading edge moves to
// the new dot, in the second half the trailing edge follows.
package animations;

import android.animation.ValueAnimator;

import app.data.IntPair;
import listeners.ValueListener;

public class WormAnimation extends BaseAnimation {
    public int fromCoordinate;
    public int toCoordinate;
    public int radius;
    public boolean isRightSide;

    public WormAnimation(ValueListener listener) {
        super(listener);
        ((ValueAnimator) anim).setFloatValues(0f, 1f);
    }

    public WormAnimation withValues(int fromCoordinate, int toCoordinate, int radius, boolean isRightSide) {
        this.fromCoordinate = fromCoordinate;
        this.toCoordinate = toCoordinate;
        this.radius = radius;
        this.isRightSide = isRightSide;
        return this;
    }

    public WormAnimation withDuration(long duration) {
        setDuration(duration);
        return this;
    }

    public void setWormProgress(float progress) {
        report(progress);
    }

    @Override
    protected void onUpdate(ValueAnimator animator) {
        report(animator.getAnimatedFraction());
    }

    protected IntPair edges(float progress) {
        float lead = Math.min(1f, progress * 2f);
        float trail = Math.max(0f, progress * 2f - 1f);
        int shift = toCoordinate - fromCoordinate;
        IntPair value = new IntPair();
        if (isRightSide) {
            value.first = fromCoordinate - radius + (int) (shift * trail);
            value.second = fromCoordinate + radius + (int) (shift * lead);
        } else {
            value.first = fromCoordinate - radius + (int) (shift * lead);
            value.second = fromCoordinate + radius + (int) (shift * trail);
        }
        return value;
    }

    protected void report(float progress) {
        listener.onValueUpdated(edges(progress));
    }
}
