/*
 * Follows one user-made brush under Robolectric from the brush editor through the store and the
 * drawing screen to a second user's library. Each test starts with an emptied store and the maker
 * signed in, and signs out afterwards so the next sign-in starts clean. saveComet fills in the
 * editor, waits for it to finish and reads the one stored brush back from BrushRepository. The
 * tests then edit that brush, refuse a blank one, draw with it from the library, publish it
 * through the library's popup and adopt it as another account. Signing in, settling and reading
 * names reuse the store test's static helpers.
 */
package com.zenrovia.whiteboard.ui;

import static com.zenrovia.whiteboard.ui.BrushStoreActivityTest.names;
import static com.zenrovia.whiteboard.ui.BrushStoreActivityTest.settle;
import static com.zenrovia.whiteboard.ui.BrushStoreActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;
import android.os.Looper;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.TestAccounts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

import unnamed.BrushFragment;
import unnamed.BrushInfo;
import unnamed.BrushRepository;
import unnamed.BrushViewHolder;
import unnamed.PublishBrushSheet;

/** Making a brush in the editor, then publishing it to the store, where another user adopts it. */
@RunWith(RobolectricTestRunner.class)
public class UgcBrushEditorActivityTest {

    /**
     * Runs before every test, so counts such as exactly one saved brush and a two-entry store list
     * do not depend on earlier tests.
     */
    @Before
    public void emptyStore() {
        BrushStoreActivityTest.clearBrushes();
        signIn("brushMaker", "Bree");
    }

    @org.junit.After
    public void signOut() {
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
    }

