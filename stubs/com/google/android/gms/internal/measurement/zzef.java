// Stand-in for Google Analytics for Firebase measurement internals (com.google.android.gms:play-services-measurement-api), which no registry here serves:
// the measurement client that the app's delegate forwards to.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzgr;
import com.google.android.gms.measurement.internal.zzgs;

import java.util.List;
import java.util.Map;

public interface zzef {
    void zzC(zzgs listener);

    void zzK(zzgr interceptor);

    void zzP(zzgs listener);

    int zza(String origin);

    void zzA(String origin, String name, Bundle bundle, long timestamp);

    long zzb();

    Object zzi(int type);

    String zzm();

    String zzn();

    String zzo();

    String zzp();

    List zzq(String originPattern, String namePattern);

    Map zzr(String originPattern, String namePattern, boolean includeInternal);

    void zzv(String name);

    void zzw(String origin, String name, Bundle params);

    void zzx(String name);

    void zzz(String name, String event, Bundle params);

    void zzE(Bundle defaults);
}
