package app.indicator;

// Lookup table from m4.c constants to switch case numbers.
public abstract class IndicatorModeMap {
    public static final int[] $SwitchMap$m4$c = new int[m4.c.values().length];

    static {
        // Each lookup has its own try, so a missing constant leaves its slot 0 without skipping
        // the rest.
        try {
            $SwitchMap$m4$c[m4.c.On.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$m4$c[m4.c.Off.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$m4$c[m4.c.Auto.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
