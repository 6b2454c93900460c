/*
 * Opens ProfileDetailActivity for the comment's commenter and passes the id under "extra_user_id".
 * Taps on the avatar and on the name lead to the same screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenrovia.whiteboard.model.Comment;
import com.zenrovia.whiteboard.ui.ProfileDetailActivity;

/** A tap on a commenter's avatar (0) or name (1): opens the commenter's profile. */
public final class CommentClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final Comment comment;
    public final int kind;

    public CommentClickListener(MultiTypeAdapter adapter, Comment comment, int kind) {
        this.adapter = adapter;
        this.comment = comment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A comment with no commenter id has no profile to open, so the tap does nothing.
        if (comment.getCommenterId() == null) return;
        Intent intent = new Intent(view.getContext(), ProfileDetailActivity.class);
        intent.putExtra("extra_user_id", comment.getCommenterId());
        view.getContext().startActivity(intent);
    }
}
