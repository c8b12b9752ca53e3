// Stand-in for datatransport's generated runtime component (com.google.android.datatransport:transport-runtime),
// which is not public there: holds the application context it is built from.
package components;

import android.content.Context;

public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
