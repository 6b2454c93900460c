/*
 * Routes clicks from the drawing screen's buttons to one of many actions on a CreateArtActivity,
 * picked by the int given at construction. Branches that edit the drawing add timestamped events
 * to the activity's actionManager, then mark the canvas layers dirty and set hasUnsavedDraft; some
 * also schedule a draft save. Other branches open bottom sheets, dialogs or a popup menu and give
 * them CreateArtListener or similar callbacks that reach back into the same activity. The AI
 * beautify branches share a pending batch held in activity.aiViewModel and clear it once the batch
 * is accepted or discarded.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.canvas.CanvasView;
import com.zenrovia.whiteboard.ui.CreateArtActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.UUID;

public final class CreateArtClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 27 have their own cases, and every other value,
     * negative ones included, opens the symmetry picker.
     */
    public final int action;
    public final CreateArtActivity activity;

    public CreateArtClickListener(CreateArtActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Runs the branch for action and returns at its end, so no branch falls through into the next.
     * The clicked view is used only by the overflow menu branch, as the popup anchor.
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // undo() returning false leaves the canvas untouched. On success the background is
                // re-applied from the history because the replayed step may have been a background
                // change.
                if (activity.actionManager.undo()) {
                    activity.binding.canvasView.setCanvasBackgroundColor(activity.actionManager.backgroundColor);
                    activity.binding.canvasView.markLayersDirty();
                    return;
                }
                return;
            case 1:
                // Same as undo: the background is re-read from the history, and nothing happens
                // when redo() returns false.
                if (activity.actionManager.redo()) {
                    activity.binding.canvasView.setCanvasBackgroundColor(activity.actionManager.backgroundColor);
                    activity.binding.canvasView.markLayersDirty();
                    return;
                }
                return;
            case 2:
                // isBrushLibraryChecked acts here as the glow toggle. Its old value decides
                // whether glow mode is being switched on (false) or off (true), and it is flipped
                // before either branch runs.
                boolean wasGlow = activity.isBrushLibraryChecked;
                activity.isBrushLibraryChecked = !wasGlow;

                if (!wasGlow) {
                    // The current background is kept in pendingSelection so that switching glow
                    // off can put it back. The glow branch then records and applies the fixed
                    // colour 0xFF1A1A2E.
                    activity.pendingSelection = activity.binding.canvasView.getBackgroundColor();
                    long timestamp = activity.getDrawingElapsedMillis();
                    // The event stores the colour as six hex digits after "#" with no alpha, so
                    // 0x1A1A2E formats as "#1A1A2E".
                    String hex = String.format("#%06X", 0x1A1A2E);
                    ChangeBackgroundEvent action = new ChangeBackgroundEvent(timestamp, "color", hex);
                    activity.actionManager.addAction(action);

                    activity.binding.canvasView.setCanvasBackgroundColor(0xFF1A1A2E);
                    // draftSnapshot.backgroundColor is kept equal to the canvas colour in both
                    // branches, so the scheduled draft save writes the background now on screen.
                    activity.draftSnapshot.backgroundColor = 0xFF1A1A2E;
                    activity.binding.canvasView.setDrawingMode(BrushMode.GLOW);
                    activity.binding.btnGlow.setColorFilter(activity.getResources().getColor(R.color.blue_500, null));
                } else {
                    long timestamp = activity.getDrawingElapsedMillis();
                    // Masking with 0xFFFFFF drops the alpha byte before formatting. For example, a
                    // stored 0xFF336699 becomes "#336699", the same six-digit form used when glow
                    // was turned on.
                    String hex = String.format("#%06X", 0xFFFFFF & activity.pendingSelection);
                    ChangeBackgroundEvent action = new ChangeBackgroundEvent(timestamp, "color", hex);
                    activity.actionManager.addAction(action);

                    activity.binding.canvasView.setCanvasBackgroundColor(activity.pendingSelection);
                    activity.draftSnapshot.backgroundColor = activity.pendingSelection;
                    activity.binding.canvasView.setDrawingMode(BrushMode.NORMAL);
                    activity.binding.btnGlow.clearColorFilter();
                }

                // Both directions add a history event, so the draft is marked unsaved and a save
                // is scheduled with the updated history and snapshot.
                activity.hasUnsavedDraft = true;
                activity.draftManager.scheduleSave(activity.actionManager, activity.draftSnapshot);
                return;
            case 3:
                int flags = CreateArtActivity.NO_FLAGS;

                ColorPickerSheet pickerSheet = new ColorPickerSheet();
                // The picker starts at the current brush colour, with CreateArtListener actions 13
                // and 14 set as its selected and dismissed callbacks.
                pickerSheet.initialColor = activity.currentBrush.color;
                pickerSheet.onColorSelected = new CreateArtListener(activity, 13);
                pickerSheet.onDismissed = new CreateArtListener(activity, 14);
                pickerSheet.show(activity.getSupportFragmentManager(), "brush_color_picker");
                return;
            case 4:
                // A second click while the brush library is shown hides it, so the button toggles.
                if (activity.isBrushLibraryVisible) {
                    activity.hideBrushLibrary();
                    return;
                }

                View brushPanel = activity.binding.brushLibraryContainer;
                brushPanel.setVisibility(View.VISIBLE);
                // The panel starts invisible at 85% size and animates to full opacity and scale
                // over 200 ms. The OvershootInterpolator with tension 1.2 makes the scale briefly
                // pass 1 before settling.
                brushPanel.setAlpha(0f);
                brushPanel.setScaleX(0.85f);
                brushPanel.setScaleY(0.85f);
                brushPanel.animate()
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(200)
                        .setInterpolator(new OvershootInterpolator(1.2f))
                        .start();

                // BrushFragment is added only when the container holds no fragment yet, so
                // reopening the panel reuses the existing one instead of replacing it with a fresh
                // instance on every click.
                if (activity.getSupportFragmentManager().findFragmentById(R.id.brushLibraryContainer) == null) {
                    FragmentManager fm = activity.getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.brushLibraryContainer, new BrushFragment(), null);
                    ft.commit();
                }
                activity.isBrushLibraryVisible = true;
                return;
            case 5:
                // Uses the same toggle pattern as the brush library. An open extended panel is
                // hidden; otherwise the panel slides up from 100 px below its resting place while
                // fading in over 200 ms.
                if (activity.isExtendedPanelOpen) {
                    activity.hideExtendedPanel();
                    return;
                }

                activity.binding.cvExtended.setVisibility(View.VISIBLE);
                activity.binding.cvExtended.setTranslationY(100f);
                activity.binding.cvExtended.setAlpha(0f);
                activity.binding.cvExtended.animate()
                        .translationY(0f)
                        .alpha(1f)
                        .setDuration(200)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .start();
                activity.isExtendedPanelOpen = true;
                return;
            case 6:
                // Flips act only on the selected object; with nothing selected the id is null and
                // the click does nothing. The flip exists only as a history event, and
                // markLayersDirty flags the canvas layers after it is added.
                String selectedId = activity.binding.canvasView.getSelectedObjectId();
                if (selectedId != null) {
                    long timestamp = activity.getDrawingElapsedMillis();
                    TypedEvent action = new ObjectFlipAction2(timestamp, selectedId, "horizontal");
                    activity.actionManager.addAction(action);
                    activity.binding.canvasView.markLayersDirty();
                    activity.hasUnsavedDraft = true;
                }
                return;
            case 7:
                // Same as the horizontal flip, with the axis string "vertical".
                String selectedId2 = activity.binding.canvasView.getSelectedObjectId();
                if (selectedId2 != null) {
                    long timestamp = activity.getDrawingElapsedMillis();
                    TypedEvent action = new ObjectFlipAction2(timestamp, selectedId2, "vertical");
                    activity.actionManager.addAction(action);
                    activity.binding.canvasView.markLayersDirty();
                    activity.hasUnsavedDraft = true;
                }
                return;
            case 8:
                String selectedId3 = activity.binding.canvasView.getSelectedObjectId();
                if (selectedId3 != null) {
                    // If findObject returns null, for example for an id the history no longer
                    // holds, the duplicate does nothing.
                    ObjectState source = activity.actionManager.findObject(selectedId3);
                    if (source != null) {
                        // The new id is "obj_" plus the first 8 characters of a random UUID
                        // string, which are the hex digits before its first dash, for example
                        // "obj_3f2a9c1e".
                        String newId = "obj_" + UUID.randomUUID().toString().substring(0, 8);
                        Transform transform = source.transform.copy();
                        // The duplicate is placed 20 units right of and below its source, so a
                        // source at (100, 50) gives a copy at (120, 70). The event carries the
                        // source id, the new id and the new transform.
                        transform.x += 20f;
                        transform.y += 20f;

                        long timestamp = activity.getDrawingElapsedMillis();
                        TypedEvent action = new ObjectDuplicateAction2(timestamp, selectedId3, newId, transform);
                        activity.actionManager.addAction(action);
                        activity.binding.canvasView.markLayersDirty();
                        activity.hasUnsavedDraft = true;
                    }
                }
                return;
            case 9:
                String selectedId4 = activity.binding.canvasView.getSelectedObjectId();
                if (selectedId4 != null) {
                    long timestamp = activity.getDrawingElapsedMillis();
                    // Removal is recorded as an event; this constructor takes the id before the
                    // timestamp. The selection is then cleared so the canvas no longer holds the
                    // id of the removed object.
                    TypedEvent action = new ObjectRemoveAction2(selectedId4, timestamp);
                    activity.actionManager.addAction(action);
                    activity.binding.canvasView.clearSelection();
                    activity.binding.canvasView.markLayersDirty();
                    activity.hasUnsavedDraft = true;
                }
                return;
            case 10:
                // Deselects without touching history, so nothing is marked unsaved.
                activity.binding.canvasView.clearSelection();
                return;
            case 11:
                int flags2 = CreateArtActivity.NO_FLAGS;
                activity.onBackPressed();
                return;
            case 12:
                int flags3 = CreateArtActivity.NO_FLAGS;
                activity.showPublishDialog();
                return;
            case 13:
                int flags4 = CreateArtActivity.NO_FLAGS;

                // The overflow menu anchors to the clicked view and sends item clicks to
                // MenuItemClickHandler with action 0.
                PopupMenu popup = new PopupMenu(activity, view);
                popup.inflate(R.menu.menu_create_art_overflow);
                popup.setOnMenuItemClickListener(new MenuItemClickHandler(activity, 0));
                popup.show();
                return;
            case 14:
                int flags5 = CreateArtActivity.NO_FLAGS;
                // Opens the collab invite sheet bound to the activity's collab view model. Action
                // 20 does the same under the same tag.
                FragmentManager inviteManager = activity.getSupportFragmentManager();
                CollabInviteBottomSheet inviteSheet = new CollabInviteBottomSheet();
                inviteSheet.viewModel = activity.collabViewModel;
                inviteSheet.show(inviteManager, "CollabInviteBottomSheet");
                return;
            case 15:
                // Beautify needs something drawn first; with no pending changes in history, only a
                // toast is shown.
                if (!activity.actionManager.hasPendingChanges()) {
                    Toast.makeText(activity, R.string.toast_draw_before_beautify, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Users flagged by the cached "is_admin_cached" preference skip the limit check
                // and go straight to the prompt sheet.
                boolean admin = activity.getSharedPreferences("growth_prefs", 0).getBoolean("is_admin_cached", false);
                if (!admin) {
                    RateLimitConfig config = RateLimits.defaults();
                    int limit = config.limit;
                    // Blocked when the feature is disabled or the usage limit is reached
                    if (!config.enabled
                            || limit > 0 && RateLimits.usageCount(activity.getSharedPreferences("growth_prefs", 0), config) >= limit) {
                        // The blocked path reads admin status and the config again to work out how
                        // long until the window reopens. remainingMs stays 0 when the feature is
                        // disabled or the limit is not positive.
                        admin = activity.getSharedPreferences("growth_prefs", 0).getBoolean("is_admin_cached", false);
                        long remainingMs = 0L;
                        if (!admin) {
                            RateLimitConfig config2 = RateLimits.defaults();
                            int limit2 = config2.limit;
                            if (config2.enabled && limit2 > 0) {
                                SharedPreferences prefs2 = activity.getSharedPreferences("growth_prefs", 0);
                                int usage2 = RateLimits.usageCount(prefs2, config2);
                                if (usage2 >= limit2) {
                                    // windowHours is converted to milliseconds, and the time since
                                    // "ai_beautify_window_start" is subtracted, clamped at zero.
                                    // For example, a 24-hour window started 20 hours ago leaves
                                    // 14,400,000 ms, shown as "4h".
                                    long windowMs = config2.windowHours * 3600000L;
                                    long windowStart = prefs2.getLong("ai_beautify_window_start", 0L);
                                    long elapsed = System.currentTimeMillis() - windowStart;
                                    remainingMs = Math.max(0L, windowMs - elapsed);
                                }
                            }
                        }

                        // Each blocked attempt logs ai_beautify_blocked with reason
                        // "rate_limited", including when the feature is disabled.
                        Bundle params = new Bundle();
                        params.putString("reason", "rate_limited");
                        Analytics.logEvent(params, "ai_beautify_blocked");

                        AlertBuilder builder = new AlertBuilder(activity);
                        builder.setTitle(R.string.ai_rate_limit_title);

                        String formattedTime;
                        if (remainingMs <= 0L) {
                            formattedTime = "0m";
                        } else {
                            // Worked cases: 5,400,000 ms gives 1 hour and 30 minutes, "1h 30m";
                            // 7,200,000 ms gives "2h"; 30,000 ms gives 0 minutes, which is raised
                            // to 1 so a remaining wait is never shown as zero minutes.
                            long hours = remainingMs / 3600000L;
                            long minutes = (remainingMs % 3600000L) / 60000L;
                            if (hours > 0L && minutes > 0L) {
                                formattedTime = hours + "h " + minutes + "m";
                            } else if (hours > 0L) {
                                formattedTime = hours + "h";
                            } else {
                                long min = Math.max(1L, minutes);
                                formattedTime = AnalyticsLogger.appendValue(new StringBuilder(), min, "m");
                            }
                        }

                        // The formatted wait fills the message resource's argument. The dialog has
                        // only an OK button, and the click ends here without opening the prompt.
                        String message = activity.getString(R.string.ai_rate_limit_message, formattedTime);
                        builder.params.message = message;
                        builder.setPositiveButton(android.R.string.ok, null);
                        builder.show();
                        return;
                    }
                }

                // Reached when the user is admin or under the limit. The prompt sheet gets a
                // CreateArtListener with action 10 as its viewModel.
                FragmentManager promptManager = activity.getSupportFragmentManager();
                CreateArtListener promptListener = new CreateArtListener(activity, 10);
                AiPromptSheet promptSheet = new AiPromptSheet();
                promptSheet.viewModel = promptListener;
                promptSheet.show(promptManager, "AiPromptBottomSheet");
                return;
            case 16:
                // Accepting a beautify result makes the layer named by batchName visible and
                // active, then hides each original layer through recorded LayerVisibilityAction2
                // events so the hiding becomes part of history. With no layerHistory, only the
                // reset below runs.
                AiBeautifyViewModel vm = activity.aiViewModel;
                ActionManager history = vm.layerHistory;
                if (history != null) {
                    String beautifyLayerId = vm.batchName;
                    if (beautifyLayerId != null) {
                        history.setLayerVisible(beautifyLayerId, true);
                        activity.actionManager.activeLayerId = beautifyLayerId;
                    }

                    ArrayList<String> originalIds = vm.batchLayerIds;
                    if (originalIds != null) {
                        // Hide events get timestamps just after the batch start, one apart. For
                        // example, batchStartTime 1000 with three layers gives 1001, 1002 and
                        // 1003, which keeps them in order. A zero start time falls back to the
                        // wall clock.
                        long timestamp = vm.batchStartTime > 0L ? 1L + vm.batchStartTime : System.currentTimeMillis();

                        for (String layerId : originalIds) {
                            TypedEvent action = new LayerVisibilityAction2(timestamp, layerId, false);
                            history.addAction(action);
                            timestamp += 1L;
                        }
                    }
                }

                // Whether or not a batch existed, the pending batch is cleared, state returns to
                // IDLE and available is reset to true, which the compare toggle in action 18
                // reads.
                Analytics.logEvent(new Bundle(), "ai_beautify_accepted");
                vm.batchId = null;
                vm.batchName = null;
                vm.batchLayerIds = null;
                vm.layerHistory = null;
                vm.batchStartTime = 0L;
                vm.state.setValue(BeautifyState.IDLE);
                vm.available.setValue(true);

                activity.binding.canvasView.markLayersDirty();
                activity.hasUnsavedDraft = true;
                // Unlike discard, accepting marks the draft unsaved and schedules a save.
                activity.draftManager.scheduleSave(activity.actionManager, activity.draftSnapshot);
                return;
            case 17:
                // Discarding first makes the original layers visible again, then removes the
                // batch's strokes from the history's action list in place.
                AiBeautifyViewModel vm2 = activity.aiViewModel;
                ActionManager hist = vm2.layerHistory;
                if (hist != null) {
                    ArrayList<TypedEvent> actions = hist.actions;

                    ArrayList<String> layers = vm2.batchLayerIds;
                    if (layers != null) {
                        for (String id : layers) {
                            hist.setLayerVisible(id, true);
                        }
                    }

                    String batchId = vm2.batchId;
                    if (batchId != null) {
                        // Strokes added by the batch are found by a PathStartAction groupId of
                        // "aiBatch_" plus the batch id. Their stroke ids go to BatchIdFilter, and
                        // the history is rebuilt only when at least one matched.
                        String prefix = "aiBatch_" + batchId;
                        HashSet<String> pathIds = new HashSet();

                        for (TypedEvent action : actions) {
                            if (action instanceof PathStartAction) {
                                PathStartAction pathStart = (PathStartAction) action;
                                if (prefix.equals(pathStart.groupId)) {
                                    pathIds.add(pathStart.strokeId);
                                }
                            }
                        }

                        if (!pathIds.isEmpty()) {
                            actions.removeIf(new BatchIdFilter(hist, pathIds));
                            hist.rebuild();
                            hist.updateUndoState();
                        }
                    }

                    // A second pass collects stroke ids on the layer named by batchName and
                    // removes what BatchNameFilter matches. It works on the same list object, so
                    // it sees the list after the first removal, and removeIf's result decides
                    // whether to rebuild again.
                    String layerName = vm2.batchName;
                    if (layerName != null) {
                        HashSet<String> pathIds2 = new HashSet();

                        for (TypedEvent action : actions) {
                            if (action instanceof PathStartAction) {
                                PathStartAction pathStart = (PathStartAction) action;
                                if (layerName.equals(pathStart.layerId)) {
                                    pathIds2.add(pathStart.strokeId);
                                }
                            }
                        }

                        if (actions.removeIf(new BatchNameFilter(hist, layerName, pathIds2))) {
                            hist.rebuild();
                            hist.updateUndoState();
                        }
                    }
                }

                // Discard clears the batch state like accept does, but it neither marks the draft
                // unsaved nor schedules a save.
                Analytics.logEvent(new Bundle(), "ai_beautify_discarded");
                vm2.batchId = null;
                vm2.batchName = null;
                vm2.batchLayerIds = null;
                vm2.layerHistory = null;
                vm2.batchStartTime = 0L;
                vm2.state.setValue(BeautifyState.IDLE);
                vm2.available.setValue(true);
                activity.binding.canvasView.markLayersDirty();
                return;
            case 18:
                // available doubles as the compare flag. When it is true, a click shows the
                // original layers, hides the batch layer and sets it to false; when false, the
                // click switches back. Boolean.TRUE.equals treats a null value as false, and the
                // flag flips only when layerHistory is set.
                Boolean isOriginal = activity.aiViewModel.available.getValue();
                if (Boolean.TRUE.equals(isOriginal)) {
                    AiBeautifyViewModel vm3 = activity.aiViewModel;
                    ActionManager hist2 = vm3.layerHistory;
                    if (hist2 != null) {
                        ArrayList<String> layers3 = vm3.batchLayerIds;
                        if (layers3 != null) {
                            for (String id : layers3) {
                                hist2.setLayerVisible(id, true);
                            }
                        }

                        String beautifyLayer = vm3.batchName;
                        if (beautifyLayer != null) {
                            hist2.setLayerVisible(beautifyLayer, false);
                        }

                        vm3.available.setValue(false);
                    }
                } else {
                    AiBeautifyViewModel vm4 = activity.aiViewModel;
                    ActionManager hist3 = vm4.layerHistory;
                    if (hist3 != null) {
                        ArrayList<String> layers4 = vm4.batchLayerIds;
                        if (layers4 != null) {
                            for (String id : layers4) {
                                hist3.setLayerVisible(id, false);
                            }
                        }

                        String beautifyLayer2 = vm4.batchName;
                        if (beautifyLayer2 != null) {
                            hist3.setLayerVisible(beautifyLayer2, true);
                        }

                        vm4.available.setValue(true);
                    }
                }

                activity.binding.canvasView.markLayersDirty();
                return;
            case 19:
                CanvasView canvas = activity.binding.canvasView;
                // Resets the view to no pan and zoom 1, flags the layer cache dirty and reports
                // the new zoom to the listener before redrawing.
                canvas.viewport.panX = 0.0F;
                canvas.viewport.panY = 0.0F;
                canvas.viewport.zoom = 1.0F;
                canvas.layerDirty = true;
                OnZoomListener listener = canvas.zoomListener;
                if (listener != null) {
                    ((CreateArtListener) listener).onZoomChanged(1.0F);
                }

                canvas.invalidate();
                // Queued refreshRunnable callbacks are removed and the zoom label is hidden
                // immediately, so a pending refreshRunnable does not run after the reset.
                activity.mainHandler.removeCallbacks(activity.refreshRunnable);
                activity.binding.tvZoomLevel.setVisibility(View.GONE);
                return;
            case 20:
                int flags6 = CreateArtActivity.NO_FLAGS;
                FragmentManager inviteManager2 = activity.getSupportFragmentManager();
                CollabInviteBottomSheet inviteSheet2 = new CollabInviteBottomSheet();
                inviteSheet2.viewModel = activity.collabViewModel;
                inviteSheet2.show(inviteManager2, "CollabInviteBottomSheet");
                return;
            case 21:
                // There are three outcomes. When loadingFlow is true, the end-session confirmation
                // opens. Otherwise, when enabledFlow is not true, the author-offline dialog offers
                // claim, leave or cancel. Otherwise the activity's leave dialog opens. Null values
                // count as false.
                boolean isActive = Boolean.TRUE.equals(activity.collabViewModel.loadingFlow.getValue());
                boolean isAuthorOnline = Boolean.TRUE.equals(activity.collabViewModel.enabledFlow.getValue());
                if (isActive) {
                    AlertBuilder sessionDialog = new AlertBuilder(activity);
                    sessionDialog.setTitle(R.string.collab_session_options);
                    sessionDialog.setMessage(R.string.collab_end_session_confirm);
                    sessionDialog.setPositiveButton(R.string.collab_end_session, new CollabActionListener(activity, 0));
                    sessionDialog.setNegativeButton(android.R.string.cancel, null);
                    sessionDialog.show();
                    return;
                }

                if (!isAuthorOnline) {
                    AlertBuilder offlineDialog = new AlertBuilder(activity);
                    offlineDialog.setTitle(R.string.collab_author_offline);
                    offlineDialog.setMessage(R.string.collab_claim_authorship_desc);
                    offlineDialog.setPositiveButton(R.string.collab_claim_authorship, new CollabActionListener(activity, 1));
                    CollabActionListener leaveListener = new CollabActionListener(activity, 2);
                    // The leave option goes in the neutral slot by setting params fields directly,
                    // with CollabActionListener action 2. Actions 0 and 1 are tied to the
                    // end-session and claim buttons.
                    AlertParams offlineParams = offlineDialog.params;
                    offlineParams.neutralButtonText = offlineParams.context.getText(R.string.collab_leave_session);
                    offlineParams.neutralButtonListener = leaveListener;
                    offlineDialog.setNegativeButton(android.R.string.cancel, null);
                    offlineDialog.show();
                } else {
                    activity.showLeaveSessionDialog();
                }

                return;
            case 22:
                int flags7 = CreateArtActivity.NO_FLAGS;
                // Each extended-panel item first hides the panel, then acts.
                activity.hideExtendedPanel();
                CanvasView canvas2 = activity.binding.canvasView;
                // Toggles the eraser. Leaving it re-applies the current brush and restores the
                // brush icon and colour button; entering it swaps the icon and hides the colour
                // button.
                if (canvas2.eraserMode) {
                    canvas2.setBrush(activity.currentBrush);
                    activity.binding.btnBrush.setImageResource(R.drawable.ic_brush);
                    activity.updateColorButton();
                } else {
                    canvas2.setEraserMode(true);
                    activity.binding.btnBrush.setImageResource(R.drawable.ic_eraser);
                    activity.binding.btnColor.setVisibility(View.GONE);
                }
                return;
            case 23:
                int flags8 = CreateArtActivity.NO_FLAGS;
                activity.hideExtendedPanel();
                ExportBottomSheet exportSheet = new ExportBottomSheet();
                // The export sheet reaches the activity through an ActivityHolder wrapper, as the
                // layer panel does below.
                exportSheet.host = new ActivityHolder(activity);
                exportSheet.show(activity.getSupportFragmentManager(), "export_sheet");
                return;
            case 24:
                int flags9 = CreateArtActivity.NO_FLAGS;
                activity.hideExtendedPanel();
                ColorPickerSheet bgPicker = new ColorPickerSheet();
                // The background picker starts at the canvas background, and CreateArtListener
                // action 8 is its selected callback.
                bgPicker.initialColor = activity.binding.canvasView.getBackgroundColor();
                bgPicker.onColorSelected = new CreateArtListener(activity, 8);
                bgPicker.show(activity.getSupportFragmentManager(), "bg_color_picker");
                return;
            case 25:
                int flags10 = CreateArtActivity.NO_FLAGS;
                activity.hideExtendedPanel();

                EditorFragment layerPanel = new EditorFragment();
                // The panel gets fresh Layer objects carrying each layer's order, id, name,
                // visibility, lock and opacity, listed in the reverse of sortedLayers order. This
                // means the panel never holds the history's own Layer instances.
                ArrayList<Layer> layers = activity.actionManager.sortedLayers();
                String activeId = activity.actionManager.activeLayerId;
                ArrayList<Layer> copies = new ArrayList();

                for (Layer layer : layers) {
                    Layer copy = new Layer(layer.order, layer.layerId, layer.name);
                    copy.visible = layer.visible;
                    copy.locked = layer.locked;
                    copy.opacity = layer.opacity;
                    copies.add(copy);
                }

                Collections.reverse(copies);
                layerPanel.layers = copies;
                layerPanel.activeLayerId = activeId;
                layerPanel.activityHolder = new ActivityHolder(activity);
                layerPanel.show(activity.getSupportFragmentManager(), "layer_panel");
                return;
            case 26:
                int flags11 = CreateArtActivity.NO_FLAGS;
                activity.hideExtendedPanel();
                // Image and sticker additions share resourceManager's cap. At the cap, only a
                // toast shows and no picker opens.
                if (!activity.resourceManager.canAdd()) {
                    Toast.makeText(activity, R.string.max_resources_reached, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Asks the system content picker for any image type; the result comes back through
                // imagePickerLauncher.
                Intent pickIntent = new Intent("android.intent.action.GET_CONTENT");
                pickIntent.setType("image/*");
                activity.imagePickerLauncher.launch(pickIntent);
                return;
            case 27:
                int flags12 = CreateArtActivity.NO_FLAGS;
                activity.hideExtendedPanel();
                if (!activity.resourceManager.canAdd()) {
                    Toast.makeText(activity, R.string.max_resources_reached, Toast.LENGTH_SHORT).show();
                    return;
                }

                StickerBrowserSheet sheet = new StickerBrowserSheet();
                sheet.listener = new CreateArtListener(activity, 12);
                sheet.show(activity.getSupportFragmentManager(), "sticker_browser");
                return;
            default:
                int flags13 = CreateArtActivity.NO_FLAGS;
                activity.hideExtendedPanel();
                SymmetryPickerSheet symmetrySheet = new SymmetryPickerSheet();
                // The symmetry picker is seeded from symmetryConfig when one exists and otherwise
                // keeps its own defaults. CreateArtListener action 15 receives the choice.
                if (activity.symmetryConfig != null) {
                    symmetrySheet.initialAxis = activity.symmetryConfig.mode;
                    symmetrySheet.initialCount = activity.symmetryConfig.segments;
                }

                symmetrySheet.listener = new CreateArtListener(activity, 15);
                symmetrySheet.show(activity.getSupportFragmentManager(), "symmetry_picker");
        }
    }
}
