/*
 * Tests the launcher screen against the in-process Firebase database, auth and storage, with Glide
 * loading pictures. setUp empties the database and signs out; seed writes a drawing by "uid-" plus
 * the artist's name and sets its likeCount equal to createdAt, so one number orders rows both by
 * age and by likes. Helpers tap views at their on-screen centre, poll the main looper until Glide
 * has shown a picture, read database paths synchronously and search view trees depth first. The
 * tests cover the tabs and sorting, card buttons, share, pictures, blocking, the rating dialog,
 * the report screen, the profile tab, saved and uploaded drawings, row reuse and the side drawer.
 */
package com.zenrovia.whiteboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.model.User;
import com.zenrovia.whiteboard.ui.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The older launcher, started by explicit intent: its public tab lists the drawings in the database. */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Before
    public void setUp() {
        FirebaseDatabase.getInstance().getReference().removeValue();
        FirebaseAuth.getInstance().signOut();
    }

    private static void seed(String key, String artist, long createdAt) {
        // Drawings seeded without a node go under the public "drawings" list.
        seed("drawings", key, artist, createdAt);
    }

    private static void seed(String node, String key, String artist, long createdAt) {
        Drawing d = new Drawing(key + ".jpg", null, "gs://storage-bucket.example/drawing_thumbs/" + key + ".jpg");
        User u = new User();
        u.setId("uid-" + artist);
        u.setName(artist);
        d.setArtist(u);
        d.setCreatedBy(u.getId());
        d.setCreatedAt(createdAt);
        // The drawing is stored under its key; tests that need a picture write drawings/<key>/url
        // themselves.
        FirebaseDatabase.getInstance().getReference(node).child(key).setValue(d);
        // Written after the object, so it replaces any likeCount the Drawing stored: d2 seeded at
        // 200 shows 200 likes.
        FirebaseDatabase.getInstance().getReference(node).child(key).child("likeCount").setValue(createdAt);
    }

    private static String shownName(RecyclerView list, int position) {
        // findViewByPosition gives null for a row not laid out, so callers scroll to a row before
        // reading it.
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(R.id.atwProfileName)).getText().toString();
    }

    @Test
    public void publicTabShowsTheDrawingsOldestFirst() {
        // d2 is written first, so Ann's row coming first is not down to the order of writes.
        seed("d2", "Bea", 200);
        seed("d1", "Ann", 100);
        IndexActivity a = Robolectric.buildActivity(IndexActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = a.findViewById(R.id.rv_draws);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Ann", shownName(list, 0));
        // Row 1 may not be laid out yet; scrolling and idling bring it in before its name is read.
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bea", shownName(list, 1));

        // The toolbar's overflow offers the sort choices; most liked lists Bea (200 likes) first.
        androidx.appcompat.widget.Toolbar bar = a.findViewById(R.id.tool_bar);
        // The toolbar's menu lives in an ActionMenuView child; the loop keeps the last such child
        // found.
        androidx.appcompat.widget.ActionMenuView actions = null;
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof androidx.appcompat.widget.ActionMenuView) {
                actions = (androidx.appcompat.widget.ActionMenuView) bar.getChildAt(i);
            }
        }
        // The last child of the action menu is the overflow button; tapping it must open the
        // overflow.
        TestAccounts.tap(actions.getChildAt(actions.getChildCount() - 1));
        assertTrue(bar.isOverflowMenuShowing());
        // The sort item is run straight from the menu instead of being tapped in the popup.
        bar.getMenu().performIdentifierAction(R.id.menu_most_liked, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // After the sort, row 0 is d2, whose 200 likes come from seed.
        assertEquals("200", ((TextView) list.getChildAt(0).findViewById(R.id.atvLikeCounts)).getText().toString());
    }

    @Test
    public void publicTabKeepsItsSpacingWhenTheSortIsChosenAgain() {
        seed("d1", "Ann", 100);
        org.robolectric.android.controller.ActivityController<IndexActivity> screen = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity a = screen.get();
        androidx.appcompat.widget.Toolbar bar = a.findViewById(R.id.tool_bar);
        bar.getMenu().performIdentifierAction(R.id.menu_most_liked, 0);
        // The first card's left edge measures the list's spacing; the same sort choices must leave
        // it where it was.
        int left = firstCard(a).getLeft();
        bar.getMenu().performIdentifierAction(R.id.menu_most_viewed, 0);
        assertEquals(left, firstCard(a).getLeft());
        // Closing the screen stops its list, so it does not listen on into the next test.
        screen.pause().stop().destroy();
    }

    @Test
    public void tabsShowTheFeedNewestFirstAndOpenTheEditorOrLoginWhenSignedOut() {
        // Feed entries go under feeds/default; their likeCount equals createdAt, so row 0 of a
        // newest-first list shows 7.
        seed("feeds/default", "f1", "Ann", 3);
        seed("feeds/default", "f2", "Bea", 7);
        IndexActivity a = Robolectric.buildActivity(IndexActivity.class).setup().get();
        BottomNavigationView nav = a.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(R.id.bnv_feed);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = a.findViewById(R.id.rv_draws);
        assertEquals(2, list.getAdapter().getItemCount());
        // A row wraps its content (a 160dp picture and its counts) instead of filling the list.
        assertNotEquals(list.getHeight(), list.getChildAt(0).getHeight());
        // The picture's height in pixels must exceed 100.
        assertTrue(list.getChildAt(0).findViewById(R.id.iv_draw).getHeight() > 100);
        assertEquals("7", ((TextView) list.getChildAt(0).findViewById(R.id.atvLikeCounts)).getText().toString());

        // The create tab starts the board editor even when signed out.
        nav.setSelectedItemId(R.id.bnv_create);
        assertEquals(WhiteBoardActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        nav.setSelectedItemId(R.id.bnv_profile);
        // Signed out, the profile tab starts login instead.
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries this screen's class, to return here after signing in.
        assertEquals(IndexActivity.class, login.getSerializableExtra("redirect_to"));
        // The profile choice is not kept: the create tab chosen before stays selected.
        assertEquals(R.id.bnv_create, nav.getSelectedItemId());
    }

    @Test
    public void backOnTheHomeTabLeavesTheScreen() {
        IndexActivity a = Robolectric.buildActivity(IndexActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A full press, DOWN then UP, is sent so back handling that reacts to either event runs.
        a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    static Object read(String path) {
        // Synchronous read: gives a Map for an object node, a plain value for a leaf, and null
        // when the path is empty, which the upload test polls on.
        return TestAccounts.snapshot(FirebaseDatabase.getInstance().getReference(path)).getValue();
    }

    /** Taps the card where the view with this id shows, as a finger would: the touch goes to whatever is there. */
    static void tap(View card, int id) {
        View target = card.findViewById(id);
        // A target with zero width or height (gone or not laid out) fails here with its resource
        // name, instead of the touch silently landing elsewhere.
        assertTrue("nothing to tap at " + card.getResources().getResourceEntryName(id),
                target.getWidth() > 0 && target.getHeight() > 0);
        Rect r = new Rect(0, 0, target.getWidth(), target.getHeight());
        ((ViewGroup) card).offsetDescendantRectToMyCoords(target, r);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // DOWN and UP share one time and one point, so the card sees a click, not a drag or
            // long press.
            MotionEvent e = MotionEvent.obtain(t, t, action, r.exactCenterX(), r.exactCenterY(), 0);
            card.dispatchTouchEvent(e);
            e.recycle();
        }
        // Runs the work the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View firstCard(IndexActivity a) {
        // Idles first so pending binds and layout finish before row 0 is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) a.findViewById(R.id.rv_draws)).getChildAt(0);
    }

    private static Intent next(IndexActivity a, Class<?> screen) {
        // Pops the next started intent and fails unless it targets the given screen.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void cardButtonsLikeFollowAndOpenCommentsTheArtAndTheReport() {
        TestAccounts.signIn("me", "Me");
        seed("d1", "Bea", 5);
        IndexActivity a = Robolectric.buildActivity(IndexActivity.class).setup().get();
        tap(firstCard(a), R.id.aivLike);
        // The like is stored under the signed-in user and d1.
        assertEquals(Boolean.TRUE, read("user-likes/me/d1"));
        // The count shown rises from the seeded 5 to 6.
        assertEquals("6", ((TextView) firstCard(a).findViewById(R.id.atvLikeCount)).getText().toString());
        // A database change rebinds the row, so the card is looked up again before each tap.
        tap(firstCard(a), R.id.acbFollow);
        assertEquals(Boolean.TRUE, read("user-followings/me/uid-Bea"));
        tap(firstCard(a), R.id.aivComment);
        // The comments screen gets the drawing key as DRAWING_REF_KEY.
        assertEquals("d1", next(a, CommentActivity.class).getStringExtra("DRAWING_REF_KEY"));
        tap(firstCard(a), R.id.aivPlay);
        assertEquals("d1", next(a, ArtActivity.class).getStringExtra("DRAWING_REF_KEY"));
        tap(firstCard(a), R.id.aivMoreMenu);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called with the report item directly rather than by tapping the
        // popup.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.ic_report_post));
        // The report screen gets the same key, but under ART_ID.
        assertEquals("d1", next(a, ReportUGCPostActivity.class).getStringExtra("ART_ID"));
    }

    @Test
    public void cardShareOffersTheDrawingAndCountsIt() {
        seed("d1", "Bea", 5);
        // The share text must contain this stored url.
        FirebaseDatabase.getInstance().getReference("drawings/d1/url").setValue("gs://storage-bucket.example/drawings/d1.jpg");
        IndexActivity a = Robolectric.buildActivity(IndexActivity.class).setup().get();
        tap(firstCard(a), R.id.aivShare);
        // Sharing starts a chooser; the send intent it wraps carries the text.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("gs://storage-bucket.example/drawings/d1.jpg"));
        // shareCount goes from absent to 1 with one share.
        assertEquals(1L, ((Number) read("drawings/d1/shareCount")).longValue());
        // The card's loading indicator is hidden again once sharing has started.
        assertEquals(View.GONE, firstCard(a).findViewById(R.id.pbLoading).getVisibility());
    }

    /** Stores a 40x40 picture of this colour in the storage stand-in at a gs:// URL. */
    static void store(String gsUrl, int color) {
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        // A single flat colour, so a centre pixel read later identifies the picture.
        picture.eraseColor(color);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // PNG is lossless, so the colour comes back exactly; the quality value does not change PNG
        // output.
        picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        // The upload is not awaited; tests that read the picture poll until it shows.
        com.google.firebase.storage.FirebaseStorage.getInstance().getReferenceFromUrl(gsUrl).putBytes(png.toByteArray());
    }

    /** Runs the main looper until Glide has put a picture into the image view. */
    static android.graphics.Bitmap shownPicture(android.widget.ImageView view) throws InterruptedException {
        // At most 400 rounds of 10 ms, about 4 seconds: the sleep gives Glide's worker threads
        // time to decode, the idle runs the result they posted to the main thread.
        for (int i = 0; i < 400 && !(view.getDrawable() instanceof android.graphics.drawable.BitmapDrawable); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // On failure the message shows what drawable the view holds instead.
        assertTrue(String.valueOf(view.getDrawable()), view.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        return ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Writes a 40x40 picture to a file and gives its path, which Glide loads as an avatar url. */
    static String avatarFile(String name) throws java.io.IOException {
        // Each name gives its own file in the app's cache folder, so avatars of different tests do
        // not share one.
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The plain file path is what gets stored as an avatar url.
        return file.getPath();
    }

    /** Runs the main looper until the view shows a loaded picture rather than the default account_circle. */
    static void shownAvatar(android.widget.ImageView view) throws InterruptedException {
        // A null drawable or the default account_circle both mean the avatar has not loaded yet;
        // same 4-second limit as shownPicture.
        for (int i = 0; i < 400 && (view.getDrawable() == null
                || shadowOf(view.getDrawable()).getCreatedFromResId() == R.drawable.account_circle); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotEquals(R.drawable.account_circle, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void cardShowsItsPictureFromStorage() throws Exception {
        seed("d1", "Bea", 5);
        FirebaseDatabase.getInstance().getReference("drawings/d1/url").setValue("gs://storage-bucket.example/drawings/d1.png");
        store("gs://storage-bucket.example/drawings/d1.png", android.graphics.Color.BLUE);
        IndexActivity a = Robolectric.buildActivity(IndexActivity.class).setup().get();
        android.widget.ImageView art = firstCard(a).findViewById(R.id.ivArt);
        // Any decoded bitmap with a width shows the picture has loaded.
        assertTrue(shownPicture(art).getWidth() > 0);
        int[] at = new int[2];
        art.getLocationInWindow(at);
        // The picture must be visible and its top must lie within the window's height, so the card
        // does not push it off screen.
        assertTrue("picture below the screen at " + at[1], art.isShown() && at[1] < a.getWindow().getDecorView().getHeight());
    }

    @Test
    public void playedArtWhoseStrokesCannotBeReadShowsItsPicture() throws Exception {
        seed("p1", "Bea", 5);
        // The picture is stored before its download URL is asked for below.
        store("gs://storage-bucket.example/drawings/p1.png", android.graphics.Color.BLUE);
        // The stored url is the storage download URL, as an upload writes it.
        FirebaseDatabase.getInstance().getReference("drawings/p1/url").setValue(com.google.firebase.storage.FirebaseStorage.getInstance()
                .getReferenceFromUrl("gs://storage-bucket.example/drawings/p1.png").getDownloadUrl().getResult().toString());
        // A cut-off payload: nine Base64 characters cannot be decoded.
        FirebaseDatabase.getInstance().getReference("editable-arts/p1").setValue("eyJ3aWR0a");
        IndexActivity a = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Play on the card starts ArtActivity; that intent is then used to build the screen.
        tap(firstCard(a), R.id.aivPlay);
        ArtActivity art = Robolectric.buildActivity(ArtActivity.class, next(a, ArtActivity.class)).setup().get();
        android.widget.ImageView picture = art.findViewById(R.id.pvArt);
        // (20, 20) is the centre of the 40x40 picture; blue there means the stored picture is
        // shown when the strokes cannot be read.
        assertEquals(android.graphics.Color.BLUE, shownPicture(picture).getPixel(20, 20));
        assertTrue(picture.isShown());
    }

    @Test
    public void blockingTheArtistHidesTheirCard() {
        TestAccounts.signIn("me", "Me");
        seed("d1", "Bea", 5);
        IndexActivity a = Robolectric.buildActivity(IndexActivity.class).setup().get();
        tap(firstCard(a), R.id.aivMoreMenu);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Choosing block opens a dialog; its OK confirms the block.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.ic_block_user));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The block is stored under the signed-in user and the artist's id.
        assertEquals(Boolean.TRUE, read("blocked-users/me/uid-Bea"));
        // Row 0 must no longer be a drawing card, seen from its missing artist name view.
        assertNull(firstCard(a).findViewById(R.id.atwProfileName));
    }

    private static <V extends View> V find(View root, Class<V> type) {
        // Searches by the type's isInstance and casts the match; no match gives null, which cast
        // passes through.
        return type.cast(find(root, type::isInstance));
    }

    /** The first view in root, depth first, that matches. */
    private static View find(View root, java.util.function.Predicate<View> match) {
        // Pre-order: the root is tested before its children, and children in index order, so the
        // first match in that order wins.
        if (match.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }


    @Test
    public void lowRatingInTheStarDialogOfTheFifthStartIsStoredAsFeedback() {
        TestAccounts.signIn("me", "Me");
        // Four starts show no dialog; the fifth start is the one that shows the rating dialog.
        for (int i = 0; i < 4; i++) Robolectric.buildActivity(IndexActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        Robolectric.buildActivity(IndexActivity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Two stars is a low rating, which the test expects to be stored as feedback.
        find(dialog.getWindow().getDecorView(), RatingBar.class).setRating(2);
        find(dialog.getWindow().getDecorView(), EditText.class).setText("Too slow");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Feedback sits under a generated key, so the one entry is taken from the values.
        java.util.Map<?, ?> feedback = (java.util.Map<?, ?>) ((java.util.Map<?, ?>) read("feedbacks")).values().iterator().next();
        assertEquals(2L, ((Number) feedback.get("rating")).longValue());
        assertEquals("Too slow", feedback.get("comment"));
        assertEquals("me", feedback.get("userId"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.thank_for_feedback), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportScreenStoresTheChosenReasonForTheDrawingAndCloses() {
        TestAccounts.signIn("me", "Me");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportUGCPostActivity.class).putExtra("ART_ID", "d1");
        ReportUGCPostActivity closed = Robolectric.buildActivity(ReportUGCPostActivity.class, intent).setup().get();
        // The close button finishes the screen without storing a report.
        tap(closed.findViewById(android.R.id.content), R.id.aivClose);
        assertTrue(closed.isFinishing());
        // A second screen for the same drawing does the actual report.
        ReportUGCPostActivity r = Robolectric.buildActivity(ReportUGCPostActivity.class, intent).setup().get();
        ((EditText) r.findViewById(R.id.editTextReportComments)).setText("copied");
        tap(r.findViewById(android.R.id.content), R.id.btnReport);
        java.util.Map<?, ?> report = (java.util.Map<?, ?>) ((java.util.Map<?, ?>) read("reported-posts")).values().iterator().next();
        assertEquals("d1", report.get("postId"));
        assertEquals(r.getResources().getStringArray(R.array.post_report_problem_type)[0], report.get("problemReason"));
        assertEquals("copied", report.get("additionalComment"));
        assertTrue(r.isFinishing());
    }

    @Test
    public void signedInProfileTabShowsTheUserAndOpensTheirFollowers() {
        TestAccounts.signIn("me", "Me");
        IndexActivity a = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((BottomNavigationView) a.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.bnv_profile);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Me", ((TextView) a.findViewById(R.id.tvProfileName)).getText().toString());
        // The followers count opens FollowersActivity for the signed-in user, with TYPE FOLLOWERS
        // and ID "me".
        tap(a.findViewById(android.R.id.content), R.id.tvFollowers);
        Intent followers = next(a, FollowersActivity.class);
        assertEquals("FOLLOWERS", followers.getStringExtra("TYPE"));
        assertEquals("me", followers.getStringExtra("ID"));

        // Log out sits above the bottom bar, not under it; its dialog's OK signs out.
        View logout = a.findViewById(R.id.aciLogout);
        int[] at = new int[2];
        logout.getLocationInWindow(at);
        // The logout button's bottom in window coordinates must not pass the bottom bar's top.
        assertTrue(at[1] + logout.getHeight() <= a.findViewById(R.id.bottom_navigation).getTop());
        TestAccounts.tap(logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's OK signs the user out.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    /** A picture saved in the app's drawings folder, readable as the My drawings tab reads it. */
    private static java.io.File savedPicture() throws java.io.IOException {
        // The permission is granted so the tab may read the saved picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        // Saved in the folder the app uses for its drawings, where the My drawings tab looks.
        java.io.File saved = new java.io.File(com.zenrovia.whiteboard.util.FilesUtil.getWhiteboardDir(RuntimeEnvironment.getApplication()), "mine.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(saved)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return saved;
    }

    /** Signed in as "me", opens the saved picture and uploads it, as the upload button and its dialog do. */
    private static DetailActivity uploadSavedPicture() throws java.io.IOException {
        java.io.File saved = savedPicture();
        TestAccounts.signIn("me", "Me");
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("LOCAL_FILE_PATH", saved.getAbsolutePath());
        DetailActivity d = Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
        // The upload button asks first; OK in its dialog starts the upload.
        TestAccounts.tap(d.findViewById(R.id.fabUploadAction));
        TestAccounts.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        return d;
    }

    @Test
    public void myDrawingsTabListsTheSavedPictureAndOpensIt() throws Exception {
        java.io.File saved = savedPicture();
        IndexActivity a = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((BottomNavigationView) a.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.bnv_local);
        // The saved picture is the only tile, so it is row 0.
        View tile = firstCard(a);
        tap(tile, R.id.iv_draw);
        Intent detail = next(a, DetailActivity.class);
        // The detail screen receives the saved file's absolute path.
        assertEquals(saved.getAbsolutePath(), detail.getStringExtra("LOCAL_FILE_PATH"));

        // The opened picture's edit and upload buttons: a picture with no board is not editable,
        // upload asks first.
        TestAccounts.signIn("me", "Me");
        DetailActivity d = Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
        TestAccounts.tap(d.findViewById(R.id.fabUploadAction));
        // Upload only opens its confirm dialog; it is dismissed so no upload runs.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        TestAccounts.tap(d.findViewById(R.id.fabEditAction));
        // A saved picture has no board to edit, so the edit button shows this text somewhere in
        // the window.
        assertNotNull(withText(d.getWindow().getDecorView(), "Drawing is not editable"));
    }

    @Test
    public void uploadByAUserWithoutAPhotoRecordsTheDrawing() throws Exception {
        uploadSavedPicture();
        // Waits up to about 4 seconds for the upload to write the drawings node; no looper idle is
        // needed for this.
        for (int i = 0; i < 400 && read("drawings") == null; i++) {
            Thread.sleep(10);
        }
        java.util.Map<?, ?> drawing = (java.util.Map<?, ?>) ((java.util.Map<?, ?>) read("drawings")).values().iterator().next();
        // The stored drawing names "me" as its artist even though this user has no photo.
        assertEquals("me", ((java.util.Map<?, ?>) drawing.get("artist")).get("id"));
    }

    @Test
    public void uploadThatStorageCannotStoreShowsTheError() throws Exception {
        // A storage folder of this test's own, where a plain file takes the drawings folder's place.
        java.lang.reflect.Field root = com.google.firebase.storage.FirebaseStorage.class.getDeclaredField("root");
        root.setAccessible(true);
        Object shared = root.get(com.google.firebase.storage.FirebaseStorage.getInstance());
        java.io.File bucket = new java.io.File(java.nio.file.Files.createTempDirectory("storage").toFile(), "storage-bucket.example");
        bucket.mkdirs();
        // A plain file named drawings sits where the drawings folder would be, so storing under it
        // fails with "(Not a directory)".
        new java.io.File(bucket, "drawings").createNewFile();
        root.set(com.google.firebase.storage.FirebaseStorage.getInstance(), bucket.getParentFile());
        try {
            DetailActivity d = uploadSavedPicture();
            TextView message = null;
            // Polls up to about 4 seconds for the snackbar that shows the error.
            for (int i = 0; i < 400 && message == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                message = d.findViewById(com.google.android.material.R.id.snackbar_text);
            }
            assertTrue(message.getText().toString(), message.getText().toString().endsWith("(Not a directory)"));
        } finally {
            // The shared root is put back even when the test fails, so later tests store pictures
            // in it again.
            root.set(com.google.firebase.storage.FirebaseStorage.getInstance(), shared);
        }
    }

    @Test
    public void cardReusedForADrawingWithoutPictureOrArtistDropsThoseOfTheLastOne() throws Exception {
        seed("d1", "Bea", 5);
        String url = "gs://storage-bucket.example/drawings/d1.png";
        FirebaseDatabase.getInstance().getReference("drawings/d1/url").setValue(url);
        store(url, android.graphics.Color.BLUE);
        // The artist's avatar is a local file, so the card's face view loads a picture too.
        FirebaseDatabase.getInstance().getReference("drawings/d1/artist/avatarUrl").setValue(avatarFile("bea"));
        IndexActivity a = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View card = firstCard(a);
        android.widget.ImageView art = card.findViewById(R.id.ivArt), face = card.findViewById(R.id.ivProfileAvatar);
        // Both pictures must have loaded before the row is reused, or the later checks would pass
        // trivially.
        shownPicture(art);
        shownAvatar(face);

        // A drawing with no picture url and no artist, only a creator name.
        Drawing plain = new Drawing("d2.jpg", null, null);
        plain.setCreatedByName("Cy");
        ((com.zenrovia.whiteboard.views.ArtHolder) ((RecyclerView) a.findViewById(R.id.rv_draws)).getChildViewHolder(card)).bind(plain, "d2");
        shadowOf(Looper.getMainLooper()).idle();
        // The old picture must be cleared, and the avatar reset to the default account_circle.
        assertNull(art.getDrawable());
        assertEquals(R.drawable.account_circle, shadowOf(face.getDrawable()).getCreatedFromResId());
    }

    /** The view in root that shows this text. */
    private static View withText(View root, String text) {
        // contentEquals compares the text's characters, whatever CharSequence type the TextView
        // holds.
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }


    @Test
    public void drawerOpenedByASwipeFromTheEdgeDoesItsActionsAndSignedInNoTabShowsLogIn() {
        TestAccounts.signIn("me", "Me");
        IndexActivity a = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The first started intent is popped so later checks read the drawer's intents.
        shadowOf(a).getNextStartedActivity(); // the notification permission request
        for (int tab : new int[]{R.id.bnv_home, R.id.bnv_feed, R.id.bnv_local}) {
            // While signed in, no tab may show a visible "Log in" text in its fragment.
            TestAccounts.tap(a.findViewById(tab));
            assertNull(find(a.findViewById(R.id.fragment_container), v -> v.isShown()
                    && v instanceof TextView && "Log in".contentEquals(((TextView) v).getText())));
        }

        View root = a.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // A swipe from x=2 to x=302 at y=200 in 20-pixel steps: DOWN at 2, MOVE at 22 through 282,
        // UP at 302, 16 events over 300 ms, since each event's time is t + x.
        for (int x = 2; x <= 302; x += 20) {
            int action = x == 2 ? MotionEvent.ACTION_DOWN : x == 302 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + x, action, x, 200, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        NavigationView drawer = a.findViewById(R.id.nav_view);
        assertTrue(((DrawerLayout) drawer.getParent()).isDrawerOpen(drawer));
        TestAccounts.tap(withText(drawer, "Facebook page"));
        // The page link is opened by a URI with the fb scheme.
        assertEquals("fb", shadowOf(a).getNextStartedActivity().getData().getScheme());
        // The drawer's log-in entry starts the login screen.
        TestAccounts.tap(withText(drawer, "Log in"));
        next(a, LoginActivity.class);
        TestAccounts.tap(withText(drawer, "Rate the app"));
        // Rating opens the app's market details URI.
        assertEquals("market://details?id=com.zenrovia.whiteboard", shadowOf(a).getNextStartedActivity().getDataString());
        TestAccounts.tap(withText(drawer, "Profile"));
        // The drawer's profile entry opens the signed-in user's own profile.
        assertEquals("me", next(a, ProfileActivity.class).getStringExtra("USER_ID"));
        TestAccounts.tap(withText(drawer, "Log out"));
        // Here logout signs out at once, with no confirm dialog.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
