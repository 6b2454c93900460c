/*
 * A RecyclerView adapter whose mode, fixed at construction in viewType, picks one of six row
 * kinds: dot-to-dot templates, drafts, followed users, a single challenge card, a home header
 * holding an artist carousel, or editor layers. The untyped fields items and owner are reused per
 * mode, holding a list, a Challenge or a TopArtistAdapter in items and a host fragment, a list of
 * user ids or saved scroll state in owner. Each callback switches on viewType and casts these
 * fields to match, so they must hold what that mode expects. The header mode saves the carousel's
 * scroll state into owner on recycle and restores it on the next bind.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.slider.Slider;
import com.google.firebase.auth.FirebaseAuth;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ItemFollowUserBinding;
import com.zenrovia.whiteboard.databinding.ItemHomeChallengeBinding;
import com.zenrovia.whiteboard.databinding.ItemHomeHeaderBinding;
import com.zenrovia.whiteboard.dottodot.model.DotToDotTemplate;
import com.zenrovia.whiteboard.model.Challenge;
import com.zenrovia.whiteboard.model.User;
import com.zenrovia.whiteboard.ui.DraftListFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter that can display multiple types of content.
 */
public final class MixedContentAdapter extends AdapterPart {

    /**
     * Mode selector from 0 to 5; any other value takes the layer branch in the count, create and
     * bind switches.
     */
    public final int viewType;
    /**
     * Per-mode payload: the template, draft or user list for modes 0 to 2, a Challenge or null for
     * 3, the carousel adapter for 4; never set for layers.
     */
    public Object items;
    /**
     * Per-mode companion: the host sheet or fragment for 0, 1 and 5, the user-id list kept
     * index-aligned with items for 2, or for 4 a saved carousel scroll state that the next bind
     * consumes and clears.
     */
    public Object owner;

    /**
     * Every type except 3 gets two empty lists, which mode 2 fills as the parallel user and uid
     * lists; for 3 both fields stay null, so the challenge card starts with zero rows.
     */
    public MixedContentAdapter(int type) {
        viewType = type;
        if (type != 3) {
            items = new ArrayList<>();
            owner = new ArrayList<>();
        }
    }

    /**
     * Header mode keeps the carousel adapter in items and leaves owner null, so the first bind has
     * no scroll state to restore.
     */
    public MixedContentAdapter(TopArtistAdapter topArtistAdapter) {
        viewType = 4;
        items = topArtistAdapter;
    }

    /**
     * Draft mode keeps the fragment for context when formatting dates and strings.
     */
    public MixedContentAdapter(DraftListFragment fragment) {
        viewType = 1;
        owner = fragment;
        items = new ArrayList<>();
    }

    /**
     * Layer mode keeps no list of its own; the count and each row are read from the fragment's
     * layers list at call time, so they follow that list.
     */
    public MixedContentAdapter(EditorFragment fragment) {
        viewType = 5;
        owner = fragment;
    }

