// Stand-in for Glide's DefaultImageHeaderParser.Reader (com.github.bumptech.glide:glide), which is package-private
// there: reads an image header from a stream.
package header;

import java.io.IOException;

public interface HeaderReader {
    int readUnsignedShort() throws IOException;

    short readByte() throws IOException;

    int readFully(byte[] buffer, int byteCount) throws IOException;

    long skip(long byteCount) throws IOException;
}
