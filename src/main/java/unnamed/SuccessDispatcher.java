package unnamed;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zenrovia.whiteboard.model.User;
import com.zenrovia.whiteboard.ui.CreateArtActivity;
import com.zenrovia.whiteboard.ui.GenerativeArtActivity;
import com.zenrovia.whiteboard.ui.HomeFragment;
import com.zenrovia.whiteboard.ui.InfiniteArtActivity;
import com.zenrovia.whiteboard.ui.ReplayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One listener class serves many callers. kind picks the branch, and target must be the type that
 * branch casts to, or the cast throws ClassCastException when a result arrives.
 */
public final class SuccessDispatcher implements OnSuccessListener {

	// Selects which callback body runs for the shared listener class.
	public final int kind;
	public final Object target;

	public SuccessDispatcher(Object obj, int i) {
		this.kind = i;
		this.target = obj;
	}

	@Override
	public final void onSuccess(Object obj) {
		switch (this.kind) {
			case 0:
				// Paged loader result: converts one page of documents to BrushInfo and appends
				// them to items.
				BrushAdoptionTracker brushAdoptionTracker = (BrushAdoptionTracker) this.target;
				PublishSession publishSession = (PublishSession) obj;
				MutableState mutableState = brushAdoptionTracker.items;
				brushAdoptionTracker.loading.setValue(Boolean.FALSE);
				ProjectState projectState = publishSession.state;
				ProjectState projectState2 = publishSession.state;
				// An empty page marks the end. items is reset to an empty list only when no page
				// has loaded yet (lastRequest is null), so earlier pages stay in place.
				if (projectState.documents.entries.isEmpty()) {
					brushAdoptionTracker.reachedEnd = true;
					if (brushAdoptionTracker.lastRequest == null) {
						mutableState.setValue(new ArrayList());
						return;
					}
					return;
				}
				// A page with fewer than 30 entries is taken as the last one.
				if (projectState2.documents.entries.size() < 30) {
					brushAdoptionTracker.reachedEnd = true;
				}
				ArrayList arrayList = new ArrayList(projectState2.documents.entries.size());
				Iterator documentIterator = projectState2.documents.ordered.iterator();
				while (true) {
					WrappedIterator wrappedIterator = (WrappedIterator) documentIterator;
					if (!((Iterator) wrappedIterator.inner).hasNext()) {
						break;
					}
					QueryDocument queryDocument = (QueryDocument) wrappedIterator.next();
					arrayList.add(new PublishRequest(publishSession.firestore, queryDocument.key, queryDocument, projectState2.fromCache, projectState2.pendingKeys.keys.contains(queryDocument.key)));
				}
				// The last document of this page is kept as lastRequest. The list cannot be empty
				// here because the empty case returned above.
				brushAdoptionTracker.lastRequest = (PublishRequest) arrayList.get(projectState2.documents.entries.size() - 1);
				ArrayList arrayList2 = new ArrayList();
				Iterator requestIterator = publishSession.iterator();
				while (true) {
					MappingIterator mappingIterator = (MappingIterator) requestIterator;
					if (!((Iterator) ((WrappedIterator) mappingIterator.source).inner).hasNext()) {
						break;
					}
					PublishRequest publishRequest = (PublishRequest) mappingIterator.next();
					ParsedPath path = publishRequest.key;
					FirebaseFirestore firestore = publishRequest.firestore;
					ValueReader valueReader = new ValueReader(firestore, 21);
					QueryDocument queryDocument2 = publishRequest.document;
					HashMap data = queryDocument2 == null ? null : valueReader.toMap(queryDocument2.contents.toProto().getMapValue().getFieldsMap());
					Preconditions.checkState(data != null, "Data in a QueryDocumentSnapshot should be non-null");
					BrushInfo brushInfo = null;
					if (data != null) {
						FirestoreContext firestoreContext = new FirestoreContext(path, firestore);
						ConcurrentHashMap classCache = StreamContext.classCache;
						brushInfo = (BrushInfo) StreamContext.convertToClass(data, BrushInfo.class, new BrushRepository(18, PathContext.ROOT, firestoreContext, false));
					}
					Preconditions.checkState(brushInfo != null, "Object in a QueryDocumentSnapshot should be non-null");
					Preconditions.checkState(brushInfo != null, "Object in a QueryDocumentSnapshot should be non-null");
					BrushInfo brushInfo2 = brushInfo;
					if (brushInfo2 != null) {
						// The document path overwrites any id that came from the converted fields.
						brushInfo2.id = path.resourcePath.canonicalString();
						arrayList2.add(brushInfo2);
					}
				}
				// The current list is copied rather than changed in place, so the value held by
				// mutableState is never modified and setValue always gets a new list.
				List arrayList3 = (List) mutableState.getValue();
				if (arrayList3 != null) {
					arrayList3 = new ArrayList(arrayList3);
				} else {
					arrayList3 = new ArrayList();
				}
				arrayList3.addAll(arrayList2);
				mutableState.setValue(arrayList3);
				return;
			case 1:
				CollabHolder collabHolder = (CollabHolder) this.target;
				CollabManager manager = (CollabManager) collabHolder.owner;
				// The activity timers are reset, then rateResetTask is scheduled 15 000 ms (15 s)
				// later.
				manager.touchLastActive();
				manager.stopTimers();
				manager.mainHandler.postDelayed(manager.rateResetTask, 15000L);
				manager.setScale(4);
				return;
			case 2:
				CreateArtActivity createArtActivity = (CreateArtActivity) this.target;
				byte[] artBytes = (byte[]) obj;
				int flags = CreateArtActivity.NO_FLAGS;
				// The returned bytes are processed on a new thread, not on the thread that
				// delivered the result.
				new Thread(new DispatchRunnable(28, createArtActivity, artBytes)).start();
				return;
			case 3:
				// Cases 3 to 15, 17 and 23 only forward the result. target must be the handler
				// type named in each cast.
				CreateDigitalCredentialController.k((ResultHandler) this.target, obj);
				return;
			case 4:
				CreatePasswordCredentialController.g((ResultHandler) this.target, obj);
				return;
			case 5:
				CreatePublicKeyCredentialController.p((ResponseHandler) this.target, obj);
				return;
			case 6:
				CredentialProviderBeginSignInController.l((ResultHandler) this.target, obj);
				return;
			case 7:
				CredentialProviderCreatePasswordController.d((ResultHandler) this.target, obj);
				return;
			case 8:
				CredentialProviderCreatePublicKeyCredentialController.s((ResultHandler) this.target, obj);
				return;
			case 9:
				CredentialProviderCreateRestoreCredentialController.g((ResponseHandler) this.target, obj);
				return;
			case 10:
				CredentialProviderGetDigitalCredentialController.g((ResultHandler) this.target, obj);
				return;
			case 11:
				CredentialProviderGetRestoreCredentialController.f((ResponseHandler) this.target, obj);
				return;
			case 12:
				CredentialProviderGetSignInIntentController.c((ResultHandler) this.target, obj);
				return;
			case 13:
				CredentialProviderPlayServicesImpl.$r8$lambda$J32sPMz85cxGkBJwfxnJCAq067Q((ProviderResultHandler) this.target, obj);
				return;
			case 14:
				CredentialProviderPlayServicesImpl.$r8$lambda$ghKlOJ2C3_eb2a7qz75wiFvx2qs((ProviderStateHandler) this.target, obj);
				return;
			case 15:
				CredentialProviderPlayServicesImpl.$r8$lambda$7ZFGKvilATWIY5wUZ9wYqBrHTpU((ProviderRequestHandler) this.target, obj);
				return;
			case 16:
				GenerativeArtActivity generativeArtActivity = (GenerativeArtActivity) this.target;
				SeedResult seedResult = (SeedResult) obj;
				generativeArtActivity.seedSource.seed = seedResult.seed;
				return;
			case 17:
				GetCredentialController.f((ResponseHandler) this.target, obj);
				return;
			case 18:
				HomeFragment homeFragment = (HomeFragment) this.target;
				Boolean bool = (Boolean) obj;
				CarouselAdapter carousel = homeFragment.carouselAdapter;
				// Banners reload only when the adapter exists, the fragment check passes and the
				// result is true. A null Boolean would throw NullPointerException on unboxing.
				if (carousel != null && homeFragment.E() && bool.booleanValue()) {
					List homeCarouselBanners = BannerRepository2.getHomeCarouselBanners(homeFragment.a0(), homeFragment.adminMode);
					homeFragment.carouselAdapter.setBanners(homeCarouselBanners, homeFragment.adminMode);
				}
				return;
			case 19:
				EmitterReference emitterReference = (EmitterReference) this.target;
				// A single-shot emitter. getAndSet to DISPOSED lets at most one result reach the
				// observer even if this runs twice. A null result is turned into an error rather
				// than passed on.
				Object current = emitterReference.get();
				DisposedState disposed = DisposedState.DISPOSED;
				if (current != disposed) {
					Cancellable previous = (Cancellable) emitterReference.getAndSet(disposed);
					if (previous != disposed) {
						ResultObserver observer = (ResultObserver) emitterReference.observer;
						try {
							if (obj == null) {
								observer.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
							} else {
								observer.onSuccess(obj);
							}
						} finally {
							// The earlier Cancellable is cancelled in finally, so it is cancelled
							// even when the observer throws.
							if (previous != null) {
								previous.cancel();
							}
						}
					}
				}
				// Runs on every path, including when the emitter was already disposed.
				emitterReference.release();
				return;
			case 20:
				InfiniteArtActivity infiniteArtActivity = (InfiniteArtActivity) this.target;
				SeedResult seedResult2 = (SeedResult) obj;
				infiniteArtActivity.helper.seed = seedResult2.seed;
				return;
			case 21:
				ProfileViewModel userViewModel = (ProfileViewModel) this.target;
				DataSnapshot dataSnapshot = (DataSnapshot) obj;
				if (dataSnapshot.exists()) {
					User user = (User) dataSnapshot.getValue(User.class);
					// Nothing is posted when the snapshot is missing or does not map to a User, so
					// currentUser keeps its earlier value.
					if (user != null) {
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
			case 23:
				SignalCredentialStateController.d((SignalHandler) this.target, obj);
				return;
			// Completes the wrapped Task with the same result.
			case 24:
				((TaskCompletionSource) this.target).setResult(obj);
				return;
			case 25:
				BrushAdoptTask brushAdoptTask = (BrushAdoptTask) this.target;
				brushAdoptTask.run();
				return;
			default:
				// Limit check: a missing snapshot, or a missing window_start or count, allows the
				// write. Once 86 400 000 ms (24 h) have passed since window_start, the write is
				// allowed whatever the count. Inside the window, a count of 2 allows it and a
				// count of 3 denies it.
				LocalWriteTask localWriteTask = (LocalWriteTask) this.target;
				DataSnapshot dataSnapshot2 = (DataSnapshot) obj;
				if (!dataSnapshot2.exists()) {
					localWriteTask.onResult(true);
					return;
				}
				Long windowStart = (Long) dataSnapshot2.child("window_start").getValue(Long.class);
				Long count = (Long) dataSnapshot2.child("count").getValue(Long.class);
				if (windowStart != null && count != null) {
					long currentTimeMillis = System.currentTimeMillis();
					if (currentTimeMillis - windowStart.longValue() >= 86400000) {
						localWriteTask.onResult(true);
						return;
					} else {
						localWriteTask.onResult(count.longValue() < 3);
						return;
					}
				}
				localWriteTask.onResult(true);
				return;
		}
	}
}
