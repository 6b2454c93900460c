/*
 * Supplies one header row that holds a horizontal top-artists list and a progress indicator, and
 * keeps that list's scroll position across rebinds. A pending scroll state is kept in
 * artistsScrollState. restoreArtistsScrollState sets it, and so does recycling the header. The
 * next bind applies it and clears it. getArtistsScrollState prefers the state of a header that is
 * currently attached. setShowProgress rebinds position 0 only when the flag actually changes.
 */
package com.zenrovia.whiteboard.adapters;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.databinding.ItemHomeHeaderBinding;

/**
 * Adapter for the home feed header, which hosts the horizontal
 * top artists RecyclerView and a progress indicator.
 */
public class HomeFeedHeaderAdapter extends RecyclerView.Adapter<HomeFeedHeaderAdapter.HeaderViewHolder> {

    /**
     * The same adapter instance is attached to the inner list the first time a holder is bound.
     */
    private final TopArtistsAdapter topArtistsAdapter;
    private boolean showProgress = false;
    /**
     * Scroll state waiting to be applied; null once the header's bind has used it.
     */
    private Parcelable artistsScrollState;

    public HomeFeedHeaderAdapter(TopArtistsAdapter topArtistsAdapter) {
        this.topArtistsAdapter = topArtistsAdapter;
    }

    /**
     * Unchanged values are skipped, so repeated calls cause no extra rebinds.
     */
    public void setShowProgress(boolean showProgress) {
        if (this.showProgress != showProgress) {
            this.showProgress = showProgress;
            notifyItemChanged(0);
        }
    }

    /**
     * Only stores the state; it takes effect the next time the header is bound.
     */
    public void restoreArtistsScrollState(@Nullable Parcelable scrollState) {
        artistsScrollState = scrollState;
    }

    @NonNull
    @Override
    public HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomeHeaderBinding binding = ItemHomeHeaderBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        HeaderViewHolder holder = new HeaderViewHolder(binding);
        // setIsRecyclable(false) keeps RecyclerView from reusing this holder through the recycled
        // pool.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderViewHolder holder, int position) {
        holder.bind(topArtistsAdapter, showProgress, artistsScrollState);
        // The state is used once. Clearing it stops a later rebind, such as one from
        // setShowProgress, from jumping the list back to the old position.
        artistsScrollState = null;
    }

    @Override
    public void onViewRecycled(@NonNull HeaderViewHolder holder) {
        super.onViewRecycled(holder);
        // Saving the state here lets the next header bind restore the position the list had
        // reached.
        artistsScrollState = holder.saveArtistsScrollState();
    }

    @Nullable
    public Parcelable getArtistsScrollState(@NonNull RecyclerView parentRecyclerView) {
        // The state of the header on screen is preferred. When no holder is attached at position 0
        // (scrolled off or not yet laid out), the pending state is returned instead.
        RecyclerView.ViewHolder header = parentRecyclerView.findViewHolderForAdapterPosition(0);
        if (header instanceof HeaderViewHolder) {
            return ((HeaderViewHolder) header).saveArtistsScrollState();
        }
        return artistsScrollState;
    }

    @Override
    public int getItemCount() {
        return 1; // Single header item
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final ItemHomeHeaderBinding binding;

        HeaderViewHolder(ItemHomeHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(TopArtistsAdapter adapter, boolean showProgress, @Nullable Parcelable scrollState) {
            // Set up inner RecyclerView for top artist carousel
            if (binding.rvArtists.getAdapter() == null) {
                LinearLayoutManager innerLayoutManager = new LinearLayoutManager(
                        binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false);
                innerLayoutManager.setItemPrefetchEnabled(false);
                binding.rvArtists.setLayoutManager(innerLayoutManager);
                // Keeps up to 6 off-screen artist views cached before they go to the shared pool.
                binding.rvArtists.setItemViewCacheSize(6);
                binding.rvArtists.setAdapter(adapter);
            }

            // Runs after the adapter is attached, so the layout manager applies the saved position
            // on its next layout pass.
            if (scrollState != null && binding.rvArtists.getLayoutManager() != null) {
                binding.rvArtists.getLayoutManager().onRestoreInstanceState(scrollState);
            }

            binding.progressArts.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        }

        @Nullable
        Parcelable saveArtistsScrollState() {
            // Returns null when no layout manager is set, and getArtistsScrollState passes that
            // null on.
            return binding.rvArtists.getLayoutManager() != null
                    ? binding.rvArtists.getLayoutManager().onSaveInstanceState()
                    : null;
        }
    }
}
