/*
 * Success listener shared by many asynchronous calls, with kind choosing the callback body that
 * runs and target holding the object it acts on. The bodies page brush documents into LiveData,
 * reset a collaboration manager, hand downloaded bytes to background threads, store token strings
 * as seeds, refresh a home carousel, publish a loaded user, run a task, and decide whether a
 * rate-limited write may go ahead. Each body casts the result to the type that its kind expects.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.zenrovia.whiteboard.model.User;
import com.zenrovia.whiteboard.ui.CreateArtActivity;
import com.zenrovia.whiteboard.ui.GenerativeArtActivity;
import com.zenrovia.whiteboard.ui.HomeFragment;
import com.zenrovia.whiteboard.ui.InfiniteArtActivity;
import com.zenrovia.whiteboard.ui.ReplayActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SuccessDispatcher implements OnSuccessListener {

	// Selects which callback body runs for the shared listener class.
	public final int kind;
	/**
	 * The object the callback acts on; its type depends on kind.
	 */
	public final Object target;

	public SuccessDispatcher(Object obj, int i) {
		this.kind = i;
		this.target = obj;
	}

	@Override
	public final void onSuccess(Object obj) {
		switch (this.kind) {
			case 0:
				BrushAdoptionTracker brushAdoptionTracker = (BrushAdoptionTracker) this.target;
				QuerySnapshot querySnapshot = (QuerySnapshot) obj;
				MutableLiveData mutableState = brushAdoptionTracker.items;
				// Loading ends on every success, even when the page is empty.
				brushAdoptionTracker.loading.setValue(Boolean.FALSE);
				List documents = querySnapshot.getDocuments();
				// An empty page means there is nothing more to load.
				if (documents.isEmpty()) {
					brushAdoptionTracker.reachedEnd = true;
					// With no cursor this was the first page, so an empty list is published to
					// show there are no items; on later pages the current list is left alone.
					if (brushAdoptionTracker.lastRequest == null) {
						mutableState.setValue(new ArrayList());
						return;
					}
					return;
				}
				// Fewer than 30 documents in a page means the last page was reached, so no further
				// page is requested.
				if (documents.size() < 30) {
					brushAdoptionTracker.reachedEnd = true;
				}
				// The last document becomes the cursor from which the next page starts.
				brushAdoptionTracker.lastRequest = (DocumentSnapshot) documents.get(documents.size() - 1);
				ArrayList arrayList2 = new ArrayList();
				Iterator requestIterator = documents.iterator();
				while (requestIterator.hasNext()) {
					DocumentSnapshot document = (DocumentSnapshot) requestIterator.next();
					BrushInfo brushInfo2 = document.toObject(BrushInfo.class);
					// Documents that convert to null are skipped.
					if (brushInfo2 != null) {
						// The document id overwrites any id that came from the converted fields.
						brushInfo2.id = document.getId();
						arrayList2.add(brushInfo2);
					}
				}
				List arrayList3 = (List) mutableState.getValue();
				if (arrayList3 != null) {
					// The list is copied before adding so that a new instance is published and the
					// list observers already hold is not changed.
					arrayList3 = new ArrayList(arrayList3);
				} else {
					arrayList3 = new ArrayList();
				}
				arrayList3.addAll(arrayList2);
				mutableState.setValue(arrayList3);
				return;
			case 1:
				CollabHolder collabHolder = (CollabHolder) this.target;
				CollabManager manager = (CollabManager) collabHolder.collabManager;
				manager.touchLastActive();
				manager.stopTimers();
				// Timers are stopped first, and then only the rate reset task is scheduled, to run
				// after 15 seconds.
				manager.mainHandler.postDelayed(manager.rateResetTask, 15000L);
				manager.setScale(4);
				return;
			case 2:
				CreateArtActivity createArtActivity = (CreateArtActivity) this.target;
				byte[] artBytes = (byte[]) obj;
				int flags = CreateArtActivity.NO_FLAGS;
				// The bytes are handed to a new thread so the work does not run on the thread that
				// delivered the callback.
				new Thread(new ActionRunnable(28, createArtActivity, artBytes)).start();
				return;
			case 16:
				GenerativeArtActivity generativeArtActivity = (GenerativeArtActivity) this.target;
				GetTokenResult seedResult = (GetTokenResult) obj;
				// The token string is stored as the seed.
				generativeArtActivity.seedSource.seed = seedResult.getToken();
				return;
			case 18:
				HomeFragment homeFragment = (HomeFragment) this.target;
				Boolean bool = (Boolean) obj;
				BannerCarouselAdapter carousel = homeFragment.carouselAdapter;
				// The carousel is refreshed only when an adapter exists, the fragment is attached
				// and the result is true; requireContext would throw on a detached fragment.
				if (carousel != null && homeFragment.isAdded() && bool.booleanValue()) {
					List homeCarouselBanners = BannerRepository2.getHomeCarouselBanners(homeFragment.requireContext(), homeFragment.adminMode);
					homeFragment.carouselAdapter.updateItems(homeCarouselBanners, homeFragment.adminMode);
				}
				return;
			case 20:
				InfiniteArtActivity infiniteArtActivity = (InfiniteArtActivity) this.target;
				GetTokenResult seedResult2 = (GetTokenResult) obj;
				infiniteArtActivity.helper.seed = seedResult2.getToken();
				return;
			case 21:
				ProfileViewModel userViewModel = (ProfileViewModel) this.target;
				DataSnapshot dataSnapshot = (DataSnapshot) obj;
				if (dataSnapshot.exists()) {
					User user = dataSnapshot.getValue(User.class);
					if (user != null) {
						// postValue is used, which LiveData allows from any thread.
						userViewModel.currentUser.postValue(user);
						return;
					}
					return;
				}
				return;
			case 22:
				ReplayActivity replayActivity = (ReplayActivity) this.target;
				byte[] replayBytes = (byte[]) obj;
				float[] speeds = ReplayActivity.SPEEDS;
				new Thread(new TaskRunnable(8, replayActivity, replayBytes)).start();
				return;
			case 25:
				BrushAdoptTask brushAdoptTask = (BrushAdoptTask) this.target;
				brushAdoptTask.run();
				return;
			default:
				LocalWriteTask localWriteTask = (LocalWriteTask) this.target;
				DataSnapshot dataSnapshot2 = (DataSnapshot) obj;
				// With no stored record the write is allowed.
				if (!dataSnapshot2.exists()) {
					localWriteTask.onResult(true);
					return;
				}
				Long windowStart = dataSnapshot2.child("window_start").getValue(Long.class);
				Long count = dataSnapshot2.child("count").getValue(Long.class);
				// A record missing either field also allows the write.
				if (windowStart != null && count != null) {
					long currentTimeMillis = System.currentTimeMillis();
					// A window older than 86400000 ms, one day, has expired, so the write is
					// allowed.
					if (currentTimeMillis - windowStart.longValue() >= 86400000) {
						localWriteTask.onResult(true);
						return;
					} else {
						// Within the window the write is allowed only below three; a count of 2
						// gives true, a count of 3 gives false.
						localWriteTask.onResult(count.longValue() < 3);
						return;
					}
				}
				localWriteTask.onResult(true);
				return;
		}
	}
}
