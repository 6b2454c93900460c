/*
 * Reacts to font results for one of two targets chosen by mode. Mode 0 is a Chip whose text is
 * reapplied and laid out again. Any other mode is a TextMeasurer that is marked dirty, and whose
 * listener is told the text changed if the delegate still yields one. The target is cast per mode,
 * so it must match.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class ChipFontCallback extends Preconditions3 {

    public final int mode;
    public final Object target;

    public ChipFontCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFontApplied(Typeface typeface, boolean synchronous) {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                Chip chip = (Chip) obj;
                ChipBackgroundDrawable drawable = chip.e;
                // Setting the text again makes the new typeface take effect; when the drawable
                // overrides text, its own text wins over the chip's current text.
                chip.setText(drawable.overridesText ? drawable.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // For the measurer, a synchronous font result changes nothing and no listener is
                // told.
                if (synchronous) {
                    return;
                }
                TextMeasurer measurer = (TextMeasurer) obj;
                measurer.dirty = true;
                // When the delegate yields no listener, only the dirty flag is set.
                TextMeasureListener listener = (TextMeasureListener) measurer.delegate.get();
                if (listener != null) {
                    listener.onTextChanged();
                    return;
                }
                return;
        }
    }

    private final void onStateChanged(int i) {
    }

    @Override
    public final void onFontFallback(int i) {
        // A fallback leaves a chip untouched, but the measurer is marked dirty and notified just
        // as on a loaded font.
        switch (this.mode) {
            case 0:
                return;
            default:
                TextMeasurer measurer = (TextMeasurer) this.target;
                measurer.dirty = true;
                TextMeasureListener listener = (TextMeasureListener) measurer.delegate.get();
                if (listener != null) {
                    listener.onTextChanged();
                    return;
                }
                return;
        }
    }
}
