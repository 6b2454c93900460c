/*
 * Resolves the help deep link through the package manager and starts the help guide from that same
 * intent, checking its section rows, title and up button. A second test starts the web screen with
 * URL and title extras and reads the URL the WebView shadow last loaded.
 */
package com.zenrovia.whiteboard.ui;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
/** The help guide and the web page screen, started as the app's menus start them. */
public class HelpAndWebScreensTest {

    @Test
    public void helpGuideDeepLinkOpensGuideWithItsSections() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("whiteboard://feature/help"))
                .setPackage("com.zenrovia.whiteboard");
        // resolveActivity goes by the intent filters the app declares, so this checks that the
        // link is declared before the activity is built with the same intent.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(HelpGuideActivity.class.getName(), info.activityInfo.name);

        HelpGuideActivity a = Robolectric.buildActivity(HelpGuideActivity.class, link).setup().get();
        String[] titles = a.getResources().getStringArray(com.zenrovia.whiteboard.R.array.help_section_titles);
        // The guide adds two children per section, so its child count is twice the title array's
        // length, and child 0 holds the first section's title text.
        assertEquals(titles.length * 2, a.binding.helpContent.getChildCount());
        assertEquals(titles[0], ((TextView) a.binding.helpContent.getChildAt(0)).getText().toString());
        assertEquals("Help guide", a.binding.toolbar.getTitle().toString());
        // Clicking the toolbar's up button is expected to finish the screen.
        FeedFixtures.upButton(a.binding.toolbar).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void webScreenIsTitledAndGivenTheUrl() {
        String url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/TnCs%2Fprivacy_policy.html?alt=media&token=YOUR_DOWNLOAD_TOKEN";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("extra_url", url).putExtra("extra_title", "Privacy Policy");
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("Privacy Policy", a.getTitle().toString());
        // The URL must reach the WebView unchanged, query string included.
        assertEquals(url, shadowOf(a.webView).getLastLoadedUrl());
    }
}
