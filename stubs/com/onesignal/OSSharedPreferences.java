// Stand-in for the OneSignal push SDK's preferences handle type (com.onesignal:OneSignal), which no registry here serves.
package com.onesignal;

public interface OSSharedPreferences {
}
