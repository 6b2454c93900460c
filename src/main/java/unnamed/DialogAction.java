/*
 * Handles a dialog button according to kind; target holds whatever object that kind needs, which
 * for kind 2 is an Activity. Only kind 2 is handled, and every other kind does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * A dialog button's action, picked by kind. 2: the sign-in screen's "Update" offers Google Play
 * services in the store app, or on the store's web page when no store app is there.
 */
public final class DialogAction implements DialogInterface.OnClickListener {
	public final Object target;
	public final int kind;

	public DialogAction(Object target, int kind) {
		this.target = target;
		this.kind = kind;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (kind) {
			case 2: {
				Activity activity = (Activity) target;
				try {
					// The market: scheme opens the store app directly. When no app handles it,
					// startActivity throws ActivityNotFoundException and the web address is opened
					// instead.
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")));
				} catch (ActivityNotFoundException e) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms")));
				}
				return;
			}
		}
	}
}
