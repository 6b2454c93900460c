/*
 * Hosts a full-screen generative geometry animation whose seed, palette, pattern, zoom direction
 * and speed are held in a retained view model that also owns the drawing engine handed to the
 * view. The palette, pattern and zoom setters write each choice to two places: the view model's
 * observable value and the engine field that uses it. Each setter then calls syncChips so the
 * checked chips and speed label match the stored state, and logs an analytics event. The lifecycle
 * methods start and stop the view's Choreographer frame loop, and register and remove a thermal
 * status listener on API 29 and above.
 */
package com.zenrovia.whiteboard.ui;

import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Choreographer;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.auth.FirebaseAuth;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ActivityInfiniteArtBinding;
import com.zenrovia.whiteboard.infinitegeometry.InfiniteGeometryView;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.BindingUtil;
import unnamed.ChipCheckListener;
import unnamed.ClickListener;
import unnamed.FileUploader;
import unnamed.ImageEncoder;
import unnamed.LogFailureListener;
import unnamed.ObserverAdapter;
import unnamed.PaletteType;
import unnamed.PatternType;
import unnamed.SliderListener;
import unnamed.SuccessDispatcher;
import unnamed.ThermalListener;
import unnamed.ThermalMonitor;
import unnamed.ThrowHelper;
import unnamed.ZoomMode;

public class InfiniteArtActivity extends BaseActivity {

