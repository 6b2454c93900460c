/*
 * Bottom sheet whose caller sets initialAxis, initialCount and listener before the view is
 * created; onCreateView seeds the mode and slider from them. Every mode button and every user
 * slider move goes through choose. choose stores the mode, refreshes the count label and segment
 * controls, and sends a new SymmetryConfig.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenrovia.whiteboard.databinding.BottomSheetSymmetryPickerBinding;

/**
 * The symmetry picker: off, mandala or kaleidoscope (modes 1 to 3 of SymmetryConfig) and the
 * number of segments. Each change is handed to the listener at once.
 */
public final class SymmetryPickerSheet extends BottomSheetDialogFragment {
    public int initialAxis = 1;
    public int initialCount = 6;
    public SymmetryListener listener;

    private BottomSheetSymmetryPickerBinding binding;
    private int mode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetSymmetryPickerBinding.inflate(inflater, container, false);
        mode = initialAxis;
        // Range and step are set before the value because the Material Slider rejects a value
        // outside its range or off its step. The clamp keeps a bad initialCount from throwing.
        binding.sliderSegments.setValueFrom(2f);
        binding.sliderSegments.setValueTo(32f);
        binding.sliderSegments.setStepSize(1f);
        binding.sliderSegments.setValue(Math.max(2, Math.min(32, initialCount)));
        binding.sliderSegments.addOnChangeListener((slider, value, fromUser) -> {
            // fromUser skips changes made in code; a user move re-sends the current mode with the
            // new count.
            if (fromUser) choose(mode);
        });
        binding.btnModeOff.setOnClickListener(v -> choose(1));
        binding.btnModeMandala.setOnClickListener(v -> choose(2));
        binding.btnModeKaleidoscope.setOnClickListener(v -> choose(3));
        showState();
        return binding.getRoot();
    }

    private void choose(int newMode) {
        mode = newMode;
        showState();
        if (listener != null) {
            // The slider's float is cut to an int, and with step 1 it is already whole. Nothing is
            // sent while listener is null.
            listener.onSymmetryChanged(new SymmetryConfig(mode, (int) binding.sliderSegments.getValue()));
        }
    }

    private void showState() {
        binding.tvSegmentCount.setText(String.valueOf((int) binding.sliderSegments.getValue()));
        // Mode 1 is off, so the segment controls are hidden.
        binding.segmentsContainer.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
    }
}
