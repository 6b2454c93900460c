/*
 * Builds its grid once in onCreateView from the fixed shape arrays and the current shapeColor. The
 * adapter gets a holder of this sheet, and requireHostContext and dismissDialog expose
 * requireContext and dismiss to code outside it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.BottomSheetShapePickerBinding;

/**
 * The shape picker: a grid of shapes in the brush colour. A tap adds the shape as an object on
 * the active layer (ArtItemClickListener2, tag 1) and closes the sheet.
 */
public final class ShapePickerDialog extends BottomSheetDialogFragment {
	/**
	 * Parallel to shapeNames: index i in both arrays is one shape.
	 */
	public static final int[] shapeIcons = {R.drawable.shape_rectangle, R.drawable.shape_circle, R.drawable.shape_ring};
	public static final String[] shapeNames = {"Rectangle", "Circle", "Ring"};

	/**
	 * Read only in onCreateView, so it must be set before the sheet is shown; later changes do not
	 * recolour the grid.
	 */
	public int shapeColor = 0xFF000000;
	public CreateArtListener listener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		BottomSheetShapePickerBinding binding = BottomSheetShapePickerBinding.inflate(inflater, container, false);
		// Four columns for three shapes leave one row with an empty cell.
		binding.rvShapes.setLayoutManager(new GridLayoutManager(requireContext(), 4));
		binding.rvShapes.setAdapter(new PickerGridAdapter(shapeIcons, shapeNames, 1, new FragmentHolder(this), shapeColor));
		return binding.getRoot();
	}

	public Context requireHostContext() {
		return requireContext();
	}

	public void dismissDialog() {
		dismiss();
	}
}
