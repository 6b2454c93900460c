package unnamed;

import android.util.Log;

/** A log line under a tag chosen by kind; kind 24 is the brush store's reports. */
public final class Log2 {
	public final int kind;

	public Log2(int kind) {
		this.kind = kind;
	}

	public void warn(String message, Exception e) {
		Log.w(kind == 24 ? "BrushStore" : "Whiteboard", message, e);
	}
}
