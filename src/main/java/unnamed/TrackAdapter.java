/*
 * Binds a list of MusicTrack objects to rows. tracks and selectedTrackId are set from outside, and
 * each bind computes the now-playing mark by comparing ids. A row tap records the track in
 * selected and asks the GenerativeArtActivity's view model to select it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.databinding.ItemMusicTrackBinding;
import com.zenrovia.whiteboard.generative.music.MusicTrack;
import com.zenrovia.whiteboard.ui.GenerativeArtActivity;

import java.util.List;

/**
 * The music track list of the generative art screen (item_music_track). A tap hands the track to
 * the listener's activity, which plays it; the selected track shows its now-playing mark.
 */
public final class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.Holder> {
    public final int kind;
    /**
     * tracks is a raw List whose items are cast to MusicTrack at bind time, and null counts as an
     * empty list.
     */
    public List tracks;
    public MusicTrack selected;
    public String selectedTrackId;
    public ActivityHolder3 listener;

    public TrackAdapter(int kind) {
        this.kind = kind;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ItemMusicTrackBinding binding;

        Holder(ItemMusicTrackBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ItemMusicTrackBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MusicTrack track = (MusicTrack) tracks.get(position);
        // The row's binding shows the track's title, genre, length and now-playing mark.
        holder.binding.setTrack(track);
        // The mark depends only on selectedTrackId at bind time, and the click below never changes
        // it, so the mark moves only after selectedTrackId is updated and the rows are bound
        // again. track.id must be non-null here.
        holder.binding.setIsNowPlaying(track.id.equals(selectedTrackId));
        holder.binding.executePendingBindings();
        // Each bind sets a fresh listener that captures the row's current track, so a recycled row
        // never selects the track it showed before.
        holder.itemView.setOnClickListener(v -> {
            selected = track;
            // The instanceof check skips the view model call when listener is missing or its
            // target is another screen, but selected is updated either way.
            if (listener != null && listener.target instanceof GenerativeArtActivity) {
                ((GenerativeArtActivity) listener.target).viewModel.selectTrack(track);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tracks == null ? 0 : tracks.size();
    }
}
