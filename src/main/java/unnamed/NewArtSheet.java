/*
 * Bottom sheet offering six ways to start a new artwork. The binding is made in onCreateView, the
 * six option views get this sheet as their click handler in onViewCreated, and onClick turns the
 * tapped view into one of the OPTION constants. It then closes the sheet and passes the number to
 * listener, a field the caller sets.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenrovia.whiteboard.databinding.FragmentNewArtBottomSheetBinding;

/**
 * The new-art chooser that the + button opens. A picked option closes the sheet and goes to the
 * listener, which starts its screen.
 */
public class NewArtSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    public static final int OPTION_BLANK_CANVAS = 0;
    public static final int OPTION_TEMPLATE = 1;
    public static final int OPTION_DOT_TO_DOT = 2;
    public static final int OPTION_COLOR_THERAPY = 3;
    public static final int OPTION_GENERATIVE_ART = 4;
    public static final int OPTION_INFINITE_ART = 5;

    public FragmentNewArtBottomSheetBinding binding;
    /**
     * Stays null unless set; a tap then only dismisses the sheet.
     */
    public IsolatedRunner listener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewArtBottomSheetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        binding.optionBlankCanvas.setOnClickListener(this);
        binding.optionUseTemplate.setOnClickListener(this);
        binding.optionDotToDot.setOnClickListener(this);
        binding.optionColorTherapy.setOnClickListener(this);
        binding.optionGenerativeArt.setOnClickListener(this);
        binding.optionInfiniteArt.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        int option;
        // Views are matched by identity against the binding; anything other than the first five
        // options counts as infinite art, and the sixth registered view is the only one that can
        // be.
        if (v == binding.optionBlankCanvas) {
            option = OPTION_BLANK_CANVAS;
        } else if (v == binding.optionUseTemplate) {
            option = OPTION_TEMPLATE;
        } else if (v == binding.optionDotToDot) {
            option = OPTION_DOT_TO_DOT;
        } else if (v == binding.optionColorTherapy) {
            option = OPTION_COLOR_THERAPY;
        } else if (v == binding.optionGenerativeArt) {
            option = OPTION_GENERATIVE_ART;
        } else {
            option = OPTION_INFINITE_ART;
        }
        // Dismissing first means the sheet closes even when no listener is set.
        dismiss();
        if (listener != null) {
            listener.onOptionSelected(option);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so that the fragment does not keep the destroyed views.
        binding = null;
    }
}
