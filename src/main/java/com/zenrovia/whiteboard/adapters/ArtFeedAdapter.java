/*
 * Binds live Drawing records from a Firebase Realtime Database query to home feed rows built from
 * item_art_feed. On each bind the snapshot key is copied into the model as its id, and the model's
 * status decides the row's fate. A row whose status is "reported" is hidden and shrunk to zero
 * size. Any other row is made visible, given normal size again and bound through ArtFeedViewHolder
 * with the shared listener.
 */
package com.zenrovia.whiteboard.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ItemArtFeedBinding;
import com.zenrovia.whiteboard.listeners.OnArtInteractionListener;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.viewholders.ArtFeedViewHolder;

/**
 * Adapter for the home feed.
 * Extends FirebaseRecyclerAdapter for live Firebase RTDB data.
 */
public class ArtFeedAdapter extends FirebaseRecyclerAdapter<Drawing, ArtFeedViewHolder> {

    /**
     * The listener set in the constructor is given to every visible row's bind().
     */
    private final OnArtInteractionListener listener;

    public ArtFeedAdapter(FirebaseRecyclerOptions<Drawing> options, OnArtInteractionListener listener) {
        super(options);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ArtFeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemArtFeedBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_art_feed, parent, false);
        return new ArtFeedViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull ArtFeedViewHolder holder,
                                    int position, @NonNull Drawing model) {
        // Capture the Firebase push key as ID
        model.setId(getSnapshots().getSnapshot(position).getKey());
        
        // Hide reported items
        if ("reported".equals(model.getStatus())) {
            holder.itemView.setVisibility(View.GONE);
            // Along with GONE, the 0×0 params keep a reported row from taking any space in the
            // list; bind() is skipped for it.
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT. They must be set again here
            // because a reused holder may have been shrunk to 0×0 for a reported item earlier.
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(
                    -1, -2));
            // Only rows that are shown get bound.
            holder.bind(model, listener);
        }
    }
}
