/*
 * Fixtures for the feed tests: they write records through the app's own model classes and force
 * RecyclerView layout by hand. reset signs out and clears the whole database, and drawing and
 * comments write records; drawing idles the main looper afterwards so listeners see the write,
 * while comments does not. row and layout make a list bind the holder at a position so tests can
 * read its views, and upButton finds the toolbar's navigation button.
 */
package com.zenrovia.whiteboard.ui;

import static org.robolectric.Shadows.shadowOf;
import com.zenrovia.whiteboard.TestAccounts;

import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.zenrovia.whiteboard.model.Drawing;



/** Shared steps of the feed tests: an empty database, a signed-in user, drawings, a card's holder. */
public final class FeedFixtures {
    private FeedFixtures() {
    }

    static void reset() {
        FirebaseAuth.getInstance().signOut();
        // Removing the root value clears every node, so each test starts from an empty database.
        FirebaseDatabase.getInstance().getReference().removeValue();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in through the auth stand-in with a Google ID token naming this account. */
    static void signIn(String uid, String name) {
        TestAccounts.signIn(uid, name);
    }

    /** Writes a drawing under path/id through the app's model, createdAt negated as publish stores it. */
    static Drawing drawing(String path, String id, String owner, long createdAt) {
        Drawing d = new Drawing("Art " + id, "https://img.example/" + id + ".png", null);
        d.setCreatedBy(owner);
        d.setCreatedByName("Artist " + owner);
        // Storing createdAt negated makes an ascending order by createdAt list the newest first:
        // 2000 becomes -2000, which sorts before -1000.
        d.setCreatedAt(-createdAt);
        FirebaseDatabase.getInstance().getReference(path).child(id).setValue(d);
        idle();
        return d;
    }

    /** Stores a comment "Nice, <name>" by uid-<name> on the drawing through the app's model, for each name. */
    public static void comments(String drawingId, String... names) {
        for (String name : names) {
            com.zenrovia.whiteboard.model.Comment c = new com.zenrovia.whiteboard.model.Comment();
            c.setComment("Nice, " + name);
            c.setCommenterId("uid-" + name);
            c.setCommenterName(name);
            // push() gives each comment its own generated key, so repeated names add separate
            // comments rather than overwrite one.
            FirebaseDatabase.getInstance().getReference("drawing-comments/" + drawingId).push().setValue(c);
        }
    }

    static Object read(String path) {
        // Returns the raw value: maps for nodes, and null when the path holds nothing.
        return TestAccounts.snapshot(FirebaseDatabase.getInstance().getReference(path)).getValue();
    }

    /** Scrolls the list to the row at this position and gives its bound holder. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list);
        // The result is null when no holder is bound at that position after layout.
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The toolbar's up button as the screen shows it; null when the toolbar shows none. */
    static View upButton(Toolbar bar) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            // The first ImageButton child is returned, which is how the toolbar's navigation
            // button is found.
            if (bar.getChildAt(i) instanceof ImageButton) return bar.getChildAt(i);
        }
        return null;
    }

    static void layout(RecyclerView list) {
        idle();
        // Measuring and laying out at the list's own size and position binds pending adapter
        // changes without moving it; the idle first lets data loads post their updates.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }
}
