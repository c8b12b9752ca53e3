// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here serves: the three properties of its drop animation.
package animations;

public enum DropProperty {
    Width, Height, Radius
}
