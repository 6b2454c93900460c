package com.zenrovia.whiteboard.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ActivityBrushStoreBinding;

import java.util.ArrayList;

import unnamed.AlertBuilder;
import unnamed.AlertParams;
import unnamed.Analytics;
import unnamed.BindingUtil;
import unnamed.BrushAdapter;
import unnamed.BrushAdoptionTracker;
import unnamed.BrushInfo;
import unnamed.BrushRepository;
import unnamed.BrushSearchTextWatcher;
import unnamed.BrushStoreCallback;
import unnamed.BrushStoreObserver;
import unnamed.ClassKeys;
import unnamed.ClassRefs;
import unnamed.ClickHandler;
import unnamed.FeedScrollListener;
import unnamed.ModelClassRef;
import unnamed.ModelExtras;
import unnamed.ModelFactory;
import unnamed.ModelProvider;
import unnamed.ModelStore;
import unnamed.ReportClickListener;
import unnamed.TabEntry;
import unnamed.TabSelectedListener;
import unnamed.TabView;
import unnamed.ThrowHelper;

public class BrushStoreActivity extends AppCompatActivity {

    public static final int DEFAULT_POSITION = 0;

    public ActivityBrushStoreBinding binding;
    public BrushAdoptionTracker viewModel;
    public BrushAdapter brushAdapter;
    public BrushAdapter mineAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityBrushStoreBinding) BindingUtil.bindActivity(this, R.layout.activity_brush_store);

        // ---- ViewModel ---------------------------------------------------------
        ModelStore store = getModelStore();
        ModelFactory factory = getModelFactory();
        ModelExtras extras = getModelExtras();
        ModelProvider provider = new ModelProvider(store, factory, extras);
        ModelClassRef modelClass = ClassRefs.of(BrushAdoptionTracker.class);
        String className = ClassKeys.qualifiedName(modelClass);
        // qualifiedName is null for local and anonymous classes, which cannot be keyed this way.
        if (className == null) {
            ThrowHelper.fail("Local and anonymous classes can not be ViewModels");
            return;
        }
        viewModel = (BrushAdoptionTracker) provider.get(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new ClickHandler(this, 2));

        // ---- Adapters ----------------------------------------------------------
        brushAdapter = new BrushAdapter();
        brushAdapter.onItemClickListener = new BrushStoreCallback(this, 1);
        brushAdapter.onItemActionListener = new BrushStoreCallback(this, 2);

        // The "mine" list gets only an action listener and no item-click listener.
        mineAdapter = new BrushAdapter();
        mineAdapter.onItemActionListener = new BrushStoreCallback(this, 3);

        // 1 = vertical
        binding.rvBrushStore.setLayoutManager(new LinearLayoutManager(1));
        binding.rvBrushStore.setAdapter(brushAdapter);
        binding.rvBrushStore.h(new FeedScrollListener(this, 0));

        // ---- Tabs --------------------------------------------------------------
        // Each tab is appended to the strip; the first tab added is selected.
        TabLayout tabLayout = binding.tabLayout;
        // The tab is appended at the end: its position is the current tab count, so with no tabs
        // yet it gets 0.
        TabEntry communityTab = tabLayout.g();
        communityTab.setText(R.string.brush_store_tab_community);
        ArrayList tabs = tabLayout.b;
        boolean noTabsYet = tabs.isEmpty();
        int position = tabs.size();
        // A tab may only be added to the layout that created it.
        if (communityTab.parent != tabLayout) {
            ThrowHelper.fail("Tab belongs to a different TabLayout.");
            return;
        }
        communityTab.position = position;
        tabs.add(position, communityTab);
        int tabCount = tabs.size();
        int selectedIndex = -1;
        // Because position is the last index, this loop body never runs here, and -1 is always
        // what gets stored below.
        for (int j = position + 1; j < tabCount; j++) {
            if (((TabEntry) tabs.get(j)).position == tabLayout.a) {
                selectedIndex = j;
            }
            ((TabEntry) tabs.get(j)).position = j;
        }
        tabLayout.a = selectedIndex;
        TabView tabView = communityTab.view;
        tabView.setSelected(false);
        tabView.setActivated(false);
        ViewGroup strip = tabLayout.d;
        int index = communityTab.position;
        // -2 is WRAP_CONTENT and -1 is MATCH_PARENT. When H is 1 and E is 0, tabs split the width
        // equally (width 0, weight 1); otherwise each wraps its text.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -1);
        if (tabLayout.H == 1 && tabLayout.E == 0) {
            params.width = 0;
            params.weight = 1.0F;
        } else {
            params.width = -2;
            params.weight = 0.0F;
        }
        strip.addView(tabView, index, params);
        // Only a tab added to an empty layout is selected, so "community" becomes the selected
        // tab.
        if (noTabsYet) {
            communityTab.select();
        }

        // Same steps on the same layout. "Community" is already there, so this tab gets position 1
        // and is not selected.
        TabLayout mineTabLayout = binding.tabLayout;
        TabEntry mineTab = mineTabLayout.g();
        mineTab.setText(R.string.brush_store_tab_mine);
        ArrayList mineTabs = mineTabLayout.b;
        boolean mineNoTabsYet = mineTabs.isEmpty();
        int minePosition = mineTabs.size();
        if (mineTab.parent != mineTabLayout) {
            ThrowHelper.fail("Tab belongs to a different TabLayout.");
            return;
        }
        mineTab.position = minePosition;
        mineTabs.add(minePosition, mineTab);
        int mineTabCount = mineTabs.size();
        int mineSelectedIndex = -1;
        for (int j = minePosition + 1; j < mineTabCount; j++) {
            if (((TabEntry) mineTabs.get(j)).position == mineTabLayout.a) {
                mineSelectedIndex = j;
            }
            ((TabEntry) mineTabs.get(j)).position = j;
        }
        mineTabLayout.a = mineSelectedIndex;
        TabView mineTabView = mineTab.view;
        mineTabView.setSelected(false);
        mineTabView.setActivated(false);
        ViewGroup mineStrip = mineTabLayout.d;
        int mineIndex = mineTab.position;
        LinearLayout.LayoutParams mineParams = new LinearLayout.LayoutParams(-2, -1);
        if (mineTabLayout.H == 1 && mineTabLayout.E == 0) {
            mineParams.width = 0;
            mineParams.weight = 1.0F;
        } else {
            mineParams.width = -2;
            mineParams.weight = 0.0F;
        }
        mineStrip.addView(mineTabView, mineIndex, mineParams);
        if (mineNoTabsYet) {
            mineTab.select();
        }

        binding.tabLayout.a(new TabSelectedListener(this, 0));

        // ---- Filter chips ------------------------------------------------------
        binding.chipGroupFilter.setOnCheckedStateChangeListener(new BrushStoreCallback(this, 0));

        // ---- Search ------------------------------------------------------------
        binding.etSearch.addTextChangedListener(new BrushSearchTextWatcher(this));

        // ---- Observe LiveData --------------------------------------------------
        viewModel.brushes.observe(this, new BrushStoreObserver(this, 0));
        viewModel.loading.observe(this, new BrushStoreObserver(this, 1));
        viewModel.error.observe(this, new BrushStoreObserver(this, 2));

        // ---- Initial load ------------------------------------------------------
        BrushAdoptionTracker tracker = viewModel;
        // Owned ids are seeded before the first load. Entries with a null id are skipped, and with
        // no signed-in user nothing is seeded.
        String userId = BrushAdoptionTracker.currentUserId();
        if (userId != null) {
            ArrayList userBrushes = BrushRepository.getInstance().getBrushesForUser(userId);
            int count = userBrushes.size();
            for (int i = 0; i < count; i++) {
                String id = ((BrushInfo) userBrushes.get(i)).id;
                if (id != null) {
                    tracker.ownedBrushIds.add(id);
                }
            }
        }
        // The first load is the "trending" filter with an empty search string.
        tracker.loadBrushes("trending", "");
        tracker.loadMyBrushes();

        // Analytics
        Bundle openExtras = new Bundle();
        openExtras.putString("source", "direct");
        Analytics.logEvent(openExtras, "ugc_brush_store_opened");
    }

    // -------------------------------------------------------------------------
    // Report dialog
    // -------------------------------------------------------------------------

    public final void showReportDialog(BrushInfo brush) {
        String[] reasons = {
                getString(R.string.brush_store_report_inappropriate),
                getString(R.string.brush_store_report_spam),
                getString(R.string.brush_store_report_other)
        };
        AlertBuilder builder = new AlertBuilder(this);
        builder.setTitle(R.string.brush_store_report_title);
        // The same array is both displayed and handed to the listener, so the labels and the
        // reasons it receives stay in step.
        ReportClickListener listener = new ReportClickListener(this, reasons, brush, 0);
        AlertParams params = (AlertParams) builder.params;
        params.items = reasons;
        params.onClickListener = listener;
        builder.show();
    }
}
