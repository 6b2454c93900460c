/*
 * Routes several database listeners through one class, where kind chooses both the type that
 * target is cast to and the branch taken in each callback. Most kinds only update a view, adapter
 * or view model on the target when data arrives or the read is cancelled. Kind 9 is different: it
 * reads the streak node and writes back a multi-path update to the target query. The default
 * branch covers every kind above 9 and hands a streak number to a callback. Kind and target must
 * be paired correctly, because each branch casts target without checking it.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ItemFollowUserBinding;
import com.zenrovia.whiteboard.dottodot.model.DotToDotTemplate;
import com.zenrovia.whiteboard.model.Challenge;
import com.zenrovia.whiteboard.model.MusicItem;
import com.zenrovia.whiteboard.model.User;
import com.zenrovia.whiteboard.ui.EditProfileActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class DataListener implements DatabaseValueListener {

    // selects which owner this listener reports to
    public final int kind;

    /**
     * The owner the results go to; its runtime type must match the cast used for the current kind.
     */
    public final Object target;

    private final void onArtDetailCancelled(DatabaseError error) {}

    private final void onCommentCountCancelled(DatabaseError error) {}

    private final void onFollowStateCancelled(DatabaseError error) {}

    private final void onNotificationFollowCancelled(DatabaseError error) {}

    @Override
    public final void onCancelled(DatabaseError error) {
        // Kinds 0, 1, 4 and 7 ignore cancellation. The others restore a usable state or log the
        // error.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                DotToDotTemplatesSheet bottomSheetDialogFragment = (DotToDotTemplatesSheet) this.target;
                // Only touches views while the fragment is attached.
                if (bottomSheetDialogFragment.isAdded()) {
                    // Hides the progress view (8 is GONE) and shows the empty text (0 is VISIBLE),
                    // so a failed load looks like an empty result.
                    bottomSheetDialogFragment.loaded = true;
                    View view = bottomSheetDialogFragment.loadingProgress;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                    View emptyView = bottomSheetDialogFragment.emptyText;
                    if (emptyView != null) {
                        emptyView.setVisibility(0);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                Toast.makeText((EditProfileActivity) this.target, R.string.toast_failed_load_profile, 0).show();
                return;
            case 4:
                return;
            case 5:
                GenerativeArtViewModel artViewerViewModel = (GenerativeArtViewModel) this.target;
                // Reports the message and clears loading, so a spinner bound to it stops even
                // though no tracks were set.
                CommonUtils.reportActionErrorWithDetail("MusicLibrary", error.message);
                artViewerViewModel.loading.setValue(false);
                return;
            case 6:
                MixedContentAdapter mixedContentAdapter = (MixedContentAdapter) this.target;
                // Drops the shown challenge and refreshes, so a stale card disappears when the
                // read fails.
                mixedContentAdapter.items = null;
                mixedContentAdapter.notifyDataSetChanged();
                return;
            case 7:
                return;
            case 8:
                CommonUtils.reportActionErrorWithDetail("StreakDetailViewModel", "observeStreakDetail cancelled: " + error.message);
                return;
            case 9:
                Log.w("StreakManager", "recordDraw cancelled", error.toException());
                return;
            default:
                Log.w("StreakManager", "observeStreak cancelled", error.toException());
                return;
        }
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        StreakState streakState;
        switch (this.kind) {
            case 0:
                ArtDetailHolder viewHolder = (ArtDetailHolder) this.target;
                // Any node at the queried path counts as following; its value is never read.
                viewHolder.following = dataSnapshot.exists();
                viewHolder.updateFollowButton();
                return;
            case 1:
                BottomSheetFragment bottomSheetFragment = (BottomSheetFragment) this.target;
                // A null binding means the view is gone, and the update is skipped. A missing
                // count shows as 0.
                if (bottomSheetFragment.binding != null) {
                    Long count = dataSnapshot.getValue(Long.class);
                    bottomSheetFragment.binding.setCommentCount(count != null ? count : 0);
                    return;
                }
                return;
            case 2:
                DotToDotTemplatesSheet bottomSheetDialogFragment = (DotToDotTemplatesSheet) this.target;
                // Needs both an attached fragment and a created root view before touching any of
                // its views.
                if (bottomSheetDialogFragment.isAdded() && bottomSheetDialogFragment.rootView != null) {
                    bottomSheetDialogFragment.loaded = true;
                    View view = bottomSheetDialogFragment.loadingProgress;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                    ArrayList templates = new ArrayList();
                    Iterator iterator = dataSnapshot.getChildren().iterator();
                    while (iterator.hasNext()) {
                        DataSnapshot child = (DataSnapshot) iterator.next();
                        // Children that fromSnapshot cannot turn into a template return null and
                        // are skipped.
                        DotToDotTemplate template = DotToDotTemplate.fromSnapshot(child);
                        if (template != null) {
                            templates.add(template);
                        }
                    }
                    // With no usable templates, only the empty text is shown and the list keeps
                    // its current state.
                    if (templates.isEmpty()) {
                        View emptyView = bottomSheetDialogFragment.emptyText;
                        if (emptyView != null) {
                            emptyView.setVisibility(0);
                        }
                        return;
                    } else {
                        RecyclerView recyclerView = bottomSheetDialogFragment.cloudTemplatesList;
                        if (recyclerView != null) {
                            // The adapter gets the fragment and the parsed templates, and the list
                            // is made visible (0).
                            recyclerView.setAdapter(new MixedContentAdapter(bottomSheetDialogFragment, templates));
                            bottomSheetDialogFragment.cloudTemplatesList.setVisibility(0);
                        }
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                EditProfileActivity activity = (EditProfileActivity) this.target;
                // If no profile exists or it fails to map to User, the form fields keep whatever
                // they held.
                if (dataSnapshot.exists()) {
                    User user = dataSnapshot.getValue(User.class);
                    if (user != null) {
                        activity.binding.setUser(user);
                        activity.binding.etName.setText(user.getName());
                        activity.binding.etBio.setText(user.getBio());
                        activity.binding.etWebsite.setText(user.getWebsite());
                        return;
                    }
                    return;
                }
                return;
            case 4:
                // A node at the path means the user is already followed.
                boolean following = dataSnapshot.exists();
                FollowUserViewHolder followUserHolder = (FollowUserViewHolder) this.target;
                if (following) {
                    ItemFollowUserBinding binding = followUserHolder.binding;
                    binding.btnFollow.setText(R.string.following);
                    binding.btnFollow.setStrokeColorResource(R.color.blue_500);
                    // Following gets a blue outline of width 2.
                    binding.btnFollow.setStrokeWidth(2);
                } else {
                    // Not following resets the text and removes the outline with stroke width 0.
                    followUserHolder.binding.btnFollow.setText(R.string.follow);
                    followUserHolder.binding.btnFollow.setStrokeWidth(0);
                }
                return;
            case 5:
                GenerativeArtViewModel artViewerViewModel = (GenerativeArtViewModel) this.target;
                ArrayList tracks = new ArrayList();
                Iterator musicIterator = dataSnapshot.getChildren().iterator();
                while (musicIterator.hasNext()) {
                    DataSnapshot child = (DataSnapshot) musicIterator.next();
                    // The child's key becomes the track's identifier.
                    DatabaseQuery reference = child.reference;
                    MusicItem musicItem = child.getValue(MusicItem.class);
                    // Items that are null or not active are dropped; the rest keep the order of
                    // the snapshot's children.
                    if (musicItem != null && musicItem.active) {
                        tracks.add(musicItem.toMusicTrack(reference.getKey()));
                    }
                }
                // Tracks are published before loading is cleared, so observers see the list when
                // the spinner stops.
                artViewerViewModel.musicTracks.setValue(tracks);
                artViewerViewModel.loading.setValue(false);
                return;
            case 6:
                MixedContentAdapter mixedContentAdapter = (MixedContentAdapter) this.target;
                Challenge challenge = dataSnapshot.getValue(Challenge.class);
                // A missing or expired challenge clears the card. Otherwise the challenge becomes
                // the adapter's single item.
                if (challenge == null || challenge.isExpired()) {
                    mixedContentAdapter.items = null;
                } else {
                    // An id not stored in the value is filled from the node's key.
                    if (challenge.id == null && dataSnapshot.reference.getKey() != null) {
                        challenge.id = dataSnapshot.reference.getKey();
                    }
                    mixedContentAdapter.items = challenge;
                    if (challenge.id != null) {
                        // The shown event is logged only when an id is known.
                        Analytics.logEvent("challenge_id", challenge.id, "challenge_card_shown");
                    }
                }
                mixedContentAdapter.notifyDataSetChanged();
                return;
            case 7:
                // The follow button is shown only when no follow record exists. An existing record
                // leaves the visibility as it was.
                if (!dataSnapshot.exists()) {
                    ((NotificationHolder) this.target).binding.btnFollow.setVisibility(0);
                    return;
                }
                return;
            case 8:
                StreakViewModel streakDetailViewModel = (StreakViewModel) this.target;
                HashMap cache = DateFormatter.cache;
                if (dataSnapshot.exists()) {
                    Long currentStreak = dataSnapshot.child("currentStreak").getValue(Long.class);
                    Long longestStreak = dataSnapshot.child("longestStreak").getValue(Long.class);
                    Long totalActiveDays = dataSnapshot.child("totalActiveDays").getValue(Long.class);
                    Long freezeCount = dataSnapshot.child("freezeCount").getValue(Long.class);
                    Long lastDrawTimestamp = dataSnapshot.child("lastDrawTimestamp").getValue(Long.class);
                    // Missing fields default to 0, except freezes, which default to 1.
                    int current = currentStreak != null ? currentStreak.intValue() : 0;
                    int longest = longestStreak != null ? longestStreak.intValue() : 0;
                    int freezes = freezeCount != null ? freezeCount.intValue() : 1;
                    long lastDraw = lastDrawTimestamp != null ? lastDrawTimestamp.longValue() : 0;
                    HashMap hashMap = new HashMap();
                    // Builds a day-key to count map from the activity children, skipping any entry
                    // whose key or value is null.
                    DataSnapshot activitySnapshot = dataSnapshot.child("activity");
                    Iterator activityIterator = activitySnapshot.getChildren().iterator();
                    while (activityIterator.hasNext()) {
                        DataSnapshot child = (DataSnapshot) activityIterator.next();
                        DatabaseQuery reference = child.reference;
                        String day = reference.getKey();
                        Long count = child.getValue(Long.class);
                        if (day != null && count != null) {
                            hashMap.put(day, count.intValue());
                        }
                    }
                    // With no stored totalActiveDays, the total falls back to the number of
                    // activity entries; for example, three day entries give 3.
                    streakState = new StreakState(current, longest, totalActiveDays != null ? totalActiveDays.intValue() : hashMap.size(), freezes, hashMap, lastDraw);
                } else {
                    // With no streak node, the state is all zeros with one freeze and an empty
                    // activity map.
                    streakState = new StreakState(0, 0, 0, 1, new HashMap(), 0L);
                }
                streakDetailViewModel.state.setValue(streakState);
                return;
            case 9:
                // Records today's drawing: it reads the current streak, decides whether it
                // continues, and writes the result through the target query.
                long currentTimeMillis = System.currentTimeMillis();
                String today = DateFormatter.formatDate(currentTimeMillis);
                boolean exists = dataSnapshot.exists();
                Object lastDrawDate = null;
                int current = 0;
                int longest = 0;
                if (exists) {
                    Long currentStreak = dataSnapshot.child("currentStreak").getValue(Long.class);
                    Long longestStreak = dataSnapshot.child("longestStreak").getValue(Long.class);
                    current = currentStreak != null ? currentStreak.intValue() : 0;
                    longest = longestStreak != null ? longestStreak.intValue() : 0;
                    Long lastDrawTimestamp = dataSnapshot.child("lastDrawTimestamp").getValue(Long.class);
                    if (lastDrawTimestamp != null) {
                        // A stored timestamp takes priority and is formatted to a date. Otherwise
                        // the stored lastDrawDate string is used, and it may be null.
                        lastDrawDate = DateFormatter.formatDate(lastDrawTimestamp.longValue());
                    } else {
                        lastDrawDate = (String) dataSnapshot.child("lastDrawDate").getValue(String.class);
                    }
                }
                // only the first drawing of a day updates the streak
                if (!today.equals(lastDrawDate)) {
                    // 86400000 ms is 24 hours, so this is yesterday's date. If the last draw was
                    // yesterday, the streak grows, for example 4 to 5. Any older or missing date
                    // restarts it at 1; with no node, current starts at 0 and also becomes 1.
                    if (DateFormatter.formatDate(currentTimeMillis - 86400000).equals(lastDrawDate)) {
                        current++;
                    } else {
                        current = 1;
                    }
                    HashMap updates = new HashMap();
                    updates.put("lastDrawTimestamp", Long.valueOf(currentTimeMillis));
                    updates.put("currentStreak", Integer.valueOf(current));
                    // The longest streak only ever rises; for example, longest 4 and current 5
                    // store 5.
                    updates.put("longestStreak", Integer.valueOf(Math.max(longest, current)));
                    // Today's activity count and the active-day total are written as increments of
                    // 1 rather than absolute values. The key path "activity/" plus today addresses
                    // a nested child.
                    updates.put("activity/" + today, ServerValues.incrementValue(1L));
                    updates.put("totalActiveDays", ServerValues.incrementValue(1L));
                    ((DatabaseQuery) this.target).updateChildren(updates);
                    return;
                }
                return;
            default:
                // Reports the current streak, or 0 when the node or field is missing. The longest
                // value is read but not passed on.
                StreakSnapshotListener streakSnapshotListener = (StreakSnapshotListener) this.target;
                if (!dataSnapshot.exists()) {
                    streakSnapshotListener.onStreak(0);
                    return;
                }
                Long currentValue = dataSnapshot.child("currentStreak").getValue(Long.class);
                Long longestValue = dataSnapshot.child("longestStreak").getValue(Long.class);
                int streak = currentValue != null ? currentValue.intValue() : 0;
                if (longestValue != null) {
                    longestValue.intValue();
                }
                streakSnapshotListener.onStreak(streak);
                return;
        }
    }

    /**
     * The target comes first and the kind second, so callers must pass them in that order.
     */
    public DataListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
