// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here serves: its scale animation.
// Reports an IntQuad: colour, reverse colour, radius, reverse radius.
package animations;

import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import app.data.IntQuad;
import listeners.ValueListener;

/**
 * withValues loads colour and scale holders into the base animator, and onUpdate reads them back
 * by name. With radius 10 and factor 1.7, ANIMATION_SCALE runs from 17 to 10 and the reverse runs
 * from 10 to 17. ScaleDownAnimation swaps these ends.
 */
public class ScaleAnimation extends BaseAnimation {
    public ScaleAnimation(ValueListener listener) {
        super(listener);
    }

    /** The selected dot grows from radius to radius * scaleFactor; the deselected one shrinks back. */
    public ScaleAnimation withValues(int selectedColor, int unselectedColor, int radius, float scaleFactor) {
        int scaled = (int) (radius * scaleFactor);
        PropertyValuesHolder color = PropertyValuesHolder.ofInt("ANIMATION_COLOR", selectedColor, unselectedColor);
        color.setEvaluator(new ArgbEvaluator());
        PropertyValuesHolder colorReverse = PropertyValuesHolder.ofInt("ANIMATION_COLOR_REVERSE", unselectedColor, selectedColor);
        colorReverse.setEvaluator(new ArgbEvaluator());
        ((ValueAnimator) anim).setValues(color, colorReverse,
                PropertyValuesHolder.ofInt("ANIMATION_SCALE", fromRadius(radius, scaled), toRadius(radius, scaled)),
                PropertyValuesHolder.ofInt("ANIMATION_SCALE_REVERSE", toRadius(radius, scaled), fromRadius(radius, scaled)));
        return this;
    }

    protected int fromRadius(int radius, int scaled) {
        return scaled;
    }

    protected int toRadius(int radius, int scaled) {
        return radius;
    }

    @Override
    protected void onUpdate(ValueAnimator animator) {
        IntQuad value = new IntQuad();
        value.first = intValue(animator, "ANIMATION_COLOR");
        value.second = intValue(animator, "ANIMATION_COLOR_REVERSE");
        value.third = intValue(animator, "ANIMATION_SCALE");
        value.fourth = intValue(animator, "ANIMATION_SCALE_REVERSE");
        listener.onValueUpdated(value);
    }
}
