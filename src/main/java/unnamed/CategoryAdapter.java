/*
 * Builds the brush library's category tabs from an array of keys, one CategoryItem per key in the
 * given order. It shows the tab that matches selectedCategory at full opacity and the others
 * dimmed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.databinding.ItemBrushCategoryBinding;

import java.util.ArrayList;

/**
 * The category tabs of the brush library; the selected one is shown opaque. A tap goes through
 * ClickActionListener kind 3, which selects it and has the library load it.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Filled once in the constructor, so tab order follows the names array.
	 */
	public final ArrayList<CategoryItem> items = new ArrayList<>();
	public String selectedCategory;
	/** The brush library, told of each selection. */
	public ListenerHolder listener;

	public CategoryAdapter(String[] names, String selectedCategory) {
		for (String name : names) {
			items.add(new CategoryItem(name));
		}
		this.selectedCategory = selectedCategory;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
		// root.
		return new RecyclerView.ViewHolder(ItemBrushCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		CategoryItem item = items.get(position);
		// "my_brushes" shows as "My brushes".
		String name = item.name.replace("_", " ");
		// Names must be non-empty, since substring(0, 1) needs a first character. Only the first
		// letter is raised; the rest stays as given.
		ItemBrushCategoryBinding.bind(holder.itemView).tvCategoryName.setText(name.substring(0, 1).toUpperCase() + name.substring(1));
		// Compares the raw key, not the shown label. A null selectedCategory dims every tab.
		holder.itemView.setAlpha(item.name.equals(selectedCategory) ? 1f : 0.5f);
		// A new listener is set on every bind, so a recycled view always acts on the item it now
		// shows.
		holder.itemView.setOnClickListener(new ClickActionListener(3, this, item));
	}
}
