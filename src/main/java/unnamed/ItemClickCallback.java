package unnamed;

import android.content.Intent;

import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.ui.ArtDetailActivity;
import com.zenrovia.whiteboard.ui.ProfileDetailActivity;

/** Kind 13: a drawing picked in another user's grid opens the detail list of that user's drawings at it. */
public final class ItemClickCallback implements InspirationCallback {
    public final int kind;
    public final ProfileDetailActivity activity;
    public final String userId;

    public ItemClickCallback(int kind, ProfileDetailActivity activity, String userId, boolean flag) {
        this.kind = kind;
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onDrawingSelected(Drawing drawing) {
        Intent intent = new Intent(activity, ArtDetailActivity.class);
        intent.putExtra("extra_drawing_id", drawing.getId());
        intent.putExtra("extra_creator_id", userId);
        activity.startActivity(intent);
    }
}
