/*
 * Shows a two-column grid of templates read from the "templates" node, sorted by creation time or
 * filtered to one category. onCreate builds the screen, attaches the category chip listener and
 * makes the first load with no filter. Each loadTemplates call stops the adapter it replaces
 * before building a new one on a fresh query, so only the newest adapter is listening; onDestroy
 * stops that one.
 */
package com.zenrovia.whiteboard.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.zenrovia.whiteboard.databinding.ActivityTemplateSelectionBinding;
import com.zenrovia.whiteboard.model.Template;

import unnamed.Analytics;
import unnamed.AppServices;
import unnamed.AdapterObserver;
import unnamed.BaseActivity;
import unnamed.ClickHandler;
import unnamed.MultiTypeAdapter;
import unnamed.OrderedQuery;
import unnamed.TemplateListener;

public class TemplateSelectionActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public ActivityTemplateSelectionBinding binding;
    public MultiTypeAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTemplateSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Analytics.logEventWithParams(null, "template_selection_open");

        binding.toolbar.setNavigationOnClickListener(new ClickHandler(this, 21));

        binding.rvTemplates.setLayoutManager(new GridLayoutManager(this, 2));
        // Keeps up to six off-screen item views ready, so they are reused without being rebound
        // when scrolled back into view.
        binding.rvTemplates.setItemViewCacheSize(6);

        binding.chipGroupCategories.setOnCheckedStateChangeListener(new TemplateListener(this));

        loadTemplates(null);
    }

    public final void loadTemplates(String category) {
        // The old adapter is stopped before being replaced, so it stops receiving query updates
        // once it is no longer shown.
        if (adapter != null) adapter.stopListening();

        binding.progressTemplates.setVisibility(View.VISIBLE);
        binding.tvEmpty.setVisibility(View.GONE);

        OrderedQuery query;
        // A null category lists every template ordered by createdAt; otherwise only children whose
        // category exactly equals the argument are shown, e.g. "sketch" matches "sketch" but not
        // "Sketch".
        if (category != null) {
            query = AppServices.getInstance().child("templates").orderByChild("category").equalTo(category);
        } else {
            query = AppServices.getInstance().child("templates").orderByChild("createdAt");
        }

        FirebaseRecyclerOptions<Template> options = new FirebaseRecyclerOptions.Builder<Template>()
                .setQuery(query, Template.class)
                .build();

        adapter = new MultiTypeAdapter(options, 5);
        adapter.host = new TemplateListener(this);
        adapter.registerAdapterDataObserver(new AdapterObserver(this, 6));
        binding.rvTemplates.setAdapter(adapter);
        // Listening starts only after the adapter is attached and its observer is registered, so
        // the first results reach both.
        adapter.startListening();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops whichever adapter the latest loadTemplates call created.
        if (adapter != null) adapter.stopListening();
    }
}
