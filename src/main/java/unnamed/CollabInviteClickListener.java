/*
 * Handles the collab invite sheet's buttons by kind. It shows a help dialog, starts or joins a
 * session through the sheet's view model with a loading message, or copies or shares the invite
 * code shown on the sheet.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zenrovia.whiteboard.R;

/** The invite sheet's buttons: 0 help, 1 start, 2 copy the code, 3 share it, 4 join with a code. */
public final class CollabInviteClickListener implements View.OnClickListener {
	public final CollabInviteBottomSheet sheet;
	public final int kind;

	public CollabInviteClickListener(CollabInviteBottomSheet sheet, int kind) {
		this.sheet = sheet;
		this.kind = kind;
	}

	@Override
	public final void onClick(View v) {
		Context context = sheet.requireContext();
		// Read from the shown text on every click, so copy and share use whatever the sheet
		// displays at that moment.
		String code = sheet.binding.tvInviteCode.getText().toString();
		switch (kind) {
			case 0:
				new AlertDialog.Builder(context)
						.setTitle(R.string.collab_help_title)
						.setMessage(R.string.collab_help_message)
						.setPositiveButton(android.R.string.ok, null)
						.show();
				return;
			case 1:
				// The loading message shows before the start call, so the sheet is busy while the
				// session is created.
				sheet.showLoading(context.getString(R.string.collab_starting));
				sheet.viewModel.startSession();
				return;
			case 2:
				ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setPrimaryClip(ClipData.newPlainText("invite_code", code));
				Toast.makeText(context, R.string.collab_code_copied, Toast.LENGTH_SHORT).show();
				return;
			case 3:
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				// The share text is a formatted string with the code as its argument, and the
				// chooser has no title.
				share.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.collab_share_text, code));
				sheet.startActivity(Intent.createChooser(share, null));
				return;
			default:
				CharSequence typed = sheet.binding.etJoinCode.getText();
				sheet.showLoading(context.getString(R.string.collab_joining));
				// A null field text becomes an empty code. The code is passed as typed, with no
				// trimming here.
				sheet.viewModel.joinSession(typed == null ? "" : typed.toString());
		}
	}
}
