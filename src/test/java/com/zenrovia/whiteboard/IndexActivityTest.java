package com.zenrovia.whiteboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older launcher, started by explicit intent: its public tab lists the drawings in the database. */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Before
    public void clearDatabase() {
        FirebaseDatabase.getInstance().getReference().removeValue();
    }

    private static void seed(String key, String artist, long createdAt) {
        Drawing d = new Drawing(key + ".jpg", null, null);
        User u = new User();
        u.setId("uid-" + artist);
        u.setName(artist);
        d.setArtist(u);
        d.setCreatedBy(u.getId());
        d.setCreatedAt(createdAt);
        FirebaseDatabase.getInstance().getReference("drawings").child(key).setValue(d);
    }

    private static String shownName(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.atwProfileName)).getText().toString();
    }

    @Test
    public void publicTabShowsTheDrawingsOldestFirst() {
        seed("d2", "Bea", 200);
        seed("d1", "Ann", 100);
        IndexActivity a = Robolectric.buildActivity(IndexActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = a.findViewById(R.id.rv_draws);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Ann", shownName(list));
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bea", shownName(list));
    }
}
