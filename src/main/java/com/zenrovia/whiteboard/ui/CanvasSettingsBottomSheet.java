/*
 * Bottom sheet with a grid switch and a reset-zoom button that forward to an optional host
 * listener. The host sets the listener and the initial grid state before the view is built, and
 * onViewCreated wires both controls. Toggling the grid leaves the sheet open, while reset zoom
 * closes it after notifying.
 */
package com.zenrovia.whiteboard.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenrovia.whiteboard.R;

/**
 * Bottom sheet for canvas settings: grid toggle and reset zoom.
 */
public class CanvasSettingsBottomSheet extends BottomSheetDialogFragment {

    public interface OnCanvasSettingsListener {
        void onGridToggled(boolean enabled);
        void onResetZoom();
    }

    private OnCanvasSettingsListener listener;
    private boolean gridEnabled = false;

    public void setOnCanvasSettingsListener(OnCanvasSettingsListener l) {
        this.listener = l;
    }

    /**
     * Read only in onViewCreated, so it must be set before the sheet's view is created.
     */
    public void setGridEnabled(boolean enabled) {
        this.gridEnabled = enabled;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_canvas_settings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SwitchMaterial switchGrid = view.findViewById(R.id.switchGrid);
        MaterialButton btnResetZoom = view.findViewById(R.id.btnResetZoom);

        // Applied before the listener is attached, so the initial state is not reported as a
        // toggle.
        switchGrid.setChecked(gridEnabled);
        switchGrid.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null) {
                listener.onGridToggled(isChecked);
            }
        });

        // The listener is called before dismiss, and the sheet closes even when no listener is
        // set.
        btnResetZoom.setOnClickListener(v -> {
            if (listener != null) {
                listener.onResetZoom();
            }
            dismiss();
        });
    }
}
