/*
 * Adapts a zzef instance to the zzhy interface by forwarding each call straight to one delegate
 * method. Arguments go through in the same order, and the delegate's return value comes back
 * unchanged. No state is kept besides the delegate reference, and nothing is checked, cached or
 * reordered, so behaviour, threading and errors are whatever the delegate gives.
 */
package analytics2;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.internal.zzgr;
import com.google.android.gms.measurement.internal.zzgs;
import com.google.android.gms.measurement.internal.zzhy;

import java.util.List;
import java.util.Map;

public final class AppMeasurementDelegate implements zzhy {
    /**
     * The delegate is set once in the constructor. A null delegate is not rejected and would throw
     * NullPointerException on the first forwarded call.
     */
    public final zzef delegate;

    public AppMeasurementDelegate(zzef delegate) {
        this.delegate = delegate;
    }

    /**
     * Interface and delegate method names do not line up (zzu goes to zzC, zzx to zzP, zzg to
     * zzi), so each pairing must be kept exactly as written.
     */
    @Override
    public final void zzu(zzgs conditionalUserProperty) {
        this.delegate.zzC(conditionalUserProperty);
    }

    @Override
    public final void zzw(zzgr eventInterceptor) {
        this.delegate.zzK(eventInterceptor);
    }

    @Override
    public final void zzx(zzgs conditionalUserProperty) {
        this.delegate.zzP(conditionalUserProperty);
    }

    @Override
    public final int zza(String origin) {
        return this.delegate.zza(origin);
    }

    @Override
    public final void zzt(String origin, String name, Bundle bundle, long timestamp) {
        this.delegate.zzA(origin, name, bundle, timestamp);
    }

    @Override
    public final long zzb() {
        return this.delegate.zzb();
    }

    @Override
    public final Object zzg(int type) {
        // The int argument is passed through, and the Object result is returned without any cast.
        return this.delegate.zzi(type);
    }

    @Override
    public final String zzh() {
        return this.delegate.zzm();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzn();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzo();
    }

    @Override
    public final String zzk() {
        return this.delegate.zzp();
    }

    @Override
    public final List zzm(String originPattern, String namePattern) {
        // Raw List and Map results are returned as the delegate hands them back, with no wrapping
        // or filtering here.
        return this.delegate.zzq(originPattern, namePattern);
    }

    @Override
    public final Map zzo(String originPattern, String namePattern, boolean includeInternal) {
        return this.delegate.zzr(originPattern, namePattern, includeInternal);
    }

    @Override
    public final void zzp(String name) {
        this.delegate.zzv(name);
    }

    @Override
    public final void zzq(String origin, String name, Bundle params) {
        this.delegate.zzw(origin, name, params);
    }

    @Override
    public final void zzr(String name) {
        this.delegate.zzx(name);
    }

    @Override
    public final void zzs(String name, String event, Bundle params) {
        this.delegate.zzz(name, event, params);
    }

    @Override
    public final void zzv(Bundle defaults) {
        this.delegate.zzE(defaults);
    }
}
