/*
 * Seeds the ugc_brushes Firestore collection with three community brushes and opens
 * BrushStoreActivity. It checks the list, the filters and search, adopting a brush into
 * BrushRepository, reporting one, and moving between tabs. Every test starts from the same seed
 * and signs in first, and the After method signs out again. After each change, settle advances the
 * main looper's clock so that delayed updates have run before the list is read.
 */
package com.zenrovia.whiteboard.ui;

import static org.junit.Assert.assertEquals;
import com.zenrovia.whiteboard.TestAccounts;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zenrovia.whiteboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BrushInfo;
import unnamed.BrushRepository;

/** The brush store: the community brushes of ugc_brushes, filters and search, adopting one. */
@RunWith(RobolectricTestRunner.class)
public class BrushStoreActivityTest {

    static void signIn(String uid, String name) {
        TestAccounts.signIn(uid, name);
    }

    /** The store and the brush library start empty: both stand-ins keep their data for the process. */
    static void clearBrushes() {
        // Lists the whole collection and deletes every document found, then clears the library's
        // brushes list directly.
        for (DocumentSnapshot d : FirebaseFirestore.getInstance().collection("ugc_brushes").get().getResult().getDocuments()) {
            FirebaseFirestore.getInstance().collection("ugc_brushes").document(d.getId()).delete();
        }
        BrushRepository.getInstance().brushes.clear();
    }

    static List<String> names(List<?> brushes) {
        List<String> out = new ArrayList<>();
        // Every element must be a BrushInfo; anything else fails with a cast error.
        for (Object b : brushes) out.add(((BrushInfo) b).name);
        return out;
    }

    static void publish(String id, String name, String texture, long downloads) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("ugcBrushId", id);
        doc.put("name", name);
        doc.put("ownerUserId", "maker");
        doc.put("ownerDisplayName", "Maker");
        doc.put("textureType", texture);
        doc.put("downloadCount", downloads);
        // createdAt falls as downloads rise, so the download order and the newest order are
        // reversed. Moss has 9 downloads and createdAt 1, Fern has 5 and 5, and Mist has 1 and 9.
        doc.put("createdAt", 10 - downloads);
        doc.put("size", 12.0);
        doc.put("opacity", 0.8);
        FirebaseFirestore.getInstance().collection("ugc_brushes").document(id).set(doc);
    }

    @Before
    public void seed() {
        clearBrushes();
        publish("fern", "Fern", "fur", 5);
        publish("moss", "Moss", "grain", 9);
        publish("mist", "Mist", "grain", 1);
        // Signs in after seeding, as storeUser, the id under which reports are filed.
        signIn("storeUser", "Stella");
    }

    /** Past the search's 300 ms wait and a layout pass of the list. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
    }

    private static BrushStoreActivity store() {
        BrushStoreActivity a = Robolectric.buildActivity(BrushStoreActivity.class).setup().get();
        settle();
        return a;
    }

    @org.junit.After
    public void signOut() {
        // Signing out keeps one test's account from carrying into the next.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void adoptingACommunityBrushPutsItInTheLibrary() {
        BrushStoreActivity a = store();
        // The default order is by download count, most first: 9, 5, 1.
        assertEquals(List.of("Moss", "Fern", "Mist"), names(a.brushAdapter.listModel.items));
        // The second row shows under the first without scrolling (a row once filled the list).
        View row = a.binding.rvBrushStore.findViewHolderForAdapterPosition(1).itemView;
        // Row 1 is Fern, the brush adopted below.
        TestAccounts.tap(row.findViewById(R.id.btnAddToPalette));
        settle();

        BrushInfo kept = BrushRepository.getInstance().find("fern");
        assertNotNull(kept);
        // The stored size and opacity carry into the library brush, with opacity becoming alpha.
        assertEquals(12f, kept.size, 0f);
        assertEquals(0.8f, kept.alpha, 1e-6f);
        // Adopting raises Fern's download count from 5 to 6.
        assertEquals(6L, FirebaseFirestore.getInstance().collection("ugc_brushes").document("fern").get().getResult().get("downloadCount"));
        // The row is looked up again after settle, once the list has updated.
        row = a.binding.rvBrushStore.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, row.findViewById(R.id.btnAddToPalette).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.chipAdded).getVisibility());
        assertEquals(a.getString(R.string.brush_store_adopted_toast), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Reporting a brush files the chosen reason under the brush and the reporter.
        TestAccounts.tap(row.findViewById(R.id.btnStoreOverflow));
        android.widget.ListView reasons = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        // Position 1 is the second reason in the dialog's list, the one expected to be stored as
        // spam.
        reasons.performItemClick(null, 1, 1);
        settle();
        assertEquals(a.getString(R.string.brush_store_report_spam), com.google.firebase.database.FirebaseDatabase.getInstance()
                .getReference("ugc_brush_reports/fern/storeUser/reason").get().getResult().getValue());
    }

    @Test
    public void mineTabAndUpButtonWork() {
        BrushStoreActivity a = store();
        assertEquals("Search", String.valueOf(a.binding.searchBar.getHint()));
        // Tab 1 is the mine tab; choosing it swaps the list's adapter.
        TestAccounts.tap(a.binding.tabLayout.getTabAt(1).view);
        settle();
        assertEquals(a.mineAdapter, a.binding.rvBrushStore.getAdapter());
        // The toolbar's first child is taken to be its up button, and tapping it finishes the
        // activity.
        TestAccounts.tap(a.binding.toolbar.getChildAt(0));
        org.junit.Assert.assertTrue(a.isFinishing());
    }

    @Test
    public void filterChipsAndSearchNarrowTheList() {
        BrushStoreActivity a = store();
        // Grain is the texture this chip matches: Moss and Mist stay in download order, and Fern,
        // with fur, drops out.
        a.binding.chipFilterWatercolor.setChecked(true);
        settle();
        assertEquals(List.of("Moss", "Mist"), names(a.brushAdapter.listModel.items));
        // Mi matches Mist but not Moss.
        a.binding.etSearch.setText("Mi");
        settle();
        assertEquals(List.of("Mist"), names(a.brushAdapter.listModel.items));
        a.binding.chipFilterNew.setChecked(true);
        a.binding.etSearch.setText("");
        settle();
        // Newest first by createdAt, 9, 5, 1. Fern is back, so the watercolor filter no longer
        // narrows the list once New is checked.
        assertEquals(List.of("Mist", "Fern", "Moss"), names(a.brushAdapter.listModel.items));
    }
}
