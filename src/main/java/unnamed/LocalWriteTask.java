package unnamed;

import android.content.Context;

import com.zenrovia.whiteboard.R;

/**
 * The answer of the UGC brush publish's daily limit check: SuccessDispatcher's default kind reads
 * the counter snapshot, TaskFailureListener kind 12 answers true when the read fails. True goes on
 * with the brush write, false stops it and the sheet shows the limit message.
 */
public final class LocalWriteTask {
	public final Context context;
	public final BrushInfo brush;
	public final String deepLink;
	public final TaskRunner onOk;
	public final ActivityHolder2 onErr;

	public LocalWriteTask(Context context, BrushInfo brush, String deepLink, TaskRunner onOk, ActivityHolder2 onErr) {
		this.context = context;
		this.brush = brush;
		this.deepLink = deepLink;
		this.onOk = onOk;
		this.onErr = onErr;
	}

	public final void onResult(boolean allowed) {
		if (allowed) {
			SketchCodec.instance().saveUgcBrush(context, brush, deepLink, onOk, onErr);
		} else {
			onErr.notifyError(context.getString(R.string.ugc_brush_rate_limited));
		}
	}
}
