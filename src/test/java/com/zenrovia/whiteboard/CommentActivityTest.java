/*
 * Tests the comment screen for drawing d1 against the in-process Firebase database and auth. setUp
 * empties the database, signs out and writes a name for d1, so each test starts from one bare
 * drawing. Helpers sign in as u1, start the screen with the drawing key extra, type and send a
 * comment through a real touch, and read a path synchronously through TestAccounts.snapshot. The
 * tests idle the main looper after actions so queued callbacks and list rebinds run before the
 * assertions. They cover storing with trimming and counters, a post sent while the screen is torn
 * down, row binding and avatars, and refused comments.
 */
package com.zenrovia.whiteboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.zenrovia.whiteboard.ui.FeedFixtures;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;



/** The older comment screen, started by explicit intent for one drawing: posting a comment. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    @Before
    public void setUp() {
        // Removing the root clears whatever earlier tests in the same run wrote.
        FirebaseDatabase.getInstance().getReference().removeValue();
        FirebaseAuth.getInstance().signOut();
        // Only the name is written; posting later adds commentCount and lastComment under this
        // same node.
        FirebaseDatabase.getInstance().getReference("drawings/d1/name").setValue("d1.jpg");
    }

    private static void signIn() {
        TestAccounts.signIn("u1", "Ann");
    }

    private static CommentActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("DRAWING_REF_KEY", "d1");
        return Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
    }

    private static void post(CommentActivity a, String text) {
        // The field is tapped before text is set, as a user focuses it first.
        TestAccounts.tap(a.findViewById(R.id.etComment));
        ((EditText) a.findViewById(R.id.etComment)).setText(text);
        // Lets any text listeners run before the send button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        // The tap goes through the content root to whatever view lies at ivSend's centre, and
        // fails if ivSend has no size.
        IndexActivityTest.tap(a.findViewById(android.R.id.content), R.id.ivSend);
    }

    private static DataSnapshot read(String path) {
        // Reads the value synchronously; a missing path gives a snapshot whose exists() is false.
        return TestAccounts.snapshot(FirebaseDatabase.getInstance().getReference(path));
    }

    @Test
    public void postedCommentIsStoredCountedAndListed() {
        signIn();
        CommentActivity a = start();
        // The spaces around the text are expected to be dropped: every check below reads "Lovely
        // colours".
        post(a, "  Lovely colours ");
        // The comment's key is generated by the push, so the first child is taken; only one
        // comment exists here.
        DataSnapshot comment = read("drawing-comments/d1").getChildren().iterator().next();
        assertEquals("Lovely colours", comment.child("comment").getValue(String.class));
        assertEquals("u1", comment.child("commenterId").getValue(String.class));
        // The count goes from absent to 1 with the first comment.
        assertEquals(Long.valueOf(1), read("drawings/d1/commentCount").getValue(Long.class));
        assertEquals("Lovely colours", read("drawings/d1/lastComment/comment").getValue(String.class));
        // A successful post empties the input field.
        assertEquals("", ((EditText) a.findViewById(R.id.etComment)).getText().toString());
        RecyclerView list = a.findViewById(R.id.rvComments);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Lovely colours", ((TextView) list.getChildAt(0).findViewById(R.id.tvComment)).getText().toString());
    }

    @Test
    public void commentPostedAsTheScreenIsLeftIsStored() {
        signIn();
        // The controller is kept so the lifecycle can be driven on past setup.
        org.robolectric.android.controller.ActivityController<CommentActivity> screen = Robolectric.buildActivity(CommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("DRAWING_REF_KEY", "d1")).setup();
        TestAccounts.tap(screen.get().findViewById(R.id.etComment));
        ((EditText) screen.get().findViewById(R.id.etComment)).setText("Lovely colours");
        // Enter on a keyboard posts at once; the screen is left before the post has ended.
        screen.get().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        // The screen is paused, stopped and destroyed before the looper runs, so any work the
        // Enter key queued runs after the activity is gone; the write must still arrive.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lovely colours", read("drawing-comments/d1").getChildren().iterator().next().child("comment").getValue(String.class));
    }

    @Test
    public void commentsListOneRowEachAndACommentersAvatarOpensTheirProfile() {
        // Seeds two comments on d1, by Bea and by Cy; the extra checked below shows their ids are
        // "uid-" plus the name.
        FeedFixtures.comments("d1", "Bea", "Cy");
        CommentActivity a = start();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = a.findViewById(R.id.rvComments);
        assertEquals(2, list.getChildCount());
        // Row 1 is Cy's, so its avatar opens Cy's profile.
        TestAccounts.tap(list.getChildAt(1).findViewById(R.id.ivCommenter));
        Intent profile = shadowOf(a).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("uid-Cy", profile.getStringExtra("USER_ID"));
    }

    @Test
    public void rowReusedForACommenterWithoutPictureDropsTheLastAvatar() throws Exception {
        // Bea's comment has an avatar file, so row 0 first shows a loaded picture.
        com.zenrovia.whiteboard.model.Comment bea = new com.zenrovia.whiteboard.model.Comment();
        bea.setComment("Nice, Bea");
        bea.setCommenterName("Bea");
        bea.setCommenterUrl(IndexActivityTest.avatarFile("bea"));
        FirebaseDatabase.getInstance().getReference("drawing-comments/d1").push().setValue(bea);
        CommentActivity a = start();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = a.findViewById(R.id.rvComments);
        android.widget.ImageView face = list.getChildAt(0).findViewById(R.id.ivCommenter);
        // Waits until the loaded picture has replaced the default one.
        IndexActivityTest.shownAvatar(face);

        com.zenrovia.whiteboard.model.Comment cy = new com.zenrovia.whiteboard.model.Comment();
        cy.setComment("Nice, Cy");
        cy.setCommenterName("Cy");
        ((com.zenrovia.whiteboard.views.CommentViewHolder) list.getChildViewHolder(list.getChildAt(0))).bind(cy);
        shadowOf(Looper.getMainLooper()).idle();
        // The earlier picture must be replaced by the default account_circle, not kept.
        assertEquals(R.drawable.account_circle, shadowOf(face.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void commentIsRefusedWhenSignedOutOrShorterThanFourLetters() {
        // Signed out, the post stores nothing; no toast is checked here.
        CommentActivity a = start();
        post(a, "Lovely colours");
        assertFalse(read("drawing-comments/d1").exists());

        signIn();
        // " abc " trims to three letters, one short of the four the screen needs, so a toast with
        // comment_msg is shown and nothing is stored.
        post(a, " abc ");
        assertEquals(a.getString(R.string.comment_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(read("drawing-comments/d1").exists());
    }
}
