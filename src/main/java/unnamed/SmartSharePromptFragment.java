/*
 * Bottom sheet that builds its view from BottomSheetSmartShareBinding. In onViewCreated it reads
 * the drawing id and thumbnail URL from its arguments, loads the thumbnail with Glide and wires
 * the two buttons to handlers that hold this fragment. currentContext and hide are public wrappers
 * for those handlers.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenrovia.whiteboard.databinding.BottomSheetSmartShareBinding;

/**
 * The share prompt shown after a publish, with the artwork's thumbnail (arguments "drawing_id"
 * and "thumb_url"). Share now is ProfileActionListener's default mode, remind later is
 * ClickHandler kind 19; both close the prompt and then run the task kept in callback.
 */
public class SmartSharePromptFragment extends BottomSheetDialogFragment {
	public BottomSheetSmartShareBinding binding;
	public ProtoSink callback;

	/**
	 * This is null when the fragment is not attached, as getContext is.
	 */
	public final Context currentContext() {
		return getContext();
	}

	public final void hide() {
		dismiss();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = BottomSheetSmartShareBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		Bundle args = getArguments();
		// Missing arguments leave both values null; the share handler is still wired and receives
		// the null id.
		String drawingId = args != null ? args.getString("drawing_id") : null;
		String thumbUrl = args != null ? args.getString("thumb_url") : null;
		// With no URL the thumbnail view keeps its layout default.
		if (thumbUrl != null) {
			Glide.with(this).load(thumbUrl).into(binding.ivArtworkThumb);
		}
		binding.btnShareNow.setOnClickListener(new ProfileActionListener(this, drawingId, thumbUrl, 5));
		binding.btnRemindLater.setOnClickListener(new ClickHandler(this, 19));
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Dropping the binding lets the destroyed view be collected while the fragment lives on;
		// binding stays null until the next onCreateView.
		binding = null;
	}
}
