/*
 * Connects the collab session manager and the editor screen. Actions go from the screen to the
 * manager. The manager reports each step back through onStateChanged, which works out the host
 * flag, the host options and the invite code before it publishes the step. The session field must
 * be set before any action runs, because the actions call it without a null check.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's collab session: its step, invite code, collaborators and messages, and the start,
 * join, end, leave and claim actions. The session manager outlives the activity with this model.
 */
public final class CollabViewModel extends ViewModel {
	/**
	 * Assigned from outside this class; start, join, end, leave and claim all need it set.
	 */
	public CollabManager session;
	public final BrushHolder sessionListener = new BrushHolder(this);
	/** The editor, for the other collaborators' cursors. */
	public CreateArtListener context;

	public final MutableLiveData<CollabState> stateFlow = new MutableLiveData<>(CollabState.IDLE);
	public final MutableLiveData<List> itemsFlow = new MutableLiveData<>(new ArrayList());
	/** Remote objects with their images, for the editor to add. */
	public final MutableLiveData<BeautifyResult> messageFlow = new MutableLiveData<>();
	public final MutableLiveData<String> errorFlow = new MutableLiveData<>();
	public final MutableLiveData<String> inviteCode = new MutableLiveData<>();
	/** This user is the primary author, who holds the invite code. */
	public final MutableLiveData<Boolean> isHost = new MutableLiveData<>(false);
	/** The session is active and this user hosts it, so its options end it. */
	public final MutableLiveData<Boolean> loadingFlow = new MutableLiveData<>(false);
	/** The primary author is connected. */
	public final MutableLiveData<Boolean> enabledFlow = new MutableLiveData<>(true);
	public final MutableLiveData<Integer> progressFlow = new MutableLiveData<>(0);

	/** Called on the main thread with each step of the session. */
	public final void onStateChanged(CollabState state) {
		// hasJoined serves as the host flag here: startSession sets it true and joinSession sets
		// it false.
		boolean host = session != null && session.hasJoined;
		isHost.setValue(host);
		// True only for a host while ACTIVE, so host options stay off while creating, while
		// joining and after the session closes.
		loadingFlow.setValue(host && state == CollabState.ACTIVE);
		if (state == CollabState.ACTIVE && session != null) {
			// The code is copied only on ACTIVE; other steps leave the last code in place.
			inviteCode.setValue(session.inviteCode);
		}
		if (state == CollabState.IDLE || state == CollabState.CLOSED) {
			// IDLE and CLOSED replace the collaborator list with a new empty list, so observers
			// receive a fresh value.
			itemsFlow.setValue(new ArrayList());
		}
		// Set last, so observers of the step already see the matching host flag, options and code.
		stateFlow.setValue(state);
	}

	public final void startSession() {
		FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
		// Without a signed-in user the step jumps to ERROR and the manager is not touched.
		if (user == null) {
			errorFlow.setValue("Must be logged in to collaborate");
			stateFlow.setValue(CollabState.ERROR);
			return;
		}
		// The creator is the primary author from the start.
		session.hasJoined = true;
		// hasJoined is set just before createSession, so the first step reported back already
		// counts this user as host. A missing photo passes null.
		session.createSession(user.getUid(), user.getDisplayName(), user.getPhotoUrl() != null ? user.getPhotoUrl().toString() : null);
	}

	public final void joinSession(String code) {
		FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
		if (user == null) {
			errorFlow.setValue("Must be logged in to collaborate");
			stateFlow.setValue(CollabState.ERROR);
			return;
		}
		// Cleared before joining, so a joiner is not reported as host.
		session.hasJoined = false;
		session.joinSession(code, user.getUid(), user.getDisplayName(), user.getPhotoUrl() != null ? user.getPhotoUrl().toString() : null);
	}

	public final void endSession() {
		session.endSession();
	}

	public final void leaveSession() {
		session.leaveSession();
	}

	public final void claimAuthorship() {
		session.claimAuthorship();
	}

	@Override
	public final void onCleared() {
		// Detaches only when a session id is set. The session itself is not ended or left when the
		// model is cleared.
		if (session != null && session.sessionId != null) {
			session.detachListeners();
		}
	}
}
