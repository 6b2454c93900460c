package com.zenrovia.whiteboard.ui;

import static com.zenrovia.whiteboard.ui.EditorTestSupport.drawingsOf;
import static com.zenrovia.whiteboard.ui.EditorTestSupport.signIn;
import static com.zenrovia.whiteboard.ui.EditorTestSupport.stroke;
import static com.zenrovia.whiteboard.ui.EditorTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.zenrovia.whiteboard.TestAccounts;
import com.zenrovia.whiteboard.reel.ReelExportService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** Publish: the signed-in user's drawing goes to storage and the database; signed out or over the limit it does not. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    @Before
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    private static CreateArtActivity drawn() {
        CreateArtActivity a = Robolectric.buildActivity(CreateArtActivity.class,
                new Intent().putExtra("extra_mode", "new")).setup().get();
        stroke(a, 60, 60, 200, 200);
        return a;
    }

    private static void publish(CreateArtActivity a) {
        TestAccounts.tap(a.binding.btnPublish);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void signedInPublishStoresImageBoardAndRecord() throws Exception {
        signIn("u-pub", "Ann");
        CreateArtActivity a = drawn();
        publish(a);
        until(() -> drawingsOf("u-pub").size() == 1);
        String id = drawingsOf("u-pub").keySet().iterator().next();
        Map<String, Object> record = drawingsOf("u-pub").get(id);
        assertEquals("Ann", record.get("createdByName"));
        assertNotNull(record.get("wbUrl"));
        for (String path : new String[]{"original/" + id + ".webp", "replayable/" + id + ".wb"}) {
            assertTrue(path, FirebaseStorage.getInstance().getReference().child(path).getBytes(1 << 24).isSuccessful());
        }
        // Then the reel export starts for it, and the first publishes get the smart-share prompt.
        Intent reel = shadowOf(a).getNextStartedService();
        assertEquals(ReelExportService.class.getName(), reel.getComponent().getClassName());
        assertEquals(id, reel.getStringExtra("drawing_id"));
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("SmartSharePrompt"));
    }

    @Test
    public void signedOutPublishGoesToLoginAndResumesAfterSignIn() {
        CreateArtActivity a = drawn();
        TestAccounts.tap(a.binding.btnPublish);
        Intent login = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        signIn("u-back", "Di");
        shadowOf(a).receiveResult(login, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Publish", ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void sixthPublishWithinTwelveHoursIsRefused() throws Exception {
        for (int i = 0; i < 5; i++) {
            Map<String, Object> d = new HashMap<>();
            d.put("createdBy", "u-lim");
            d.put("createdAt", -(System.currentTimeMillis() - i * 60_000L));
            FirebaseDatabase.getInstance().getReference("drawings").child("lim" + i).setValue(d);
        }
        signIn("u-lim", "Bo");
        CreateArtActivity a = drawn();
        publish(a);
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && "Save Draft".contentEquals(
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText()));
        assertEquals(5, drawingsOf("u-lim").size());
    }
}