    public ActivityInfiniteArtBinding binding;
    public ImageEncoder viewModel;
    public FileUploader helper;
    public BottomSheetBehavior bottomSheet;
    /**
     * True only while syncChips is running; its finally block resets the flag even if a lookup
     * inside throws.
     */
    public boolean updatingChips = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.black);
        binding = BindingUtil.bindActivity(this, R.layout.activity_infinite_art);

        // The view model is looked up under a key built from its qualified class name
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        // The Kotlin class reference supplies both the qualified name used in the key and, through
        // getJavaClass, the Java class the provider creates.
        KClass classRef = Reflection.getOrCreateKotlinClass(ImageEncoder.class);
        String className = classRef.getQualifiedName();
        // A null qualified name means a local or anonymous class, which cannot be keyed this way,
        // so creation stops here.
        if (className == null) {
            ThrowHelper.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        // The ViewModelStore keeps instances by key, so a recreated activity gets back the same
        // instance, along with its engine and monitor, instead of a new one.
        this.viewModel = (ImageEncoder) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), JvmClassMappingKt.getJavaClass(classRef));
        helper = new FileUploader();

        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            // The ID token is requested only for a signed-in user; passing false lets Firebase
            // return a cached token that has not expired instead of forcing a refresh.
            FirebaseAuth.getInstance().getCurrentUser().getIdToken(false)
                    .addOnSuccessListener(new SuccessDispatcher(this, 20))
                    .addOnFailureListener(new LogFailureListener(2));
        }

        // Without an extra_seed extra, the current time in milliseconds is the seed. The seed is
        // set before the engine is attached to the view.
        long seed = getIntent().getLongExtra("extra_seed", System.currentTimeMillis());
        viewModel.setSeed(seed);

        binding.infiniteGeometryView.setEngine(viewModel.engine);

        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        if (pm != null) {
            ThermalMonitor thermal = viewModel.thermal;
            // Thermal status listeners exist only from API 29. On older devices the monitor's
            // listener stays unset, and onDestroy checks for that before removing it.
            if (Build.VERSION.SDK_INT >= 29) {
                ThermalListener listener = new ThermalListener(thermal);
                thermal.listener = listener;
                pm.addThermalStatusListener(listener);
            }
        }

        binding.btnNewSeed.setOnClickListener(new ClickListener(this, 6));
        binding.btnOptions.setOnClickListener(new ClickListener(this, 7));
        binding.fabShare.setOnClickListener(new ClickListener(this, 8));
        binding.btnBack.setOnClickListener(new ClickListener(this, 9));

        bottomSheet = BottomSheetBehavior.from(binding.bottomSheetControls);
        // setPeekHeight takes pixels, so the visible height of the collapsed sheet changes with
        // screen density.
        bottomSheet.setPeekHeight(160);
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        binding.btnControlsToggle.setOnClickListener(new ClickListener(this, 10));

        // The palette chips are looked up by id from the root view; syncChips later relies on each
        // one sitting directly inside a ChipGroup.
        binding.getRoot().findViewById(R.id.chip_neon_glow).setOnClickListener(new ClickListener(this, 11));
        binding.getRoot().findViewById(R.id.chip_pastel_calm).setOnClickListener(new ClickListener(this, 0));
        binding.getRoot().findViewById(R.id.chip_cyberpunk).setOnClickListener(new ClickListener(this, 1));
        binding.getRoot().findViewById(R.id.chip_nature_zen).setOnClickListener(new ClickListener(this, 2));

        binding.chipGroupPattern.setOnCheckedStateChangeListener(new ChipCheckListener(this, 25));

        binding.getRoot().findViewById(R.id.chip_zoom_in).setOnClickListener(new ClickListener(this, 3));
        binding.getRoot().findViewById(R.id.chip_zoom_out).setOnClickListener(new ClickListener(this, 4));
        binding.getRoot().findViewById(R.id.chip_zoom_oscillate).setOnClickListener(new ClickListener(this, 5));

        binding.sliderSpeed.addOnChangeListener(new SliderListener(this, 0));

        // Runs after every listener is attached, so the initial check calls happen with
        // updatingChips raised.
        syncChips();

        // Observers bound to this activity receive updates only while it is started and are
        // removed automatically when it is destroyed.
        viewModel.loadingState.observe(this, new ObserverAdapter(this, 0));

        viewModel.errors.observe(this, new ObserverAdapter(this, 1));

        Bundle bundle = new Bundle();
        bundle.putLong("seed", seed);
        PatternType initialPattern = viewModel.pattern.getValue();
        // If no pattern has been set yet, the analytics event reports CIRCLE_RIPPLE.
        bundle.putString("pattern_type", (initialPattern != null ? initialPattern : PatternType.CIRCLE_RIPPLE).name());
        Analytics.logEvent(bundle, "infinite_art_opened");
    }

    public final void setPalette(PaletteType palette) {
        viewModel.palette.setValue(palette);
        // The renderer reads the style from the engine config, so updating only the LiveData would
        // not change what is drawn.
        viewModel.engine.config.style = palette;
        syncChips();
        Bundle bundle = new Bundle();
        bundle.putString("palette", palette.name());
        Analytics.logEvent(bundle, "infinite_palette_selected");
    }

    public final void setPattern(PatternType pattern) {
        viewModel.pattern.setValue(pattern);
        // The engine's style field holds the pattern here, while the palette goes into
        // engine.config.style.
        viewModel.engine.style = pattern;
        syncChips();
        Bundle bundle = new Bundle();
        bundle.putString("pattern_type", pattern.name());
        Analytics.logEvent(bundle, "infinite_pattern_selected");
    }

    public final void setZoomMode(ZoomMode zoom) {
        viewModel.zoom.setValue(zoom);
        // The engine's direction field takes the zoom mode.
        viewModel.engine.direction = zoom;
        syncChips();
        Bundle bundle = new Bundle();
        bundle.putString("zoom_mode", zoom.name());
        Analytics.logEvent(bundle, "infinite_zoom_mode_changed");
    }

    /**
     * Maps each stored value to one chip id and checks that chip. A null value leaves its group
     * untouched, so a fresh view model with nothing set shows the layout's defaults.
     */
    public final void syncChips() {
        updatingChips = true;
        try {
            PaletteType palette = viewModel.palette.getValue();
            if (palette != null) {
                int chipId;
                // Any palette other than the three named here falls back to the neon glow chip.
                if (palette == PaletteType.PASTEL_CALM)
                    chipId = R.id.chip_pastel_calm;
                else if (palette == PaletteType.CYBERPUNK)
                    chipId = R.id.chip_cyberpunk;
                else if (palette == PaletteType.NATURE_ZEN)
                    chipId = R.id.chip_nature_zen;
                else
                    chipId = R.id.chip_neon_glow;
                ((ChipGroup) binding.getRoot().findViewById(chipId).getParent()).check(chipId);
            }

            PatternType pattern = viewModel.pattern.getValue();
            if (pattern != null) {
                int chipId;
                // Chips follow the declaration order of the pattern types
                switch (pattern.ordinal()) {
                    case 1:
                        chipId = R.id.chip_tunnel;
                        break;
                    case 2:
                        chipId = R.id.chip_spiral;
                        break;
                    case 3:
                        chipId = R.id.chip_lissajous;
                        break;
                    case 4:
                        chipId = R.id.chip_rose;
                        break;
                    case 5:
                        chipId = R.id.chip_wave_grid;
                        break;
                    case 6:
                        chipId = R.id.chip_tree;
                        break;
                    case 7:
                        chipId = R.id.chip_snowflake;
                        break;
                    case 8:
                        chipId = R.id.chip_sierpinski;
                        break;
                    // Ordinal 0, and any ordinal above 8, map to the ripple chip; inserting or
                    // reordering enum constants shifts every case.
                    default:
                        chipId = R.id.chip_ripple;
                        break;
                }
                binding.chipGroupPattern.check(chipId);
            }

            ZoomMode zoom = viewModel.zoom.getValue();
            if (zoom != null) {
                int chipId;
                // Any mode other than OUTSIDE_IN or OSCILLATE shows the zoom-in chip.
                if (zoom == ZoomMode.OUTSIDE_IN)
                    chipId = R.id.chip_zoom_out;
                else if (zoom == ZoomMode.OSCILLATE)
                    chipId = R.id.chip_zoom_oscillate;
                else
                    chipId = R.id.chip_zoom_in;
                ((ChipGroup) binding.getRoot().findViewById(chipId).getParent()).check(chipId);
            }

            float speed = viewModel.engine.speed;
            binding.sliderSpeed.setValue(speed);
            // Whole speeds print without a decimal: 2.0 passes the floor test and shows as 2×,
            // while 1.5 shows as 1.5×.
            binding.textSpeedValue.setText(speed == Math.floor(speed) ? ((int) speed) + "×" : speed + "×");
        } finally {
            updatingChips = false;
        }
    }

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onPause() {
        super.onPause();
        InfiniteGeometryView infiniteGeometryView = binding.infiniteGeometryView;
        // Clearing attached and removing the frame callback stops the animation loop while the
        // activity is not in the foreground.
        infiniteGeometryView.attached = false;
        Choreographer.getInstance().removeFrameCallback(infiniteGeometryView.frameCallback);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (binding != null) {
            InfiniteGeometryView infiniteGeometryView = binding.infiniteGeometryView;
            // The attached flag keeps a second frame callback from being posted when the loop is
            // already running.
            if (!infiniteGeometryView.attached) {
                infiniteGeometryView.attached = true;
                // lastFrameTime is zeroed before the first callback is posted, so the first frame
                // after resume does not start from the timestamp left by the last frame before the
                // pause.
                infiniteGeometryView.lastFrameTime = 0L;
                Choreographer.getInstance().postFrameCallback(infiniteGeometryView.frameCallback);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        if (pm != null) {
            ThermalMonitor thermal = viewModel.thermal;
            if (Build.VERSION.SDK_INT >= 29) {
                // The monitor lives in the retained view model, so after the registered instance
                // is removed its reference is cleared, and the next onCreate registers a fresh
                // one.
                ThermalListener listener = (ThermalListener) thermal.listener;
                if (listener != null) {
                    pm.removeThermalStatusListener(listener);
                    thermal.listener = null;
                }
            }
        }
    }
}