    /**
     * The caller's template list is stored by reference, so later changes to it show here after a
     * refresh.
     */
    public MixedContentAdapter(DotToDotTemplatesSheet fragment, List templates) {
        viewType = 0;
        owner = fragment;
        items = templates;
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0: // TYPE_TEMPLATE
                return ((List) items).size();
            case 1: // TYPE_DRAFT
                return ((List) items).size();
            case 2: // TYPE_FOLLOWING
                return ((List) items).size();
            case 3: // TYPE_CHALLENGE
                // A null challenge gives zero rows, so the card is bound only once a Challenge has
                // been set.
                return ((Challenge) items) == null ? 0 : 1;
            case 4: //TYPE_HEADER
                return 1;
            case 5: //TYPE_LAYER
            default:
                return ((EditorFragment) owner).layers.size();
        }
    }

    /**
     * Only the challenge mode returns its own type, 0; every other mode uses the base class value.
     */
    @Override
    public int getItemViewType(int position) {
        switch (viewType) {
            case 3: // TYPE_CHALLENGE
                return 0;
            case 0: // TYPE_TEMPLATE
            case 1: // TYPE_DRAFT
            case 2: // TYPE_FOLLOWING
            case 4: //TYPE_HEADER
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * The layout is chosen by the adapter's mode; the itemViewType argument is not used.
     */
    @Override
    public final BannerViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        switch (viewType) {
            case 0: { // TYPE_TEMPLATE
                View root = BindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_dot_template,
                    parent,
                    false
                ).getRoot();
                return new DotRenderCallback(root);
            }
            case 1: // TYPE_DRAFT
                return new DraftViewHolder(this,
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_draft, parent, false));
            case 2: //TYPE_FOLLOWING
                ItemFollowUserBinding followBinding = BindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_follow_user,
                    parent,
                    false
                );
                return new FollowUserViewHolder(followBinding);
            case 3: { //TYPE_CHALLENGE
                ItemHomeChallengeBinding binding = ItemHomeChallengeBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
                );
                return new ChallengeViewHolder(binding);
            }
            case 4: { //TYPE_HEADER
                ItemHomeHeaderBinding binding = ItemHomeHeaderBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
                );
                BannerViewHolder holder = new HeaderViewHolder(binding);
                // Keeps the header holder out of the shared recycled-view pool.
                holder.setIsRecyclable(false);
                return holder;
            }
            case 5:// TYPE_LAYER
            default:
                return new LayerViewHolder(this,
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_layer, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(BannerViewHolder holder, int position) {
        switch (viewType) {
            case 0: { // TYPE_TEMPLATE
                DotRenderCallback callback = (DotRenderCallback) holder;
                final DotToDotTemplate template = (DotToDotTemplate) ((List) items).get(position);

                callback.titleText.setText(template.getTitle());

                // Uppercases the first character with the root locale, so "easy" becomes "Easy";
                // the difficulty must be non-empty, since substring(0, 1) needs one character.
                String difficulty = template.getDifficulty();
                String capitalizedDifficulty =
                        difficulty.substring(0, 1).toUpperCase(Locale.ROOT) + difficulty.substring(1);
                callback.difficultyText.setText(capitalizedDifficulty);

                // The template and holder go to MultiTaskRunnable task 11 on a new thread for each
                // bind, keeping that work off the main thread where binding runs.
                Thread t = new Thread(new MultiTaskRunnable(this, template, callback, 11));
                t.start();

                callback.itemView.setOnClickListener(new ClickActionListener(8, this, template));
                break;
            }
            case 1: // TYPE_DRAFT
                final DraftViewHolder draftHolder = (DraftViewHolder) holder;
                final CacheFileInfo cacheInfo = (CacheFileInfo) ((List) items).get(position);
                final DraftListFragment fragment = (DraftListFragment) draftHolder.adapter.owner;

                // Note the naming: thumbnailView holds the placeholder view and imageView holds
                // the real thumbnail.
                final ImageView thumbnailView = draftHolder.placeholder;
                final ImageView imageView = draftHolder.thumbnail;

                // Queues ActionRunnable2 task 20 on the frame's message queue, so it runs after
                // this bind returns.
                draftHolder.thumbnailFrame.post(new ActionRunnable2(draftHolder, 20));

                File f = cacheInfo.file;
                // With a cached file on disk, Glide loads it center-cropped into the thumbnail and
                // the placeholder is hidden.
                if (f != null && f.exists()) {
                    thumbnailView.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    RequestManager requests = Glide.with(imageView);
                    requests.load(cacheInfo.file).centerCrop().into(imageView);
                } else {
                    // Clearing through Glide cancels any load still pending from this view's
                    // earlier use, so an old image can't arrive after the placeholder is shown;
                    // the view is then tagged with the draft key and TaskDispatcher task 23 runs
                    // on a new thread with the holder and key.
                    Glide.with(imageView).clear(imageView);
                    imageView.setImageDrawable(null);
                    thumbnailView.setVisibility(View.VISIBLE);

                    final String key = cacheInfo.key;
                    final String tag = key;
                    imageView.setTag(tag);

                    final TaskDispatcher r = new TaskDispatcher(23, draftHolder, key);
                    new Thread(r).start();
                }

                // cacheInfo.size is treated as a time in milliseconds; the span to now is given in
                // whole minutes at least, so a value five minutes before now reads as a
                // five-minute span in abbreviated form.
                CharSequence relativeTime = DateUtils.getRelativeTimeSpanString(
                        cacheInfo.size,
                        System.currentTimeMillis(),
                        DateUtils.MINUTE_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_RELATIVE
            );
                draftHolder.nameText.setText(fragment.requireContext().getString(R.string.draft_title_format, relativeTime));
                // The second line shows the same time as an absolute date and time with
                // abbreviated names.
                draftHolder.dateText.setText(
                        DateUtils.formatDateTime(fragment.requireContext(),
                                cacheInfo.size,
                        DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_ABBREV_ALL
                        )
                );

                // DraftClickListener mode 0 handles a click on the whole row and mode 1 the
                // overflow button, both with this draft's info.
                View.OnClickListener actionListener = new DraftClickListener(draftHolder, cacheInfo, 0);
                draftHolder.itemView.setOnClickListener(actionListener);

                DraftClickListener select = new DraftClickListener(draftHolder, cacheInfo, 1);
                draftHolder.overflowButton.setOnClickListener(select);
                break;

            case 2: // TYPE_FOLLOWING
                final User user = (User) ((List) items).get(position);
                // The uid list in owner must stay index-aligned with items and at least as long,
                // or get(position) throws.
                String uid = (String) ((List) owner).get(position);
                final FollowUserViewHolder note = (FollowUserViewHolder) holder;
                // Called before a new listener is assigned below, since the holder may still carry
                // the one from the user it showed before.
                note.detachListener();

                ItemFollowUserBinding binding = note.binding;
                binding.setUser(user);
                binding.setUserId(uid);
                // executePendingBindings applies the user and id to the views now instead of on
                // the next frame, so the row shows the new user at once.
                binding.executePendingBindings();
                note.boundUserId = uid;

                FirebaseAuth auth = FirebaseAuth.getInstance();
                // The signed-in user comes from the auth instance's f field; when it is null,
                // currentUid stays null and the row is treated as signed out.
                qc1 currentUser = auth.f;
                String currentUid = currentUser != null ? ((AuthUserImpl) currentUser).b.a : null;

                // The follow button is hidden on the viewer's own row and when signed out; only
                // otherwise does the row subscribe to the follows entry for the current uid and
                // this uid, and a value listener keeps being called on every change until it is
                // removed.
                if (currentUid != null && currentUid.equals(uid)) {
                    binding.btnFollow.setVisibility(View.GONE);
                } else {
                    if (currentUid != null) {
                        binding.btnFollow.setVisibility(View.VISIBLE);
                        note.listener = new DataListener(note, 4);
                        AppServices.followsReference()
                                .child(currentUid)
                                .child(uid)
                                .addValueEventListener(note.listener);
                        binding.btnFollow.setOnClickListener(new ClickActionListener(10, note, uid));
                    } else {
                        binding.btnFollow.setVisibility(View.GONE);
                    }
                }

                note.itemView.setOnClickListener(new ProfileActionListener(note, uid, user, 1));
                break;

            case 3: { // TYPE_CHALLENGE
                ChallengeViewHolder vh = (ChallengeViewHolder) holder;
                Challenge challenge = (Challenge) items;
                ItemHomeChallengeBinding challengeBinding = vh.binding;
                // A null challenge leaves the views as they are.
                if (challenge != null) {
                    Context context = vh.itemView.getContext();
                    challengeBinding.tvChallengeTitle.setText(challenge.title);

                    String description = challenge.description;
                    if (description != null && !description.isEmpty()) {
                        challengeBinding.tvChallengeDescription.setText(challenge.description);
                        challengeBinding.tvChallengeDescription.setVisibility(View.VISIBLE);
                    } else {
                        challengeBinding.tvChallengeDescription.setVisibility(View.GONE);
                    }

                    // Worked trace: expiry 2.5 days ahead truncates to 2 and shows "2 days left";
                    // 1.5 days gives 1 and the one-day string; under a day or already past gives 0
                    // or less and the ends-today string. A non-positive expiresAt hides the
                    // countdown.
                    if (challenge.expiresAt > 0) {
                        // whole days remaining (86400000 ms per day)
                        long daysLeft =
                                (challenge.expiresAt - System.currentTimeMillis())
                                        / 86400000L;
                        if (daysLeft <= 0) {
                            challengeBinding.tvCountdown.setText(R.string.countdown_ends_today);
                        } else if (daysLeft == 1) {
                            challengeBinding.tvCountdown.setText(R.string.countdown_one_day_left);
                        } else {
                            challengeBinding.tvCountdown.setText(daysLeft + " days left");
                        }
                        challengeBinding.tvCountdown.setVisibility(View.VISIBLE);
                    } else {
                        challengeBinding.tvCountdown.setVisibility(View.GONE);
                    }

                    // Shown only for a positive count, so 12 reads "12 joined" and 0 hides the
                    // line.
                    if (challenge.participantCount > 0) {
                        challengeBinding.tvParticipants.setText(challenge.participantCount + " joined");
                        challengeBinding.tvParticipants.setVisibility(View.VISIBLE);
                    } else {
                        challengeBinding.tvParticipants.setVisibility(View.GONE);
                    }

                    // The join action, ClickActionListener mode 11, gets the challenge and the
                    // item view's context.
                    challengeBinding.btnJoinChallenge.setOnClickListener(
                            new ClickActionListener(
                                    11,
                                    challenge,
                                    context
                            )
                    );
                }
                break;
            }
            case 4: { //TYPE_HEADER
                HeaderViewHolder headerVh = (HeaderViewHolder) holder;
                TopArtistAdapter topArtistAdapter = (TopArtistAdapter) items;
                Parcelable layoutManager = (Parcelable) owner;
                ItemHomeHeaderBinding headerBinding = headerVh.binding;
                // The carousel's layout manager and adapter are set only on a holder's first bind;
                // later binds reuse them.
                if (headerBinding.rvArtists.getAdapter() == null) {
                    // Orientation 0 is LinearLayoutManager's horizontal mode, and the third
                    // argument keeps items in normal, not reversed, order.
                    LinearLayoutManager manager = new LinearLayoutManager(headerBinding.getRoot().getContext(), 0, false);
                    // turn off item prefetch and refresh the attached view's cache size
                    manager.setItemPrefetchEnabled(false);
                    headerBinding.rvArtists.setLayoutManager(manager);
                    headerBinding.rvArtists.setItemViewCacheSize(6);
                    headerBinding.rvArtists.setAdapter(topArtistAdapter);
                }
                // Applies the scroll state saved by onViewRecycled, then owner is cleared so that
                // state is applied once.
                if (layoutManager != null && headerBinding.rvArtists.getLayoutManager() != null) {
                    headerBinding.rvArtists.getLayoutManager().onRestoreInstanceState(layoutManager);
                }
                owner = null;
                break;
            }
            case 5: // TYPE_LAYER
            default: {
                final LayerViewHolder holderLayer = (LayerViewHolder) holder;
                final Layer layer = ((EditorFragment) owner).layers.get(position);

                ImageButton visibilityButton = holderLayer.visibilityButton;
                ImageButton lockButton = holderLayer.lockButton;
                final Slider opacitySlider = holderLayer.opacitySlider;
                holderLayer.nameView.setText(layer.name);

                // The row whose layerId matches the fragment's active id gets the highlight
                // background; layerId must be non-null, since equals is called on it.
                String activeId = ((EditorFragment) holderLayer.adapter.owner).activeLayerId;
                holderLayer.itemRoot.setBackgroundResource(
                        layer.layerId.equals(activeId) ? R.drawable.bg_layer_active : android.R.color.transparent
                );

                visibilityButton.setImageResource(
                        layer.visible ? R.drawable.ic_visibility : R.drawable.ic_visibility_off
                );
                // An off state is dimmed to 0.4 alpha and an on state shown at full alpha; the
                // lock button below follows the same rule.
                visibilityButton.setAlpha(layer.visible ? 1.0F : 0.4f);

                lockButton.setImageResource(
                        layer.locked ? R.drawable.ic_lock : R.drawable.ic_lock_open
                );
                lockButton.setAlpha(layer.locked ? 1.0F : 0.4f);

                EditorFragment fragmentEditor = (EditorFragment) holderLayer.adapter.owner;
                // Only the row at expandedPosition shows its opacity section, and since that is a
                // single int, at most one row is expanded.
                boolean expanded = fragmentEditor.expandedPosition == position;
                holderLayer.opacitySection.setVisibility(
                        expanded ? View.VISIBLE : View.GONE
                );

                float alpha = layer.opacity;
                // Opacity is held from 0 to 1 and shown from 0 to 100, clamped so the slider gets
                // a value in its range: 0.35 gives 35, 1.2 gives 100, -0.1 gives 0.
                opacitySlider.setValue(Math.max(0.0F, Math.min(100.0F, alpha * 100.0F)));

                holderLayer.dragHandle.setOnTouchListener(
                        new LayerTouchListener(holderLayer, 2)
                );

                // The listener holds the position as bound, so after rows move it matches again
                // only once the row is rebound.
                holderLayer.itemRoot.setOnClickListener(
                        new LayerClickListener(
                                holderLayer,
                                layer,
                                position
                        )
                );

                visibilityButton.setOnClickListener(new ArtItemClickListener(holderLayer, layer, 0));

                lockButton.setOnClickListener(new ArtItemClickListener(holderLayer, layer, 1));

                // Removes listeners left from an earlier bind of this reused holder, so only the
                // current layer's listener stays attached.
                opacitySlider.clearOnChangeListeners();
                SliderChangeListener changeListener = new SliderChangeListener(1, holderLayer, layer);
                opacitySlider.addOnChangeListener(changeListener);
                break;
            }
        }
    }

    /**
     * Mode 2 detaches the follow listener when a row is recycled, mode 4 saves the carousel's
     * scroll state for the next bind to restore, and every other mode only calls the base method.
     */
    @Override
    public void onViewRecycled(BannerViewHolder holder) {
        switch (viewType) {
            case 2: {
                FollowUserViewHolder staleHolder = (FollowUserViewHolder) holder;
                super.onViewRecycled(staleHolder);
                staleHolder.detachListener();
                break;
            }
            case 4: {
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                super.onViewRecycled(headerHolder);
                Parcelable ref = null;
                ItemHomeHeaderBinding headerBinding = headerHolder.binding;
                if (headerBinding.rvArtists.getLayoutManager() != null) {
                    ref = headerBinding.rvArtists.getLayoutManager().onSaveInstanceState();
                }
                // With no layout manager the saved state is null, and the next bind then skips
                // restoring.
                owner = ref;
                break;
            }
            default:
                super.onViewRecycled(holder);
                break;
        }
    }
}
