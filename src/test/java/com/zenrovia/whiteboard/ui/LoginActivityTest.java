/*
 * Drives the sign-in screen through Robolectric, reaching it the way a user would: from the
 * Profile tab of a signed-out main screen, from the editor's publish button, or directly.
 * SignInStandIn.setAccount chooses the account the Google button yields, and tearDown clears it,
 * so a test that sets none, like the failure case, sees sign-in fail. loginFromProfileTab moves
 * the main activity to stopped before building the login screen, which lets tests later bring main
 * back with restart and resume. Results are read from FirebaseAuth, the users node under
 * AppServices, and the intents each activity started.
 */
package com.zenrovia.whiteboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.TestAccounts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppServices;
import unnamed.SignInStandIn;

@RunWith(RobolectricTestRunner.class)
/** Google sign-in from the Profile tab through Credential Manager and the auth stand-in, and logout. */
public class LoginActivityTest {

    @Before
    public void setUp() {
        TestAccounts.reset();
    }

    @After
    public void tearDown() {
        // Clearing the account matters because signInWithoutAccountShowsFailureAndStaysSignedOut
        // sets none and expects the Google button to fail; an account left by an earlier test
        // would sign it in.
        SignInStandIn.setAccount(null, null, null);
        TestAccounts.reset();
    }

    /**
     * Returns the fragment the nav host currently holds as primary; the cast throws
     * ClassCastException when the current tab is anything but Profile, so callers must have
     * navigated there first.
     */
    static ProfileFragment profileTab(MainActivity a) {
        NavHostFragment host = (NavHostFragment) a.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        Fragment f = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return (ProfileFragment) f;
    }

