/*
 * Displays one drawing, preferring an animatable canvas replay over a static image. It reads the
 * image URL and drawing key from the launching intent, asks ArtUtil for the drawing's compressed
 * base64 stroke data, and renders it on the CanvasView. If no stroke data comes back, fetching
 * fails, or decompressing or rendering throws, it falls back to loading the static image with
 * Glide. The play button re-renders the same drawing with animation on, drives a progress bar from
 * the canvas, and records a play.
 */
package com.zenrovia.whiteboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenrovia.whiteboard.util.GlideUtil;
import com.zenrovia.whiteboard.util.Zipper;
import com.zenrovia.whiteboard.util.firebase.ArtUtil;
import com.zenrovia.whiteboard.views.CanvasView;

public class ArtActivity extends BaseActivity {
    private static final String TAG = "ArtActivity";
    private CanvasView cvArt;
    private AppCompatImageView pvArt;
    private ProgressBar pbLoading, pbDrawingProgress;
    private ImageView ivPlayControl;
    private RelativeLayout rlAnimationPlayContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_art);

        cvArt = findViewById(R.id.cvArt);
        pvArt = findViewById(R.id.pvArt);
        pbLoading = findViewById(R.id.pbLoading);
        ivPlayControl = findViewById(R.id.ivPlayControl);
        pbDrawingProgress = findViewById(R.id.pbDrawingProgress);
        rlAnimationPlayContainer = findViewById(R.id.rlAnimationPlayContainer);

        Intent intent = getIntent();
        // Either extra may be missing; both are passed on unchanged, so a null key or URL reaches
        // ArtUtil or Glide as is.
        String imageUrl = intent.getStringExtra("IMAGE_URL");
        String editableKey = intent.getStringExtra("DRAWING_REF_KEY");
        // Replays from fresh data rather than the current canvas: the art is fetched and rendered
        // again with play set to true, and the play count is updated immediately on each tap,
        // before rendering finishes.
        ivPlayControl.setOnClickListener(view -> {

            renderArt(editableKey, imageUrl, true);
            pbDrawingProgress.setVisibility(View.VISIBLE);
            ArtUtil.updatePlayCount(editableKey, true);

        });

        // The canvas reports the total and current step of its animation; the bar mirrors both, so
        // each render resets the bar's range.
        cvArt.setAnimationProgressListener((progressMax, progress) -> {
            if (pbDrawingProgress != null) {
                pbDrawingProgress.setMax(progressMax);
                pbDrawingProgress.setProgress(progress);
            }
        });

        // First render is static (play false), so the drawing appears complete and the play
        // control is offered.
        renderArt(editableKey, imageUrl, false);

    }

    /**
     * Fallback path: shows the spinner, then, once the bitmap arrives, stretches it to fill the
     * view and hides both the spinner and the play controls, since a plain image cannot be
     * animated.
     */
    private void loadImage(String imageUrl) {
        pbLoading.setVisibility(View.VISIBLE);
        GlideUtil.loadBitmap(imageUrl, getBaseContext(), bitmap -> {
            pvArt.setImageBitmap(bitmap);
            pvArt.setScaleType(AppCompatImageView.ScaleType.FIT_XY);
            pbLoading.setVisibility(View.GONE);
            rlAnimationPlayContainer.setVisibility(View.GONE);
        });
    }



    private void renderArt(String editableKey, String imageUrl, boolean play) {
        ArtUtil.getEditableArt(editableKey, base64 -> renderOnCanvas(base64, imageUrl, play),
                error -> loadImage(imageUrl));
    }

    /**
     * A null payload means no editable version exists; any exception from decompressing or
     * rendering swaps the canvas for the image view before loading the static image.
     */
    private void renderOnCanvas(String base64, String imageUrl, boolean play) {
        if (base64 != null) {
            try {
                pvArt.setVisibility(View.GONE);
                cvArt.setVisibility(View.VISIBLE);
                cvArt.render(Zipper.decompress(base64), play);
                cvArt.setEditable(false);
                pbLoading.setVisibility(View.GONE);
                rlAnimationPlayContainer.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                cvArt.setVisibility(View.GONE);
                pvArt.setVisibility(View.VISIBLE);
                loadImage(imageUrl);
            }

        } else {
            loadImage(imageUrl);
        }
    }


}
