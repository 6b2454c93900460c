/*
 * Binds live Drawing records from a Firebase Realtime Database query to grid cells built from
 * item_art_grid. Each bind copies the snapshot key into the model as its id, puts the model on the
 * cell's binding and wires click and long-press to the OnArtGridListener. The listener is optional
 * and may be set at any time with setOnArtGridListener.
 */
package com.zenrovia.whiteboard.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ItemArtGridBinding;
import com.zenrovia.whiteboard.model.Drawing;

/**
 * Adapter for the art grid.
 * Extends FirebaseRecyclerAdapter for live Firebase data.
 */
public class ArtGridAdapter extends FirebaseRecyclerAdapter<Drawing, ArtGridAdapter.ArtGridViewHolder> {

    /**
     * May be null; clicks are ignored until it is set.
     */
    private OnArtGridListener listener;

    /**
     * Callbacks receive the bound Drawing, with its id already filled from the snapshot key.
     */
    public interface OnArtGridListener {
        void onArtClick(Drawing model);
        void onArtLongClick(Drawing model);
    }

    public ArtGridAdapter(FirebaseRecyclerOptions<Drawing> options) {
        super(options);
    }

    public void setOnArtGridListener(OnArtGridListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ArtGridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemArtGridBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_art_grid, parent, false);
        return new ArtGridViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull ArtGridViewHolder holder,
                                    int position, @NonNull Drawing model) {
        // Capture the Firebase push key as ID
        model.setId(getSnapshots().getSnapshot(position).getKey());
        holder.binding.setArt(model);
        // Applies the new art at once instead of waiting for the next frame, so a reused cell does
        // not briefly show its old drawing.
        holder.binding.executePendingBindings();
        // The listener field is read when the tap happens, so the listener can be set before or
        // after rows are bound.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onArtClick(model);
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) listener.onArtLongClick(model);
            // Returning true consumes the long press, so no click follows it, even when no
            // listener is set.
            return true;
        });
    }

    /**
     * Keeps the binding so onBindViewHolder can set the art without looking up views.
     */
    public static class ArtGridViewHolder extends RecyclerView.ViewHolder {
        ItemArtGridBinding binding;

        public ArtGridViewHolder(ItemArtGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
