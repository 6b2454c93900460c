/*
 * Screen for generative art that takes GenerativeArtViewModel from its own store, chooses a seed
 * and attaches the ViewModel's engine to the art view. It then wires click and slider listeners, a
 * music track list and eight LiveData observers. selectMode and selectPalette update the
 * ViewModel's LiveData, reconfigure the engine with the session seed, replace the SessionState
 * with one field changed, clear the view's buffers and log an analytics event. On API 29 and above
 * a thermal listener feeds the ViewModel's quality monitor. Audio recording permission is
 * requested when it is not already granted.
 */
package com.zenrovia.whiteboard.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.auth.FirebaseAuth;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ActivityGenerativeArtBinding;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.ActionClickListener;
import unnamed.ActivityHolder3;
import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.BindingUtil;
import unnamed.FileUploader;
import unnamed.GenerativeArtObserver;
import unnamed.GenerativeArtViewModel;
import unnamed.LogFailureListener;
import unnamed.ThermalMonitor;
import unnamed.Palette;
import unnamed.SessionState;
import unnamed.SliderListener;
import unnamed.SuccessDispatcher;
import unnamed.ThermalListener;
import unnamed.ThrowHelper;
import unnamed.TrackAdapter;

public class GenerativeArtActivity extends BaseActivity {

    /**
     * Identifies the audio permission request when its result comes back.
     */
    private static final int REQ_RECORD_AUDIO = 1001;

    public ActivityGenerativeArtBinding binding;

    /**
     * Starts collapsed with a 180 dp peek height, set in onCreate.
     */
    public BottomSheetBehavior sheetBehavior;

    public String pendingMode;

    public GenerativeArtViewModel viewModel;
    public TrackAdapter trackAdapter;
    public FileUploader seedSource;

    /**
     * The mode LiveData is always updated, but the engine and session change only when a session
     * exists; the view's buffers are cleared either way.
     */
    public final void selectMode(String mode) {
        GenerativeArtViewModel vm = viewModel;
        vm.mode.setValue(mode);
        if (vm.session != null) {
            // When no palette has been chosen yet, the engine is configured with NEON_GLOW.
            Palette current = vm.palette.getValue() != null ? vm.palette.getValue() : Palette.NEON_GLOW;
            vm.engine.configure(vm.session.seed, current, mode);
            SessionState session = vm.session;
            // The session is replaced, not mutated: seed, palette and tag are carried over and
            // only the mode changes.
            vm.session = new SessionState(session.seed, (String) session.palette, mode, (String) session.tag);
        }
        binding.generativeArtView.clearBuffers();
        Bundle bundle = new Bundle();
        bundle.putString("mode", mode);
        Analytics.logBundle(bundle, "generative_mode_selected");
    }

    public final void selectPalette(Palette palette) {
        GenerativeArtViewModel vm = viewModel;
        // Unlike selectMode, the session stores the palette by name; a session (42, "NEON_GLOW",
        // m, t) with palette P becomes (42, P.name(), m, t).
        vm.palette.setValue(palette);
        SessionState session = vm.session;
        if (session != null) {
            // The engine takes the mode stored in the session, not the mode LiveData.
            vm.engine.configure(session.seed, palette, (String) session.mode);
            long seed = vm.session.seed;
            String name = palette.name();
            SessionState current = vm.session;
            vm.session = new SessionState(seed, name, (String) current.mode, (String) current.tag);
        }
        binding.generativeArtView.clearBuffers();
        Bundle bundle = new Bundle();
        bundle.putString("palette", palette.name());
        Analytics.logBundle(bundle, "generative_palette_selected");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Black window background
        getWindow().setBackgroundDrawableResource(android.R.color.black);
        
        binding = BindingUtil.bindActivity(this, R.layout.activity_generative_art);
        androidx.lifecycle.ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        // Local and anonymous classes have no qualified name, so no ViewModel key can be built.
        KClass modelClass = Reflection.getOrCreateKotlinClass(GenerativeArtViewModel.class);
        String className = modelClass.getQualifiedName();
        if (className == null) {
            ThrowHelper.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        // The key is the library's default-key prefix plus the class name, the same form the plain
        // get(Class) call uses.
        viewModel = (GenerativeArtViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), JvmClassMappingKt.getJavaClass(modelClass));
        // Created anew on each onCreate rather than kept in the ViewModel.
        seedSource = new FileUploader();

        // Fetch the current ID token
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            // With forceRefresh false the cached token is returned unless it has expired.
            FirebaseAuth.getInstance().getCurrentUser().getIdToken(false)
                    .addOnSuccessListener(new SuccessDispatcher(this, 16))
                    .addOnFailureListener(new LogFailureListener(1));
        }

