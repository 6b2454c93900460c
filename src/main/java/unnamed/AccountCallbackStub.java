/*
 * Unpacks incoming binder transactions into one of two abstract callbacks that subclasses
 * implement. Each handled transaction reads its payload from the parcel, passes the parcel to
 * zzc.zzb, then calls the matching hook.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.internal.auth.zzb;
import com.google.android.gms.internal.auth.zzc;

public abstract class AccountCallbackStub extends zzb {

    public AccountCallbackStub(String descriptor) {
        super(descriptor);
    }

    // Transaction 1 delivers an Account, transaction 2 a boolean flag.
    @Override // com.google.android.gms.internal.auth.zzb
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            Account account = (Account) zzc.zza(data, Account.CREATOR);
            zzc.zzb(data);
            onAccountReceived(account);
            return true;
        }
        // Any code other than 1 or 2 returns false, so this stub leaves that transaction
        // unhandled.
        if (code != 2) {
            return false;
        }
        int unused = zzc.zza;
        // Any nonzero int is read as true.
        boolean flag = data.readInt() != 0;
        zzc.zzb(data);
        onFlagReceived(flag);
        return true;
    }

    public abstract void onAccountReceived(Account account);

    public abstract void onFlagReceived(boolean flag);
}
