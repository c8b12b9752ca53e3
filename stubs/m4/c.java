// Stand-in for PageIndicatorView's right-to-left mode enum (com.romandanylyk:pageindicatorview), which no registry here serves.
package m4;

public enum c {
    On,
    Off,
    Auto
}