        // Without the extra, the current time in milliseconds becomes the seed. On recreation with
        // a surviving session, the session's seed is kept.
        long seed = getIntent().getLongExtra("extra_seed", System.currentTimeMillis());
        // The local seed is reassigned in the else branch so the "generative_art_opened" event
        // records the seed actually in use.
        if (savedInstanceState == null || viewModel.session == null) {
            viewModel.setSeed(seed);
        } else {
            seed = viewModel.session.seed;
        }
        // The engine lives in the ViewModel, so the view is reattached to the same drawing state
        // after recreation.
        binding.generativeArtView.setEngine(viewModel.engine);
        binding.generativeArtView.setGlowPasses(viewModel.qualityMonitor.glowPasses);

        // Listen for thermal status changes where supported
        PowerManager powerManager = (PowerManager) getSystemService("power");
        if (powerManager != null) {
            ThermalMonitor monitor = viewModel.qualityMonitor;
            // Thermal status listeners exist only from API 29; the listener is kept on the monitor
            // alongside its registration.
            if (Build.VERSION.SDK_INT >= 29) {
                ThermalListener thermalListener = new ThermalListener(monitor);
                monitor.listener = thermalListener;
                powerManager.addThermalStatusListener(thermalListener);
            }
        }

        (sheetBehavior = BottomSheetBehavior.from(binding.bottomSheetControls)).setState(4);
        // 180 dp converted to pixels; at density 2.0 this gives 360, and the cast drops any
        // fraction.
        sheetBehavior.setPeekHeight((int) (getResources().getDisplayMetrics().density * 180.0F));

        binding.chipNeonGlow.setOnClickListener(new ActionClickListener(this, 0));
        binding.chipPastelCalm.setOnClickListener(new ActionClickListener(this, 3));
        binding.chipCyberpunk.setOnClickListener(new ActionClickListener(this, 4));
        binding.chipNatureZen.setOnClickListener(new ActionClickListener(this, 5));
        binding.btnModeZen.setOnClickListener(new ActionClickListener(this, 6));
        binding.btnModeEnergy.setOnClickListener(new ActionClickListener(this, 7));
        binding.btnModeSymmetry.setOnClickListener(new ActionClickListener(this, 8));
        binding.btnModeMandala.setOnClickListener(new ActionClickListener(this, 9));
        binding.btnModeKaleidoscope.setOnClickListener(new ActionClickListener(this, 10));
        binding.btnNewSeed.setOnClickListener(new ActionClickListener(this, 11));
        binding.sliderSpeed.addOnChangeListener(new SliderListener(this, 0));

        float strokeScale = viewModel.engine.strokeWidthScale;
        binding.sliderStrokeWidth.setValue(strokeScale);
        TextView textStrokeWidthValue = binding.textStrokeWidthValue;
        // Locale.US keeps the decimal point, so a scale of 1.25 shows as "1.3×".
        textStrokeWidthValue.setText(String.format(Locale.US, "%.1f\u00d7", strokeScale));
        // Added after setValue so setting the initial value does not fire this listener.
        binding.sliderStrokeWidth.addOnChangeListener(new SliderListener(this, 1));

        binding.fabShare.setOnClickListener(new ActionClickListener(this, 1));
        binding.btnBack.setOnClickListener(new ActionClickListener(this, 2));

        // The adapter starts with an empty track list and no selected track.
        TrackAdapter adapter = new TrackAdapter(2);
        adapter.tracks = new ArrayList<>();
        adapter.selected = null;
        trackAdapter = adapter;
        adapter.listener = new ActivityHolder3(this, 20);
        binding.rvMusicTracks.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMusicTracks.setAdapter(trackAdapter);
        binding.rvMusicTracks.setNestedScrollingEnabled(true);
        binding.btnMusicPlayPause.setOnClickListener(new ActionClickListener(this, 12));

        // The observers are bound to this activity's lifecycle, so they receive values only while
        // it is started and are removed when it is destroyed.
        viewModel.paletteState.observe(this, new GenerativeArtObserver(this, 0));
        viewModel.modeState.observe(this, new GenerativeArtObserver(this, 1));
        viewModel.engineState.observe(this, new GenerativeArtObserver(this, 2));
        viewModel.audioState.observe(this, new GenerativeArtObserver(this, 3));
        viewModel.trackList.observe(this, new GenerativeArtObserver(this, 4));
        viewModel.playingTrack.observe(this, new GenerativeArtObserver(this, 5));
        viewModel.playbackState.observe(this, new GenerativeArtObserver(this, 6));
        viewModel.downloadState.observe(this, new GenerativeArtObserver(this, 7));

        // Request audio permission
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {

            // The request does not block, so the rest of onCreate runs before the user answers.
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.RECORD_AUDIO
                    },
                    REQ_RECORD_AUDIO);
        }

        // Logged on every onCreate, including recreation, with the seed chosen above.
        Bundle arg = new Bundle();
        arg.putLong("seed", seed);
        Analytics.logBundle(arg, "generative_art_opened");
    }

}
