// Stand-in for Glide's util.Util hex digits (com.github.bumptech.glide:glide), which are private there.
package util;

public final class Util {
    public static final char[] chars = "0123456789abcdef".toCharArray();

    private Util() {
    }
}
