/*
 * A FirebaseUI adapter that binds each TopArtist from its options to an item_top_artists row
 * through data binding. FirebaseUI keeps the rows in step with the database while the adapter is
 * listening. A row tap goes to a ClickActionListener built from this adapter and the bound artist.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ItemTopArtistsBinding;
import com.zenrovia.whiteboard.model.TopArtist;

/**
 * The home header's row of top artists, live from topArtists/rankings. A tap opens the artist's
 * profile through listener's host.
 */
public final class TopArtistAdapter extends FirebaseRecyclerAdapter<TopArtist, TopArtistAdapter.Holder> {
    public StreakSnapshotListener listener;
    public int selectedPosition;

    public TopArtistAdapter(FirebaseRecyclerOptions<TopArtist> options) {
        super(options);
    }

    @Override
    protected void onBindViewHolder(Holder holder, int position, TopArtist artist) {
        holder.binding.setUser(artist);
        // executePendingBindings applies the new artist now instead of on the next frame, so a
        // recycled row never lays out with the previous artist's data.
        holder.binding.executePendingBindings();
        // When listener is not set, this bind attaches no click listener, so taps do nothing until
        // listener is assigned and the rows are bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener(new ClickActionListener(-1, this, artist));
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // BindingUtil.inflate creates the row's binding, and false leaves attaching the row to the
        // RecyclerView.
        ItemTopArtistsBinding binding = BindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_top_artists, parent, false);
        return new Holder(binding);
    }

    /**
     * The holder keeps the binding, so each bind sets the artist without looking views up again.
     */
    public static final class Holder extends BannerViewHolder {
        public final ItemTopArtistsBinding binding;

        public Holder(ItemTopArtistsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
