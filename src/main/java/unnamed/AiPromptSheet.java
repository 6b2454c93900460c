/*
 * Shows a bottom sheet with three buttons, inflating its layout through a view binding that exists
 * only between onCreateView and onDestroyView. Clicks on the three buttons go to
 * AiPromptClickListener instances that differ only by the index passed in.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenrovia.whiteboard.databinding.BottomSheetAiPromptBinding;

public class AiPromptSheet extends BottomSheetDialogFragment {
    public BottomSheetAiPromptBinding binding;
    public CreateArtListener viewModel;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        BottomSheetAiPromptBinding inflate = BottomSheetAiPromptBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped when the view is destroyed so the fragment holds no views
        // afterwards; any access to binding after this point would throw NullPointerException.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Index 0, 1 and 2 tell the shared listener class which of the three buttons was pressed.
        this.binding.btnAiHelp.setOnClickListener(new AiPromptClickListener(this, 0));
        this.binding.btnBeautify.setOnClickListener(new AiPromptClickListener(this, 1));
        this.binding.btnCancel.setOnClickListener(new AiPromptClickListener(this, 2));
    }
}
