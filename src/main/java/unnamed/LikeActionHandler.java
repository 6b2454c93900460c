package unnamed;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.zenrovia.whiteboard.firebase.AuthUtil;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.util.DefaultValueEventListener;
import com.zenrovia.whiteboard.util.firebase.ArtUtil;
import com.zenrovia.whiteboard.util.firebase.FirebaseUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The like action of a feed card: signed out, the login screen opens; signed in, the like flips
 * in drawing-likes/{drawing}/{user} and user-likes/{user}/{drawing} and likeCount follows.
 */
public final class LikeActionHandler {

    public static boolean ensureLoggedIn(Context context) {
        return AuthUtil.ensureLoggedIn(context);
    }

    public static void promptLogin(Context context) {
        AuthUtil.ensureLoggedIn(context);
    }

    public static void handleLike(Context context, Drawing drawing) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            promptLogin(context);
            return;
        }
        String userId = user.getUid();
        String drawingId = drawing.getId();
        FirebaseUtil.getDrawingLikesRef().child(drawingId).child(userId)
                .addListenerForSingleValueEvent(new DefaultValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        boolean like = !Boolean.TRUE.equals(snapshot.getValue(Boolean.class));
                        Map<String, Object> updates = new HashMap<>();
                        updates.put("/user-likes/" + userId + "/" + drawingId, like);
                        updates.put("/drawing-likes/" + drawingId + "/" + userId, like);
                        FirebaseUtil.getBaseRef().updateChildren(updates);
                        ArtUtil.updateLikeCount(drawingId, like);
                    }
                });
    }
}
