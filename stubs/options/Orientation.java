// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here serves: its orientation.
package options;

public enum Orientation {
    HORIZONTAL, VERTICAL
}
