/*
 * Binds Firebase query results to RecyclerView rows in one of six layouts, chosen once per adapter
 * by viewType: 0 art detail, 1 art feed, 2 art grid, 3 comment, 4 notification, and 5 or any other
 * value template grid. Detail and feed rows attach Realtime Database value listeners and keep each
 * listener and its path keys on the holder, so the next bind can detach the old listener before
 * attaching a new one. Their stroke animations load through LocalBroadcastRegistry, pause and
 * resume on window detach and attach, and are released on recycle or rebind.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ItemArtDetailBinding;
import com.zenrovia.whiteboard.databinding.ItemArtFeedBinding;
import com.zenrovia.whiteboard.databinding.ItemArtGridBinding;
import com.zenrovia.whiteboard.databinding.ItemCommentBinding;
import com.zenrovia.whiteboard.databinding.ItemNotificationBinding;
import com.zenrovia.whiteboard.databinding.ItemTemplateGridBinding;
import com.zenrovia.whiteboard.model.Comment;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.model.Notification;
import com.zenrovia.whiteboard.model.Template;
import com.zenrovia.whiteboard.ui.ArtDetailActivity;
import com.zenrovia.whiteboard.ui.NotificationActivity;
import com.zenrovia.whiteboard.ui.TemplateSelectionActivity;

import java.util.HashSet;
import java.util.Set;

public class MultiTypeAdapter extends FirebaseRecyclerAdapter<Object, BannerViewHolder> {
    /**
     * Fixed for the adapter's lifetime. Every override switches on this field rather than on
     * RecyclerView's per-position view type, so all rows in one adapter share a layout.
     */
    public final int viewType;
    /**
     * Screen object cast per viewType: ArtDetailActivity for 0, ArtFeedListener for 1, CommentHost
     * for 3, NotificationActivity for 4 and TemplateListener for 5. The first constructor leaves
     * it null.
     */
    public Object host;
    /**
     * Detail holders that attached a comment-count listener, kept so stopListening can detach
     * their comment and follow listeners. Because it is a HashSet, rebinding the same holder
     * stores it only once.
     */
    private final Set<ArtDetailHolder> detailHolders = new HashSet<>();

    /**
     * host stays null here. onDataChanged casts and dereferences host when viewType is 4 or 5.
     */
    public MultiTypeAdapter(FirebaseRecyclerOptions options, int viewType){
        super(options);
        this.viewType = viewType;
    }
    /**
     * host is cast back to ArtFeedListener when feed rows are bound.
     */
    public MultiTypeAdapter(FirebaseRecyclerOptions options, ArtFeedListener listener, int viewType){
        super(options);
        this.viewType = viewType;
        this.host = listener;
    }
    /**
     * Fixes viewType at 4, so onDataChanged can toggle this activity's empty-state view.
     */
    public MultiTypeAdapter(NotificationActivity activity, FirebaseRecyclerOptions options){
        super(options);
        this.viewType = 4;
        this.host = activity;
    }
    /**
     * Dispatches on the viewType field, not on the holder's class. Each branch casts the holder
     * and the model to its own types, so pairing the wrong options with a viewType fails with
     * ClassCastException.
     */
    @Override
    public final void onBindViewHolder(BannerViewHolder holder, int position, Object model) {
    switch (viewType){
        case 0: {
            ArtDetailHolder artDetailHolder =(ArtDetailHolder) holder;

            Drawing artDetail= (Drawing) model;
            // The model's id is set from the key of the snapshot at this position before binding.
            // The comment listener, the follow logic and the animation load below all use that id.
            DataSnapshot snapshot = (DataSnapshot) getSnapshots().getSnapshot(position);
            artDetail.setId(snapshot.b.getKey());
            ArtDetailActivity listener = (ArtDetailActivity) host;
            ItemArtDetailBinding binding = artDetailHolder.binding;
            // A reused holder is cleared of the previous drawing first: drawingId is emptied, the
            // old renderer is released and nulled, and the image view is hidden with its bitmap
            // removed.
            artDetailHolder.drawingId = null;
            WbAnimator oldRenderer = artDetailHolder.strokeRenderer;
            if (oldRenderer != null) {
                oldRenderer.release();
                artDetailHolder.strokeRenderer = null;
            }

            binding.ivWbAnim.setVisibility(View.GONE);
            binding.ivWbAnim.setImageBitmap(null);

            binding.setArt(artDetail);
            binding.setListener(listener);

            // ── Remove old comment count listener ─────────────────────────────
            if (artDetailHolder.commentCountDrawingId != null
                    && artDetailHolder.commentCountRef != null) {
                // The listener is removed under the id saved at the previous bind, not the new
                // item's id, because that is the path it was registered on.
                AppServices.commentsRef()
                        .child(artDetailHolder.commentCountDrawingId)
                        .removeEventListener(artDetailHolder.commentCountRef);
            }

            // ── Attach comment count listener ─────────────────────────────────
            FirebaseUser currentUser = FirebaseAuth.getInstance().f;
            String drawingId = artDetail.getId();

            // The listener is attached only when a FirebaseUser exists and the drawing has an id.
            // showCommented(false) resets the indicator before any callback for the new drawing.
            if (currentUser != null && drawingId != null) {
                artDetailHolder.showCommented(false);
                artDetailHolder.commentCountDrawingId = drawingId;
                artDetailHolder.commentCountRef = new UserStateListener(0,artDetailHolder,currentUser);
                // Recorded so stopListening can remove this listener even if the row is never
                // bound again.
                detailHolders.add(artDetailHolder);
                AppServices.commentsRef()
                        .child(drawingId)
                        .addValueEventListener(artDetailHolder.commentCountRef);
            } else {
                // commentCountRef is left as it is. With the id null, the removal checks here and
                // in stopListening skip it.
                artDetailHolder.commentCountDrawingId = null;
            }

            // ── Remove old follower listener ──────────────────────────────────
            if(artDetailHolder.followerStatusUserId!=null &&
                    artDetailHolder.followerStatusListener!=null
            ){
                // The removal path is rebuilt from the FirebaseUser read now. If that is null, the
                // listener is not removed, but both fields are still cleared.
                FirebaseUser firebaseUser = FirebaseAuth.getInstance().f;
                if(firebaseUser!=null){
                    AppServices.followingRef()
                            .child(((AuthUserRecord) firebaseUser).profile.uid)
                            .child(artDetailHolder.followerStatusUserId)
                            .removeEventListener(artDetailHolder.followerStatusListener);
                }
                artDetailHolder.followerStatusUserId = null;
                artDetailHolder.followerStatusListener = null;
            }

// Attach listener and set up follow button
            FirebaseUser fUser = FirebaseAuth.getInstance().f;
            String artistId = artDetail.getCreatedBy();
            // Follow UI appears only for a signed-in viewer looking at another user's art. Own
            // art, a missing creator or no user hides the button.
            if (fUser != null && artistId != null &&
                    !artistId.equals(((AuthUserRecord) fUser).profile.uid)) {
                // Not own art — set up follow
                binding.btnFollow.setVisibility(View.VISIBLE);
                // The button first renders as not-following. The DataListener is then registered
                // at following/<viewer uid>/<artist id>, the same path the removal above rebuilds.
                artDetailHolder.following = false;
                artDetailHolder.updateFollowButton();
                artDetailHolder.followerStatusUserId = artistId;
                artDetailHolder.followerStatusListener = new DataListener(artDetailHolder,0);
                AppServices.followingRef()
                        .child(((AuthUserRecord) fUser).profile.uid)
                        .child(artistId)
                        .addValueEventListener(artDetailHolder.followerStatusListener);
                binding.btnFollow.setOnClickListener(new ClickActionListener(0,artDetailHolder,artistId));
            } else {
                binding.btnFollow.setVisibility(View.GONE);
            }

            // Evaluates pending data-binding expressions now, so the views reflect this item
            // before the method returns.
            binding.executePendingBindings();

            String wbUrl = artDetail.getWbUrl();
            String wbId = artDetail.getId();
            // The load starts only when both URL and id exist. drawingId is stored first, so it
            // equals the id passed to load and to WbLoadCallback; files go under the context's
            // cache directory.
            if(wbUrl != null && wbId != null){
                artDetailHolder.drawingId = wbId;
                LocalBroadcastRegistry.getInstance().load(wbId,wbUrl,artDetailHolder.itemView.getContext().getCacheDir(),
                        new WbLoadCallback(artDetailHolder,wbId,0));

            }
            break;
        }
        case 1: {
                ArtFeedHolder artFeedHolder = (ArtFeedHolder) holder;
                Drawing art= (Drawing) model;
                // As in the detail case, the id comes from the snapshot key at this position.
                DataSnapshot snapshotx = (DataSnapshot) getSnapshots().getSnapshot(position);
                art.setId(snapshotx.b.getKey());
                String status = art.getStatus();
                // Reported drawings keep their row but are collapsed with GONE, and none of the
                // binding steps below run for them.
                if ("reported".equals(status)) {
                    artFeedHolder.itemView.setVisibility(View.GONE);
                } else {
                artFeedHolder.itemView.setVisibility(View.VISIBLE);
                ItemArtFeedBinding artFeedbinding = artFeedHolder.binding;
                ArtFeedListener artFeedListener = (ArtFeedListener) host;
                View itemView = artFeedHolder.itemView;

                android.util.Log.i("ArtFeedViewHolder", "ART====>" + art);

                // ── 1. Clear previous item's animation state ──────────────────
                artFeedHolder.drawingId = null;
                WbAnimator oldRenderer = artFeedHolder.strokeRenderer;
                if (oldRenderer != null) {
                    oldRenderer.release();
                    artFeedHolder.strokeRenderer = null;
                }
                artFeedbinding.ivWbAnim.setVisibility(View.GONE);
                artFeedbinding.ivWbAnim.setImageBitmap(null);

                // ── 2. Bind art ───────────────────────────────────────────────
                artFeedbinding.setArt(art);
                artFeedbinding.setListener(artFeedListener);

                // ── 3. Timestamp ──────────────────────────────────────────────
                long timestamp = art.getCreatedAt();
                TextView tvPostTime = artFeedbinding.tvPostTime;
                // Math.abs reads a negative stored value as its magnitude. A timestamp in the
                // future gives a negative elapsed time, which lands in "Just now". Each unit is
                // integer-divided from the previous one; for example, 5,400,000 ms gives 5400 s,
                // 90 min and 1 h, so "1h ago".
                long elapsed = System.currentTimeMillis() - Math.abs(timestamp);
                long seconds = elapsed / 1000;
                long minutes = seconds / 60;
                long hours = minutes / 60;
                long days = hours / 24;
                String timeAgo;
                // Weeks cover up to 27 days, and beyond that months are days/30. For example, 40
                // days gives 40/7 = 5 weeks, which fails the under-4 check, so 40/30 = 1 and the
                // text is "1mo ago".
                if (seconds < 60) timeAgo = "Just now";
                else if (minutes < 60) timeAgo = minutes + "m ago";
                else if (hours < 24) timeAgo = hours + "h ago";
                else if (days < 7) timeAgo = days + "d ago";
                else if (days / 7 < 4) timeAgo = (days / 7) + "w ago";
                else timeAgo = (days / 30) + "mo ago";
                tvPostTime.setText(timeAgo);

// ── 4. Caption ────────────────────────────────────────────────
                String artistName = art.getCreatedByName();
                String description = art.getDescription();

                boolean hasName = !android.text.TextUtils.isEmpty(artistName);
                boolean hasDesc = !android.text.TextUtils.isEmpty(description);
                // With neither name nor description, the caption view is collapsed and no text or
                // padding is set.
                if (!hasName && !hasDesc) {
                    artFeedbinding.tvArtCaption.setVisibility(View.GONE);
                } else {
                    artFeedbinding.tvArtCaption.setVisibility(View.VISIBLE);

                    String caption;
                    int nameEnd = 0;
                    // With both parts, name and description are joined by two spaces. nameEnd is
                    // the name's length, so only the name is bolded; a 5-character name gives a
                    // bold span from 0 to 5.
                    if (hasName && hasDesc) {
                        caption = artistName + "  " + description;
                        nameEnd = artistName.length();
                    } else if (hasName) {
                        caption = artistName;
                        nameEnd = artistName.length();
                    } else {
                        caption = description;
                    }

                    // nameEnd stays 0 when only a description exists, so plain text is set without
                    // a span. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside
                    // the bold style.
                    if (nameEnd > 0) {
                        SpannableString spannable = new SpannableString(caption);
                        spannable.setSpan(
                                new StyleSpan(Typeface.BOLD),
                                0, nameEnd,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        artFeedbinding.tvArtCaption.setText(spannable);
                    } else {
                        artFeedbinding.tvArtCaption.setText(caption);
                    }

                    // 14 dp bottom padding
                    int familyDp = (int) (14 *
                            itemView.getResources().getDisplayMetrics().density);
                    // The density multiplier turns 14 into pixels, for example 28 px at density
                    // 2.0. Only the bottom padding changes; the other three sides are read back
                    // and kept.
                    TextView ctv = artFeedbinding.tvArtCaption;
                    ctv.setPadding(ctv.getPaddingLeft(), ctv.getPaddingTop(),
                            ctv.getPaddingRight(), familyDp);
                }

                // ── 5. Remove old follow listener ─────────────────────────────
                if (artFeedHolder.followerStatusUserId != null
                        && artFeedHolder.followerStatusCurrentUserId != null
                        && artFeedHolder.followerStatusListener != null) {
                    // The path order matches the registration below. Here followerStatusUserId
                    // holds the viewer's uid and followerStatusCurrentUserId holds the artist's
                    // id.
                    AppServices.followingRef()
                            .child(artFeedHolder.followerStatusUserId)
                            .child(artFeedHolder.followerStatusCurrentUserId)
                            .removeEventListener(artFeedHolder.followerStatusListener);
                }

                // ── 6. Follower state ─────────────────────────────────────────
                FirebaseUser currentUser = FirebaseAuth.getInstance().f;
                String artistId = art.getCreatedBy();
                // The button shows for any other artist, and also when no one is signed in. A
                // signed-out tap goes to ClickHandler and no listener is attached; both path
                // fields are cleared so the next bind skips removal.
                if (artistId != null && (currentUser == null
                        || !artistId.equals(((AuthUserRecord) currentUser).profile.uid))) {
                    artFeedbinding.btnFollow.setVisibility(View.VISIBLE);
                    if (currentUser == null) {
                        artFeedHolder.showFollowing(false);
                        artFeedbinding.btnFollow.setOnClickListener(new ClickHandler(artFeedHolder,1));
                        artFeedHolder.followerStatusUserId = null;
                        artFeedHolder.followerStatusCurrentUserId = null;
                    } else {
                        // The registration uses following/<viewer uid>/<artist id>. The uid and
                        // artist id are saved on the holder so the next bind can rebuild this
                        // exact path for removal.
                        artFeedHolder.showFollowing(false);
                        AuthUserRecord userRecord = (AuthUserRecord) currentUser;
                        artFeedHolder.followerStatusUserId = userRecord.profile.uid;
                        artFeedHolder.followerStatusCurrentUserId = artistId;
                        artFeedHolder.followerStatusListener = new FeedStateListener(artFeedHolder, currentUser, 2);
                        AppServices.followingRef()
                                .child(userRecord.profile.uid)
                                .child(artistId)
                                .addValueEventListener(artFeedHolder.followerStatusListener);
                    }
                } else {
                    // Own art or a missing creator hides the button. Clearing the path fields
                    // makes the next bind skip the removal step.
                    artFeedbinding.btnFollow.setVisibility(View.GONE);
                    artFeedHolder.followerStatusUserId = null;
                    artFeedHolder.followerStatusCurrentUserId = null;
                }

                // ── 7. Remove old like listener ───────────────────────────────
                if (artFeedHolder.likeCountDrawingId != null
                        && artFeedHolder.likeCountRef != null) {
                    // The listener is removed under the drawing id saved at the last bind.
                    AppServices.likesRef()
                            .child(artFeedHolder.likeCountDrawingId)
                            .removeEventListener(artFeedHolder.likeCountRef);
                }

                // ── 8. Like state ─────────────────────────────────────────────
                FirebaseUser currentUser2 = FirebaseAuth.getInstance().f;
                String likeDrawingId = art.getId();
                // Like and comment listeners are both FeedStateListener instances with the same
                // holder and user, told apart only by their last argument: 1 here, 0 for comments.
                if (currentUser2 != null && likeDrawingId != null) {
                    artFeedHolder.showLiked(false);
                    artFeedHolder.likeCountDrawingId = likeDrawingId;
                    artFeedHolder.likeCountRef = new FeedStateListener(artFeedHolder,currentUser2,1);
                    AppServices.likesRef()
                            .child(likeDrawingId)
                            .addValueEventListener(artFeedHolder.likeCountRef);
                } else {
                    // showLiked(false) runs in both branches, so a reused row never keeps the
                    // previous item's liked look.
                    artFeedHolder.showLiked(false);
                    artFeedHolder.likeCountDrawingId = null;
                }

                // ── 9. Remove old comment count listener ──────────────────────
                if (artFeedHolder.commentCountDrawingId != null
                        && artFeedHolder.commentCountRef != null) {
                    AppServices.commentsRef()
                            .child(artFeedHolder.commentCountDrawingId)
                            .removeEventListener(artFeedHolder.commentCountRef);
                }

                // ── 10. Comment count listener ────────────────────────────────
                FirebaseUser currentUser3 = FirebaseAuth.getInstance().f;
                String commentDrawingId = art.getId();
                // Same pattern as likes: the id is saved on the holder so the next bind can remove
                // the listener from this path.
                if (currentUser3 != null && commentDrawingId != null) {
                    artFeedHolder.showCommented(false);
                    artFeedHolder.commentCountDrawingId = commentDrawingId;
                    artFeedHolder.commentCountRef = new FeedStateListener(artFeedHolder,currentUser3,0);
                    AppServices.commentsRef()
                            .child(commentDrawingId)
                            .addValueEventListener(artFeedHolder.commentCountRef);
                } else {
                    artFeedHolder.commentCountDrawingId = null;
                }

                // ── 11. Remix button ──────────────────────────────────────────
                artFeedbinding.btnRemix.setOnClickListener(new RemixClickListener(artFeedListener,art));

                // ── 12. Remix badge ───────────────────────────────────────────
                String remixParentId = art.getParentDrawingId();
                View chipRemixBadge = artFeedbinding.chipRemixBadge;
                // The badge appears only for drawings that record a parent. Its listener uses the
                // RemixClickListener constructor taking (art, listener), unlike the remix button's
                // (listener, art).
                if (remixParentId != null) {
                    chipRemixBadge.setVisibility(View.VISIBLE);
                    artFeedbinding.chipRemixBadge.setOnClickListener(new RemixClickListener(art,artFeedListener));
                } else {
                    chipRemixBadge.setVisibility(View.GONE);
                }

                // ── 13. Collab badge ──────────────────────────────────────────
                String collabSessionId = art.getCollabSessionId();
                View chipCollabBadge = artFeedbinding.chipCollabBadge;
                if (collabSessionId != null) {
                    chipCollabBadge.setVisibility(View.VISIBLE);
                } else {
                    chipCollabBadge.setVisibility(View.GONE);
                }

                // ════════════════════════════════════════════════════════════
                // ── 13b. UGC Brush badge ──────────────────────────────────────
                // ════════════════════════════════════════════════════════════
                if (art.getBrushesUsed() != null && !art.getBrushesUsed().isEmpty()) {
                    // Only the first brush in the list drives the badge. A null name becomes an
                    // empty string, so the format resource still gets its argument.
                    BrushInfo firstBrush = art.getBrushesUsed().get(0);
                    String brushName = firstBrush.name != null
                            ? firstBrush.name : "";

                    artFeedbinding.chipUgcBrushBadge.setVisibility(View.VISIBLE);
                    artFeedbinding.chipUgcBrushBadge.setText(
                            itemView.getContext().getString(
                                    R.string.ugc_brush_badge_format, brushName));

                    artFeedbinding.chipUgcBrushBadge.setOnClickListener(
                            new ClickActionListener(1,artFeedHolder,firstBrush));
                } else {
                    artFeedbinding.chipUgcBrushBadge.setVisibility(View.GONE);
                }

                // ── 14. Rebind ────────────────────────────────────────────────
                artFeedbinding.executePendingBindings();

                // ── 15. Animation ─────────────────────────────────────────────
                String wbUrl2 = art.getWbUrl();
                String drawingId2 = art.getId();
                // Same start condition as the detail case. drawingId is stored before load, so it
                // equals the id handed to WbLoadCallback.
                if (wbUrl2 != null && drawingId2 != null) {
                    artFeedHolder.drawingId = drawingId2;
                    LocalBroadcastRegistry.getInstance().load(
                            drawingId2, wbUrl2,
                            itemView.getContext().getCacheDir(),
                            new WbLoadCallback(artFeedHolder,drawingId2,1));
                }
            }
            break;
        }
        case 2: {
            // Grid rows attach no database listeners, so binding only sets the id and the art,
            // plus new click and long-click listeners that capture this adapter and the item.
            ArtGridHolder artGridHolder=(ArtGridHolder) holder;
            Drawing item= (Drawing) model;
            DataSnapshot snapshotdata = (DataSnapshot) getSnapshots().getSnapshot(position);
            item.setId(snapshotdata.b.getKey());
            artGridHolder.binding.setArt(item);
            artGridHolder.binding.executePendingBindings();
            View view = artGridHolder.itemView;
            view.setOnClickListener(new ClickActionListener(2,this,item));
            view.setOnLongClickListener(new GridLongClickListener(this,item));
            break;
        }
        case 3: {
            CommentHolder commentHolder=(CommentHolder) holder;
            Comment comment = (Comment) model;
            ItemCommentBinding itemCommentBinding = commentHolder.binding;
            itemCommentBinding.setComment(comment);
            itemCommentBinding.executePendingBindings();
            // host is cast to CommentHost. When it is null, no new avatar or name listeners are
            // set, so a reused row keeps whatever listeners an earlier bind gave it.
            CommentHost activity = (CommentHost)host;

            if(activity!=null){
                itemCommentBinding.ivCommenterAvatar.setOnClickListener(new CommentClickListener(this, comment, 0));
                itemCommentBinding.tvCommenterName.setOnClickListener(new CommentClickListener(this, comment, 1));
            }
            break;
        }
        case 4: {
            NotificationHolder notificationHolder =(NotificationHolder) holder;
            // The database key of this row, captured for the container's click listener.
            String diskKey = getRef(position).getKey();
            Notification notification = (Notification)model;
            Notification previousNotification=null;
            // The compared neighbour is the item at position+1. The last row has none, so it
            // always shows its header. With headers A, A, B: row 0 matches row 1 and hides its
            // header, row 1 differs from row 2 and shows A, and row 2 is last and shows B.
            if(position<getItemCount()-1){
                previousNotification=(Notification) getItem(position+1);
            }

            ItemNotificationBinding binding1 = notificationHolder.binding;
            // 3. Populate Views
            binding1.setNotification(notification);
            binding1.tvMessage.setText(notification.getMessage());
            binding1.tvTimestamp.setText(
                    DateUtils.getRelativeTimeSpanString(
                            notification.getCreatedAt(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS
                    ).toString()
            );

            // 4. Handle Read/Unread State Styling
            binding1.viewUnreadDot.setVisibility(notification.isRead() ? View.GONE : View.VISIBLE);
            // Read rows are dimmed to 0.7 alpha, and resource 0 removes their background. Unread
            // rows stay fully opaque on the blue_50 colour.
            binding1.clContainer.setAlpha(notification.isRead() ? 0.7f : 1.0f);
            binding1.clContainer.setBackgroundResource(notification.isRead() ? 0 : R.color.blue_50);

            // 4. Handle Section Headers
            String currentHeader =  notificationHolder.sectionHeaderFor(notification.getCreatedAt());
            String prevHeader = (previousNotification == null) ? null :
                    notificationHolder.sectionHeaderFor(previousNotification.getCreatedAt());

            if (prevHeader != null && prevHeader.equals(currentHeader)) {
                binding1.tvHeader.setVisibility(View.GONE);
            } else {
                binding1.tvHeader.setVisibility(View.VISIBLE);
                binding1.tvHeader.setText(currentHeader);
            }

            // 5. Handle "Follow Back" logic
            binding1.btnFollow.setVisibility(View.GONE); // Reset to gone by default
            // The follow-back check runs only for follow notifications that have an actor id and a
            // FirebaseUser, and never for the viewer's own actions. It reads following/<viewer
            // uid>/<actor uid> once with a single-value listener, so nothing needs detaching on
            // rebind.
            if ("follow".equals(notification.getType()) && notification.getActorId() != null) {
                FirebaseUser user = com.google.firebase.auth.FirebaseAuth.getInstance().f;
                if (user != null) {
                    String currentUid = ((AuthUserRecord) user).profile.uid;
                    String actorUid = notification.getActorId();

                    // No follow-back button for your own actions
                    if (!actorUid.equals(currentUid)) {
                        // We check if YOU follow THEM
                        AppServices.followingRef()
                                .child(currentUid)
                                .child(actorUid)
                                .addListenerForSingleValueEvent(new DataListener(notificationHolder, 7));

                        // Follow Back click logic:
                        binding1.btnFollow.setOnClickListener(new ProfileActionListener(notificationHolder,actorUid,currentUid, 2));
                    }
                }
            }

            // 6. Set main click listener
            binding1.clContainer.setOnClickListener(new ClickActionListener(diskKey,notification));

            binding1.executePendingBindings();
            break;
        }
        case 5:
        default: {
            // Any viewType outside 0 to 4 binds as a template row. The id is set from the snapshot
            // key before binding, and a thumbnail-rendered analytics event is logged on every
            // bind, including rebinds of the same row.
            TemplateGridViewHolder templateviewHolder =(TemplateGridViewHolder) holder;
            Template template = (Template) model;
            DataSnapshot snapshotTemplate = (DataSnapshot) getSnapshots().getSnapshot(position);
            template.setId(snapshotTemplate.b.getKey());

            templateviewHolder.binding.setTemplate(template);
            templateviewHolder.binding.executePendingBindings();

            AnalyticsLogger.logEvent("template_id", template.getId(), "template_thumbnail_rendered");

            templateviewHolder.itemView.setOnClickListener(new ClickActionListener(16,this,template));
        }

    }

    }

    /**
     * Picks the layout from the adapter's viewType field; the viewType parameter is not read. Grid
     * and template holders are built from the root view and get their binding assigned afterwards,
     * while the others take the binding in their constructor.
     */
    @Override
    public final BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       switch (this.viewType){
           case 0:
               ItemArtDetailBinding binding = (ItemArtDetailBinding) BindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_art_detail, parent, false);

               // Detail rows take the parent's current height, so each item fills the list. A
               // parent not yet laid out reports a height of 0.
               binding.getRoot().setLayoutParams(
                       new ViewGroup.LayoutParams(
                               ViewGroup.LayoutParams.MATCH_PARENT,
                               parent.getHeight() // force full height
                       )
               );



               return new ArtDetailHolder(binding);
           case 1:
               ItemArtFeedBinding binding1 = (ItemArtFeedBinding) BindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_art_feed, parent, false);
               return new ArtFeedHolder(binding1);
           case 2:
               ItemArtGridBinding itemArtGridBinding = (ItemArtGridBinding) BindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_art_grid, parent, false);
               ArtGridHolder artGridHolder = new ArtGridHolder(itemArtGridBinding.getRoot());
               artGridHolder.binding = itemArtGridBinding;
               return artGridHolder;
           case 3:
               ItemCommentBinding itemCommentBinding = (ItemCommentBinding) BindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_comment, parent, false);
               return new CommentHolder(itemCommentBinding);
           case 4:
               ItemNotificationBinding bindingNotification = (ItemNotificationBinding) BindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_notification, parent, false);
               return new NotificationHolder(bindingNotification);
           case 5:
           default:
               ItemTemplateGridBinding itemTemplateGridBinding = (ItemTemplateGridBinding) BindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_template_grid, parent, false);
                TemplateGridViewHolder templateViewHolder = new TemplateGridViewHolder(itemTemplateGridBinding.getRoot());
               templateViewHolder.binding = itemTemplateGridBinding;
               return templateViewHolder;
       }

    }

    /**
     * Runs the base stop first, then detaches the comment-count and follow listeners of every
     * recorded detail holder. The follow path needs a FirebaseUser, so with none present that
     * listener is not removed, though its fields are cleared.
     */
    @Override
    public void stopListening() {
        super.stopListening();
        // Comment count and follow listeners are attached again when rows are rebound after listening resumes.
        for (ArtDetailHolder h : detailHolders) {
            // Clearing commentCountDrawingId makes the next bind's removal step skip a listener
            // that was already detached here.
            if (h.commentCountDrawingId != null && h.commentCountRef != null) {
                AppServices.commentsRef()
                        .child(h.commentCountDrawingId)
                        .removeEventListener(h.commentCountRef);
            }
            h.commentCountDrawingId = null;
            FirebaseUser firebaseUser = FirebaseAuth.getInstance().f;
            if (h.followerStatusUserId != null && h.followerStatusListener != null && firebaseUser != null) {
                AppServices.followingRef()
                        .child(((AuthUserRecord) firebaseUser).profile.uid)
                        .child(h.followerStatusUserId)
                        .removeEventListener(h.followerStatusListener);
            }
            h.followerStatusUserId = null;
            h.followerStatusListener = null;
        }
    }

    /**
     * For notifications and templates, sets the host screen's empty-state view from getItemCount
     * after each data change. Other view types only run the base behaviour.
     */
    @Override
    public void onDataChanged() {
        switch (viewType){
            case 4:
                super.onDataChanged();
                NotificationActivity activity = (NotificationActivity) host;
                activity.binding.tvEmpty.setVisibility(getItemCount() == 0
                        ? View.VISIBLE : View.GONE);
                break;
            case 5:
                // An empty result changes no item, so the list's observer never hears of it.
                super.onDataChanged();
                // The TemplateSelectionActivity is reached through TemplateListener.context, so
                // host must be a TemplateListener for viewType 5. The progress view is hidden on
                // every data change, including empty ones.
                TemplateSelectionActivity templates = ((TemplateListener) host).context;
                templates.binding.progressTemplates.setVisibility(View.GONE);
                templates.binding.tvEmpty.setVisibility(getItemCount() == 0 ? View.VISIBLE : View.GONE);
                break;
            default:
                super.onDataChanged();
                break;
        }
    }

    /**
     * Resumes a stroke animation only if it is ready, not already running and has frames. running
     * is set before frameRunnable is posted, so a repeat attach sees it running and does not post
     * twice.
     */
    @Override
    public void onViewAttachedToWindow(BannerViewHolder holder) {
       switch (viewType){
           case 0:
               ArtDetailHolder artDetailHolder =(ArtDetailHolder) holder;
               super.onViewAttachedToWindow(artDetailHolder);
               WbAnimator strokeRenderer =
                       artDetailHolder.strokeRenderer;
               if (strokeRenderer != null && strokeRenderer.ready
                       && !strokeRenderer.running
                       && strokeRenderer.frames != null) {
                   strokeRenderer.running = true;
                   LocalBroadcastRegistry.getInstance().handler.post(strokeRenderer.frameRunnable);
               }
               break;
           case 1:
               ArtFeedHolder artFeedHolder =(ArtFeedHolder) holder;
               super.onViewAttachedToWindow(artFeedHolder);
               // ── Resume the animation when the card re-enters the window ───
               WbAnimator renderer = artFeedHolder.strokeRenderer;
               if (renderer != null
                       && renderer.ready
                       && !renderer.running
                       && renderer.frames != null) {
                   renderer.running = true;
                   LocalBroadcastRegistry.getInstance().handler.post(renderer.frameRunnable);
               }
               break;
           default:
               super.onViewAttachedToWindow(holder);
               break;
       }
    }

    /**
     * Pauses a ready animation by clearing running and removing pending frameRunnable posts from
     * the shared handler. The renderer itself is kept, so attach can resume it.
     */
    @Override
    public void onViewDetachedFromWindow(BannerViewHolder holder) {
      switch (viewType){
          case 0:
              ArtDetailHolder artDetailHolder =(ArtDetailHolder) holder;
              super.onViewDetachedFromWindow(artDetailHolder);
              WbAnimator strokeRenderer = artDetailHolder.strokeRenderer;
              if (strokeRenderer != null && strokeRenderer.ready) {
                  strokeRenderer.running = false;
                  LocalBroadcastRegistry.getInstance().handler.removeCallbacks(strokeRenderer.frameRunnable);
              }
              break;
          case 1:
              ArtFeedHolder artFeedHolder =(ArtFeedHolder) holder;
              super.onViewDetachedFromWindow(artFeedHolder);
              WbAnimator strokeRenderer1 = artFeedHolder.strokeRenderer;
              if (strokeRenderer1 != null && strokeRenderer1.ready) {
                  strokeRenderer1.running = false;
                  LocalBroadcastRegistry.getInstance().handler.removeCallbacks(strokeRenderer1.frameRunnable);
              }
              break;
          default:
              super.onViewDetachedFromWindow(holder);
              break;
      }
    }

    /**
     * Releases the renderer and clears the image for detail and feed rows. Database listeners stay
     * attached until the next bind detaches them, or for detail rows, until stopListening.
     */
    @Override
    public void onViewRecycled(BannerViewHolder holder) {
  switch (viewType){
      case 0:
          ArtDetailHolder artDetailHolder =(ArtDetailHolder) holder;
          super.onViewRecycled(artDetailHolder);
          ItemArtDetailBinding binding = artDetailHolder.binding;
          artDetailHolder.drawingId = null;
          WbAnimator detailRenderer = artDetailHolder.strokeRenderer;
          if (detailRenderer != null) {
              detailRenderer.release();
              artDetailHolder.strokeRenderer = null;
          }

          binding.ivWbAnim.setVisibility(View.GONE);
          binding.ivWbAnim.setImageBitmap(null);
          break;

      case 1:
          ArtFeedHolder artFeedHolder =(ArtFeedHolder) holder;
          super.onViewRecycled(artFeedHolder);
          ItemArtFeedBinding artFeedbinding = artFeedHolder.binding;
          artFeedHolder.drawingId = null;
          WbAnimator feedRenderer = artFeedHolder.strokeRenderer;
          if (feedRenderer != null) {
              feedRenderer.release();
              artFeedHolder.strokeRenderer = null;
          }

      // ── Reset animation state ─────────────────────────────────────────
          artFeedbinding.ivWbAnim.setVisibility(View.GONE);
          artFeedbinding.ivWbAnim.setImageBitmap(null);
          break;
      default:
            super.onViewRecycled(holder);
            break;
  }
    }
}
