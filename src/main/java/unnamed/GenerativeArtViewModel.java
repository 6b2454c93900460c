package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrovia.whiteboard.generative.music.MusicLibrary;
import com.zenrovia.whiteboard.generative.music.MusicPlayerController;
import com.zenrovia.whiteboard.generative.music.MusicTrack;
import com.zenrovia.whiteboard.generative.music.MusicVisualizerBridge;

import java.util.List;

/**
 * The view model of the generative art screen: the particle engine, its session (seed, palette,
 * mode), the publish state, and the music (track list, chosen track, play state, visualizer).
 * Several values stand under more than one name; each name is the same object.
 */
public class GenerativeArtViewModel extends ViewModel implements MusicPlayerController.PlayerListener {
    public final ParticleScene engine = new ParticleScene();
    public final ThermalMonitor qualityMonitor = new ThermalMonitor();
    public final MutableLiveData<String> mode = new MutableLiveData<>("ZEN");
    public final MutableLiveData<Palette> palette = new MutableLiveData<>(Palette.NEON_GLOW);
    public SessionState session;

    /** Publishing flag. */
    public final MutableLiveData<Boolean> paletteState = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> loadingState = paletteState, loading = paletteState;
    /** Publish result: "error:" plus a message, or a success value. */
    public final MutableLiveData<String> modeState = new MutableLiveData<>();
    public final MutableLiveData<String> publishResult = modeState, status = modeState, errorState = modeState;
    /** True while the track list loads. */
    public final MutableLiveData<Boolean> engineState = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<List<MusicTrack>> audioState = new MutableLiveData<>();
    public final MutableLiveData<List<MusicTrack>> tracks = audioState, musicTracks = audioState;
    public final MutableLiveData<MusicTrack> trackList = new MutableLiveData<>();
    public final MutableLiveData<MusicTrack> selectedTrack = trackList;
    public final MutableLiveData<Boolean> playingTrack = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> playing = playingTrack;
    /** True while the visualizer feeds the engine. */
    public final MutableLiveData<Boolean> playbackState = new MutableLiveData<>(Boolean.FALSE);
    /** Playback error message. */
    public final MutableLiveData<String> downloadState = new MutableLiveData<>();

    public final MusicPlayerController player = new MusicPlayerController();
    public final MusicVisualizerBridge visualizer = new MusicVisualizerBridge();

    public GenerativeArtViewModel() {
        player.setListener(this);
        engineState.setValue(Boolean.TRUE);
        audioState.setValue(MusicLibrary.getTracks());
        engineState.setValue(Boolean.FALSE);
    }

    /** Starts a new session with this seed and the current palette and mode. */
    public final void setSeed(long seed) {
        Palette current = palette.getValue() != null ? palette.getValue() : Palette.NEON_GLOW;
        engine.configure(seed, current, mode.getValue());
        session = new SessionState(seed, current.name(), mode.getValue(), null);
    }

    public final void selectTrack(MusicTrack track) {
        trackList.setValue(track);
        playingTrack.setValue(Boolean.FALSE);
        player.loadAndPlay(track);
    }

    /** Pauses a playing track, resumes a paused one, or starts the chosen one. */
    public final void togglePlayPause() {
        if (player.isPlaying()) {
            player.pause();
            playingTrack.setValue(Boolean.FALSE);
        } else if (player.isPrepared()) {
            player.resume();
            playingTrack.setValue(Boolean.TRUE);
        } else if (trackList.getValue() != null) {
            player.loadAndPlay(trackList.getValue());
        }
    }

    @Override
    public void onPrepared(int audioSessionId) {
        boolean attached = visualizer.attach(audioSessionId);
        engine.audio = attached ? visualizer : null;
        playingTrack.postValue(Boolean.TRUE);
        playbackState.postValue(attached);
    }

    @Override
    public void onPlaybackError(String message) {
        playingTrack.postValue(Boolean.FALSE);
        downloadState.postValue(message);
    }

    @Override
    public void onCompletion() {
        playingTrack.postValue(Boolean.FALSE);
    }

    @Override
    protected void onCleared() {
        visualizer.detach();
        player.release();
    }

    /** The bitmap as WebP bytes at the given quality (0 to 100). */
    public static byte[] encodeWebp(GenerativeArtViewModel viewModel, android.graphics.Bitmap bitmap, int quality) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.WEBP, quality, out);
        return out.toByteArray();
    }
}
