/*
 * Fills one comment row with the comment text, how long ago it was posted, the commenter's name
 * and a round avatar. Tapping the avatar opens ProfileActivity for the commenter unless the
 * commenter id is missing or begins with "http".
 */
package com.zenrovia.whiteboard.views;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrovia.whiteboard.ProfileActivity;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.model.Comment;
import com.zenrovia.whiteboard.util.TimeAgo;

public class CommentViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = CommentViewHolder.class.getSimpleName();
    private final AppCompatTextView tvCommenterName;
    private final AppCompatTextView tvCommentedAt;
    private final AppCompatTextView tvComment;
    private final AppCompatImageView ivCommenter;

    public CommentViewHolder(View itemView) {
        super(itemView);
        tvCommenterName = itemView.findViewById(R.id.tvCommenterName);
        tvCommentedAt = itemView.findViewById(R.id.tvCommentedAt);
        tvComment = itemView.findViewById(R.id.tvComment);
        ivCommenter = itemView.findViewById(R.id.ivCommenter);
    }

    public void bind(Comment comment) {
        // The listener is set again on every bind, so a recycled row always opens the profile of
        // the comment it now shows.
        ivCommenter.setOnClickListener(v -> {
            Log.i(TAG, "bind: getCommenterId :: " + comment.getCommenterId());
            if (comment.getCommenterId() != null && !comment.getCommenterId().startsWith("http")) { // commenter ids that are URLs do not open a profile
                Intent i = new Intent(ivCommenter.getContext(), ProfileActivity.class);
                i.putExtra("USER_ID", comment.getCommenterId());
                ivCommenter.getContext().startActivity(i);
            }
        });

        tvComment.setText(comment.getComment());
        tvCommentedAt.setText(TimeAgo.format(comment.getCommentedAt()));
        tvCommenterName.setText(comment.getCommenterName());
        if (comment.getCommenterUrl() != null) {
            Glide.with(itemView.getContext()).load(comment.getCommenterUrl()).apply(RequestOptions.circleCropTransform()).into(ivCommenter);
        } else {
            // Cancels any Glide request still pending for this recycled view, so an earlier avatar
            // cannot replace the default icon.
            Glide.with(itemView.getContext()).clear(ivCommenter);
            ivCommenter.setImageResource(R.drawable.account_circle);
        }
    }
}
