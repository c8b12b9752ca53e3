// Stand-in for a merged null-check helper of the shrunk build (no library of its own): B rejects a missing
// function before WallpaperDispatcher's unsupported arities fail.
package android.support.v4.media;

public final class e_2 {
    private e_2() {
    }

    public static void B(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
