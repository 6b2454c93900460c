package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenrovia.whiteboard.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Kind 1: the smart-share prompt's image share. The loaded artwork is written to
 * cache/shared_images and sent through the app's FileProvider; when it cannot be loaded or written,
 * the drawing is shared as text instead.
 */
public final class ShareImageTarget extends CustomTarget<Bitmap> {
    public final Activity activity;
    public final String drawingId;
    public final int kind;

    public ShareImageTarget(Activity activity, String drawingId, int kind) {
        this.activity = activity;
        this.drawingId = drawingId;
        this.kind = kind;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        try {
            File dir = new File(activity.getCacheDir(), "shared_images");
            dir.mkdirs();
            File file = new File(dir, "share_" + drawingId + ".png").getCanonicalFile();
            try (FileOutputStream stream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
        } catch (IOException | IllegalArgumentException e) {
            Logger2.shareText(activity, drawingId);
        }
    }

    /** Shares what the view shows now, as the generative and infinite screens' share buttons do. */
    public static void shareView(Activity activity, android.view.View view, String name) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        new ShareImageTarget(activity, name, 1).onResourceReady(bitmap, null);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        Logger2.shareText(activity, drawingId);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
