/*
 * Hosts the brush store. A RecyclerView starts on the community adapter, and a second adapter is
 * built for the user's own brushes. Tabs, filter chips, a search field, a scroll listener and
 * adapter callbacks are all given this activity and drive the BrushAdoptionTracker view model. The
 * activity observes the tracker's items, loading and error LiveData. Before requesting the
 * trending list (with an empty query) and the user's own brushes, onCreate seeds the tracker's
 * owned ids from the repository. showReportDialog lists three reasons and hands the pick and the
 * brush to a listener.
 */
package com.zenrovia.whiteboard.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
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
import unnamed.ClickHandler;
import unnamed.FeedScrollListener;
import unnamed.PublishDialogListener;
import unnamed.TabSelectedListener;

/**
 * Each listener receives this activity plus an int, which selects the behavior inside the listener
 * class.
 */
public class BrushStoreActivity extends AppCompatActivity {

    public static final int DEFAULT_POSITION = 0;
    public static final int NO_VALUE = 0;

    public ActivityBrushStoreBinding binding;
    /**
     * Because it is obtained through ViewModelProvider, the same tracker instance survives
     * configuration changes of this activity.
     */
    public BrushAdoptionTracker viewModel;
    public BrushAdapter brushAdapter;
    /**
     * mineAdapter gets only an action listener, not an item-click listener.
     */
    public BrushAdapter mineAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before any of the view wiring below.
        binding = (ActivityBrushStoreBinding) BindingUtil.bindActivity(this, R.layout.activity_brush_store);

        // ---- ViewModel ---------------------------------------------------------
        viewModel = new ViewModelProvider(this).get(BrushAdoptionTracker.class);

        setSupportActionBar(binding.toolbar);
        // Navigation clicks on the toolbar go to a ClickHandler with selector 2.
        binding.toolbar.setNavigationOnClickListener(new ClickHandler(this, 2));

        // ---- Adapters ----------------------------------------------------------
        brushAdapter = new BrushAdapter();
        // The same callback class serves both adapters and the chip group; the int (0 to 3)
        // distinguishes the roles.
        brushAdapter.onItemClickListener = new BrushStoreCallback(this, 1);
        brushAdapter.onItemActionListener = new BrushStoreCallback(this, 2);

        mineAdapter = new BrushAdapter();
        mineAdapter.onItemActionListener = new BrushStoreCallback(this, 3);

        // 1 = vertical
        binding.rvBrushStore.setLayoutManager(new LinearLayoutManager(this));
        binding.rvBrushStore.setAdapter(brushAdapter);
        // The scroll listener is given this activity, so it can act on the list's scroll position.
        binding.rvBrushStore.addOnScrollListener(new FeedScrollListener(this, 0));

        // ---- Tabs --------------------------------------------------------------
        // Each tab is appended to the strip; the first tab added is selected.
        TabLayout tabLayout = binding.tabLayout;
        // Tab order fixes the positions: community is 0 and mine is 1.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.brush_store_tab_community));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.brush_store_tab_mine));

        // The listener is registered after the tabs are added, so the automatic selection of the
        // first tab does not trigger it.
        binding.tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, 0));

        // ---- Filter chips ------------------------------------------------------
        binding.chipGroupFilter.setOnCheckedStateChangeListener(new BrushStoreCallback(this, 0));

        // ---- Search ------------------------------------------------------------
        binding.etSearch.addTextChangedListener(new BrushSearchTextWatcher(this));

        // ---- Observe LiveData --------------------------------------------------
        viewModel.items.observe(this, new BrushStoreObserver(this, 0));
        // Loading and error states are observed separately from items, each with its own selector.
        viewModel.loading.observe(this, new BrushStoreObserver(this, 1));
        viewModel.error.observe(this, new BrushStoreObserver(this, 2));

        // ---- Initial load ------------------------------------------------------
        BrushAdoptionTracker tracker = viewModel;
        // When there is no user id, ownership seeding is skipped and only the loads below run.
        String userId = BrushAdoptionTracker.currentUserId();
        if (userId != null) {
            // The repository returns a raw list whose entries are cast to BrushInfo. Entries with
            // a null id are skipped; for example, 3 brushes with one null id add 2 ids.
            ArrayList userBrushes = BrushRepository.getInstance().getBrushesForUser(userId);
            int count = userBrushes.size();
            for (int i = 0; i < count; i++) {
                String id = ((BrushInfo) userBrushes.get(i)).id;
                if (id != null) {
                    tracker.ownedBrushIds.add(id);
                }
            }
        }
        // The owned ids are filled before these loads are requested.
        tracker.loadBrushes("trending", "");
        tracker.loadMyBrushes();

        // Analytics
        Bundle openExtras = new Bundle();
        // The source is always "direct" here.
        openExtras.putString("source", "direct");
        Analytics.logEvent(openExtras, "ugc_brush_store_opened");
    }

    // -------------------------------------------------------------------------
    // Report dialog
    // -------------------------------------------------------------------------

    public final void showReportDialog(BrushInfo brush) {
        // The array order fixes the item positions in the dialog: inappropriate 0, spam 1, other
        // 2. The same array goes to the listener so it can map a position back to its text.
        String[] reasons = {
                getString(R.string.brush_store_report_inappropriate),
                getString(R.string.brush_store_report_spam),
                getString(R.string.brush_store_report_other)
        };
        AlertBuilder builder = new AlertBuilder(this);
        builder.setTitle(R.string.brush_store_report_title);
        PublishDialogListener listener = new PublishDialogListener(this, reasons, brush, 0);
        // The items and click listener are written straight into the builder's params rather than
        // through a setter.
        AlertParams params = builder.params;
        params.items = reasons;
        params.onClickListener = listener;
        builder.show();
    }
}
