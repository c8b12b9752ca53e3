/*
 * Maps RtlMode ordinals to 1, 2 and 3 at class load; other ordinals stay 0.
 */
package app.indicator;

import options.RtlMode;

// Lookup table from RtlMode constants to switch case numbers.
public abstract class IndicatorModeMap {
    public static final int[] RTL_MODE_CASES = new int[RtlMode.values().length];

    static {
        // A separate try per constant lets a missing constant skip only its own slot.
        try {
            RTL_MODE_CASES[RtlMode.On.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            RTL_MODE_CASES[RtlMode.Off.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            RTL_MODE_CASES[RtlMode.Auto.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
