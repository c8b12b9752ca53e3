// Stand-in for Google Analytics for Firebase measurement internals (com.google.android.gms:play-services-measurement-api), which no registry here serves:
// the event listener type.
package com.google.android.gms.measurement.internal;

public interface zzgs {
}
