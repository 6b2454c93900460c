/*
 * Builds the brush library UI: a three-column brush grid and a horizontal category strip that
 * share one ListenerHolder pointing back here. The activity-scoped BrushCategories view model
 * supplies the active category, the selected brush and the current brush list. The grid observes
 * that list, and loadCategory fills it. selectBrush records the id as recent and publishes it as
 * the selection.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrovia.whiteboard.databinding.FragmentBrushLibraryBinding;
import com.zenrovia.whiteboard.ui.BrushStoreActivity;
import com.zenrovia.whiteboard.ui.UgcBrushEditorActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The brush library of the drawing screen: category tabs above a grid of brushes. A tapped brush
 * goes to the shared BrushCategories view model, whose selectedBrush the activity observes.
 */
public final class BrushFragment extends Fragment {
	/**
	 * Category keys in tab order; they are handed to CategoryAdapter along with the active one.
	 */
	public static final String[] CATEGORIES = {"recent", "pens", "pencils", "inks", "watercolors",
			"charcoals", "splatter", "special", "my_brushes", "community"};

	public BrushCategories categories;
	/** The user brush sent for review, whose status is reported when it changes. */
	public BrushInfo brushBeingReviewed;
	public BrushLibraryAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FragmentBrushLibraryBinding binding = FragmentBrushLibraryBinding.inflate(inflater, container, false);
		// Scoped to the activity, so the drawing screen and this fragment read the same selection.
		categories = new ViewModelProvider(requireActivity()).get(BrushCategories.class);
		adapter = new BrushLibraryAdapter();
		adapter.listener = new ListenerHolder(this);
		// Seeded so the adapter starts with the current brush already selected.
		adapter.selectedBrushName = (String) categories.selectedBrush.getValue();
		binding.rvBrushes.setLayoutManager(new GridLayoutManager(requireContext(), 3));
		binding.rvBrushes.setAdapter(adapter);
		binding.rvCategories.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
		CategoryAdapter categoryAdapter = new CategoryAdapter(CATEGORIES, (String) categories.activeCategory.getValue());
		categoryAdapter.listener = adapter.listener;
		binding.rvCategories.setAdapter(categoryAdapter);
		// Tied to the view lifecycle, so the observer is dropped with the view and not doubled
		// when the view is recreated.
		categories.currentBrushes.observe(getViewLifecycleOwner(), brushes -> {
			adapter.items = (List) brushes;
			adapter.notifyDataSetChanged();
		});
		binding.btnBrowseStore.setOnClickListener(v -> startActivity(new Intent(requireContext(), BrushStoreActivity.class)));
		binding.btnCreateBrush.setOnClickListener(v -> startActivity(new Intent(requireContext(), UgcBrushEditorActivity.class)));
		// Loads the active category each time the view is created.
		categories.loadCategory((String) categories.activeCategory.getValue());
		return binding.getRoot();
	}

	public void selectBrush(String brushId) {
		// Recorded before the selection is published, so observers of selectedBrush already find
		// it among the recent ids.
		categories.recentIds.add(brushId);
		categories.selectedBrush.setValue(brushId);
	}
}
