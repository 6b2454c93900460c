/*
 * Loads a brush by the id in the fragment arguments, then fills the sheet: the name field, a
 * preview from the local file or else the thumbnail URL, tag entry and a submit button. onCreate
 * throws when there are no arguments. onViewCreated dismisses when no brush was found or its
 * status is pending_moderation or approved. The binding exists only between onCreateView and
 * onDestroyView. Tags are kept both in a list and as chips, which addTag keeps in step. Each time
 * the form is shown, it logs a started event with the tag count.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.chip.Chip;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.BottomSheetPublishBrushBinding;

import java.io.File;
import java.util.ArrayList;

/**
 * Bottom sheet for publishing a saved brush with a name, a preview and up to five tags.
 */
public class PublishBrushSheet extends BottomSheetDialogFragment {

    /**
     * Arguments key that onCreate reads for the brush id.
     */
    private static final String ARG_UGC_BRUSH_ID = "ugc_brush_id";
    /**
     * addTag refuses new tags once this many are held and hides the input when the count reaches
     * it.
     */
    private static final int MAX_TAGS = 5;

    public BrushInfo brush;
    public String brushId;
    public BottomSheetPublishBrushBinding binding;

    /**
     * Each accepted tag text, unique and in the order added; the chip group shows one chip per
     * entry.
     */
    public final ArrayList tags = new ArrayList();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            brushId = arguments.getString(ARG_UGC_BRUSH_ID);
            BrushRepository repository = BrushRepository.getInstance();
            String id = brushId;
            // find may return null, and onViewCreated then dismisses the sheet.
            BrushInfo brushInfo = repository.find(id);
            this.brush = brushInfo;
            return;
        }
        throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        BottomSheetPublishBrushBinding inflated = (BottomSheetPublishBrushBinding) BindingUtil.inflate(layoutInflater,
                R.layout.bottom_sheet_publish_brush, viewGroup, false);
        binding = inflated;
        return inflated.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this, addTag and setLoading would throw NullPointerException, since both read the
        // binding.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if (this.brush == null) {
            dismiss();
        } else {
            // A brush that is already under moderation or approved cannot be submitted again
            if ("pending_moderation".equals(this.brush.status) || "approved".equals(this.brush.status)) {
                Toast.makeText(requireContext(), R.string.publish_brush_already_submitted, Toast.LENGTH_SHORT).show();
                dismiss();
            } else {
                BottomSheetPublishBrushBinding binding = this.binding;
                BrushInfo currentBrush = this.brush;

                binding.etPublishName.setText(currentBrush.name);

                Context context = requireContext();
                BrushRepository repository = BrushRepository.getInstance();

                repository.getClass();

                // The local file for this id is preferred as the preview. The thumbnail URL is
                // used only when the file is missing, and with neither the preview stays empty.
                File file = repository.fileFor(context, brushId);
                if (file.exists()) {
                    Glide.with(PublishBrushSheet.this).load(file)
                            .into(binding.ivPublishPreview);
                } else {
                    String previewUrl = brush.thumbnailUrl;
                    if (!TextUtils.isEmpty(previewUrl)) {
                        Glide.with(PublishBrushSheet.this).load(brush.thumbnailUrl)
                                .into(binding.ivPublishPreview);
                    }
                }
                // The add-tag and submit buttons share SheetClickListener, told apart by its
                // second argument.
                binding.btnAddTag.setOnClickListener(new SheetClickListener(this, 0));

                binding.etTagInput.setOnEditorActionListener(new TagEditorListener(this));

                binding.btnSubmitBrush.setOnClickListener(new SheetClickListener(this, 1));

                int tagCount = this.tags.size();

                Bundle bundle = new Bundle();
                bundle.putInt("tag_count", tagCount);
                Analytics.logEvent(bundle, "ugc_brush_publish_started");
            }
        }
    }

    public final void addTag() {
        // Trimmed text of the tag input, or empty when there is none
        String tagText = "";
        if (binding.etTagInput.getText() != null) {
            tagText = binding.etTagInput.getText()
                    .toString()
                    .trim();
        }

        // Blank or whitespace-only input is ignored, and the field is left as it is.
        if (TextUtils.isEmpty(tagText)) {
            return;
        }

        // Checked before the duplicate test, so at the cap even a repeated tag shows the limit
        // toast and leaves its text in the field.
        if (tags.size() >= MAX_TAGS) {
            Toast.makeText(
                    requireContext(),
                    R.string.publish_brush_max_tags,
                    Toast.LENGTH_SHORT
            ).show();
            return;
        }

        // A repeat is not added but the field is cleared; matching is exact, so "Ink" and "ink"
        // count as separate tags.
        if (tags.contains(tagText)) {
            binding.etTagInput.setText("");
            return;
        }

        tags.add(tagText);

        Chip chip = new Chip(requireContext(), null);
        chip.setText(tagText);
        chip.setCloseIconVisible(true);
        // The close listener receives this sheet, the tag text and the chip itself, with kind 4.
        chip.setOnCloseIconClickListener(
                new ProfileActionListener(this, tagText, chip, 4)
        );

        binding.chipGroupTags.addView(chip);
        binding.etTagInput.setText("");

        // With four tags, adding a fifth brings the size to 5 and hides the input row.
        if (tags.size() >= MAX_TAGS) {
            binding.layoutTagInput.setVisibility(View.GONE);
        }
    }

    /**
     * While loading, the loading panel shows and submit is disabled and hidden; passing false
     * restores the button.
     */
    public final void setLoading(boolean loading) {
        binding.panelLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.btnSubmitBrush.setEnabled(!loading);
        binding.btnSubmitBrush.setVisibility(loading ? View.GONE : View.VISIBLE);
    }
}
