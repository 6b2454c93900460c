/*
 * Inflates two generated binding classes using a themed inflater. It checks that the login layout
 * is backed by its Impl class with all its views bound. It also checks that a variable set on the
 * tool item reaches the label text once the main looper has run the pending binding.
 */
package com.zenrovia.whiteboard.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrovia.whiteboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Layouts inflate through the app's own binding mapper, and the bound views are found. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    /**
     * The ContextThemeWrapper gives the inflated views the app theme's attributes.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Whiteboard));

    @Test
    public void dataBindingLayoutMapsItsViewsAndRunsItsExpressions() {
        ActivityLoginBinding login = ActivityLoginBinding.inflate(inflater);
        assertTrue(login instanceof ActivityLoginBindingImpl);
        assertNotNull(login.btnGoogleSignIn);
        assertNotNull(login.cbMarketingOptIn);
        assertNotNull(login.toolbar);
        assertNotNull(login.tvTerms);

        ItemExtendedToolBinding tool = ItemExtendedToolBinding.inflate(inflater);
        tool.setLabel("Eraser");
        // Data binding applies the new label later, not inside setLabel. Idling the main looper
        // runs that pending update before the text is read.
        ShadowLooper.idleMainLooper();
        // The label is the second child of the item's root LinearLayout.
        TextView label = (TextView) ((LinearLayout) tool.getRoot()).getChildAt(1);
        assertEquals("Eraser", label.getText().toString());
    }
}
