/*
 * Checks the database paths that FirebaseUtil returns by writing through them and reading the
 * values back. One test does this through a FirebaseRecyclerAdapter fed by an ordered, limited
 * query, and the other reads counter nodes directly. Entry and Adapter are the minimum FirebaseUI
 * needs to map children to a model and report item order and count; nothing is bound to views.
 * After each write the main looper is drained, so listener updates posted there reach the adapter
 * before the assertions read it.
 */
package com.zenrovia.whiteboard.util.firebase;

import com.zenrovia.whiteboard.TestAccounts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.zenrovia.whiteboard.util.TransactionHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** The app's database paths and counters, read through the served FirebaseUI adapter. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class FirebaseUtilDatabaseTest {

    /**
     * The public fields and implicit no-argument constructor let the database's class mapping fill
     * an Entry from the "text" and "at" children that entry() writes.
     */
    public static class Entry {
        public String text;
        public long at;
    }

    /**
     * Binds nothing and creates blank views, because the tests read only getItem and getItemCount.
     */
    static class Adapter extends FirebaseRecyclerAdapter<Entry, RecyclerView.ViewHolder> {
        Adapter(FirebaseRecyclerOptions<Entry> options) {
            super(options);
        }

        @Override
        protected void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Entry model) {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }
    }

    private static Map<String, Object> entry(String text, long at) {
        Map<String, Object> m = new HashMap<>();
        m.put("text", text);
        m.put("at", at);
        return m;
    }

    /**
     * Reads the node's current value through the shared snapshot helper and converts it to the
     * given type. After the node is set to null this returns null.
     */
    private static <T> T read(DatabaseReference ref, Class<T> type) {
        return TestAccounts.snapshot(ref).getValue(type);
    }

    @Test
    public void adapterFollowsOrderedLimitedQueryAsPushesAndRemovalsLand() {
        DatabaseReference comments = FirebaseUtil.getDrawingCommentsRef("d1");
        comments.push().setValue(entry("second", 20));
        comments.push().setValue(entry("first", 10));
        // The query sorts by at and keeps the last two. With at values 20 and 10, the items are
        // first (10), then second (20).
        Adapter adapter = new Adapter(new FirebaseRecyclerOptions.Builder<Entry>()
                .setQuery(comments.orderByChild("at").limitToLast(2), Entry.class).build());
        adapter.startListening();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, adapter.getItemCount());
        assertEquals("first", adapter.getItem(0).text);

        // A newer entry pushes the oldest out of the last two.
        DatabaseReference third = comments.push();
        third.setValue(entry("third", 30));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, adapter.getItemCount());
        assertEquals("second", adapter.getItem(0).text);
        assertEquals("third", adapter.getItem(1).text);

        // Moving an entry by its ordering child moves it in the list.
        third.child("at").setValue(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("first", adapter.getItem(0).text);
        assertEquals("second", adapter.getItem(1).text);

        comments.removeValue();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, adapter.getItemCount());
        adapter.stopListening();
    }

    @Test
    public void countersStartAtOneStopAtZeroAndServerValuesResolve() {
        DatabaseReference followers = FirebaseUtil.getUsers().child("u1").child("followers");
        // Two increment transactions on an empty node read back as 2, so the first one turns a
        // missing count into 1.
        followers.runTransaction(new TransactionHandler(true));
        followers.runTransaction(new TransactionHandler(true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2L, (long) read(followers, Long.class));

        DatabaseReference blocked = FirebaseUtil.getUsers().child("u2").child("blocked_count");
        blocked.setValue(0);
        // A decrement transaction on 0 still reads 0, so the counter is held at zero rather than
        // going negative.
        blocked.runTransaction(new TransactionHandler(false));
        assertEquals(0L, (long) read(blocked, Long.class));

        DatabaseReference shares = FirebaseUtil.getDrawingRef().child("d2").child("shareCount");
        // Server-side increments of 3 and then -1 add up to 2 on read.
        shares.setValue(ServerValue.increment(3));
        shares.setValue(ServerValue.increment(-1));
        assertEquals(2L, (long) read(shares, Long.class));

        shares.setValue(null);
        assertNull(read(shares, Long.class));
    }
}
