/*
 * Lists the users linked to one id by the relation named in the TYPE extra: who liked a drawing, a
 * user's followers, or whom a user follows. A child listener on the chosen database node turns
 * each key flagged true into a User and appends it to a FollowersAdapter. onDestroy detaches that
 * listener.
 */
package com.zenrovia.whiteboard;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.zenrovia.whiteboard.util.DefaultChildEventListener;
import com.zenrovia.whiteboard.util.firebase.FirebaseUtil;
import com.zenrovia.whiteboard.util.firebase.UserUtil;

import java.util.HashSet;
import java.util.Set;

public class FollowersActivity extends BaseActivity {

    private static final String TAG = "FollowersActivity";
    private FollowersAdapter adapter;
    private RecyclerView rvFollowers;
    private DatabaseReference databaseRef;
    private DefaultChildEventListener childListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followers);

        // Either extra may be absent; a missing TYPE falls through to the following list in
        // getDatabaseRef.
        String ID = getIntent().getStringExtra("ID");
        String type = getIntent().getStringExtra("TYPE");

        rvFollowers = findViewById(R.id.rvFollowers);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvFollowers.setLayoutManager(layoutManager);
        adapter = new FollowersAdapter(this, me, interstitialAdmob);
        rvFollowers.setAdapter(adapter);
        // Keys already listed; the add happens when the user arrives, so two events for one key
        // may both fetch but only the first result is shown.
        final Set<String> keys = new HashSet<>();
        databaseRef = getDatabaseRef(type, ID);
        childListener = (snapshot, previousChildName) -> {
            // Each child must hold a Boolean; keys whose value is false are skipped without a user
            // lookup.
            final boolean followingY = snapshot.getValue(Boolean.class);
            if (followingY) {
                UserUtil.getUser(snapshot.getKey(), user -> {
                    if (user != null && keys.add(snapshot.getKey())) {
                        // The id is copied from the snapshot key onto the loaded user before it
                        // reaches the adapter.
                        user.setId(snapshot.getKey());
                        adapter.addFollower(user);
                    }
                });
            }
        };
        databaseRef.addChildEventListener(childListener);
        showAd();
    }

    @Override
    protected void onDestroy() {
        // The null checks cover an onCreate that stopped before the listener was attached.
        if (databaseRef != null && childListener != null) {
            databaseRef.removeEventListener(childListener);
        }
        super.onDestroy();
    }

    private DatabaseReference getDatabaseRef(String type, String ID) {
        // "LIKE" and "FOLLOWERS" are matched exactly; any other value, including null, selects the
        // following node, and the title is set here as part of that choice.
        if ("LIKE".equals(type)) {
            setTitle("Liked By");
            return FirebaseUtil.getDrawingLikesRef().child(ID);
        } else if ("FOLLOWERS".equals(type)) {
            setTitle("Followers");
            return FirebaseUtil.getUserFollowers().child(ID);
        } else {
            setTitle("Following");
            return FirebaseUtil.getUserFollowings().child(ID);
        }
    }
}
