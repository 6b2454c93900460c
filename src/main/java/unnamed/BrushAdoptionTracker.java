/*
 * Loads community brushes from the ugc_brushes collection page by page. loadBrushes resets the
 * cursor, the end flag and the list. loadPage then builds the query from filter and query, starts
 * after lastRequest and asks for 30 documents. Results and failures go to SuccessDispatcher and
 * TaskFailureListener with kind 0; loading is set before each request so that loadMore does not
 * start a second one. adopt registers a brush locally, marks it owned and increments its store
 * download count.
 */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The brush store's view model: the community brushes of the chosen filter and search, read from
 * ugc_brushes in pages of 30; the user's own brushes; and the brushes the user already has.
 */
public class BrushAdoptionTracker extends ViewModelBase {
	public final MutableState<List> items = new MutableState<>();
	public final MutableState<List> myBrushes = new MutableState<>(new ArrayList());
	public final MutableState<Boolean> loading = new MutableState<>(Boolean.FALSE);
	public final MutableState<String> error = new MutableState<>();
	/** Ids of the brushes the user made or adopted; the store marks them as added. */
	public final HashSet<String> ownedBrushIds = new HashSet<>();
	/** The last document of the last page read; null before the first page. */
	public DocumentSnapshot lastRequest;
	/**
	 * Once set, loadMore asks for nothing more until loadBrushes starts over.
	 */
	public boolean reachedEnd;
	/**
	 * Starts as trending with an empty search, so setFilter("trending", "") does not reload.
	 */
	public String filter = "trending";
	public String query = "";

	/** The signed-in user's id, or null when signed out. */
	public static String currentUserId() {
		FirebaseUser user = FirebaseAuth.getInstance().f;
		return user != null ? ((FirebaseUserImpl) user).userInfo.uid : null;
	}

	/** Reloads from the first page when the filter or the search text changed. */
	public final void setFilter(String filter, String query) {
		// Both arguments must be non-null, since equals is called on them.
		if (filter.equals(this.filter) && query.equals(this.query)) {
			return;
		}
		loadBrushes(filter, query);
	}

	public final void loadBrushes(String filter, String query) {
		this.filter = filter;
		this.query = query;
		// Cleared so the next page starts from the first document of the new query, not after a
		// document of the old one.
		this.lastRequest = null;
		this.reachedEnd = false;
		// The list is emptied before the request, so the screen shows no stale rows while the
		// first page loads.
		this.items.setValue(new ArrayList());
		loadPage();
	}

	/** The next page, unless the last one was reached or a page is on its way. */
	public final void loadMore() {
		if (!reachedEnd && !Boolean.TRUE.equals(loading.getValue())) {
			loadPage();
		}
	}

	/**
	 * "trending" orders by downloads, "new" by creation time; any other filter is a texture type.
	 * A search matches the names that start with the text.
	 */
	public final void loadPage() {
		loading.setValue(Boolean.TRUE);
		Query q = FirebaseFirestore.getInstance().collection("ugc_brushes");
		if (!query.isEmpty()) {
			q = q.whereGreaterThanOrEqualTo("name", query).whereLessThanOrEqualTo("name", query + "\uf8ff")
					.orderBy("name", Query.Direction.ASCENDING);
		}
		// With a search, these orderBy calls follow the one on name, so results are sorted by name
		// first.
		if ("new".equals(filter)) {
			q = q.orderBy("createdAt", Query.Direction.DESCENDING);
		} else {
			if (!"trending".equals(filter)) {
				q = q.whereEqualTo("textureType", filter);
			}
			q = q.orderBy("downloadCount", Query.Direction.DESCENDING);
		}
		if (lastRequest != null) {
			// Continues after the last document read, so pages do not overlap.
			q = q.startAfter(lastRequest);
		}
		q.limit(30).get().addOnSuccessListener(new SuccessDispatcher(this, 0)).addOnFailureListener(new TaskFailureListener(this, 0));
	}

	public final void loadMyBrushes() {
		// Reads only the brushes stored on this device for the signed-in user; when signed out,
		// the list is empty.
		myBrushes.setValue(BrushRepository.getInstance().getBrushesForUser(currentUserId()));
	}

	/**
	 * Puts a community brush in the user's library and counts the download in the store.
	 */
	public final void adopt(BrushInfo brush) {
		BrushRepository.getInstance().register(brush);
		// Marked owned at once, so the id counts as added before the store update completes.
		ownedBrushIds.add(brush.id);
		HashMap<String, Object> counts = new HashMap<>();
		// A server-side increment, so concurrent adopters do not overwrite each other's count.
		counts.put("downloadCount", FieldValue.increment(1));
		FirebaseFirestore.getInstance().collection("ugc_brushes").document(brush.id).update(counts);
	}
}
