package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/** A failed write that only gets logged. */
public final class LoggingFailureListener implements OnFailureListener {
	public final Log2 log;

	public LoggingFailureListener(Log2 log) {
		this.log = log;
	}

	@Override
	public final void onFailure(Exception e) {
		log.warn("Write failed", e);
	}
}
