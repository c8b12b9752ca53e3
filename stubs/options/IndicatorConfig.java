// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here serves: the indicator's settings that its animations read.
package options;

import animations.AnimationType;

public class IndicatorConfig {
    public int radius;
    /** Space between two dots. */
    public int padding;
    public int stroke;
    public int paddingLeft;
    public int paddingTop;
    public int unselectedColor;
    public int selectedColor;
    public float scaleFactor;
    public long animationDuration;
    public boolean interactiveAnimation;
    public int selectedPosition;
    public int selectingPosition;
    public int lastSelectedPosition;
    public AnimationType animationType = AnimationType.NONE;
    public Orientation orientation = Orientation.HORIZONTAL;

    public AnimationType getAnimationType() {
        return animationType;
    }

    public Orientation getOrientation() {
        return orientation;
    }
}
