/*
 * Binds live Comment records from a Firebase Realtime Database query to rows built from
 * item_comment, and CommentViewHolder fills each row. An optional OnCommenterClickListener makes
 * the avatar and the name tappable; both report the row's Comment.
 */
package com.zenrovia.whiteboard.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ItemCommentBinding;
import com.zenrovia.whiteboard.model.Comment;
import com.zenrovia.whiteboard.viewholders.CommentViewHolder;

/**
 * Adapter for the comment list, extending FirebaseRecyclerAdapter for live Firebase data.
 */
public class CommentsAdapter extends FirebaseRecyclerAdapter<Comment, CommentViewHolder> {

    /**
     * Gets the whole Comment, so the receiver picks out whichever fields it needs.
     */
    public interface OnCommenterClickListener {
        void onCommenterClick(Comment comment);
    }

    /**
     * Null until setOnCommenterClickListener is called.
     */
    private OnCommenterClickListener commenterClickListener;

    public CommentsAdapter(FirebaseRecyclerOptions<Comment> options) {
        super(options);
    }

    public void setOnCommenterClickListener(OnCommenterClickListener listener) {
        this.commenterClickListener = listener;
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCommentBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_comment, parent, false);
        return new CommentViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull CommentViewHolder holder,
                                    int position, @NonNull Comment model) {
        // The holder fills in its views before the click handlers are attached.
        holder.bind(model);
        // Set commenter click listener on bound views
        if (commenterClickListener != null) {
            // The avatar and the name both send this row's Comment to the same callback.
            holder.binding.ivCommenterAvatar.setOnClickListener(v -> {
                commenterClickListener.onCommenterClick(model);
            });
            holder.binding.tvCommenterName.setOnClickListener(v -> {
                commenterClickListener.onCommenterClick(model);
            });
        }
    }
}