    /**
     * Checks the condition, then sleeps 20 ms and drains the main looper so results posted from
     * other threads can run. After 250 rounds, about five seconds, it stops, and the final
     * assertion fails the test if the condition still does not hold.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * setup drives the activity through creation, start and resume. A null id leaves the extra
     * out, which the tests use for a new brush. An id makes the editor load that saved brush for
     * editing.
     */
    private static UgcBrushEditorActivity editor(String brushId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UgcBrushEditorActivity.class);
        if (brushId != null) intent.putExtra("extra_ugc_brush_id", brushId);
        return Robolectric.buildActivity(UgcBrushEditorActivity.class, intent).setup().get();
    }

    /**
     * Saves a brush with size 30, opacity 0.5, fur texture and screen blend. It expects exactly
     * one brush for the maker, which also shows that one save stores one entry.
     */
    private static BrushInfo saveComet() throws InterruptedException {
        UgcBrushEditorActivity a = editor(null);
        a.binding.etBrushName.setText("Comet");
        a.binding.sliderSize.setValue(30f);
        a.binding.sliderOpacity.setValue(0.5f);
        a.binding.chipTextureFur.setChecked(true);
        a.binding.chipBlendScreen.setChecked(true);
        // The preview strip is drawn before the user saves.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        // Saving finishes the activity, so waiting on isFinishing is how the test knows the save
        // has completed.
        TestAccounts.tap(a.binding.btnSave);
        await(a::isFinishing);
        List<BrushInfo> mine = BrushRepository.getInstance().getBrushesForUser("brushMaker");
        assertEquals(1, mine.size());
        return mine.get(0);
    }

    @Test
    public void savedBrushKeepsItsSettingsAndIsListedUnderMine() throws Exception {
        BrushInfo comet = saveComet();
        assertEquals("Comet", comet.name);
        assertEquals(30f, comet.size, 0f);
        assertEquals(0.5f, comet.alpha, 0f);
        assertEquals("fur", comet.variant);
        assertEquals("SCREEN", comet.blendMode);
        // Saving also writes a file in app storage, found through the brush's id.
        assertTrue(BrushRepository.getInstance().fileFor(RuntimeEnvironment.getApplication(), comet.id).exists());

        BrushStoreActivity store = Robolectric.buildActivity(BrushStoreActivity.class).setup().get();
        // Tab index 1 holds the maker's own brushes, and the next assertion checks that selecting
        // it swaps the list's adapter to mineAdapter.
        store.binding.tabLayout.getTabAt(1).select();
        settle();
        assertEquals(store.mineAdapter, store.binding.rvBrushStore.getAdapter());
        assertEquals(List.of("Comet"), names(store.mineAdapter.listModel.items));

        // Editing it opens with its values and saves under the same id.
        UgcBrushEditorActivity edit = editor(comet.id);
        assertEquals("Comet", edit.binding.etBrushName.getText().toString());
        assertEquals(30f, edit.binding.sliderSize.getValue(), 0f);
        assertTrue(edit.binding.chipTextureFur.isChecked());
        edit.binding.sliderSize.setValue(40f);
        TestAccounts.tap(edit.binding.btnSave);
        await(edit::isFinishing);
        // The count is still one after the second save, so editing replaced the stored entry under
        // the same id instead of adding a copy.
        assertEquals(1, BrushRepository.getInstance().brushes.size());
        assertEquals(40f, BrushRepository.getInstance().find(comet.id).size, 0f);
    }

    @Test
    public void blankNameIsRefused() {
        UgcBrushEditorActivity a = editor(null);
        // A name of only spaces counts as blank. The field shows the name hint as its error,
        // nothing is stored and the editor stays open.
        a.binding.etBrushName.setText("   ");
        TestAccounts.tap(a.binding.btnSave);
        assertEquals(a.getString(R.string.ugc_brush_name_hint), a.binding.etBrushName.getError().toString());
        assertTrue(BrushRepository.getInstance().brushes.isEmpty());
        assertFalse(a.isFinishing());
    }

    @Test
    public void libraryBrushDrawsWithItsSettingsAndPublishedReachesAnotherUser() throws Exception {
        long start = System.currentTimeMillis();
        // Fern is published before Comet exists, so the default store order and the New order
        // differ, and the final assertions can tell them apart.
        BrushStoreActivityTest.publish("fern", "Fern", "fur", 5);
        BrushInfo comet = saveComet();
        // The editor's brush library, My brushes: the brush's popup offers Publish.
        CreateArtActivity art = Robolectric.buildActivity(CreateArtActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateArtActivity.class).putExtra("extra_mode", "new")).setup().get();
        TestAccounts.tap(art.binding.btnBrush);
        settle();
        BrushFragment library = (BrushFragment) art.getSupportFragmentManager().findFragmentById(R.id.brushLibraryContainer);
        library.categories.loadCategory("my_brushes");
        settle();
        RecyclerView grid = library.getView().findViewById(R.id.rvBrushes);
        BrushViewHolder row = (BrushViewHolder) grid.findViewHolderForAdapterPosition(0);
        // Picking it makes the editor draw with its settings.
        TestAccounts.tap(row.itemView);
        settle();
        long t = android.os.SystemClock.uptimeMillis();
        // Action codes 0, 2 and 1 are down, move and up. These three events make one stroke, whose
        // brush settings are read from the action manager below.
        art.binding.canvasView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 0, 40, 40, 0));
        art.binding.canvasView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, 2, 120, 90, 0));
        art.binding.canvasView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 40, 1, 160, 120, 0));
        unnamed.BrushSettings drawn = art.actionManager.strokes.values().iterator().next().brush;
        assertEquals(30f, drawn.size, 0f);
        assertEquals(0.5f, drawn.opacity, 0f);
        // The stroke's brush type ends with the saved brush's id, which ties what was drawn back
        // to Comet.
        assertTrue(drawn.type.endsWith(comet.id));
        // Picking a brush closed the library; opened again it still lists My brushes.
        TestAccounts.tap(art.binding.btnBrush);
        settle();
        // The selected mark is shown on the brush that was picked, and tapping it opens that
        // brush's popup menu.
        View mark = ((BrushViewHolder) grid.findViewHolderForAdapterPosition(0)).selectedMark;
        assertEquals(View.VISIBLE, mark.getVisibility());
        TestAccounts.tap(mark);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Menu item 1 opens the publish sheet, which is then looked up by its tag in the library's
        // child fragment manager.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(1));
        shadowOf(Looper.getMainLooper()).idle();
        PublishBrushSheet sheet = (PublishBrushSheet) library.getChildFragmentManager().findFragmentByTag("publish_brush");
        assertEquals("Comet", sheet.binding.etPublishName.getText().toString());
        sheet.binding.etTagInput.setText("space");
        TestAccounts.tap(sheet.binding.btnAddTag);
        // The user pulls the sheet up to its full height.
        ((com.google.android.material.bottomsheet.BottomSheetDialog) sheet.getDialog()).getBehavior()
                .setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
        settle();
        TestAccounts.tap(sheet.binding.btnSubmitBrush);
        shadowOf(Looper.getMainLooper()).idle();
        // A successful submit dismisses the sheet, so it is no longer added.
        assertFalse(sheet.isAdded());

        DocumentSnapshot doc = FirebaseFirestore.getInstance().collection("ugc_brushes").document(comet.id).get().getResult();
        assertEquals("Bree", doc.getString("ownerDisplayName"));
        assertEquals(List.of("space"), doc.get("tags"));
        // start was read before either brush was published, so a createdAt at or after it shows
        // the stamp was set during this test.
        assertTrue((Long) doc.get("createdAt") >= start);

        // From here the store is viewed as a different account, as it would look to any other
        // user.
        signIn("brushFan", "Finn");
        BrushStoreActivity store = Robolectric.buildActivity(BrushStoreActivity.class).setup().get();
        settle();
        assertEquals(List.of("Fern", "Comet"), names(store.brushAdapter.listModel.items));
        // Under New the brush just published comes first.
        TestAccounts.tap(store.binding.chipFilterNew);
        settle();
        assertEquals(List.of("Comet", "Fern"), names(store.brushAdapter.listModel.items));
        // The fan's device: its library does not hold the maker's brush.
        BrushRepository.getInstance().brushes.clear();
        // Under New, row 0 is Comet. Adding it must rebuild the brush with its size and texture in
        // the emptied library.
        TestAccounts.tap(store.binding.rvBrushStore.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnAddToPalette));
        BrushInfo adopted = BrushRepository.getInstance().find(comet.id);
        assertNotNull(adopted);
        assertEquals(30f, adopted.size, 0f);
        assertEquals("fur", adopted.variant);
    }
}
