package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The view model of the infinite geometry screen: the engine that draws, the chosen palette,
 * pattern and zoom mode, the seed, and the share state (loading flag and status message).
 */
public class ImageEncoder extends ViewModel {
    public final RippleRenderer engine = new RippleRenderer();
    public final ThermalMonitor thermal = new ThermalMonitor();
    public final MutableLiveData<PaletteType> palette = new MutableLiveData<>(PaletteType.NEON_GLOW);
    public final MutableLiveData<PatternType> pattern = new MutableLiveData<>(PatternType.CIRCLE_RIPPLE);
    public final MutableLiveData<ZoomMode> zoom = new MutableLiveData<>(ZoomMode.INSIDE_OUT);
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(Boolean.FALSE);
    /** The same value as loadingState, under the names its other callers use. */
    public final MutableLiveData<Boolean> loading = loadingState, busy = loadingState;
    public final MutableLiveData<String> errors = new MutableLiveData<>();
    /** The same value as errors, under the name its other callers use. */
    public final MutableLiveData<String> status = errors;
    public long seed;

    public final void setSeed(long seed) {
        this.seed = seed;
    }
}
