/*
 * Robolectric tests of live collaboration between CreateArtActivity editors that share one
 * in-memory Firebase database in the same process. Helpers sign an account in, open the invite
 * sheet, host a session to get its code, join with a code, and draw a stroke with synthetic touch
 * events. Each test signs the host in and builds the host's editor before signing a guest in and
 * building the guest's editor, so the two editors act as different users. After each action the
 * main looper is idled so that database listeners deliver their changes, and the checks then read
 * view-model state, strokes, objects, avatars, toasts and dialogs on both sides.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import com.zenrovia.whiteboard.TestAccounts;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.zenrovia.whiteboard.ui.CreateArtActivity;
import com.zenrovia.whiteboard.ui.EditorTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** A collab session between two editors on the one in-memory database. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollabSessionTest {

    private static void signIn(String uid, String name) {
        TestAccounts.signIn(uid, name);
    }

    private static CreateArtActivity editor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateArtActivity.class)
                .putExtra("extra_mode", "new");
        return Robolectric.buildActivity(CreateArtActivity.class, intent).setup().get();
    }

    /**
     * Runs the work posted to the main thread, including database callbacks; without it, changes
     * made by one editor would not yet be visible in the other.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CollabInviteBottomSheet openSheet(CreateArtActivity a) {
        TestAccounts.tap(a.binding.btnCollab);
        idle();
        return (CollabInviteBottomSheet) a.getSupportFragmentManager().findFragmentByTag("CollabInviteBottomSheet");
    }

    /**
     * Switches the sheet to its second tab, types the code and taps join. The code is used exactly
     * as given, so callers can test other casings.
     */
    private static void join(CreateArtActivity a, String code) {
        CollabInviteBottomSheet sheet = openSheet(a);
        TestAccounts.tap(sheet.binding.collabTabLayout.getTabAt(1).view);
        sheet.binding.etJoinCode.setText(code);
        TestAccounts.tap(sheet.binding.btnJoinCollab);
    }

    /**
     * The invite panel must be visible once hosting starts; the code shown in it is what the guest
     * then types.
     */
    private static String host(CreateArtActivity a) {
        CollabInviteBottomSheet sheet = openSheet(a);
        TestAccounts.tap(sheet.binding.btnStartCollab);
        assertEquals(View.VISIBLE, sheet.binding.panelInviteCode.getVisibility());
        return sheet.binding.tvInviteCode.getText().toString();
    }

    /**
     * One touch gesture from (50,60) through (120,100) to (200,180), 20 ms apart, which the canvas
     * records as a single stroke. The idle at the end sends it on to any other editor.
     */
    private static void stroke(View canvas) {
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 60, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 120, 100, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 200, 180, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 200, 180, 0));
        idle();
    }

    /**
     * Signs out after every test so that no account carries over into the next one.
     */
    @org.junit.After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void hostStartsGuestJoinsWithCodeAndStrokesCross() {
        signIn("collabHost", "Hana");
        CreateArtActivity first = editor();
        String code = host(first);
        // Invite codes are six characters long.
        assertEquals(6, code.length());
        assertEquals(CollabState.ACTIVE, first.collabViewModel.stateFlow.getValue());

        signIn("collabGuest", "Gus");
        CreateArtActivity second = editor();
        // Joining with the lowercased code still works, so code matching ignores case.
        join(second, code.toLowerCase());
        assertEquals(CollabState.ACTIVE, second.collabViewModel.stateFlow.getValue());
        assertNull(second.getSupportFragmentManager().findFragmentByTag("CollabInviteBottomSheet"));
        assertEquals(first.collabViewModel.session.sessionId, second.collabViewModel.session.sessionId);
        // Each side's avatar list has two entries, one for the host and one for the guest.
        assertEquals(2, first.avatarAdapter.items.size());
        assertEquals(2, second.avatarAdapter.items.size());
        assertEquals(View.VISIBLE, second.binding.cvCollabPresence.getVisibility());

        stroke(first.binding.canvasView);
        assertEquals(1, first.actionManager.strokes.size());
        assertEquals(1, second.actionManager.strokes.size());
        // The guest gets the host's stroke under the same id, not a copy with a new id.
        assertEquals(first.actionManager.strokes.keySet(), second.actionManager.strokes.keySet());
        stroke(second.binding.canvasView);
        assertEquals(2, first.actionManager.strokes.size());

        // The guest leaves: the host's list drops it. Back in, it sees the host end the session.
        second.collabViewModel.leaveSession();
        idle();
        assertEquals(1, first.avatarAdapter.items.size());
        join(second, code);
        assertEquals(2, first.avatarAdapter.items.size());
        first.collabViewModel.endSession();
        idle();
        // Ending the session removes its invite code from collab_invites, so the same code can no
        // longer be used to join.
        assertNull(FirebaseDatabase.getInstance().getReference("collab_invites").child(code).get().getResult().getValue());
        assertEquals(CollabState.CLOSED, second.collabViewModel.stateFlow.getValue());
        assertEquals(View.GONE, second.binding.cvCollabPresence.getVisibility());
        TextView ended = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(second.getString(com.zenrovia.whiteboard.R.string.collab_session_ended_message), ended.getText().toString());
    }

    @Test
    public void wrongCodeFullSessionAndSignedOutAreRefused() {
        signIn("collabHost2", "Hal");
        CreateArtActivity hostEditor = editor();
        String code = host(hostEditor);
        signIn("collabGuest2", "Gia");
        CreateArtActivity guest = editor();
        // Picks whichever of the two fixed codes differs from the real one, so the join is sure to
        // use a wrong code.
        join(guest, code.equals("ZZZZZZ") ? "YYYYYY" : "ZZZZZZ");
        assertEquals(CollabState.ERROR, guest.collabViewModel.stateFlow.getValue());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Invalid or expired invite code"));
        assertNull(guest.collabViewModel.session.sessionId);
        assertEquals(0, guest.actionManager.strokes.size());

        // With the host alone at the session's limit, the right code is refused too.
        FirebaseDatabase.getInstance().getReference("collab_sessions").child(hostEditor.collabViewModel.session.sessionId)
                .child("meta").child("maxCollaborators").setValue(1);
        join(guest, code);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("This session is full"));
        assertNull(guest.collabViewModel.session.sessionId);

        // Once signed out, the new editor's attempt to start a session fails: it shows the login
        // toast and the state becomes ERROR.
        FirebaseAuth.getInstance().signOut();
        CreateArtActivity signedOut = editor();
        CollabInviteBottomSheet sheet = openSheet(signedOut);
        TestAccounts.tap(sheet.binding.btnStartCollab);
        assertEquals("Must be logged in to collaborate", ShadowToast.getTextOfLatestToast());
        assertEquals(CollabState.ERROR, signedOut.collabViewModel.stateFlow.getValue());
    }

    /**
     * The label on the latest AlertDialog's positive button shows which option the collab options
     * dialog offers at that moment.
     */
    private static android.widget.Button positive() {
        return ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void guestClaimsAuthorshipFromAnOfflineHostAndCanThenEndTheSession() {
        signIn("collabHost3", "Ho");
        CreateArtActivity hostEditor = editor();
        String code = host(hostEditor);
        signIn("collabGuest3", "Gi");
        CreateArtActivity guest = editor();
        join(guest, code);
        TestAccounts.tap(guest.binding.btnCollabOptions);
        idle();
        // While the host is active, the guest's only offer is to leave.
        assertEquals(guest.getString(com.zenrovia.whiteboard.R.string.collab_leave_session), positive().getText().toString());

        // The host has been silent for over a minute: the options offer to claim authorship.
        FirebaseDatabase.getInstance().getReference("collab_sessions").child(hostEditor.collabViewModel.session.sessionId)
                .child("collaborators").child("collabHost3").child("lastActive").setValue(1L);
        idle();
        TestAccounts.tap(guest.binding.btnCollabOptions);
        idle();
        assertEquals(guest.getString(com.zenrovia.whiteboard.R.string.collab_claim_authorship), positive().getText().toString());
        positive().performClick();
        idle();
        // After the claim the old host's editor no longer sees itself as host.
        assertEquals(false, hostEditor.collabViewModel.isHost.getValue());
        // The new host's invite button opens the invite sheet.
        TestAccounts.tap(guest.binding.btnInviteCollab);
        ((CollabInviteBottomSheet) guest.getSupportFragmentManager().findFragmentByTag("CollabInviteBottomSheet")).dismiss();
        idle();

        TestAccounts.tap(guest.binding.btnCollabOptions);
        idle();
        // Now that the guest is host, its options offer to end the session, and ending it closes
        // the session on the old host's side as well.
        assertEquals(guest.getString(com.zenrovia.whiteboard.R.string.collab_end_session), positive().getText().toString());
        positive().performClick();
        idle();
        assertEquals(CollabState.CLOSED, hostEditor.collabViewModel.stateFlow.getValue());
    }

    @Test
    public void inviteSheetComesBackAfterTheEditorIsRecreated() {
        signIn("collabHost5", "Hy");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateArtActivity.class)
                .putExtra("extra_mode", "new");
        org.robolectric.android.controller.ActivityController<CreateArtActivity> controller =
                Robolectric.buildActivity(CreateArtActivity.class, intent).setup();
        openSheet(controller.get());
        // Recreating the activity rebuilds its fragments from saved state. The sheet found again
        // by its tag must still have both tabs and be shown.
        controller.recreate();
        idle();
        CollabInviteBottomSheet restored = (CollabInviteBottomSheet) controller.get().getSupportFragmentManager()
                .findFragmentByTag("CollabInviteBottomSheet");
        assertEquals(2, restored.binding.collabTabLayout.getTabCount());
        assertTrue(restored.binding.collabTabLayout.isShown());
    }

    @Test
    public void placedStickerReachesTheGuestOnceWithItsImage() {
        signIn("collabHost4", "Hu");
        CreateArtActivity first = editor();
        String code = host(first);
        signIn("collabGuest4", "Ge");
        CreateArtActivity second = editor();
        join(second, code);

        EditorTestSupport.tapTool(first, first.binding.btnAddSticker);
        idle();
        StickerBrowserSheet stickers = (StickerBrowserSheet) first.getSupportFragmentManager().findFragmentByTag("sticker_browser");
        androidx.recyclerview.widget.RecyclerView grid = stickers.getDialog().findViewById(com.zenrovia.whiteboard.R.id.rvStickers);
        TestAccounts.tap(grid.findViewHolderForAdapterPosition(0).itemView);
        idle();
        // The sticker the host placed is its only object, so its id is read from the first key.
        String id = first.actionManager.objects.keySet().iterator().next();
        assertEquals(1, second.actionManager.objects.size());
        // The guest's copy has its asset loaded, not just the object's position.
        assertNotNull(second.actionManager.findObject(id).asset);
        // The guest does not send the sticker back: the host has its one add.
        assertEquals(1, first.actionManager.actions.stream().filter(ObjectAddAction2.class::isInstance).count());
    }
}
