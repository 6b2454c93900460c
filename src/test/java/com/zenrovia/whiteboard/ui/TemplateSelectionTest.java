/*
 * Tests TemplateSelectionActivity against template records that seed writes under templates/<id>.
 * pick() lays out the grid, clicks the first card and checks that the editor is started in
 * template mode for that id, returning the intent so the editor can be built from it. The editor
 * loads the template's .wb from its wbUrl. Every seed carries usageCount 3, so one pick raises it
 * to 4. Other tests filter the grid by category chips.
 */
package com.zenrovia.whiteboard.ui;

import static com.zenrovia.whiteboard.ui.EditorTestSupport.board;
import static com.zenrovia.whiteboard.ui.EditorTestSupport.put;
import static com.zenrovia.whiteboard.ui.EditorTestSupport.read;
import static com.zenrovia.whiteboard.ui.EditorTestSupport.until;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.firebase.database.FirebaseDatabase;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.TestAccounts;
import com.zenrovia.whiteboard.model.Template;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Templates: a picked template counts its use and opens in the editor with its strokes. */
@RunWith(RobolectricTestRunner.class)
public class TemplateSelectionTest {

    /**
     * Defaults the category to "animals".
     */
    private static void seed(String id, String wbUrl) {
        seed(id, wbUrl, "animals");
    }

    /**
     * Only id, link and category vary between seeds; title, difficulty, usageCount and createdAt
     * are the same for all.
     */
    private static void seed(String id, String wbUrl, String category) {
        Map<String, Object> t = new HashMap<>();
        t.put("title", "Cat");
        t.put("category", category);
        t.put("difficulty", "easy");
        t.put("wbUrl", wbUrl);
        t.put("usageCount", 3L);
        t.put("createdAt", 1L);
        FirebaseDatabase.getInstance().getReference("templates").child(id).setValue(t);
    }

    private static Intent pick(String id) {
        TemplateSelectionActivity a = Robolectric.buildActivity(TemplateSelectionActivity.class).setup().get();
        // Measuring and laying out at 480 by 800 makes the RecyclerView bind holders; without it
        // findViewHolderForAdapterPosition(0) returns null.
        a.binding.rvTemplates.measure(0, 0);
        a.binding.rvTemplates.layout(0, 0, 480, 800);
        // Position 0 must be the template given as id, which holds while the test seeds only that
        // one.
        a.binding.rvTemplates.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CreateArtActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("template", next.getStringExtra("extra_mode"));
        assertEquals(id, next.getStringExtra("extra_template_id"));
        return next;
    }

    @Test
    public void pickedTemplateCountsItsUseAndLoadsItsStrokes() throws Exception {
        CreateArtActivity src = Robolectric.buildActivity(CreateArtActivity.class).setup().get();
        EditorTestSupport.stroke(src, 60, 60, 200, 200);
        // The source's single stroke is stored at templates/cat1.wb and its link seeded as the
        // template.
        seed("cat1", put("templates/cat1.wb", board(src)));
        Intent open = pick("cat1");
        // Seeded 3 plus one pick gives 4.
        assertEquals(4L, (long) read(FirebaseDatabase.getInstance().getReference("templates/cat1/usageCount"), Long.class));
        CreateArtActivity a = Robolectric.buildActivity(CreateArtActivity.class, open).setup().get();
        until(() -> a.actionManager.strokes.size() == 1);
        assertEquals(View.GONE, a.binding.publishOverlay.getVisibility());
    }

    @Test
    public void brokenTemplateFileLeavesABlankCanvasAndSaysSo() throws Exception {
        // Three bytes that are not a .wb file.
        seed("bad", put("templates/bad.wb", new byte[]{1, 2, 3}));
        CreateArtActivity a = Robolectric.buildActivity(CreateArtActivity.class, pick("bad")).setup().get();
        // Once loading ends the overlay is gone, the canvas has no actions, and the failure toast
        // shows.
        until(() -> a.binding.publishOverlay.getVisibility() == View.GONE);
        assertEquals(0, a.actionManager.actions.size());
        assertEquals(a.getString(R.string.toast_failed_load_template), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void categoryChipShowsOnlyItsTemplates() {
        seed("bird1", "gs://default-bucket/templates/bird1.wb", "birds");
        seed("flower1", "gs://default-bucket/templates/flower1.wb", "flowers");
        seed("flower2", "gs://default-bucket/templates/flower2.wb", "flowers");
        TemplateSelectionActivity a = Robolectric.buildActivity(TemplateSelectionActivity.class).setup().get();
        // Count with no chip chosen, compared after returning to chip_all.
        int all = a.binding.rvTemplates.getAdapter().getItemCount();
        // The grid's second row shows below the chips on the first screen.
        FeedFixtures.layout(a.binding.rvTemplates);
        // Position 2 is the third card, bound only after this layout.
        TestAccounts.tap(a.binding.rvTemplates.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(CreateArtActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        TestAccounts.tap(a.findViewById(R.id.chip_birds));
        shadowOf(Looper.getMainLooper()).idle();
        // Only bird1 has category "birds".
        assertEquals(1, a.binding.rvTemplates.getAdapter().getItemCount());
        assertEquals("birds", ((Template) a.adapter.getItem(0)).getCategory());
        TestAccounts.tap(a.findViewById(R.id.chip_all));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(all, a.binding.rvTemplates.getAdapter().getItemCount());
        TestAccounts.tap(FeedFixtures.upButton(a.binding.toolbar));
        assertTrue(a.isFinishing());
    }

    @Test
    public void chipWithNoTemplatesEndsLoadingAndSaysSo() {
        seed("bird1", "gs://default-bucket/templates/bird1.wb", "birds");
        TemplateSelectionActivity a = Robolectric.buildActivity(TemplateSelectionActivity.class).setup().get();
        // None of the seeded templates is in the glow category.
        TestAccounts.tap(a.findViewById(R.id.chip_glow));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, a.adapter.getItemCount());
        assertEquals(View.GONE, a.binding.progressTemplates.getVisibility());
        assertEquals(View.VISIBLE, a.binding.tvEmpty.getVisibility());
    }
}
