// Stand-in for the OneSignal push SDK's preference store (com.onesignal:OneSignal), which no registry here serves.
// Reads the SDK's shared preferences of the context given to OneSignal.initWithContext.
package com.onesignal;

import android.content.Context;

public final class OneSignalPrefs {
    public static final String PREFS_ONESIGNAL = "OneSignal";

    private OneSignalPrefs() {
    }

    /** The stored value, or defValue when nothing is stored or OneSignal has no context yet. */
    public static String getString(String prefsName, String key, String defValue) {
        if (OneSignal.appContext == null) {
            return defValue;
        }
        return OneSignal.appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
