/*
 * Drives the generative art screen's widgets from view-model LiveData, with one instance per
 * stream and a kind code that picks the branch in onChanged. Boolean streams toggle the publish
 * spinner, the play/pause icon and the status text. String streams show publish results and
 * playback errors as toasts. The track list stream fills the adapter and preselects a track named
 * in the launching intent. The selected-track stream applies a genre-based visual preset once for
 * each new track id, which it records in the activity's pendingMode.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ActivityGenerativeArtBinding;
import com.zenrovia.whiteboard.generative.music.MusicTrack;
import com.zenrovia.whiteboard.ui.GenerativeArtActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

// Observes one of the generative art screen's LiveData streams, chosen by kind.
    public final class GenerativeArtObserver implements Observer {

        // Kinds of stream handled; any other kind is treated as a playback error.
        @interface Type {
            int PUBLISHING = 0;
            int PUBLISH_RESULT = 1;
            int TRACK_LIST_STATE = 2;
            int TRACK_LIST = 3;
            int PLAYBACK_CONTEXT_METADATA = 4;
            int PLAY_PAUSE = 5;
            int MUSIC_REACTIVE = 6;
            int PLAYBACK_ERROR = 7;
        }

        /**
         * Fixed at construction; each observer only ever runs the one branch of onChanged that
         * this value selects.
         */
        public final @Type int kind;
        public final GenerativeArtActivity activity;

        public GenerativeArtObserver(GenerativeArtActivity activity, @Type int kind) {
            this.kind = kind;
            this.activity = activity;
        }

        @Override
        public final void onChanged(Object data) {
            // data is cast to the type each kind expects, so an observer must be registered on a
            // stream of matching type.
            int kind = this.kind;
            if (kind == Type.PUBLISHING) {
                GenerativeArtActivity activity = this.activity;
                View publishProgress = activity.binding.publishProgress;
                // data is unboxed here, so this stream must never emit null.
                publishProgress.setVisibility(((Boolean) data).booleanValue() ? View.VISIBLE : View.GONE);
            } else if (kind == Type.PLAY_PAUSE) {
                this.activity.binding.btnMusicPlayPause.setIconResource(((Boolean) data).booleanValue() ? R.drawable.ic_pause : R.drawable.ic_play_arrow);
            } else if (kind == Type.TRACK_LIST_STATE) {
                GenerativeArtActivity activity = this.activity;
                Boolean isLoading = (Boolean) data;

                // Only true changes the text; false or null leaves the status to be set by the
                // track list and playback branches.
                if (Boolean.TRUE.equals(isLoading)) {
                    activity.binding.tvMusicReactiveStatus.setText(R.string.loading_tracks);
                }
            } else if (kind == Type.PUBLISH_RESULT) {
                String publishResult = (String) data;
                if (publishResult != null) {
                    GenerativeArtActivity activity = this.activity;
                    if (publishResult.startsWith("error:")) {
                        // Drops the six-character "error:" prefix, so "error:timeout" is shown as
                        // "timeout".
                        String message = publishResult.substring(6);
                        // When TextChecks.hasPrefix accepts the message, its first 23 characters
                        // are cut off before display.
                        String shownMessage = TextChecks.hasPrefix(message) && TextChecks.hasPrefix(message) ? message.substring(23) : message;
                        Toast.makeText(activity, activity.getString(R.string.publish_failed) + ": " + shownMessage, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, R.string.toast_published_successfully, Toast.LENGTH_SHORT).show();
                    }
                    // Clearing the value makes this observer receive null next, which the null
                    // check above ignores, so one result is shown only once.
                    activity.viewModel.publishResult.setValue(null);
                }
            } else if (kind == Type.TRACK_LIST) {
                List tracks = (List) data;
                GenerativeArtActivity activity = this.activity;
                TrackAdapter adapter = activity.trackAdapter;
                List shownTracks;
                // A null list is swapped for an empty one so the adapter always holds a list.
                if (tracks != null) {
                    shownTracks = tracks;
                } else {
                    shownTracks = new ArrayList<>();
                }
                adapter.tracks = shownTracks;
                adapter.notifyDataSetChanged();
                // Preselect the track passed in by the launching intent, if it is in the list.
                String requestedTrackId = activity.getIntent().getStringExtra("extra_track_id");
                if (requestedTrackId != null) {
                    MusicTrack requestedTrack = null;
                    // The lookup reads the view model's current tracks value and not the delivered
                    // list; the first track whose id equals the extra wins, and tracks with a null
                    // id never match.
                    List availableTracks = (List) activity.viewModel.tracks.getValue();
                    if (availableTracks != null) {
                        Iterator iterator = availableTracks.iterator();
                        while (iterator.hasNext()) {
                            MusicTrack candidate = (MusicTrack) iterator.next();
                            if (requestedTrackId.equals(candidate.id)) {
                                requestedTrack = candidate;
                                break;
                            }
                        }
                    }
                    if (requestedTrack != null) {
                        activity.viewModel.selectTrack(requestedTrack);
                    }
                }
                // A null or empty list shows the no-tracks message; a non-empty list shows the
                // pick hint only while nothing is selected, otherwise the status is left as it is.
                if (tracks != null && !tracks.isEmpty()) {
                    if (activity.viewModel.selectedTrack.getValue() == null) {
                        activity.binding.tvMusicReactiveStatus.setText(R.string.pick_track_hint);
                    }
                } else {
                    activity.binding.tvMusicReactiveStatus.setText(R.string.no_tracks_available);
                }
            } else if (kind == Type.MUSIC_REACTIVE) {
                Boolean playbackContext = (Boolean) data;
                GenerativeArtActivity activity = this.activity;
                Object musicReactive = activity.viewModel.playing.getValue();
                // Nothing changes unless playback is on; then true shows the visualizer status and
                // logs an analytics event.
                if (Boolean.TRUE.equals(musicReactive)) {
                    activity.binding.tvMusicReactiveStatus.setText(playbackContext.booleanValue() ? "Music-reactive ON" : "Playing (no visualizer)");
                    if (playbackContext.booleanValue()) {
                        String trackId = null;
                        MusicTrack selectedTrack = activity.viewModel.selectedTrack.getValue();
                        if (selectedTrack != null) {
                            trackId = selectedTrack.id;
                        }
                        Bundle bundle = new Bundle();
                        // The track id is added only when a track is selected, so the event may
                        // carry an empty bundle.
                        if (trackId != null) {
                            bundle.putString("track_id", trackId);
                        }
                        Analytics.logEvent(bundle, "generative_music_reactive_enabled");
                    }
                }
            } else if (kind == Type.PLAYBACK_CONTEXT_METADATA) {
                MusicTrack song = (MusicTrack) data;
                GenerativeArtActivity activity = this.activity;
                ActivityGenerativeArtBinding binding = activity.binding;
                // No selection resets the title, status and play icon but leaves the adapter's
                // highlighted track and the visual settings untouched.
                if (song == null) {
                    binding.tvNowPlayingTitle.setText(R.string.no_track_selected);
                    activity.binding.tvMusicReactiveStatus.setText(R.string.pick_track_hint);
                    activity.binding.btnMusicPlayPause.setIconResource(R.drawable.ic_play_arrow);
                } else {
                    binding.tvNowPlayingTitle.setText(song.title + " · " + song.genre);
                    activity.trackAdapter.selectedTrackId = song.id;
                    activity.trackAdapter.notifyDataSetChanged();
                    // pendingMode holds the id of the last track whose preset was applied, so the
                    // same track delivered again does not reset sliders, palette or mode.
                    if (song.id != null && !song.id.equals(activity.pendingMode)) {
                        activity.pendingMode = song.id;
                        // Pick palette, speed, stroke width and mode from the track's genre.
                        String lowerCase = song.genre != null ? song.genre.toLowerCase(Locale.US) : "";
                        String mode = "ZEN";
                        Palette paletteVisuals = Palette.NEON_GLOW;
                        float speed = 1.0f;
                        float strokeWidth = 1.0f;
                        // Keywords are checked in order: electronic, synthwave or percussion
                        // first, then ambient, nature or classical, then jazz or world.
                        // "Electronic Jazz" lowercases to contain "electronic" and gets CYBERPUNK,
                        // speed 1.7, width 1.25 and ENERGY. "Rock" matches nothing and keeps
                        // NEON_GLOW, 1.0, 1.0 and ZEN.
                        if (!lowerCase.contains("electronic") && !lowerCase.contains("synthwave") && !lowerCase.contains("percussion")) {
                            if (lowerCase.contains("ambient") || lowerCase.contains("nature") || lowerCase.contains("classical")) {
                                paletteVisuals = Palette.NATURE_ZEN;
                                speed = 0.8f;
                                strokeWidth = 0.9f;
                                mode = "ZEN";
                            } else if (lowerCase.contains("jazz") || lowerCase.contains("world")) {
                                paletteVisuals = Palette.PASTEL_CALM;
                                speed = 1.2f;
                                strokeWidth = 1.1f;
                                mode = "SYMMETRY";
                            }
                        } else {
                            paletteVisuals = Palette.CYBERPUNK;
                            speed = 1.7f;
                            strokeWidth = 1.25f;
                            mode = "ENERGY";
                        }
                        // Sliders are set before the palette and mode are selected.
                        activity.binding.sliderSpeed.setValue(speed);
                        activity.binding.sliderStrokeWidth.setValue(strokeWidth);
                        activity.selectPalette(paletteVisuals);
                        activity.selectMode(mode);
                    }
                }
            } else {
                // Handles every kind outside 0 to 6, not only PLAYBACK_ERROR; a null message is
                // ignored so a cleared error shows nothing.
                String errorMessage = (String) data;
                if (errorMessage != null) {
                    GenerativeArtActivity activity = this.activity;
                    Toast.makeText(activity, activity.getString(R.string.music_error) + ": " + errorMessage, Toast.LENGTH_SHORT).show();
                    activity.binding.tvMusicReactiveStatus.setText(R.string.playback_error);
                }
            }
        }
    }
