/*
 * Tests the profile editor in both directions. Opened from the Profile tab's edit button, it saves
 * the name and bio to the database, and the tab shows them once the result comes back. A blank
 * name is refused, the up button closes the screen, and a signed-out start finishes at once. Each
 * test starts signed out; open builds the activity from the given intent and drains the main
 * looper so loaded data is bound before any assertion.
 */
package com.zenrovia.whiteboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.TestAccounts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
/** Edit profile, started from the Profile tab's edit button; the saved record comes back to the tab. */
public class EditProfileActivityTest {

    @Before
    public void signOut() {
        // Signing out before each test keeps one test's user from carrying into the next.
        FirebaseAuth.getInstance().signOut();
    }

    private static EditProfileActivity open(Intent intent) {
        EditProfileActivity a = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void savedNameAndBioReachTheRecordAndTheTab() {
        TestUsers.write("ep-ann", "Ann");
        TestUsers.signIn("ep-ann", "Ann");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestAccounts.tap(main.binding.btnNavProfile);
        shadowOf(Looper.getMainLooper()).idle();
        // The tab is the nav host's primary navigation fragment, reached through the host's child
        // fragment manager.
        ProfileFragment tab = (ProfileFragment) ((NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main)).getChildFragmentManager().getPrimaryNavigationFragment();
        TestAccounts.tap(tab.binding.btnEditProfile);
        // The intent the edit button started is used twice: to launch the editor and to hand its
        // result back to the main activity.
        Intent edit = shadowOf(main).getNextStartedActivity();

        EditProfileActivity a = open(edit);
        assertEquals("Ann", a.binding.etName.getText().toString());
        a.binding.etName.setText("Ann Lee");
        a.binding.etBio.setText("draws cats");
        TestAccounts.tap(a.binding.btnSave);
        shadowOf(Looper.getMainLooper()).idle();
        // Saved values are read back from the database paths under users/<uid>.
        assertEquals("Ann Lee", TestUsers.value("users/ep-ann/name"));
        assertEquals("draws cats", TestUsers.value("users/ep-ann/bio"));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

        // Robolectric doesn't route a finished activity's result on its own; delivering RESULT_OK
        // by hand is what makes the tab reload.
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ann Lee", tab.binding.tvFullName.getText().toString());
        assertEquals("draws cats", tab.binding.tvBio.getText().toString());
    }

    @Test
    public void emptyNameIsRefusedAndSignedOutCloses() {
        TestUsers.write("ep-bob", "Bob");
        TestUsers.signIn("ep-bob", "Bob");
        EditProfileActivity a = open(new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class));
        // Whitespace alone counts as an empty name.
        a.binding.etName.setText("  ");
        a.binding.etBio.setText("changed");
        TestAccounts.tap(a.binding.btnSave);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Name cannot be empty", a.binding.tilName.getError().toString());
        assertEquals("Bob", TestUsers.value("users/ep-bob/name"));
        // The bio also keeps its seeded value, so the refused save wrote nothing at all.
        assertEquals("bio of Bob", TestUsers.value("users/ep-bob/bio"));
        assertFalse(a.isFinishing());
        TestAccounts.tap(FeedFixtures.upButton(a.binding.toolbar));
        assertTrue(a.isFinishing());

        FirebaseAuth.getInstance().signOut();
        // With nobody signed in, the editor finishes during creation.
        assertTrue(open(new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)).isFinishing());
    }
}
