package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Kind 0: a UGC brush was written to the store; the publish sheet's success step (onOk) runs.
 * The context, deep link and brush travel with it for that step.
 */
public final class SuccessListener implements OnSuccessListener<Object> {
	public final int kind;
	public final Object owner;
	public final Context context;
	public final String deepLink;
	public final BrushInfo brush;
	public final Runnable onOk;

	public SuccessListener(SketchCodec owner, Context context, String deepLink, BrushInfo brush, TaskRunner onOk) {
		this.kind = 0;
		this.owner = owner;
		this.context = context;
		this.deepLink = deepLink;
		this.brush = brush;
		this.onOk = onOk;
	}

	@Override
	public final void onSuccess(Object result) {
		switch (kind) {
			default:
				if (onOk != null) {
					onOk.run();
				}
		}
	}
}
