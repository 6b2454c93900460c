/*
 * Builds most of the template sheet in code around the inflated layout. A tab bar goes in just
 * above the templates list, and the generator and drafts panels after it; selectTab shows one of
 * the three at a time. The generator's controls change this sheet's fields and call
 * schedulePreview, which debounces through the main-thread handler and runs previewTask 250 ms
 * after the last change. The Use button hands selectedTemplate to stateHolder and closes the
 * sheet. onDestroyView cancels any pending preview before the binding is dropped.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.colortherapy.model.TherapyRegion;
import com.zenrovia.whiteboard.colortherapy.model.TherapyTemplate;
import com.zenrovia.whiteboard.databinding.BottomSheetTherapyTemplatesBinding;

import java.util.Random;

/**
 * Bottom sheet for choosing a colour therapy template, in three tabs: the built-in templates, a
 * generator (formula, symmetry or preset, seed, preview) and the saved drafts.
 */
public class TherapyTemplateSheet extends BottomSheetBase {
    public static final String[] FORMULAS = {"Rose", "Wave", "Spiro", "Shape"};
    public static final String[] PRESETS = {"Organic", "Star", "Crystal"};

    public BottomSheetTherapyTemplatesBinding binding;
    /**
     * Gets the chosen template through onTemplateChosen. While it is null, the Use button does
     * nothing.
     */
    public ColorFillListener stateHolder;
    /**
     * While this is null, opening the Create tab schedules a preview; once it is set, returning to
     * the tab keeps what is there.
     */
    public TherapyTemplate selectedTemplate;
    public LinearLayout generatorPanel;
    public LinearLayout draftsPanel;
    public ImageView previewImage;
    public View previewProgress;
    public View useTemplateButton;
    public View symmetryLayout;
    public View presetLayout;
    public RecyclerView localList;
    public View emptyDraftsText;
    // Formula type and preset are numbered from 1 (see EnumOrdinals).
    public int minSymmetry = 1;
    public int symmetryStep = 1;
    /**
     * Starts at 6; the slider keeps it between 3 and 12.
     */
    public int symmetryCount = 6;
    /**
     * A fresh random seed per sheet, replaced on every New pattern click. Any long can occur,
     * negative ones included.
     */
    public long seed = new Random().nextLong();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The same Runnable instance is always posted, so removeCallbacks can find and cancel the
     * pending run.
     */
    public final TaskRunner previewTask = new TaskRunner(this, 13);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = (BottomSheetTherapyTemplatesBinding) BindingUtil.inflate(inflater,
                R.layout.bottom_sheet_therapy_templates, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cancelling here keeps a pending preview from running after the views are released.
        handler.removeCallbacks(previewTask);
        binding = null;
    }

    @Override
    public final void onViewCreated(View rootView) {
        LinearLayout root = (LinearLayout) binding.getRoot();
        // The panels are inserted relative to the list. For example, with the list at index 1, the
        // tab bar takes 1 and the list moves to 2, so the generator goes in at 3 and the drafts
        // panel at 4.
        int rvIndex = root.indexOfChild(binding.rvTemplates);

        LinearLayout tabBar = new LinearLayout(requireContext());
        tabBar.setPadding(dp(20), dp(8), dp(20), dp(8));
        TextView tabTemplates = tab("Templates");
        TextView tabCreate = tab("Create");
        TextView tabDrafts = tab("My Drafts");
        // Each tab gets its own TypeSelectListener holding all three tabs and its index, so any
        // tab can recolour all three.
        tabTemplates.setOnClickListener(new TypeSelectListener(this, tabTemplates, tabCreate, tabDrafts, 0));
        tabCreate.setOnClickListener(new TypeSelectListener(this, tabTemplates, tabCreate, tabDrafts, 1));
        tabDrafts.setOnClickListener(new TypeSelectListener(this, tabTemplates, tabCreate, tabDrafts, 2));
        tabBar.addView(tabTemplates);
        tabBar.addView(tabCreate);
        tabBar.addView(tabDrafts);
        root.addView(tabBar, rvIndex);

        binding.rvTemplates.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        // The built-in templates come from DraftStore.createTemplates and are shown in a
        // two-column grid, with mode 1 passed to the adapter.
        binding.rvTemplates.setAdapter(new TherapyAdapter(this, DraftStore.createTemplates(), 1));

        generatorPanel = vertical();
        int[] formulaIds = new int[4];
        // Values are numbered from 1 in button order. The last argument, 1 here and 0 for presets,
        // goes to ToggleListener along with the ids and values.
        int[] formulaValues = {1, 2, 3, 4};
        generatorPanel.addView(toggles(FORMULAS, formulaIds, formulaValues, 1));
        symmetryLayout = symmetrySlider();
        generatorPanel.addView(symmetryLayout);
        int[] presetIds = new int[3];
        presetLayout = toggles(PRESETS, presetIds, new int[]{1, 2, 3}, 0);
        // The preset toggles start hidden while the symmetry row shows.
        presetLayout.setVisibility(View.GONE);
        generatorPanel.addView(presetLayout);
        previewImage = new ImageView(requireContext());
        generatorPanel.addView(previewImage, new LinearLayout.LayoutParams(dp(240), dp(240)));
        previewProgress = new ProgressBar(requireContext());
        generatorPanel.addView(previewProgress);
        MaterialButton newSeed = new MaterialButton(requireContext());
        newSeed.setText("New pattern");
        newSeed.setOnClickListener(v -> {
            seed = new Random().nextLong();
            schedulePreview();
        });
        generatorPanel.addView(newSeed);
        MaterialButton use = new MaterialButton(requireContext());
        use.setText("Use template");
        // Starts disabled and is reachable later through useTemplateButton. The click handler
        // still checks both selectedTemplate and stateHolder.
        use.setEnabled(false);
        use.setOnClickListener(v -> {
            if (selectedTemplate != null && stateHolder != null) {
                stateHolder.onTemplateChosen(selectedTemplate);
                // The sheet closes only after the hand-over; if either value is null, the click
                // does nothing.
                dismiss();
            }
        });
        useTemplateButton = use;
        generatorPanel.addView(use);
        root.addView(generatorPanel, rvIndex + 2);

        draftsPanel = vertical();
        TextView empty = new TextView(requireContext());
        empty.setText("No drafts yet");
        empty.setPadding(dp(16), dp(24), dp(16), dp(24));
        emptyDraftsText = empty;
        draftsPanel.addView(empty);
        localList = new RecyclerView(requireContext(), null);
        localList.setLayoutManager(new LinearLayoutManager(requireContext()));
        draftsPanel.addView(localList);
        root.addView(draftsPanel, rvIndex + 3);

        selectTab(tabTemplates, tabCreate, tabDrafts, 0);
    }

