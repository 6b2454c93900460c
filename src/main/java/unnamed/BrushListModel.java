package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows a brush store list shows, in order.
 */
public final class BrushListModel {
	public List items = new ArrayList();
}
