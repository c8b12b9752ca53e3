// Stand-in for PageIndicatorView's right-to-left mode enum (com.romandanylyk:pageindicatorview), which no registry here serves.
package options;

public enum RtlMode {
    On,
    Off,
    Auto
}
