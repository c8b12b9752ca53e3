// Stand-in for the OneSignal push SDK (com.onesignal:OneSignal), which no registry here serves.
// It sends and receives no push messages; it keeps the app context and the app id the app gives it.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    static Context appContext;
    static String appId;

    private OneSignal() {
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }
}
