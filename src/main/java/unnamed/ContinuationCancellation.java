/*
 * Cancelled-continuation state that always carries a non-null cause. When none is given, it builds
 * a CancellationException that names the continuation.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ContinuationCancellation extends ContinuationBase
{
	public static final AtomicIntegerFieldUpdater resumedUpdater;

	static
	{
		// The name must match the volatile int field exactly, or class initialisation fails.
		resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ContinuationCancellation.class, "_resumed$volatile");
	}

	private volatile int _resumed$volatile = 0;


	public ContinuationCancellation(Continuation continuation, Throwable string, boolean resumeMode)
	{
		super(string == null ? new CancellationException("Continuation " + continuation + " was cancelled normally") : string, resumeMode);
	}
}
