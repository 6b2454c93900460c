/*
 * Groups two screen enums and two listener adapters; the adapters are abstract, so subclasses
 * supply only the callbacks they need.
 */
package com.zenrovia.whiteboard.util;

import android.widget.AdapterView;
import android.widget.SeekBar;

/**
 * Tab and list kinds of the older screens, and listener bases for the brush popup.
 */
public class Helper {

    /** The tabs that DrawingsFragment renders. */
    public enum Tab {
        PUBLIC, FEED, MY
    }

    /** Where a drawing list is shown; the adapters and holders vary their cards by it. */
    public enum DisplayedIn {
        PUBLIC_VIEW, FEED, MY_PROFILE, OTHERS_PROFILE
    }

    /** Brush style spinner listener; only the selection matters. */
    public abstract static class BrushStyle implements AdapterView.OnItemSelectedListener {
        /**
         * Left empty on purpose; subclasses implement only onItemSelected.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /** Brush width seek bar listener; the start of a drag does nothing. */
    public abstract static class BrushWidth implements SeekBar.OnSeekBarChangeListener {
        /**
         * Subclasses still supply onProgressChanged and onStopTrackingTouch.
         */
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }
    }
}
