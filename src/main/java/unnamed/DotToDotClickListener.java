/*
 * Handles two buttons. Navigation shows an exit confirmation. Any other action draws the current
 * dot-to-dot view into an ARGB bitmap, saves it through the activity and shares it with a chooser
 * through a FileProvider content URI. If drawing or saving fails, a toast is shown instead.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.dottodot.DotToDotActivity;
import com.zenrovia.whiteboard.dottodot.DotToDotView;

import java.io.File;

/**
 * Clicks of the dot-to-dot screen: action 0 (toolbar navigation) asks before leaving, any other
 * action (Publish) shares the finished picture as a PNG.
 */
public final class DotToDotClickListener implements View.OnClickListener {
    public final DotToDotActivity activity;
    public final int action;

    public DotToDotClickListener(DotToDotActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            activity.showExitConfirmation();
            return;
        }
        DotToDotView dots = activity.binding.dotToDotView;
        File file = null;
        // createBitmap rejects a zero width or height, so a view that has not been laid out skips
        // drawing and ends in the failure toast.
        if (dots.getWidth() > 0 && dots.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(dots.getWidth(), dots.getHeight(), Bitmap.Config.ARGB_8888);
            dots.draw(new Canvas(bitmap));
            file = activity.saveShareImage(bitmap);
        }
        if (file == null) {
            Toast.makeText(activity, R.string.toast_share_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // The authority is the package name plus ".fileprovider", and it must match a FileProvider
        // declared with that authority, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the app picked in the chooser read the file through the URI without any storage
        // permission.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(share, "Share Artwork"));
    }
}
