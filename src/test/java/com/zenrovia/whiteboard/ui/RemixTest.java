/*
 * Checks that the editor, started with a parent drawing id, loads that parent's .wb into its
 * strokes under the remix banner. remix() writes the parent's Firestore document holding only a
 * wbUrl, then builds the activity, which reads that link. The first test stores a real board
 * through put, then follows the remix from refusal through change to publish. The second gives
 * links that cannot be loaded and expects the banner, overlay and a failure toast to settle
 * accordingly.
 */
package com.zenrovia.whiteboard.ui;

import static com.zenrovia.whiteboard.ui.EditorTestSupport.board;
import static com.zenrovia.whiteboard.ui.EditorTestSupport.drawingsOf;
import static com.zenrovia.whiteboard.ui.EditorTestSupport.put;
import static com.zenrovia.whiteboard.ui.EditorTestSupport.signIn;
import static com.zenrovia.whiteboard.ui.EditorTestSupport.stroke;
import static com.zenrovia.whiteboard.ui.EditorTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.TestAccounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.Map;

/** Remix: the parent's .wb loads under the remix banner, and an unchanged remix is not published. */
@RunWith(RobolectricTestRunner.class)
public class RemixTest {

    /**
     * The document is written before the activity is built so it is there when the activity looks
     * it up; "Ann" is the name the banner quotes.
     */
    private static CreateArtActivity remix(String parentId, String wbUrl) {
        FirebaseFirestore.getInstance().collection("drawings").document(parentId)
                .set(Collections.singletonMap("wbUrl", wbUrl));
        Intent intent = new Intent().putExtra("parent_drawing_id", parentId).putExtra("parent_artist_name", "Ann");
        return Robolectric.buildActivity(CreateArtActivity.class, intent).setup().get();
    }

    @Test
    public void parentLoadsAndAnUnchangedRemixIsRefused() throws Exception {
        CreateArtActivity src = Robolectric.buildActivity(CreateArtActivity.class).setup().get();
        stroke(src, 60, 60, 200, 200);
        // put stores the source editor's board at the given path and returns the link that becomes
        // the parent's wbUrl.
        CreateArtActivity a = remix("parent1", put("replayable/parent1.wb", board(src)));
        // The parent loads asynchronously; one stroke means the source's single stroke arrived.
        until(() -> a.actionManager.strokes.size() == 1);
        assertEquals("Remixing Ann's art", a.binding.tvRemixBanner.getText().toString());
        assertEquals(View.GONE, a.binding.publishOverlay.getVisibility());
        // Still signed out and unchanged: the tap only shows a toast, and no activity, not even
        // login, is started.
        TestAccounts.tap(a.binding.btnPublish);
        assertEquals("Make some changes before posting a remix.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Once changed, the remix publishes, and its record names its parent.
        stroke(a, 60, 200, 200, 60);
        // Signing in after the change means the next tap opens the confirmation dialog rather than
        // login.
        signIn("u-remix", "Cy");
        TestAccounts.tap(a.binding.btnPublish);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> drawingsOf("u-remix").size() == 1);
        Map<String, Object> record = drawingsOf("u-remix").values().iterator().next();
        assertEquals("parent1", record.get("parentDrawingId"));
        assertEquals("REMIX", record.get("generationMode"));
        // This class has no @After, so the test signs itself out to leave no account behind.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void missingParentBoardHidesBannerAndOverlay() throws Exception {
        CreateArtActivity a = remix("parent2", "gs://default-bucket/replayable/none.wb");
        until(() -> a.binding.tvRemixBanner.getVisibility() == View.GONE);
        assertEquals(View.GONE, a.binding.publishOverlay.getVisibility());
        assertEquals(a.getString(R.string.toast_failed_load_remix), ShadowToast.getTextOfLatestToast());

        // A link that is not in storage and cannot be read ends the same way.
        ShadowToast.reset();
        // A file URI to a relative path that does not exist, so the read fails outside storage
        // too.
        CreateArtActivity b = remix("parent3", new File("none", "parent3.wb").toURI().toString());
        until(() -> b.binding.tvRemixBanner.getVisibility() == View.GONE);
        assertEquals(a.getString(R.string.toast_failed_load_remix), ShadowToast.getTextOfLatestToast());
    }
}
