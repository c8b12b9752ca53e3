// Stand-in for PageIndicatorView's animation value marker type (com.romandanylyk:pageindicatorview), which no registry here serves.
package datatypes;

public interface IntValues {
}