    /** Shows tab index's panel (0 templates, 1 generator, 2 drafts) and marks its tab. */
    public final void selectTab(TextView first, TextView second, TextView third, int index) {
        TextView[] tabs = {first, second, third};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == index ? 0xFF1565C0 : 0xFF757575);
        }
        binding.rvTemplates.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        generatorPanel.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        draftsPanel.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        // A preview is scheduled only when the Create tab opens with nothing selected.
        if (index == 1 && selectedTemplate == null) schedulePreview();
    }

    /** Generates the preview again shortly, once the settings stop changing. */
    public final void schedulePreview() {
        handler.removeCallbacks(previewTask);
        // Removing first collapses calls that come within 250 ms of each other into one run, 250
        // ms after the last. For example, slider moves at 0, 100 and 200 ms give a single run at
        // 450 ms.
        handler.postDelayed(previewTask, 250);
    }

    /** The template's region outlines on white, fitted and centred in a width x height bitmap. */
    public static Bitmap renderPreview(TherapyTemplate template, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFFFFFFFF);
        // Paths are treated as spanning 1000 by 1000 units. scale fits that square to the smaller
        // side, and the translate centres it. For example, 300 by 200 gives scale 0.2 and a
        // 200-pixel square, offset by 50 horizontally and 0 vertically.
        float scale = Math.min(width, height) / 1000f;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - 1000f * scale) / 2f, (height - 1000f * scale) / 2f);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(template.getOutlineColor());
        // The stroke is 3 units scaled, but never under 1 pixel. For example, scale 0.2 gives 0.6,
        // which is raised to 1.
        paint.setStrokeWidth(Math.max(1f, 3f * scale));
        for (TherapyRegion region : template.getRegions()) {
            Path path = new Path();
            // transform writes into a new Path, so the region's own path is left unchanged.
            region.getLogicalPath().transform(matrix, path);
            canvas.drawPath(path, paint);
        }
        return bitmap;
    }

    private View toggles(String[] labels, int[] ids, int[] values, int type) {
        MaterialButtonToggleGroup group = new MaterialButtonToggleGroup(requireContext());
        group.setSingleSelection(true);
        // One button is always checked. The first is checked when the group is built.
        group.setSelectionRequired(true);
        for (int i = 0; i < labels.length; i++) {
            MaterialButton button = new MaterialButton(requireContext(), null,
                    com.google.android.material.R.attr.materialButtonOutlinedStyle);
            button.setText(labels[i]);
            ids[i] = View.generateViewId();
            button.setId(ids[i]);
            group.addView(button);
        }
        // This check happens before the listener is added, so it never reaches ToggleListener.
        group.check(ids[0]);
        ToggleListener listener = new ToggleListener(this, ids, values, type);
        // Adapts the group's callback for ToggleListener, which gets both the newly checked button
        // and the one that gets unchecked.
        group.addOnButtonCheckedListener((g, checkedId, checked) -> listener.onCheckedChanged(checkedId, checked));
        return group;
    }

    private View symmetrySlider() {
        LinearLayout row = new LinearLayout(requireContext());
        TextView label = new TextView(requireContext());
        label.setText("Symmetry " + symmetryCount);
        row.addView(label);
        SeekBar bar = new SeekBar(requireContext());
        // 3 to 12
        bar.setMax(9);
        bar.setProgress(symmetryCount - 3);
        // The listener is set after setProgress, so the starting position does not schedule a
        // preview.
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                symmetryCount = progress + 3;
                label.setText("Symmetry " + symmetryCount);
                schedulePreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Zero width with weight 1 gives the bar all the row's width left after the label.
        row.addView(bar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return row;
    }

    private LinearLayout vertical() {
        LinearLayout panel = new LinearLayout(requireContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(dp(16), dp(4), dp(16), dp(24));
        return panel;
    }

    private TextView tab(String label) {
        TextView tab = new TextView(requireContext());
        tab.setText(label);
        tab.setTextSize(15);
        tab.setPadding(dp(4), dp(6), dp(16), dp(6));
        return tab;
    }

    public final int dp(int dp) {
        // For example, 16 dp at density 2.75 gives 44 pixels.
        return Math.round(dp * requireContext().getResources().getDisplayMetrics().density);
    }
}