    /** Runs the main looper until the sign-in's answer, which comes from the login's own executor thread, is handled. */
    private static void awaitIdle(LoginActivity login) {
        // Polls until the Google button is enabled again, idling the main looper and sleeping 10
        // ms each round; the cap of 500 rounds bounds the wait to about five seconds of sleep,
        // after which the test goes on and its own assertions report what did not happen.
        for (int i = 0; i < 500 && !login.binding.btnGoogleSignIn.isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure rather than silently cutting the wait short.
                throw new AssertionError(e);
            }
        }
        // One last idle runs whatever the answer's handler posted after re-enabling the button,
        // such as starting the next activity or showing the snackbar.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private LoginActivity loginFromProfileTab(ActivityController<MainActivity> main) {
        // With no user signed in, the Profile tab starts the login screen for a result instead of
        // showing a profile.
        main.get().binding.btnNavProfile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toLogin = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // Empties main's started-activity queue so nothing from this step is left to be read
        // later.
        shadowOf(main.get()).clearNextStartedActivities();
        // Main must be stopped here for main.restart().resume() in the tests to be a valid
        // lifecycle step; it mirrors main going behind the login screen.
        main.pause().stop();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        // The progress shows only once sign-in is asked for.
        assertEquals(android.view.View.GONE, login.binding.progressBar.getVisibility());
        TestAccounts.tap(login.binding.btnGoogleSignIn);
        awaitIdle(login);
        return login;
    }

    @Test
    public void googleSignInWritesUserRecordAndReturnsToProfile() throws Exception {
        SignInStandIn.setAccount("u1", "Ann Lee", "ann@example.org");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity login = loginFromProfileTab(main);

        assertEquals("u1", FirebaseAuth.getInstance().getCurrentUser().getUid());
        DataSnapshot record = AppServices.usersRef().child("u1").get().getResult();
        assertEquals("Ann Lee", record.child("name").getValue());
        Intent back = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Only these two flag bits are compared, so other flags on the intent do not affect the
        // check: the login screen must bring the existing main back to the top instead of stacking
        // a new one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP,
                back.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        assertTrue(login.isFinishing());

        // Restarting main after login finishes runs its resume path, which must pick up the new
        // user so the Profile tab shows the name from the stored record.
        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ann Lee", profileTab(main.get()).binding.tvFullName.getText().toString());
    }

    @Test
    public void signInOverTheEditorFinishesBackToItWithoutOpeningMain() {
        SignInStandIn.setAccount("u3", "Cy Ray", "cy@example.org");
        CreateArtActivity editor = Robolectric.buildActivity(CreateArtActivity.class,
                new Intent().putExtra("extra_mode", "new")).setup().get();
        // A stroke is drawn first so publish has something to publish; a signed-out publish then
        // starts the login screen for a result.
        EditorTestSupport.stroke(editor, 60, 60, 200, 200);
        TestAccounts.tap(editor.binding.btnPublish);
        Intent toLogin = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).clearNextStartedActivities();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        // Started over the editor, the login screen is not its task's root.
        shadowOf(login).setIsTaskRoot(false);
        TestAccounts.tap(login.binding.btnGoogleSignIn);
        awaitIdle(login);

        assertEquals("u3", FirebaseAuth.getInstance().getCurrentUser().getUid());
        // Nothing is started: the login screen only finishes and returns to the editor below it.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(login.isFinishing());
    }

    @Test
    public void returningUserKeepsTheirRecord() {
        SignInStandIn.setAccount("u1", "Ann Lee", "ann@example.org");
        Map<String, Object> record = new HashMap<>();
        record.put("name", "Annie");
        record.put("bio", "draws cats");
        // The record exists before sign-in with a different name and an extra bio field; both
        // surviving shows sign-in does not overwrite an existing user record.
        AppServices.usersRef().child("u1").setValue(record);
        loginFromProfileTab(Robolectric.buildActivity(MainActivity.class).setup());

        DataSnapshot stored = AppServices.usersRef().child("u1").get().getResult();
        assertEquals("Annie", stored.child("name").getValue());
        assertEquals("draws cats", stored.child("bio").getValue());
    }

    @Test
    public void signInWithoutAccountShowsFailureAndStaysSignedOut() {
        // No account was set, so the Google button's sign-in fails.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity login = loginFromProfileTab(main);

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        TextView message = login.findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull(message);
        assertTrue(message.getText().toString().startsWith("Sign-in failed: "));
        // The button is re-enabled on failure so the user can try again, which is also what ends
        // awaitIdle's wait.
        assertTrue(login.binding.btnGoogleSignIn.isEnabled());
        assertNull(shadowOf(login).getNextStartedActivity());

        // Back on the main screen with no user, the Profile tab gives way to home.
        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The controller is found from the host's first child fragment; after resuming with no
        // user, the current destination must be home rather than Profile.
        assertEquals(R.id.navigation_home, NavHostFragment.findNavController(
                main.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                        .getChildFragmentManager().getFragments().get(0)).getCurrentDestination().getId());
    }

    @Test
    public void logoutFromProfileOverflowSignsOutAndOpensLogin() {
        TestAccounts.signIn("u2", "Bo");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.binding.btnNavProfile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        profileTab(a).binding.btnOverflow.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is taken from the popup's shadow and called with the logout item, the same
        // path a tap on that row takes.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_logout));

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void termsLinksOpenTheirPagesAndBackWithNothingBelowOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Spanned terms = (Spanned) login.binding.tvTerms.getText();
        // The test expects the spans in this order, the first covering "Terms & Conditions" and
        // the second "Privacy Policy"; each click must start WebViewActivity titled with the
        // link's own text.
        ClickableSpan[] links = terms.getSpans(0, terms.length(), ClickableSpan.class);
        String[] titles = {"Terms & Conditions", "Privacy Policy"};
        for (int i = 0; i < 2; i++) {
            assertEquals(titles[i], terms.subSequence(terms.getSpanStart(links[i]), terms.getSpanEnd(links[i])).toString());
            links[i].onClick(login.binding.tvTerms);
            Intent page = shadowOf(login).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(titles[i], page.getStringExtra("extra_title"));
        }
        // Built with no activity under it, the login screen answers back by starting main and
        // finishing, unlike the editor case where it only finishes.
        login.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
