/*
 * Builds the help screen at runtime from two string-array resources. For each index, a title
 * TextView and a body TextView are appended to helpContent, so the page holds one section per
 * entry of the titles array.
 */
package com.zenrovia.whiteboard.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ActivityHelpGuideBinding;

import unnamed.BaseActivity;
import unnamed.ClickHandler;

/**
 * The help guide: one titled section a feature, listed in helpContent under the toolbar.
 */
public class HelpGuideActivity extends BaseActivity {
    public static final int NONE = 0;

    public ActivityHelpGuideBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHelpGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle(R.string.help_guide_title);
        binding.toolbar.setNavigationOnClickListener(new ClickHandler(this, 11));
        String[] titles = getResources().getStringArray(R.array.help_section_titles);
        String[] bodies = getResources().getStringArray(R.array.help_section_bodies);
        // The loop is bounded by titles, so bodies needs at least as many entries; a shorter
        // bodies array throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titles.length; i++) {
            TextView title = new TextView(this);
            title.setText(titles[i]);
            title.setTextAppearance(android.R.style.TextAppearance_Medium);
            // setPadding takes pixels, so these values are raw pixels.
            title.setPadding(32, 32, 32, 8);
            TextView body = new TextView(this);
            body.setText(bodies[i]);
            body.setPadding(32, 0, 32, 16);
            // Title is added before its body, so each section reads heading first.
            binding.helpContent.addView(title);
            binding.helpContent.addView(body);
        }
    }
}
