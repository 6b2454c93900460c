/*
 * Holds direct references to the replay screen's views under a FrameLayout root: a canvas,
 * playback buttons, a speed label, a seek bar with time labels, and loading and error overlays. It
 * uses plain lookups by id, with no binding variables, dirty flags or rebind cycle. inflate always
 * inflates detached, attaches by hand when asked, and then hands the root to bind. bind resolves
 * all thirteen child views or throws.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.canvas.CanvasView;

import androidx.viewbinding.ViewBindings;

public final class ActivityReplayBinding {

    /**
     * Kept private and typed as FrameLayout; getRoot and getRootView both return it.
     */
    private final FrameLayout rootView;

    public final ImageButton btnBack;

    public final ImageButton btnPip;

    public final ImageButton btnPlayPause;

    public final TextView btnSpeed;

    public final CanvasView canvasView;

    public final LinearLayout controlsPanel;

    public final LinearLayout errorOverlay;

    public final LinearLayout loadingOverlay;

    public final SeekBar seekBar;

    public final TextView tvCurrentTime;

    public final TextView tvErrorMessage;

    public final TextView tvLoadingMessage;

    public final TextView tvTotalTime;

    /**
     * Private, so instances come only from bind, which passes in views it has already checked to
     * be non-null.
     */
    private ActivityReplayBinding(FrameLayout rootView
        , ImageButton btnBack
        , ImageButton btnPip
        , ImageButton btnPlayPause
        , TextView btnSpeed
        , CanvasView canvasView
        , LinearLayout controlsPanel
        , LinearLayout errorOverlay
        , LinearLayout loadingOverlay
        , SeekBar seekBar
        , TextView tvCurrentTime
        , TextView tvErrorMessage
        , TextView tvLoadingMessage
        , TextView tvTotalTime
    ) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnPip = btnPip;
        this.btnPlayPause = btnPlayPause;
        this.btnSpeed = btnSpeed;
        this.canvasView = canvasView;
        this.controlsPanel = controlsPanel;
        this.errorOverlay = errorOverlay;
        this.loadingOverlay = loadingOverlay;
        this.seekBar = seekBar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvErrorMessage = tvErrorMessage;
        this.tvLoadingMessage = tvLoadingMessage;
        this.tvTotalTime = tvTotalTime;
    }

    @NonNull
    public View getRoot() {
        // Returns the same FrameLayout as getRootView, widened to View.
        return getRootView();
    }

    @NonNull
    public FrameLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static ActivityReplayBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets it supply layout params, while
        // attachment stays under this method's control. A true attachToParent needs a non-null
        // parent, because addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_replay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so the lookups search the freshly inflated root in
        // either case.
        return bind(root);
    }

    @NonNull
    public static ActivityReplayBinding bind(@NonNull View rootView) {
        // Always holds the resource id being looked up, so after a break it names the first view
        // that was missing.
        int id;
        // Each lookup either continues or breaks out of this labelled block, so reaching the
        // return means all thirteen views were found.
        missingId: {
            id = R.id.btn_back;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_pip;
            ImageButton btnPip = ViewBindings.findChildViewById(rootView, R.id.btn_pip);
            if (btnPip == null) {
                break missingId;
            }

            id = R.id.btn_play_pause;
            ImageButton btnPlayPause = ViewBindings.findChildViewById(rootView, R.id.btn_play_pause);
            if (btnPlayPause == null) {
                break missingId;
            }

            id = R.id.btn_speed;
            TextView btnSpeed = ViewBindings.findChildViewById(rootView, R.id.btn_speed);
            if (btnSpeed == null) {
                break missingId;
            }

            id = R.id.canvas_view;
            CanvasView canvasView = ViewBindings.findChildViewById(rootView, R.id.canvas_view);
            if (canvasView == null) {
                break missingId;
            }

            id = R.id.controls_panel;
            LinearLayout controlsPanel = ViewBindings.findChildViewById(rootView, R.id.controls_panel);
            if (controlsPanel == null) {
                break missingId;
            }

            id = R.id.error_overlay;
            LinearLayout errorOverlay = ViewBindings.findChildViewById(rootView, R.id.error_overlay);
            if (errorOverlay == null) {
                break missingId;
            }

            id = R.id.loading_overlay;
            LinearLayout loadingOverlay = ViewBindings.findChildViewById(rootView, R.id.loading_overlay);
            if (loadingOverlay == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, R.id.seek_bar);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv_current_time;
            TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, R.id.tv_current_time);
            if (tvCurrentTime == null) {
                break missingId;
            }

            id = R.id.tv_error_message;
            TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, R.id.tv_error_message);
            if (tvErrorMessage == null) {
                break missingId;
            }

            id = R.id.tv_loading_message;
            TextView tvLoadingMessage = ViewBindings.findChildViewById(rootView, R.id.tv_loading_message);
            if (tvLoadingMessage == null) {
                break missingId;
            }

            id = R.id.tv_total_time;
            TextView tvTotalTime = ViewBindings.findChildViewById(rootView, R.id.tv_total_time);
            if (tvTotalTime == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout. Any other root type throws
            // ClassCastException here.
            return new ActivityReplayBinding((FrameLayout) rootView, btnBack, btnPip, btnPlayPause,
                    btnSpeed, canvasView, controlsPanel, errorOverlay, loadingOverlay, seekBar,
                    tvCurrentTime, tvErrorMessage, tvLoadingMessage, tvTotalTime);
        }
        // Example: if btn_back through btn_speed resolve but canvas_view does not, id is
        // R.id.canvas_view. The message then ends with that id's full resource name in
        // getResourceName's package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
