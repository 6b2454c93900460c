package unnamed;

import android.content.Context;

import com.google.android.gms.security.ProviderInstaller;

/**
 * Runs once for the functions client before its first call: updates the security provider where
 * Play services can, then releases the calls waiting on the init lock.
 */
public final class InitTask implements Runnable {
	public final Context context;
	public final int kind;

	public InitTask(Context context, int kind) {
		this.context = context;
		this.kind = kind;
	}

	@Override
	public final void run() {
		try {
			ProviderInstaller.installIfNeeded(context);
		} catch (Exception | LinkageError e) {
			// Without Play services the platform provider is used as it is.
		}
		CloudFunctions.initLock.trySetResult(null);
	}
}
