/*
 * One click handler serves all three buttons of the AI prompt sheet, picking its action from kind.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zenrovia.whiteboard.R;

/** The AI prompt sheet's buttons: 0 AI help, 1 beautify, 2 cancel. */
public final class AiPromptClickListener implements View.OnClickListener {
	public final AiPromptSheet sheet;
	public final int kind;

	public AiPromptClickListener(AiPromptSheet sheet, int kind) {
		this.sheet = sheet;
		this.kind = kind;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 0:
				// The OK button has no listener, so it only closes the help dialog; the sheet
				// itself stays open.
				new AlertDialog.Builder(sheet.requireContext())
						.setTitle(R.string.ai_prompt_help)
						.setMessage(R.string.ai_prompt_help_message)
						.setPositiveButton(android.R.string.ok, null)
						.show();
				return;
			case 1:
				// The listener hands the request to the editor's AI view model.
				if (sheet.viewModel != null) {
					sheet.viewModel.onBeautifyRequested();
				}
				sheet.dismiss();
				return;
			// Cancel, and any kind other than 0 and 1, just closes the sheet.
			default:
				sheet.dismiss();
		}
	}
}
