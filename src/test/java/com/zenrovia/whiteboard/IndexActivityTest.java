package com.zenrovia.whiteboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.model.User;
import com.zenrovia.whiteboard.ui.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older launcher, started by explicit intent: its public tab lists the drawings in the database. */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Before
    public void setUp() {
        FirebaseDatabase.getInstance().getReference().removeValue();
        FirebaseAuth.getInstance().signOut();
    }

    private static void seed(String key, String artist, long createdAt) {
        seed("drawings", key, artist, createdAt);
    }

    private static void seed(String node, String key, String artist, long createdAt) {
        Drawing d = new Drawing(key + ".jpg", null, "gs://storage-bucket.example/drawing_thumbs/" + key + ".jpg");
        User u = new User();
        u.setId("uid-" + artist);
        u.setName(artist);
        d.setArtist(u);
        d.setCreatedBy(u.getId());
        d.setCreatedAt(createdAt);
        FirebaseDatabase.getInstance().getReference(node).child(key).setValue(d);
        FirebaseDatabase.getInstance().getReference(node).child(key).child("likeCount").setValue(createdAt);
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

    @Test
    public void tabsShowTheFeedNewestFirstAndOpenTheEditorOrLoginWhenSignedOut() {
        seed("feeds/default", "f1", "Ann", 3);
        seed("feeds/default", "f2", "Bea", 7);
        IndexActivity a = Robolectric.buildActivity(IndexActivity.class).setup().get();
        BottomNavigationView nav = a.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(R.id.bnv_feed);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = a.findViewById(R.id.rv_draws);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("7", ((TextView) list.getChildAt(0).findViewById(R.id.atvLikeCounts)).getText().toString());

        nav.setSelectedItemId(R.id.bnv_create);
        assertEquals(WhiteBoardActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        nav.setSelectedItemId(R.id.bnv_profile);
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(IndexActivity.class, login.getSerializableExtra("redirect_to"));
        assertEquals(R.id.bnv_create, nav.getSelectedItemId());
    }
}
