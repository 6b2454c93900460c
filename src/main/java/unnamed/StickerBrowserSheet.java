/*
 * Bottom sheet that shows stickerIcons in a four-column grid through PickerGridAdapter. The
 * adapter gets this sheet wrapped in a FragmentHolder, and dismissDialog is the public way to
 * close the sheet after a pick.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.BottomSheetStickerBrowserBinding;

/**
 * The sticker browser: a grid of the bundled stickers. A tap places the sticker on the active
 * layer (ArtItemClickListener2) and closes the sheet.
 */
public final class StickerBrowserSheet extends BottomSheetDialogFragment {
	/**
	 * Grid cells follow this order; the array is static, so every sheet shares it.
	 */
	public static final int[] stickerIcons = {R.drawable.heart, R.drawable.ic_flame, R.drawable.ic_trophy, R.drawable.ic_glow};

	/**
	 * Whoever opens the sheet sets this; nothing in the sheet assigns it.
	 */
	public CreateArtListener listener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		BottomSheetStickerBrowserBinding binding = BottomSheetStickerBrowserBinding.inflate(inflater, container, false);
		binding.rvStickers.setLayoutManager(new GridLayoutManager(requireContext(), 4));
		binding.rvStickers.setAdapter(new PickerGridAdapter(stickerIcons, null, 2, new FragmentHolder(this), 0));
		return binding.getRoot();
	}

	public void dismissDialog() {
		dismiss();
	}
}
