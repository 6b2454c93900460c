/*
 * binding exists only between onCreateView and onDestroyView, so the submit handler and anything
 * else that reads it must run while the view lives. The category argument presets one chip before
 * submit is wired up. The optional onDismiss hook runs after every dismissal, whether by submit or
 * by the user.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenrovia.whiteboard.databinding.BottomSheetFeedbackBinding;

/**
 * The feedback sheet: a category chip (preset from the "category" argument), a message and the
 * device-info switch. Submit is ClickHandler kind 9; onDismiss, when set, runs once the sheet is
 * dismissed.
 */
public class FeedbackBottomSheet extends BottomSheetDialogFragment {
    public BottomSheetFeedbackBinding binding;
    public Runnable onDismiss;

    /**
     * requireContext throws if the sheet is not attached.
     */
    public final Context hostContext() {
        return requireContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetFeedbackBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Missing arguments or an unknown category leave the chips as the layout sets them. The
        // match is case-sensitive, so "bug" checks nothing.
        String category = getArguments() != null ? getArguments().getString("category") : null;
        if ("Bug".equals(category)) {
            binding.chipBug.setChecked(true);
        } else if ("Idea".equals(category)) {
            binding.chipIdea.setChecked(true);
        } else if ("Love it".equals(category)) {
            binding.chipLoveIt.setChecked(true);
        } else if ("Performance".equals(category)) {
            binding.chipPerformance.setChecked(true);
        } else if ("Other".equals(category)) {
            binding.chipOther.setChecked(true);
        }
        binding.btnSubmitFeedback.setOnClickListener(new ClickHandler(this, 9));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The hook runs after super.onDismiss, so the dialog is already closing when it runs.
        if (onDismiss != null) {
            onDismiss.run();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding drops view references that would otherwise outlive the view.
        binding = null;
    }
}
