// Stand-in for Cronet's UploadDataProviders.FileChannelProvider (org.chromium.net), private there and not served
// here: hands out the channel an upload reads from.
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface FileChannelProvider {
    FileChannel getChannel() throws IOException;
}
