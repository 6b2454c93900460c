/*
 * Displays TopArtist records from FirebaseRecyclerOptions in a RecyclerView, one item_top_artists
 * data-binding layout per row, and passes row taps to an optional listener. onCreateViewHolder
 * inflates the binding and wraps it in a TopArtistViewHolder. onBindViewHolder gives the row's
 * TopArtist to that binding and attaches the click handler.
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
import com.zenrovia.whiteboard.databinding.ItemTopArtistsBinding;
import com.zenrovia.whiteboard.model.TopArtist;

public class TopArtistsAdapter extends FirebaseRecyclerAdapter<TopArtist,TopArtistsAdapter.TopArtistViewHolder> {

    public static class TopArtistViewHolder extends RecyclerView.ViewHolder{

        /**
         * Kept so onBindViewHolder can set variables on the inflated layout without looking up
         * views again.
         */
        ItemTopArtistsBinding binding;
        public TopArtistViewHolder(@NonNull ItemTopArtistsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Read at bind time, so a listener set after rows are bound only reaches rows bound
     * afterwards.
     */
    private OnArtistClickListener artistClickListener;

    public interface OnArtistClickListener {
        void onArtistClick(String userId, TopArtist artist);
    }

    public void setOnArtistClickListener(OnArtistClickListener listener) {
        this.artistClickListener = listener;
    }

    public TopArtistsAdapter(@NonNull FirebaseRecyclerOptions<TopArtist> options) {
        super(options);
    }

    @Override
    protected void onBindViewHolder(@NonNull TopArtistViewHolder holder, int position, @NonNull TopArtist topArtist) {
        // The TopArtist goes into the layout's variable named user, which the row's bindings read
        // from.
        holder.binding.setUser(topArtist);
        // Forces the bindings to apply now instead of on the next frame, so a recycled row never
        // briefly shows the previous artist.
        holder.binding.executePendingBindings();

        // Add click listener
        if (artistClickListener != null) {
            // Added only when a listener exists; with none, a recycled view keeps any click
            // listener it was given earlier. The tap reports the artist's uid together with the
            // whole object.
            holder.itemView.setOnClickListener(v -> {
                artistClickListener.onArtistClick(topArtist.getUid(), topArtist);
            });
        }
    }

    @NonNull
    @Override
    public TopArtistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ItemTopArtistsBinding topArtistsBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_top_artists, parent, false);
        return new TopArtistViewHolder(topArtistsBinding);
    }
}
