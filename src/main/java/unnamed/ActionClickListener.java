package unnamed;

import android.view.View;

import com.zenrovia.whiteboard.ui.GenerativeArtActivity;

/**
 * Click listener of the generative art screen; kind selects the action: 0 and 3 to 5 the
 * palettes, 6 to 10 the modes, 11 a new seed, 1 share, 2 back, 12 music play or pause.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final GenerativeArtActivity activity;
    public final int kind;

    public ActionClickListener(GenerativeArtActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: activity.selectPalette(Palette.NEON_GLOW); return;
            case 3: activity.selectPalette(Palette.PASTEL_CALM); return;
            case 4: activity.selectPalette(Palette.CYBERPUNK); return;
            case 5: activity.selectPalette(Palette.NATURE_ZEN); return;
            case 6: activity.selectMode("ZEN"); return;
            case 7: activity.selectMode("ENERGY"); return;
            case 8: activity.selectMode("SYMMETRY"); return;
            case 9: activity.selectMode("MANDALA"); return;
            case 10: activity.selectMode("KALEIDOSCOPE"); return;
            case 11:
                activity.viewModel.setSeed(System.currentTimeMillis());
                activity.binding.generativeArtView.clearBuffers();
                return;
            case 1: ShareImageTarget.shareView(activity, activity.binding.generativeArtView, "generative_" + activity.viewModel.session.seed); return;
            case 2: activity.finish(); return;
            case 12: activity.viewModel.togglePlayPause(); return;
            default:
        }
    }
}
