/*
 * Maps each AnimationType to a fixed integer label, from 1 for NONE through 10 for SCALE_DOWN. The
 * labels sit in a static array indexed by the constant's ordinal, and any slot that is not
 * assigned stays 0.
 */
package indicator.animation;

import animations.AnimationType;

public abstract class AnimationTypeMap {
    /**
     * Sized from the enum's value count when the class loads, so each ordinal has a slot.
     */
    public static final int[] SWITCH_MAP = new int[AnimationType.values().length];

    static {
        // Each assignment is guarded on its own. A constant that is missing at run time raises
        // NoSuchFieldError, which leaves only that slot at 0 while the rest are still filled.
        try {
            SWITCH_MAP[AnimationType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[AnimationType.COLOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[AnimationType.SCALE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[AnimationType.WORM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[AnimationType.FILL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[AnimationType.SLIDE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[AnimationType.THIN_WORM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[AnimationType.DROP.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[AnimationType.SWAP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[AnimationType.SCALE_DOWN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
