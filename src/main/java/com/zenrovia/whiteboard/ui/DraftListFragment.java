/*
 * Shows saved drafts in a two-column grid whose data comes from a background thread started both
 * in onViewCreated and on every onResume. updateEmptyState swaps the grid for the empty view
 * whenever the adapter holds no items. The ViewModel comes from the host activity's store, so it
 * outlives this fragment's view, and onDestroyView stores the grid's scroll state in it before
 * dropping the view references. openDraftForEdit opens the creation screen in edit mode for one
 * draft id.
 */
package com.zenrovia.whiteboard.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.R;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import unnamed.ActionRunnable2;
import unnamed.DraftListViewModel;
import unnamed.DraftManager;
import unnamed.MixedContentAdapter;
import unnamed.ThrowHelper;

public class DraftListFragment extends Fragment {

    /**
     * The two view fields are assigned in onViewCreated and set back to null in onDestroyView, so
     * they are only usable while a view exists.
     */
    public RecyclerView recyclerDrafts;
    public View emptyView;
    /**
     * A new store object is created each time the view is created, bound to the current context.
     */
    public DraftManager draftStore;
    public MixedContentAdapter draftAdapter;
    /**
     * Scoped to the activity rather than the fragment, so the same instance and its saved scroll
     * state survive this fragment's view being recreated.
     */
    public DraftListViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_draft_list, container, false);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerDrafts = view.findViewById(R.id.recyclerDrafts);
        emptyView = view.findViewById(R.id.emptyState);

        draftStore = new DraftManager(requireContext());
        draftAdapter = new MixedContentAdapter(this);

        FragmentActivity host = requireActivity();
        // Building the provider on the activity's store means every caller using the same key on
        // this activity gets one shared instance.
        ViewModelStore store = host.getViewModelStore();
        ViewModelProvider.Factory factory = host.getDefaultViewModelProviderFactory();
        CreationExtras extras = host.getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = JvmClassMappingKt.getKotlinClass(DraftListViewModel.class);
        String className = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so no key can be built and creation
        // is refused.
        if (className == null) {
            ThrowHelper.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        // The key is the library's default-key prefix plus the class name, the same form the plain
        // get(Class) call uses.
        viewModel = provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), DraftListViewModel.class);

        recyclerDrafts.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        recyclerDrafts.setAdapter(draftAdapter);

        // Load drafts
        new Thread(new ActionRunnable2(this, 19)).start();
    }

    public final void updateEmptyState() {
        // An item count of zero hides the grid and shows the empty view; any other count does the
        // reverse.
        if (((java.util.List) draftAdapter.items).size() == 0) {
            recyclerDrafts.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerDrafts.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Starts the same load task as onViewCreated, and this also happens on the first resume
        // right after view creation.
        new Thread(new ActionRunnable2(this, 19)).start();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Each part is checked because the save runs during teardown, when view creation may have
        // stopped early.
        if (viewModel != null && recyclerDrafts != null && recyclerDrafts.getLayoutManager() != null) {
            viewModel.scrollState = recyclerDrafts.getLayoutManager().onSaveInstanceState();
        }
        // Only view references are dropped; the adapter, the store and the ViewModel stay with the
        // fragment.
        recyclerDrafts = null;
        emptyView = null;
    }

    public static void openDraftForEdit(
            DraftListFragment fragment,
            String draftId) {
        // requireContext throws when the fragment is not attached, so this helper is only usable
        // while it is attached.
        Intent intent =
                new Intent(
                        fragment.requireContext(),
                        CreateArtActivity.class);

        intent.putExtra(
                "extra_mode",
                "edit");

        intent.putExtra(
                "extra_draft_id",
                draftId);

        fragment.startActivity(intent);
    }
}
