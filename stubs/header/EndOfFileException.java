// Stand-in for Glide's DefaultImageHeaderParser.Reader.EndOfFileException (com.github.bumptech.glide:glide), which
// sits in a package-private interface there.
package header;

import java.io.IOException;

public final class EndOfFileException extends IOException {
    public EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
