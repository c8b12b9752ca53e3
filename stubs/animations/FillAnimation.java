// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here serves: its fill animation.
// Reports an IntQuad: colour, reverse colour, radius, reverse radius, stroke, reverse stroke.
package animations;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import app.data.IntQuad;
import listeners.ValueListener;

public class FillAnimation extends TypedAnimation {
    public int radius;
    public int stroke;

    /** The colour part (startValue, endValue, createColorHolder) is the colour animation's. */
    public FillAnimation(ValueListener listener) {
        super(listener, 0);
    }

    /** The dot shrinks to half its radius and back as it is filled. */
    public PropertyValuesHolder createRadiusHolder(boolean reverse) {
        return reverse
                ? PropertyValuesHolder.ofInt("ANIMATION_RADIUS_REVERSE", radius / 2, radius)
                : PropertyValuesHolder.ofInt("ANIMATION_RADIUS", radius, radius / 2);
    }

    /** The ring's stroke grows until it fills the whole dot. */
    public PropertyValuesHolder createStrokeHolder(boolean reverse) {
        return reverse
                ? PropertyValuesHolder.ofInt("ANIMATION_STROKE_REVERSE", radius, stroke)
                : PropertyValuesHolder.ofInt("ANIMATION_STROKE", stroke, radius);
    }

    @Override
    protected void onUpdate(ValueAnimator animator) {
        IntQuad value = new IntQuad();
        value.first = intValue(animator, "ANIMATION_COLOR");
        value.second = intValue(animator, "ANIMATION_COLOR_REVERSE");
        value.third = intValue(animator, "ANIMATION_RADIUS");
        value.fourth = intValue(animator, "ANIMATION_RADIUS_REVERSE");
        value.fifth = intValue(animator, "ANIMATION_STROKE");
        value.sixth = intValue(animator, "ANIMATION_STROKE_REVERSE");
        listener.onValueUpdated(value);
    }
}
