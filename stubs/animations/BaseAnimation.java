// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here serves: the base of its animations.
// Each animation runs an Animator and reports its current value to the listener.
package animations;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import listeners.ValueListener;

public abstract class BaseAnimation {
    public static final long DEFAULT_DURATION = 350;

    public final ValueListener listener;
    public Animator anim;
    public long duration = DEFAULT_DURATION;

    protected BaseAnimation(ValueListener listener) {
        this.listener = listener;
        this.anim = createAnimator();
    }

    /** A ValueAnimator whose updates call onUpdate. */
    protected Animator createAnimator() {
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(this::onUpdate);
        return animator;
    }

    protected void onUpdate(ValueAnimator animator) {
    }

    public void setDuration(long duration) {
        this.duration = duration;
        if (anim instanceof ValueAnimator) {
            anim.setDuration(duration);
        }
    }

    /** Starts the animator unless it runs already or has no values to animate yet. */
    public void start() {
        if (anim == null || anim.isRunning()) {
            return;
        }
        if (anim instanceof ValueAnimator && ((ValueAnimator) anim).getValues() == null) {
            return;
        }
        anim.start();
    }

    /** Seeks to progress (0..1) of the duration instead of running. */
    public void setProgress(float progress) {
        if (anim instanceof ValueAnimator) {
            ValueAnimator animator = (ValueAnimator) anim;
            if (animator.getValues() != null && animator.getValues().length > 0) {
                animator.setCurrentPlayTime((long) (progress * duration));
            }
        }
    }

    protected static int intValue(ValueAnimator animator, String name) {
        Object value = animator.getAnimatedValue(name);
        return value instanceof Integer ? (Integer) value : 0;
    }
}
