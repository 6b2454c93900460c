/*
 * Turns a pattern chip selection on the infinite geometry screen into a pattern change on the
 * activity.
 */
package unnamed;

import com.google.android.material.chip.ChipGroup;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.ui.InfiniteArtActivity;

import java.util.List;

/**
 * Checked-chip listener; kind 25 is the pattern group of the infinite geometry screen. Changes
 * made by syncChips itself (updatingChips) are not user choices and are skipped.
 */
public final class ChipCheckListener implements ChipGroup.OnCheckedStateChangeListener {
    /**
     * Ordered to match PatternType.values(), since a chip's index here picks its pattern.
     * Reordering either one changes which pattern a chip selects.
     */
    private static final int[] PATTERN_CHIPS = {R.id.chip_ripple, R.id.chip_tunnel, R.id.chip_spiral,
            R.id.chip_lissajous, R.id.chip_rose, R.id.chip_wave_grid, R.id.chip_tree, R.id.chip_snowflake,
            R.id.chip_sierpinski};
    public final Object target;
    public final int kind;

    public ChipCheckListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
        InfiniteArtActivity activity = (InfiniteArtActivity) target;
        // An empty list, as when the checked chip is cleared, changes nothing.
        if (activity.updatingChips || checkedIds.isEmpty()) return;
        for (int i = 0; i < PATTERN_CHIPS.length; i++) {
            // Only the first checked id is used, and an id missing from the table is ignored.
            // Example: chip_spiral is index 2, giving the third PatternType.
            if (PATTERN_CHIPS[i] == checkedIds.get(0)) {
                activity.setPattern(PatternType.values()[i]);
                return;
            }
        }
    }
}
