/*
 * Binder client for RemoteInterface. Each method passes transaction code 1 or 2, with the parcel
 * from zza(), to zzB. It reads the reply Parcel, either a strong binder turned into a
 * FetchCallback or an int count, and recycles the reply before returning.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;

public final class RemoteInterfaceProxy extends zza implements RemoteInterface {
    public RemoteInterfaceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override // unnamed.RemoteInterface
    public final FetchCallback fetchCallback() throws RemoteException {
        Parcel zzB = zzB(1, zza());
        FetchCallback asInterface = CallbackStubs.asInterface(zzB.readStrongBinder());
        zzB.recycle();
        return asInterface;
    }

    @Override // unnamed.RemoteInterface
    public final int fetchCount() throws RemoteException {
        Parcel zzB = zzB(2, zza());
        int readInt = zzB.readInt();
        zzB.recycle();
        return readInt;
    }
}
