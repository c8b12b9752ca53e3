// Stand-in for Google Analytics for Firebase measurement internals (com.google.android.gms:play-services-measurement-api), which no registry here serves:
// the measurement front-end API that the app's delegate implements.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface zzhy {
    void zzu(zzgs listener);

    void zzw(zzgr interceptor);

    void zzx(zzgs listener);

    int zza(String origin);

    void zzt(String origin, String name, Bundle bundle, long timestamp);

    long zzb();

    Object zzg(int type);

    String zzh();

    String zzi();

    String zzj();

    String zzk();

    List zzm(String originPattern, String namePattern);

    Map zzo(String originPattern, String namePattern, boolean includeInternal);

    void zzp(String name);

    void zzq(String origin, String name, Bundle params);

    void zzr(String name);

    void zzs(String name, String event, Bundle params);

    void zzv(Bundle defaults);
}
