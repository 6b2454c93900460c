/*
 * Gives a chip's view its outline from the chip drawable, so shadows and clipping follow the
 * drawable's shape. When the chip has no drawable, the outline is made fully transparent instead.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ChipOutlineDrawable chipOutlineDrawable = chip.chipDrawable;
        if (chipOutlineDrawable != null) {
            chipOutlineDrawable.getOutline(outline);
        } else {
            outline.setAlpha(0.0f);
        }
    }
}
