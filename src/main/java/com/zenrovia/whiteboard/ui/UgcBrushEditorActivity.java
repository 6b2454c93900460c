/*
 * Edits a user-made brush. When the intent carries "extra_ugc_brush_id", that brush's stored
 * fields are copied from BrushRepository into a TextureViewModel bound to the layout; otherwise
 * only a numbered default name is filled in. After listeners are attached to the sliders, chips,
 * pressure switch and name field, an existing brush's values are pushed back into those controls,
 * with slider values clamped and chips picked by string match. scheduleSave debounces one shared
 * runnable on the main thread, and onCreate ends by scheduling it once.
 */
package com.zenrovia.whiteboard.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ActivityUgcBrushEditorBinding;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.Analytics;
import unnamed.BindingUtil;
import unnamed.BrushEditorClickListener;
import unnamed.BrushInfo;
import unnamed.BrushNameWatcher;
import unnamed.BrushRepository;
import unnamed.BrushSaveCallback;
import unnamed.BrushSliderListener;
import unnamed.ChipCheckedListener;
import unnamed.CheckedChangeHandler;
import unnamed.TextureViewModel;

public class UgcBrushEditorActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    public ActivityUgcBrushEditorBinding binding;
    public TextureViewModel viewModel;

    /**
     * Bound to the main looper, so saveRunnable always runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single instance is kept because removeCallbacks matches by identity; a new runnable per
     * call would not cancel the pending one.
     */
    public final BrushSaveCallback saveRunnable = new BrushSaveCallback(this, 1);

    /**
     * Bounds v to [min, max]: clamp(150, 1, 100) gives 100 and clamp(0.02, 0.05, 1) gives 0.05. If
     * min exceeds max the result is min, and a NaN v comes back as NaN.
     */
    public static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }

    // Drops any pending run and posts it again after 120 ms
    public final void scheduleSave() {
        // Calls at 0, 50 and 100 ms leave one pending run, which fires at 220 ms.
        handler.removeCallbacks(saveRunnable);
        handler.postDelayed(saveRunnable, 120L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityUgcBrushEditorBinding) BindingUtil.bindActivity(this, R.layout.activity_ugc_brush_editor);

        // Look up the view model in this activity's store under its default key
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(),
                getDefaultViewModelCreationExtras());
        viewModel = provider.get(TextureViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        String ugcBrushId = getIntent().getStringExtra("extra_ugc_brush_id");

        if (ugcBrushId != null) {
            // The id is stored even if the lookup below finds nothing, and in that case every
            // other field keeps its view model default.
            viewModel.styleId = ugcBrushId;
            BrushInfo brush = BrushRepository.getInstance().find(ugcBrushId);
            if (brush != null) {
                viewModel.label.set(brush.name != null ? brush.name : "");
                viewModel.size.set(brush.size);
                // Fields are copied under different names (alpha into scale, density into jitter,
                // jitter into tilt). The restore below reads the view model names, so scale drives
                // sliderOpacity and jitter drives sliderScatter.
                viewModel.scale.set(brush.alpha);
                // Raised to at least 0.05, so a minSize of 0 is stored as 0.05, the same lower
                // bound the spacing slider is clamped to.
                viewModel.density.set(Math.max(0.05f, brush.minSize));
                viewModel.jitter.set(brush.density);
                // A zero or negative opacityScale falls back to 1.
                viewModel.alpha.set(brush.opacityScale > 0f ? brush.opacityScale : 1f);
                viewModel.tilt.set(brush.jitter);
                viewModel.fadeIn.set(brush.taperStart);
                viewModel.fadeOut.set(brush.taperEnd);
                viewModel.textureType.set(brush.variant != null ? brush.variant : "none");
                // "SRC_OVER" matches no case in the blend switch below, so a brush with no blend
                // mode shows the Normal chip.
                viewModel.blendMode.set(brush.blendMode != null ? brush.blendMode : "SRC_OVER");
                viewModel.enabled.set(brush.pressureSensitive);
            }
        } else {
            // The number is one more than the count of stored brushes, e.g. three saved brushes
            // give a default name numbered 4. The same string goes into the field and the view
            // model label.
            int count = new ArrayList<>(((HashMap) BrushRepository.getInstance().brushes).values()).size() + 1;
            binding.etBrushName.setText(getString(R.string.ugc_brush_name_default, count));
            viewModel.label.set(getString(R.string.ugc_brush_name_default, count));
        }

        // These listeners are attached before the restore block, so the slider, chip, switch and
        // text setters called there go through them as well.
        binding.sliderSize.addOnChangeListener(new BrushSliderListener(this, 1));
        binding.sliderOpacity.addOnChangeListener(new BrushSliderListener(this, 2));
        binding.sliderSpacing.addOnChangeListener(new BrushSliderListener(this, 3));
        binding.sliderScatter.addOnChangeListener(new BrushSliderListener(this, 4));
        binding.sliderFlow.addOnChangeListener(new BrushSliderListener(this, 5));
        binding.sliderJitter.addOnChangeListener(new BrushSliderListener(this, 6));
        binding.sliderTaperStart.addOnChangeListener(new BrushSliderListener(this, 7));
        binding.sliderTaperEnd.addOnChangeListener(new BrushSliderListener(this, 0));

        binding.chipGroupTexture.setOnCheckedStateChangeListener(new ChipCheckedListener(this, 0));
        binding.chipGroupBlend.setOnCheckedStateChangeListener(new  ChipCheckedListener(this, 1));
        binding.switchPressure.setOnCheckedChangeListener(new CheckedChangeHandler(this, 2));
        binding.etBrushName.addTextChangedListener(new BrushNameWatcher(this, 1));

        binding.btnBack.setOnClickListener(new BrushEditorClickListener(this, 0));
        binding.btnSave.setOnClickListener(new BrushEditorClickListener(this, 1));

        // Restore UI state from the ViewModel when editing an existing brush.
        if (ugcBrushId != null) {
            Float v;
            v = viewModel.size.get();
            // Each stored value is pulled into the range used for its slider, e.g. a size of 250
            // is shown as 100. A null value leaves the slider unchanged.
            if (v != null) binding.sliderSize.setValue(clamp(v, 1f, 100f));
            v = viewModel.scale.get();
            if (v != null) binding.sliderOpacity.setValue(clamp(v, 0.05f, 1f));
            v = viewModel.density.get();
            if (v != null) binding.sliderSpacing.setValue(clamp(v, 0.05f, 1f));
            v = viewModel.jitter.get();
            if (v != null) binding.sliderScatter.setValue(clamp(v, 0f, 1f));
            v = viewModel.alpha.get();
            if (v != null) binding.sliderFlow.setValue(clamp(v, 0.05f, 1f));
            v = viewModel.tilt.get();
            if (v != null) binding.sliderJitter.setValue(clamp(v, 0f, 1f));
            v = viewModel.fadeIn.get();
            // Both taper sliders are limited to 0 to 0.5, half the range of the other unit
            // sliders.
            if (v != null) binding.sliderTaperStart.setValue(clamp(v, 0f, 0.5f));
            v = viewModel.fadeOut.get();
            if (v != null) binding.sliderTaperEnd.setValue(clamp(v, 0f, 0.5f));
            Boolean en = viewModel.enabled.get();
            if (en != null) binding.switchPressure.setChecked(en);
            String tt = viewModel.textureType.get();
            if (tt != null) {
                // Matching is exact and case-sensitive, so "none", "Leaf" or any unlisted string
                // selects chipTextureNone.
                switch (tt) {
                    case "splatter_light": binding.chipTextureSplatter.setChecked(true); break;
                    case "tall_grass": binding.chipTextureTallGrass.setChecked(true); break;
                    case "cherry": binding.chipTextureCherry.setChecked(true); break;
                    case "flower": binding.chipTextureFlower.setChecked(true); break;
                    case "ground": binding.chipTextureGround.setChecked(true); break;
                    case "leaves": binding.chipTextureLeaves.setChecked(true); break;
                    case "grassland": binding.chipTextureGrassland.setChecked(true); break;
                    case "square": binding.chipTextureSquare.setChecked(true); break;
                    case "fallen_leaf": binding.chipTextureFallenLeaf.setChecked(true); break;
                    case "grass_patch": binding.chipTextureGrassPatch.setChecked(true); break;
                    case "fur": binding.chipTextureFur.setChecked(true); break;
                    case "leaf": binding.chipTextureLeaf.setChecked(true); break;
                    case "star": binding.chipTextureStar.setChecked(true); break;
                    case "tree": binding.chipTextureTree.setChecked(true); break;
                    case "crack": binding.chipTextureCrack.setChecked(true); break;
                    case "grain": binding.chipTextureGrain.setChecked(true); break;
                    case "grass": binding.chipTextureGrass.setChecked(true); break;
                    case "bristle": binding.chipTextureBristle.setChecked(true); break;
                    case "crosshatch": binding.chipTextureCrosshatch.setChecked(true); break;
                    default: binding.chipTextureNone.setChecked(true); break;
                }
            }
            String bm = viewModel.blendMode.get();
            if (bm != null) {
                switch (bm) {
                    // Only these three names have their own chip; anything else, including the
                    // "SRC_OVER" default, selects Normal.
                    case "SCREEN": binding.chipBlendScreen.setChecked(true); break;
                    case "ADD": binding.chipBlendAdd.setChecked(true); break;
                    case "MULTIPLY": binding.chipBlendMultiply.setChecked(true); break;
                    default: binding.chipBlendNormal.setChecked(true); break;
                }
            }
            String name = viewModel.label.get();
            // A null editor text counts as "". The field is rewritten only when it differs, so an
            // unchanged name does not trigger the name watcher again.
            if (name != null && !name.equals(binding.etBrushName.getText() != null
                    ? binding.etBrushName.getText().toString() : "")) {
                binding.etBrushName.setText(name);
            }
        }

        // The save runs about 120 ms after setup, even if nothing is edited; any scheduleSave call
        // in that window pushes it back.
        scheduleSave();
        Analytics.logEvent("ugc_brush_editor_opened");
    }
}
