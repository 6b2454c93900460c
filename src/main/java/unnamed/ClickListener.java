/*
 * One listener class serves many buttons. Its target is either the home fragment or the infinite
 * geometry activity, and kind picks the action. Home clicks open the notifications or streak
 * screen. Geometry clicks set the palette or zoom mode, reseed, move the bottom sheet, close the
 * screen, or capture the current frame and publish it through a background upload chain.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.auth.FirebaseAuth;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.ui.HomeFragment;
import com.zenrovia.whiteboard.ui.InfiniteArtActivity;
import com.zenrovia.whiteboard.ui.LoginActivity;
import com.zenrovia.whiteboard.ui.NotificationActivity;
import com.zenrovia.whiteboard.ui.StreakDetailActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Click listener of the infinite geometry screen; kind selects the action: 0 to 2 and 11 the
 * palettes, 3 to 5 the zoom modes, 6 a new seed, 7 the options sheet, 8 share (publish), 9 back, 10 hide or show
 * the controls. On the home screen, 0 is the notifications bell and 1 the streak chip.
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
        // The target type is checked first, so the same kind number means different actions per
        // target. Any other target does nothing.
        if (target instanceof HomeFragment) {
            HomeFragment home = (HomeFragment) target;
            home.startActivity(new Intent(home.requireContext(),
                    kind == 0 ? NotificationActivity.class : StreakDetailActivity.class));
            return;
        }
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
                // The current time becomes the seed, so each tap gives a fresh one.
                case 6: activity.viewModel.setSeed(System.currentTimeMillis()); return;
                case 7: sheet.setState(BottomSheetBehavior.STATE_EXPANDED); return;
                case 8: {
                    // Publishing needs a sign-in. On a thread the frame is encoded and the full image
                    // uploaded; Registry then uploads the thumbnail and TaskHost 6 writes the record.
                    if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                        Toast.makeText(activity, R.string.login_required_to_publish, Toast.LENGTH_SHORT).show();
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        return;
                    }
                    // The view draws straight to the screen, so its current frame is drawn into a bitmap.
                    View art = activity.binding.infiniteGeometryView;
                    // A view that is not yet laid out has zero size, which createBitmap cannot
                    // take, so the tap does nothing.
                    if (art.getWidth() == 0 || art.getHeight() == 0) return;
                    // The frame is drawn on the main thread before the worker starts, so the
                    // worker reads a finished copy.
                    Bitmap copy = Bitmap.createBitmap(art.getWidth(), art.getHeight(), Bitmap.Config.ARGB_8888);
                    art.draw(new android.graphics.Canvas(copy));
                    ImageEncoder model = activity.viewModel;
                    // busy is raised with setValue here on the main thread. The worker's failure
                    // path clears it with postValue.
                    model.busy.setValue(Boolean.TRUE);
                    new Thread(() -> {
                        // The new push key names the uploaded full image and goes to Registry with
                        // the thumbnail bytes, so both belong to one drawing id.
                        String id = AppServices.drawingsRef().push().getKey();
                        try {
                            File full = File.createTempFile("inf_full_", ".webp");
                            try (FileOutputStream out = new FileOutputStream(full)) {
                                // The full image is written at quality 85, and the file is closed
                                // before the upload starts.
                                copy.compress(Bitmap.CompressFormat.WEBP, 85, out);
                            }
                            ByteArrayOutputStream thumb = new ByteArrayOutputStream();
                            // The thumbnail is scaled to 400 by 400 whatever the frame's shape and
                            // kept in memory rather than on disk.
                            Bitmap.createScaledBitmap(copy, 400, 400, true).compress(Bitmap.CompressFormat.WEBP, 80, thumb);
                            activity.helper.upload(full, id + ".webp", "original",
                                    new Registry(full, id, thumb.toByteArray(), activity.helper, new TaskHost(activity, null, model), 7));
                        } catch (IOException e) {
                            model.busy.postValue(Boolean.FALSE);
                            model.status.postValue("error:" + e.getMessage());
                        }
                    }).start();
                    return;
                }
                // Closes the screen without asking.
                case 9: activity.finish(); return;
                case 10:
                    // Toggles between hidden and collapsed. An expanded sheet, not being hidden,
                    // goes to hidden.
                    sheet.setState(sheet.getState() == BottomSheetBehavior.STATE_HIDDEN
                            ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_HIDDEN);
                    return;
                default:
            }
        }
    }
}
