/*
 * Binds live Drawing records from a Firebase Realtime Database query to detail pages, each as tall
 * as the list itself. FirebaseRecyclerAdapter supplies the snapshots. onCreateViewHolder inflates
 * item_art_detail and sizes each row to the parent's current height. onBindViewHolder writes the
 * snapshot key into the model and then hands the model and the shared listener to
 * ArtDetailViewHolder.
 */
package com.zenrovia.whiteboard.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ItemArtDetailBinding;
import com.zenrovia.whiteboard.listeners.OnArtInteractionListener;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.viewholders.ArtDetailViewHolder;

/**
 * Adapter for the art detail feed; each item fills the parent's height.
 * Extends FirebaseRecyclerAdapter for live Firebase data.
 */
public class ArtDetailAdapter extends FirebaseRecyclerAdapter<Drawing, ArtDetailViewHolder> {

    /**
     * Set once in the constructor and passed to every holder on each bind.
     */
    private final OnArtInteractionListener listener;

    public ArtDetailAdapter(FirebaseRecyclerOptions<Drawing> options, OnArtInteractionListener listener) {
        super(options);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ArtDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemArtDetailBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_art_detail, parent, false);
        // The height is read from the parent when the holder is created, so a reused holder keeps
        // that height even if the parent is resized later; the width matches the parent.
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, parent.getHeight()));
        return new ArtDetailViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull ArtDetailViewHolder holder,
                                    int position, @NonNull Drawing model) {
        // Capture the Firebase key as ID
        model.setId(getSnapshots().getSnapshot(position).getKey());
        // The id is written first so the model handed to bind() already carries its database key.
        holder.bind(model, listener);
    }
}
