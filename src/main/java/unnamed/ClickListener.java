package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenrovia.whiteboard.ui.InfiniteArtActivity;

/**
 * Click listener of the infinite geometry screen; kind selects the action: 0 to 2 and 11 the
 * palettes, 3 to 5 the zoom modes, 6 a new seed, 7 the options sheet, 8 share, 9 back, 10 hide or show
 * the controls.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (target instanceof InfiniteArtActivity) {
            InfiniteArtActivity activity = (InfiniteArtActivity) target;
            BottomSheetBehavior sheet = activity.bottomSheet;
            switch (kind) {
                case 0: activity.setPalette(PaletteType.PASTEL_CALM); return;
                case 1: activity.setPalette(PaletteType.CYBERPUNK); return;
                case 2: activity.setPalette(PaletteType.NATURE_ZEN); return;
                case 11: activity.setPalette(PaletteType.NEON_GLOW); return;
                case 3: activity.setZoomMode(ZoomMode.INSIDE_OUT); return;
                case 4: activity.setZoomMode(ZoomMode.OUTSIDE_IN); return;
                case 5: activity.setZoomMode(ZoomMode.OSCILLATE); return;
                case 6: activity.viewModel.setSeed(System.currentTimeMillis()); return;
                case 7: sheet.setState(BottomSheetBehavior.STATE_EXPANDED); return;
                case 8: ShareImageTarget.shareView(activity, activity.binding.infiniteGeometryView, "infinite_" + activity.viewModel.seed); return;
                case 9: activity.finish(); return;
                case 10:
                    sheet.setState(sheet.getState() == BottomSheetBehavior.STATE_HIDDEN
                            ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_HIDDEN);
                    return;
                default:
            }
        }
    }
}
