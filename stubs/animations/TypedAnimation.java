// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here serves: its colour (kind 0), slide (kind 1) and swap (kind 2) animations.
// Reports an IntPair: colour and reverse colour, or coordinate and reverse coordinate.
package animations;

import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import app.data.IntPair;
import listeners.ValueListener;

/**
 * Kind 0 reports the two colour holders that createColorHolder builds. Any other kind reads
 * coordinate holders, which no code in this class creates. hasChanges compares its arguments only
 * with startValue and endValue.
 */
public class TypedAnimation extends BaseAnimation {
    public final int kind;
    public int startValue;
    public int endValue;

    public TypedAnimation(ValueListener listener, int kind) {
        super(listener);
        this.kind = kind;
    }

    public boolean hasChanges(int start, int end) {
        return startValue != start || endValue != end;
    }

    public PropertyValuesHolder createColorHolder(boolean reverse) {
        PropertyValuesHolder holder = reverse
                ? PropertyValuesHolder.ofInt("ANIMATION_COLOR_REVERSE", endValue, startValue)
                : PropertyValuesHolder.ofInt("ANIMATION_COLOR", startValue, endValue);
        holder.setEvaluator(new ArgbEvaluator());
        return holder;
    }

    @Override
    protected void onUpdate(ValueAnimator animator) {
        IntPair value = new IntPair();
        if (kind == 0) {
            value.first = intValue(animator, "ANIMATION_COLOR");
            value.second = intValue(animator, "ANIMATION_COLOR_REVERSE");
        } else {
            value.first = intValue(animator, "ANIMATION_COORDINATE");
            value.second = intValue(animator, "ANIMATION_COORDINATE_REVERSE");
        }
        listener.onValueUpdated(value);
    }
}
