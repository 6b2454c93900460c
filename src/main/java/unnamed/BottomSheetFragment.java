/*
 * Shows a post's comments in a bottom sheet. newInstance stores the post id in the arguments and
 * onCreate reads it back. onViewCreated builds a FirebaseRecyclerOptions query on the comments,
 * ordered by commentedAt and tied to the view lifecycle, so the adapter starts and stops listening
 * with the view. A separate value listener on the post's commentCount is attached in onViewCreated
 * and removed in onDestroyView with the same reference, which is why it is kept in a field.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.database.Query;
import com.zenrovia.whiteboard.adapters.CommentsAdapter;
import com.zenrovia.whiteboard.databinding.FragmentCommentsBottomSheetBinding;
import com.zenrovia.whiteboard.model.Comment;
import com.zenrovia.whiteboard.ui.ProfileDetailActivity;
import com.zenrovia.whiteboard.util.firebase.FirebaseUtil;

/**
 * The comments sheet of a post: lists its comments live, sends one (ClickHandler #6), shows the
 * comment count (DataListener #1) and opens at 70% of the screen (ActionRunnable #22).
 */
public class BottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Argument key shared by newInstance and onCreate; the two must agree or postId stays null.
     */
    private static final String ARG_DRAWING_ID = "drawing_id";

    public String postId;
    public FragmentCommentsBottomSheetBinding binding;
    public DataListener commentCountListener;

    public static BottomSheetFragment newInstance(String postId) {
        BottomSheetFragment fragment = new BottomSheetFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DRAWING_ID, postId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fragment made by newInstance has arguments; otherwise postId remains null.
        if (getArguments() != null) {
            postId = getArguments().getString(ARG_DRAWING_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCommentsBottomSheetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.rvComments.setLayoutManager(new LinearLayoutManager(requireContext()));
        Query query = FirebaseUtil.getDrawingCommentsRef(postId).orderByChild("commentedAt");
        FirebaseRecyclerOptions<Comment> options = new FirebaseRecyclerOptions.Builder<Comment>()
                .setQuery(query, Comment.class)
                .setLifecycleOwner(getViewLifecycleOwner())
                .build();
        CommentsAdapter adapter = new CommentsAdapter(options);
        adapter.setOnCommenterClickListener(comment -> {
            // Comments without a commenter id open nothing.
            if (comment.getCommenterId() != null) {
                Intent intent = new Intent(requireContext(), ProfileDetailActivity.class);
                intent.putExtra("extra_user_id", comment.getCommenterId());
                startActivity(intent);
            }
        });
        binding.rvComments.setAdapter(adapter);

        binding.btnSend.setOnClickListener(new ClickHandler(this, 6));
        commentCountListener = new DataListener(this, 1);
        FirebaseUtil.getDrawings().child(postId).child("commentCount").addValueEventListener(commentCountListener);
        // Posted so it runs after the current pass, once the sheet's views are attached.
        view.post(new ActionRunnable(22, this, view));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (commentCountListener != null) {
            // Same path and same listener instance as in onViewCreated; a different instance would
            // not detach the registered one.
            FirebaseUtil.getDrawings().child(postId).child("commentCount").removeEventListener(commentCountListener);
            commentCountListener = null;
        }
        // Cleared because the binding refers to views that no longer exist once the view is
        // destroyed.
        binding = null;
    }
}
