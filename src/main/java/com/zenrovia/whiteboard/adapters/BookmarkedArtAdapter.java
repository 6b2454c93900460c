/*
 * Shows a fixed, caller-supplied list of Drawing objects in grid cells built from item_art_grid.
 * setDrawings replaces the whole list. The adapter then redraws every cell, and each cell only
 * gets its art set, with no click handling.
 */
package com.zenrovia.whiteboard.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ItemArtGridBinding;
import com.zenrovia.whiteboard.model.Drawing;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for bookmarked/saved art grid.
 */
public class BookmarkedArtAdapter extends RecyclerView.Adapter<BookmarkedArtAdapter.ViewHolder> {

    /**
     * The adapter's own copy of the list; getItemCount and onBindViewHolder both read it.
     */
    private final List<Drawing> drawings = new ArrayList<>();

    /**
     * The items are copied into the adapter's list, so later changes to the caller's list show up
     * only after another call. Because nothing is diffed, notifyDataSetChanged rebinds every
     * visible cell.
     */
    public void setDrawings(@NonNull List<Drawing> newDrawings) {
        drawings.clear();
        drawings.addAll(newDrawings);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemArtGridBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_art_grid, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The index always lies within the list, because getItemCount reports its size.
        Drawing drawing = drawings.get(position);
        holder.binding.setArt(drawing);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return drawings.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemArtGridBinding binding;

        ViewHolder(@NonNull ItemArtGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
