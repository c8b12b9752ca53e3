// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here serves: the centre coordinate of a dot.
package coordinates;

import options.IndicatorConfig;
import options.Orientation;

public final class CoordinateUtils {
    private CoordinateUtils() {
    }

    /** Centre of dot position along the indicator's axis: leading padding, then one dot plus spacing per position. */
    public static int getCoordinate(IndicatorConfig config, int position) {
        int start = config.orientation == Orientation.HORIZONTAL ? config.paddingLeft : config.paddingTop;
        return start + config.stroke + config.radius + position * (config.radius * 2 + config.stroke * 2 + config.padding);
    }
}
