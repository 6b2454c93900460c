/*
 * Robolectric tests of the draft flow: an editor saves its strokes through the overflow menu,
 * MainActivity's Arts tab lists the draft files that DraftManager keeps, and tapping a row starts
 * CreateArtActivity in edit mode with that draft's id. Some tests make drafts through the editor,
 * while others write files straight to DraftManager's draftFile and thumbnailFile paths and then
 * open the list. Saving and listing finish later than the call that starts them, so each test
 * waits with until for the file or the item count it needs before it goes on.
 */
package com.zenrovia.whiteboard.ui;

import static com.zenrovia.whiteboard.ui.EditorTestSupport.stroke;
import static com.zenrovia.whiteboard.ui.EditorTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.TestAccounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;

import java.util.HashMap;
import java.util.Map;

import unnamed.DraftManager;
import unnamed.DraftViewHolder;

/** Drafts: saved from the editor's overflow, listed in the Arts tab, reopened with their strokes. */
@RunWith(RobolectricTestRunner.class)
public class DraftsTest {

    /**
     * setup() runs the activity through its start-up lifecycle, so the returned editor already has
     * its canvas and managers; the intent's extras choose new or edit mode.
     */
    private static CreateArtActivity editor(Intent intent) {
        return Robolectric.buildActivity(CreateArtActivity.class, intent).setup().get();
    }

    /**
     * The click alone only asks for navigation. Idling the main looper lets the fragment
     * transaction commit, and only then is the DraftListFragment the nav host's primary navigation
     * fragment.
     */
    private static RecyclerView artsTab(MainActivity main) {
        main.binding.btnNavArts.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        return ((DraftListFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).recyclerDrafts;
    }

    /** Point count of each stroke, by stroke id. */
    static Map<String, Integer> points(CreateArtActivity a) {
        // Maps stroke id to point count, so two editors compare equal only when they hold the same
        // ids with the same number of points each.
        Map<String, Integer> out = new HashMap<>();
        a.actionManager.strokes.forEach((id, s) -> out.put(id, s.points.size()));
        return out;
    }

    @Test
    public void draftsListedAfterTheArtsTabIsLeftAreDropped() {
        // The controller is kept, not just the activity, because the test has to drive the
        // activity through pause, stop and destroy itself.
        org.robolectric.android.controller.ActivityController<MainActivity> screen =
                Robolectric.buildActivity(MainActivity.class).setup();
        TestAccounts.tap(screen.get().binding.btnNavArts);
        NavHostFragment host = (NavHostFragment) screen.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        DraftListFragment tab = (DraftListFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        screen.pause().stop().destroy();
        // The listing thread's result reaches the main thread only now.
        new unnamed.TaskDispatcher(21, tab, new java.util.ArrayList<>()).run();
    }

    @Test
    public void savedDraftListsAndReopensWithItsStrokes() throws Exception {
        CreateArtActivity a = editor(new Intent().putExtra("extra_mode", "new"));
        // These two strokes cross, so the map holds two separate entries, which the next assertion
        // checks.
        stroke(a, 60, 60, 200, 200);
        stroke(a, 60, 200, 200, 60);
        Map<String, Integer> drawn = points(a);
        assertEquals(2, drawn.size());
        TestAccounts.tap(a.binding.btnOverflow);
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.action_save_draft, 0);
        // Both the id and the thumbnail file must exist before the draft is listed; checking only
        // the id could let the Arts tab read a half-written draft.
        until(() -> a.draftManager.currentDraftId != null
                && a.draftManager.thumbnailFile(a.draftManager.currentDraftId).exists());
        String id = a.draftManager.currentDraftId;

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = artsTab(main);
        until(() -> list.getAdapter().getItemCount() == 1);
        // The list is measured and laid out at 480 by 800, so a view holder exists at position 0
        // and can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateArtActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("edit", open.getStringExtra("extra_mode"));
        assertEquals(id, open.getStringExtra("extra_draft_id"));
        // The intent MainActivity started is reused to build a second editor, whose strokes must
        // match the ones drawn before saving.
        assertEquals(drawn, points(editor(open)));
    }

    @Test
    public void corruptDraftIsReportedAndLeavesTheCanvasBlank() throws Exception {
        File bad = new DraftManager(RuntimeEnvironment.getApplication()).draftFile("bad");
        // These four bytes do not form a readable draft, so loading it has to fail.
        Files.write(bad.toPath(), new byte[]{9, 9, 9, 9});
        CreateArtActivity a = editor(new Intent().putExtra("extra_mode", "edit").putExtra("extra_draft_id", "bad"));
        // When loading fails the editor keeps no actions and shows the failed-load toast instead.
        assertEquals(0, a.actionManager.actions.size());
        assertEquals(a.getString(R.string.toast_failed_load_draft), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void artsTabListsNewestDraftFirst() throws Exception {
        DraftManager drafts = new DraftManager(RuntimeEnvironment.getApplication());
        String[] ids = {"oldest", "older", "newer"};
        for (int i = 0; i < ids.length; i++) {
            File f = drafts.draftFile(ids[i]);
            Files.write(f.toPath(), new byte[]{1});
            // Only the timestamps set the order: oldest gets 1,000,000, older 2,000,000 and newer
            // 3,000,000, so newest first puts "newer" at position 0.
            f.setLastModified(1_000_000L * (i + 1));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = artsTab(main);
        until(() -> list.getAdapter().getItemCount() == 3);
        FeedFixtures.layout(list);
        TestAccounts.tap(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("newer", shadowOf(main).getNextStartedActivity().getStringExtra("extra_draft_id"));
        // The grid's second row shows on the first screen too: its overflow asks to delete.
        TestAccounts.tap(((DraftViewHolder) list.findViewHolderForAdapterPosition(2)).overflowButton);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void draftOverflowDeletesTheDraftAfterConfirmation() throws Exception {
        DraftManager drafts = new DraftManager(RuntimeEnvironment.getApplication());
        // Both a draft and a thumbnail are written, so the test can check that deleting removes
        // each of them.
        Files.write(drafts.draftFile("gone").toPath(), new byte[]{1});
        Files.write(drafts.thumbnailFile("gone").toPath(), new byte[]{1});
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = artsTab(main);
        until(() -> list.getAdapter().getItemCount() == 1);
        FeedFixtures.layout(list);
        TestAccounts.tap(((DraftViewHolder) list.findViewHolderForAdapterPosition(0)).overflowButton);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> list.getAdapter().getItemCount() == 0);
        assertFalse(drafts.draftFile("gone").exists());
        assertFalse(drafts.thumbnailFile("gone").exists());
    }
}
