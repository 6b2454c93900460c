/*
 * Self-rescheduling runnable on the manager's mainHandler. Each run touches lastActive and posts
 * itself again 15 s later. It stops once sessionId is null or scale is not 4.
 */
package unnamed;

/**
 * The session heartbeat: refreshes this user's lastActive every 15 s while the session is
 * active, so the others see the user as connected (active within 60 s).
 */
public final class RateResetTask implements Runnable {
	public final CollabManager manager;
	public final int kind;

	public RateResetTask(CollabManager manager, int kind) {
		this.manager = manager;
		this.kind = kind;
	}

	@Override
	public final void run() {
		// Returning without reposting ends the chain; a new post is needed to start it again.
		if (manager.sessionId == null || manager.scale != 4) return;
		manager.touchLastActive();
		manager.mainHandler.postDelayed(this, 15000L);
	}
}
