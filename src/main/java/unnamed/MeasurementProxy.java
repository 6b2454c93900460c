/*
 * Implements MeasurementDelegate by passing each call, with arguments unchanged, to one method of
 * the wrapped zzez instance and returning its result. No checks, caching or conversion happen
 * here, so behavior, threading and null handling all come from the delegate.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzez;

import java.util.List;
import java.util.Map;

/**
 * Adapter that forwards every call to a measurement SDK instance.
 */
public final class MeasurementProxy implements MeasurementDelegate {
    /**
     * Set once in the constructor. Every method uses it without a null check, so a null delegate
     * fails on the first call.
     */
    public final zzez delegate;

    public MeasurementProxy(zzez measurementDelegate) {
        this.delegate = measurementDelegate;
    }

    /**
     * Interface names and delegate names differ, e.g. sendEvent calls zzm and getMap calls zzC, so
     * keep each pairing when editing.
     */
    @Override
    public final void sendEvent(String packageName, String eventName, Bundle extras) {
        this.delegate.zzm(packageName, eventName, extras);
    }

    @Override
    public final List getList(String packageName, String className) {
        return this.delegate.zzn(packageName, className);
    }

    @Override
    public final void putBundle(Bundle consentArgs) {
        this.delegate.zzl(consentArgs);
    }

    @Override
    public final int getCount(String packageName) {
        return this.delegate.zzF(packageName);
    }

    @Override
    public final void notifyPackage(String packageName) {
        this.delegate.zzv(packageName);
    }

    @Override
    public final void sendClassEvent(String packageName, String className, Bundle extras) {
        this.delegate.zzi(packageName, className, extras);
    }

    @Override
    public final Map getMap(String packageName, String className, boolean includeInternal) {
        return this.delegate.zzC(packageName, className, includeInternal);
    }

    @Override
    public final void notifyFormat(String format) {
        this.delegate.zzu(format);
    }

    /**
     * zzh, zzi, zzj, zzk and zzl forward to zzA, zzB, zzy, zzx and zzz respectively.
     */
    @Override
    public final String zzh() {
        return this.delegate.zzA();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzB();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzy();
    }

    @Override
    public final String zzk() {
        return this.delegate.zzx();
    }

    @Override
    public final long zzl() {
        return this.delegate.zzz();
    }
}
