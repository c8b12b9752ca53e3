// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here serves: its drop animation.
// Reports an IntTriple: the drop's coordinate, height and radius, each set by its own animator.
package animations;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.data.IntTriple;
import listeners.ValueListener;

/**
 * Each animator from the four-argument createAnimator writes one slot of a single shared IntTriple
 * and reports that same object. The AnimatorSet from createAnimator() starts empty, and no code in
 * this class adds animators to it.
 */
public class DropAnimation extends BaseAnimation {
    public int widthStart;
    public int widthEnd;
    public int heightStart;
    public int heightEnd;
    public int radius;
    private final IntTriple value = new IntTriple();

    public DropAnimation(ValueListener listener) {
        super(listener);
    }

    @Override
    protected Animator createAnimator() {
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        return set;
    }

    public ValueAnimator createAnimator(int from, int to, long duration, final DropProperty property) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            int current = (Integer) a.getAnimatedValue();
            if (property == DropProperty.Width) {
                value.first = current;
            } else if (property == DropProperty.Height) {
                value.second = current;
            } else {
                value.third = current;
            }
            listener.onValueUpdated(value);
        });
        return animator;
    }
}
