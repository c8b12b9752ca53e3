// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), which no registry here serves: its two-slot holder. Kind 24 starts with an empty map in first.
package common;

import java.util.HashMap;

public final class Holder {
    public final int kind;
    public Object first;
    public Object second;

    public Holder(int kind) {
        this.kind = kind;
        if (kind == 24) {
            first = new HashMap();
        }
    }
}
