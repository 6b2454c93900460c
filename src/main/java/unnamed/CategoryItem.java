/*
 * Wraps one category key of the brush library's tab list.
 */
package unnamed;

/** One category tab of the brush library; name is the category key BrushCategories loads. */
public final class CategoryItem {
	public final String name;

	public CategoryItem(String name) {
		this.name = name;
	}
}
