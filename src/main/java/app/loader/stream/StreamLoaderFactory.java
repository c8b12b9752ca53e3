/*
 * Type 1 loads InputStream; any other value loads ParcelFileDescriptor.
 */
package app.loader.stream;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class StreamLoaderFactory extends ContextLoaderFactory {
  public StreamLoaderFactory(Context context, int type) {
    super(context, type != 1 ? ParcelFileDescriptor.class : InputStream.class);
  }
}
