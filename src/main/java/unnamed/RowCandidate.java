/*
 * Receives a drawing choice from the profile grid and starts the detail screen from the fragment,
 * passing the drawing's id and the profile owner's id.
 */
package unnamed;

import android.content.Intent;

import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.ui.ArtDetailActivity;
import com.zenrovia.whiteboard.ui.ProfileFragment;

/** Kind 11: a drawing picked in the Profile tab's grid opens the detail list of that user's drawings at it. */
public final class RowCandidate implements InspirationCallback {
    public final int kind;
    public final ProfileFragment fragment;
    public final String userId;

    public RowCandidate(int kind, ProfileFragment fragment, String userId) {
        this.kind = kind;
        this.fragment = fragment;
        this.userId = userId;
    }

    @Override
    public void onDrawingSelected(Drawing drawing) {
        // requireContext throws if the fragment has been detached by the time the choice arrives.
        Intent intent = new Intent(fragment.requireContext(), ArtDetailActivity.class);
        intent.putExtra("extra_drawing_id", drawing.getId());
        intent.putExtra("extra_creator_id", userId);
        fragment.startActivity(intent);
    }
}
