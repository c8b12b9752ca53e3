// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here serves: its animation types.
package animations;

public enum AnimationType {
    NONE, COLOR, SCALE, WORM, FILL, SLIDE, THIN_WORM, DROP, SWAP, SCALE_DOWN
}
