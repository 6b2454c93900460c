/*
 * Shows and adds comments for the one drawing named by the drawingId argument, inside a bottom
 * sheet. newInstance stores the id, onCreate reads it, and onViewCreated wires up a FirebaseUI
 * list ordered by commentedAt, the send button, the user's avatar and a live comment-count
 * listener, then expands the sheet. Sending pushes a new comment under the drawing's comments. A
 * separate update on the drawing then increments commentCount on the server and stores the comment
 * as lastComment. onDestroyView removes the count listener and clears the binding, and the value
 * callback checks the binding for null.
 */
package com.zenrovia.whiteboard.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.adapters.CommentsAdapter;
import com.zenrovia.whiteboard.databinding.FragmentCommentsBottomSheetBinding;
import com.zenrovia.whiteboard.firebase.AuthUtil;
import com.zenrovia.whiteboard.firebase.FirebaseUtil;
import com.zenrovia.whiteboard.model.Comment;
import com.zenrovia.whiteboard.utils.BindingAdapters;

import java.util.HashMap;
import java.util.Map;

public class CommentsBottomSheetFragment extends BottomSheetDialogFragment {

    private static final String ARG_DRAWING_ID = "drawing_id";

    private String drawingId;
    private FragmentCommentsBottomSheetBinding binding;
    private CommentsAdapter adapter;
    private ValueEventListener commentCountListener;

    /**
     * Passing the id through arguments rather than a field lets it survive the fragment being
     * recreated by the system.
     */
    public static CommentsBottomSheetFragment newInstance(String drawingId) {
        CommentsBottomSheetFragment fragment = new CommentsBottomSheetFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DRAWING_ID, drawingId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments drawingId stays null; onDestroyView checks for that before detaching
        // the listener.
        if (getArguments() != null) {
            drawingId = getArguments().getString(ARG_DRAWING_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_comments_bottom_sheet, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        setupSendButton();
        loadCurrentUserAvatar();
        observeCommentCount();

        // Expand the bottom sheet fully
        view.post(() -> {
            // Posted so it runs once the view is attached and its parent is the sheet container
            // that BottomSheetBehavior.from needs. The peek height is 70% of the window height,
            // e.g. 2000 px gives 1400, and the sheet is then fully expanded.
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) view.getParent());
            behavior.setPeekHeight((int) (requireActivity().getWindow().getDecorView().getHeight() * 0.7));
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }

    private void setupRecyclerView() {
        binding.rvComments.setLayoutManager(new LinearLayoutManager(requireContext()));

        Query query = FirebaseUtil.getDrawingCommentsRef(drawingId)
                .orderByChild("commentedAt");

        FirebaseRecyclerOptions<Comment> options = new FirebaseRecyclerOptions.Builder<Comment>()
                .setQuery(query, Comment.class)
                .setLifecycleOwner(getViewLifecycleOwner())
                .build();

        adapter = new CommentsAdapter(options);
        adapter.setOnCommenterClickListener(comment -> {
            if (comment.getCommenterId() != null) {
                Intent intent = new Intent(requireContext(), ProfileDetailActivity.class);
                intent.putExtra("extra_user_id", comment.getCommenterId());
                startActivity(intent);
            }
        });
        binding.rvComments.setAdapter(adapter);

        // Auto-scroll to bottom when new comment added
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // With ascending commentedAt order the newest comment is last, so this scrolls to
                // it; it also fires when the first batch of items arrives.
                binding.rvComments.smoothScrollToPosition(adapter.getItemCount() - 1);
            }
        });
    }

    private void setupSendButton() {
        binding.btnSend.setOnClickListener(v -> {
            String text = binding.etComment.getText().toString().trim();
            // Blank or whitespace-only input sends nothing.
            if (TextUtils.isEmpty(text)) return;

            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user == null) {
                // A signed-out user is sent to the sign-in flow and the typed text is kept.
                AuthUtil.ensureLoggedIn(requireContext());
                return;
            }

            Comment comment = new Comment();
            comment.setComment(text);
            comment.setCommenterId(user.getUid());
            comment.setCommenterName(user.getDisplayName());
            comment.setCommenterUrl(user.getPhotoUrl() != null ? user.getPhotoUrl().toString() : null);

            // push creates a new unique child key. The comment write and the drawing update below
            // are separate, and the field is cleared without waiting for either one.
            DatabaseReference commentRef = FirebaseUtil.getDrawingCommentsRef(drawingId).push();
            commentRef.setValue(comment);

            DatabaseReference drawingRef = FirebaseUtil.getDrawings().child(drawingId);
            Map<String, Object> updates = new HashMap<>();
            // The increment is applied on the server, so comments sent at the same time from
            // different clients add up rather than overwrite each other's count.
            updates.put("commentCount", ServerValue.increment(1L));
            updates.put("lastComment", comment);
            drawingRef.updateChildren(updates);

            binding.etComment.setText("");
        });
    }

    private void loadCurrentUserAvatar() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            String url = user.getPhotoUrl() != null ? user.getPhotoUrl().toString() : null;
            String name = user.getDisplayName();
            BindingAdapters.loadUserAvatar(binding.ivMyAvatar, url, name);
        }
    }

    private void observeCommentCount() {
        commentCountListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The listener can fire after the view is gone and the binding is cleared.
                if (binding == null) return;
                Long count = snapshot.getValue(Long.class);
                // A drawing with no commentCount yet shows 0.
                binding.setCommentCount(count != null ? count : 0L);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {}
        };
        FirebaseUtil.getDrawings().child(drawingId).child("commentCount").addValueEventListener(commentCountListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the same listener instance from the same path it was added to, so the count
        // stops updating once the view is gone.
        if (commentCountListener != null && drawingId != null) {
            FirebaseUtil.getDrawings().child(drawingId).child("commentCount")
                    .removeEventListener(commentCountListener);
            commentCountListener = null;
        }
        binding = null;
    }
}
