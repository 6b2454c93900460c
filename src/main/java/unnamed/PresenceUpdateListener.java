/*
 * Success callback that calls touchLastActive on the given CollabManager once the write completes.
 * The result value is ignored, and nothing runs on failure.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

/** After this user's presence entry is written on resume, the session heartbeat is refreshed too. */
public final class PresenceUpdateListener implements OnSuccessListener<Object> {
	public final CollabManager manager;
	public final int kind;

	public PresenceUpdateListener(CollabManager manager, int kind) {
		this.manager = manager;
		this.kind = kind;
	}

	@Override
	public final void onSuccess(Object result) {
		manager.touchLastActive();
	}
}
