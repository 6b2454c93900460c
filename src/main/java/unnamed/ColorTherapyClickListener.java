/*
 * Dispatches a click to one of six actions on a ColorTherapyActivity, chosen by the integer given
 * at construction: 0 undo, 1 redo, 2 the post-to-feed dialog, 3 a glow toggle, 4 a background
 * music toggle, and any other value shares the artwork. Undo and redo move FillAction records
 * between the activity's two stacks, repaint the affected region and then refresh the buttons and
 * progress. The glow and music cases tint their button icon blue when the feature ends up on and
 * grey otherwise.
 */
package unnamed;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.colortherapy.ColorTherapyActivity;
import com.zenrovia.whiteboard.colortherapy.ColorTherapyView;
import com.zenrovia.whiteboard.colortherapy.model.FillAction;
import com.zenrovia.whiteboard.colortherapy.model.TherapyTemplate;

import java.util.ArrayDeque;

public final class ColorTherapyClickListener implements View.OnClickListener {
    public final int action;
    public final ColorTherapyActivity activity;

    public ColorTherapyClickListener(ColorTherapyActivity colorTherapyActivity, int i) {
        this.action = i;
        this.activity = colorTherapyActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Grey is the off tint; the glow and music cases swap in blue only when their feature ends
        // up on.
        int inactiveTint = R.color.greyscale_600;
        ColorTherapyActivity colorTherapyActivity = this.activity;
        switch (action) {
            case 0: {
                // Undo pops the newest FillAction, repaints its region with the color it had
                // before, and pushes it onto the redo stack so redo can reapply it; an empty stack
                // makes the click a no-op.
                ArrayDeque undoStack = colorTherapyActivity.undoStack;
                if (!undoStack.isEmpty()) {
                    FillAction fillAction = (FillAction) undoStack.pop();
                    ColorTherapyView colorTherapyView = colorTherapyActivity.binding.colorTherapyView;
                    String regionId = fillAction.getRegionId();
                    colorTherapyView.setRegionFill(fillAction.getPreviousColor(), regionId);
                    colorTherapyActivity.redoStack.push(fillAction);
                    // Buttons and progress are refreshed after both stacks and the view have
                    // changed, so they read the new state.
                    colorTherapyActivity.updateUndoRedoButtons();
                    colorTherapyActivity.updateProgress();
                    TherapyTemplate therapyTemplate = colorTherapyActivity.currentTemplate;
                    // The undo event is logged only when a template is loaded.
                    if (therapyTemplate != null) {
                        Analytics.logEvent("template_id", therapyTemplate.getTemplateId(), "therapy_undo_clicked");
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                // Redo mirrors undo: it reapplies the new color and returns the action to the undo
                // stack, without logging.
                ArrayDeque redoStack = colorTherapyActivity.redoStack;
                if (!redoStack.isEmpty()) {
                    FillAction fillAction = (FillAction) redoStack.pop();
                    ColorTherapyView colorTherapyView = colorTherapyActivity.binding.colorTherapyView;
                    String regionId = fillAction.getRegionId();
                    colorTherapyView.setRegionFill(fillAction.getNewColor(), regionId);
                    colorTherapyActivity.undoStack.push(fillAction);
                    colorTherapyActivity.updateUndoRedoButtons();
                    colorTherapyActivity.updateProgress();
                    return;
                }
                return;
            }
            case 2: {
                int defaultIndex = ColorTherapyActivity.DEFAULT_INDEX;
                colorTherapyActivity.showPostToFeedDialog();
                return;
            }
            case 3: {
                ColorTherapyView colorTherapyView = colorTherapyActivity.binding.colorTherapyView;
                // The old flag is read before toggling; for example false turns glow on, picks
                // blue and logs "true".
                boolean glowEnabled = colorTherapyView.glowEnabled;
                colorTherapyView.setGlowEnabled(!glowEnabled);
                if (!glowEnabled) {
                    inactiveTint = R.color.blue_500;
                }
                colorTherapyActivity.binding.btnGlow.setIconTintResource(inactiveTint);
                Analytics.logEvent("enabled", !glowEnabled ? "true" : "false", "therapy_glow_toggled");
                return;
            }
            case 4: {
                TherapyMusicPlayer therapyMusicPlayer = colorTherapyActivity.backgroundMusic;
                // Without a player or its MediaPlayer, the user gets a toast instead.
                if (therapyMusicPlayer != null && ((MediaPlayer) therapyMusicPlayer.player) != null) {
                    try {
                        if (therapyMusicPlayer.playing) {
                            ((MediaPlayer) therapyMusicPlayer.player).pause();
                        } else {
                            ((MediaPlayer) therapyMusicPlayer.player).start();
                        }
                        // playing flips only when pause or start returned normally; on an
                        // exception it keeps its old value and the tint below reflects that.
                        therapyMusicPlayer.playing = !therapyMusicPlayer.playing;
                    } catch (Exception e) {
                        Log.w("TherapyMusicPlayer", "Toggle failed", e);
                    }
                    boolean playing = therapyMusicPlayer.playing;
                    if (playing) {
                        inactiveTint = R.color.blue_500;
                    }
                    colorTherapyActivity.binding.btnMusic.setIconTintResource(inactiveTint);
                    return;
                }
                Toast.makeText(colorTherapyActivity, R.string.toast_music_unavailable, 0).show();
                return;
            }
            // Every action value other than 0 to 4 shares the artwork.
            default: {
                int defaultIndex = ColorTherapyActivity.DEFAULT_INDEX;
                colorTherapyActivity.shareArtwork();
                return;
            }
        }
    }
}
