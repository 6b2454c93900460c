/*
 * Runs one of several UI or background actions, chosen by the integer kind, after casting the
 * stored target and payload to the types that case expects. Cases cover brush review and adoption
 * feedback, brush store filtering, fading collaborator cursors, collaboration errors and
 * collaborator lists, color therapy templates and fills, bottom sheet sizing, and loading template
 * bytes into the art canvas. Cases 18 and 28 chain: each does its work and then posts a new
 * ActionRunnable, of kind 19 or 29, to the UI thread. Kind 29 and every other unlisted kind reach
 * the default branch. A kind paired with the wrong target or payload types fails with a
 * ClassCastException when run is called.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.ListenableFuture;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.canvas.collab.CollabCursorOverlay;
import com.zenrovia.whiteboard.colortherapy.ColorTherapyActivity;
import com.zenrovia.whiteboard.colortherapy.model.TherapyTemplate;
import com.zenrovia.whiteboard.databinding.ActivityColorTherapyBinding;
import com.zenrovia.whiteboard.model.CollabCollaborator;
import com.zenrovia.whiteboard.ui.BrushStoreActivity;
import com.zenrovia.whiteboard.ui.CreateArtActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicMarkableReference;

public final class ActionRunnable implements Runnable {

    /**
     * Picks the switch branch in run; any value without its own case falls to the default branch,
     * which expects a CreateArtActivity and an action list.
     */
    public final int kind;
    /**
     * Both are read according to kind: target is the activity, fragment or helper acted on, and
     * payload carries the data for it.
     */
    public final Object payload, target;

    /**
     * Arguments come as kind, target, payload, unlike the field order; cases 18 and 28 follow this
     * order when they post their follow-up actions.
     */
    public ActionRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 10: {
                BrushFragment brushFragment = (BrushFragment) target;
                String status = (String) payload;
                // A status that arrives while no brush is under review is dropped with no reload
                // and no toast.
                if (brushFragment.brushBeingReviewed != null) {
                    // Reloads only when the active category is "my_brushes".
                    if ("my_brushes".equals((String) brushFragment.categories.activeCategory.getValue())) {
                        BrushCategories brushCategories = brushFragment.categories;
                        // requireContext throws IllegalStateException if the fragment is not
                        // attached, which stops the branch before the category reload.
                        brushFragment.requireContext();
                        brushCategories.loadCategory("my_brushes");
                    }
                    // Any status other than approved or rejected shows no toast; the toast
                    // duration 0 is Toast.LENGTH_SHORT.
                    if ("approved".equals(status)) {
                        Toast.makeText(brushFragment.requireContext(), brushFragment.getString(R.string.ugc_brush_status_approved), 0).show();
                    } else if ("rejected".equals(status)) {
                        Toast.makeText(brushFragment.requireContext(), brushFragment.getString(R.string.ugc_brush_status_rejected), 0).show();
                    }
                }
                return;
            }
            case 11: {
                BrushStoreActivity brushStoreActivity = (BrushStoreActivity) target;
                BrushInfo brushInfo = (BrushInfo) payload;
                int defaultPos = BrushStoreActivity.DEFAULT_POSITION;
                Toast.makeText(brushStoreActivity, R.string.brush_store_adopted_toast, Toast.LENGTH_SHORT).show();
                BrushAdapter adapter = brushStoreActivity.brushAdapter;
                String adoptedId = brushInfo.id;
                BrushListModel listModel = adapter.listModel;
                // The id is recorded before the scan, so the row rebound by notifyItemChanged
                // already sees the brush as adopted.
                adapter.adoptedIds.add(adoptedId);
                // Only the first row with a matching id is refreshed; if the brush is not in the
                // list, no row is redrawn.
                for (int i = 0; i < listModel.items.size(); i++) {
                    String currentId = ((BrushInfo) listModel.items.get(i)).id;
                    if (adoptedId.equals(currentId)) {
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
                return;
            }
            case 12: {
                BrushStoreHolder brushStoreHolder = (BrushStoreHolder) target;
                CharSequence charSequence = (CharSequence) payload;
                BrushStoreActivity activity = brushStoreHolder.activity;
                BrushAdoptionTracker adoptionTracker = activity.viewModel;
                int chipId = activity.binding.chipGroupFilter.getCheckedChipId();
                // Maps the checked chip to a filter key; no checked chip or any unlisted chip
                // gives "trending", and the watercolor chip, for example, gives "grain".
                String filterKey = chipId == R.id.chipFilterNew ? "new" :
                        (chipId == R.id.chipFilterWatercolor ? "grain" :
                                (chipId == R.id.chipFilterCharcoal ? "bristle" :
                                        (chipId == R.id.chipFilterSplatter ? "splatter_light" :
                                                (chipId == R.id.chipFilterSpecial ? "fur" : "trending"))));
                // Trimming keeps leading or trailing spaces in the search box from changing the
                // query.
                String queryString = charSequence.toString().trim();
                adoptionTracker.setFilter(filterKey, queryString);
                return;
            }
            case 14: {
                CollabCursorOverlay cursorOverlay = (CollabCursorOverlay) target;
                String userId = (String) payload;
                DataRecord sessionJoinedCount = (DataRecord) cursorOverlay.cursors.get(userId);
                // An unknown user id does nothing; otherwise the cursor is hidden only when its
                // timestamp is at least 2000 ms old, so a timestamp 1500 ms old leaves it visible.
                if (sessionJoinedCount != null && System.currentTimeMillis() - sessionJoinedCount.timestamp >= 2000L) {
                    sessionJoinedCount.enabled = false;
                    cursorOverlay.invalidate();
                }
                return;
            }
            case 15: {
                CollabManager collabManager = (CollabManager) target;
                String string = (String) payload;

                CollabViewModel viewModel = (CollabViewModel) collabManager.canvas.viewModel;
                // Every message, expected or not, is published to the error flow before the filter
                // below decides whether to report it.
                viewModel.errorFlow.setValue(string);

                // Expected user-facing errors are not reported
                if (string.startsWith("Must be logged in") || string.startsWith("Invalid or expired invite code") || string.startsWith("This collaboration session is no longer available") || string.startsWith("You are not authorized to join this session") || string.startsWith("This session is full") || string.startsWith("This session has reached the action limit") || string.startsWith("Collaboration session not found")) {
                } else {
                    // Matching uses prefixes, so a listed phrase followed by extra detail still
                    // counts as expected and is not reported.
                    CommonUtils.reportActionErrorWithDetail("CollabViewModel", string);
                }
                return;
            }
            case 16: {
                // The enabled state stays true when no collaborator is selected or no session
                // exists.
                boolean selectedCollaborator = true;
                SessionDataListener sessionDataListener = (SessionDataListener) target;
                ArrayList collaborators = (ArrayList) payload;

                CollabViewModel viewModel2 = (CollabViewModel) sessionDataListener.owner.canvas.viewModel;
                CollabManager collabManager2 = viewModel2.session;
                String currentUserId = collabManager2 != null ? collabManager2.userId : null;
                String selectedUserId = collabManager2 != null ? collabManager2.selectedUserId : null;
                // Sorts a copy, so the incoming list keeps its order for the selection scan below.
                ArrayList arrayList = new ArrayList(collaborators);
                arrayList.sort(new CollaboratorComparator(currentUserId, selectedUserId, 0));
                viewModel2.itemsFlow.setValue(arrayList);
                // With a selection, the enabled state becomes that collaborator's connection
                // state, or false when the selected id is not in the list.
                if (selectedUserId != null) {
                    selectedCollaborator = false;
                    int i = 0;
                    int size = collaborators.size();
                    while (i < size) {
                        CollabCollaborator collaborator = (CollabCollaborator) collaborators.get(i);
                        i++;
                        if (selectedUserId.equals(collaborator.getUserId())) {
                            selectedCollaborator = collaborator.isConnected();
                            break;
                        }
                    }
                }
                viewModel2.enabledFlow.setValue(selectedCollaborator);
                return;
            }
            case 17: {
                SessionDataListener viewModel3 = (SessionDataListener) target;
                String aiDecision = (String) payload;
                ((CollabViewModel) viewModel3.owner.canvas.viewModel).errorFlow.setValue("collab_ai_decision:" + aiDecision);
                return;
            }
            case 18: {
                ColorTherapyActivity therapyActivity = (ColorTherapyActivity) target;
                String templateId = (String) payload;
                int flags = ColorTherapyActivity.NO_FLAGS;
                ExecutorService executor = ExecutorHolder.executor;
                // The lookup and template creation happen here, and only their result goes to the
                // UI thread as kind 19; an unknown id sends null.
                TemplateLookup template = TemplateLookup.find(templateId);
                Object therapyTemplate = template != null ? AppUtils.createTherapyTemplate(template) : null;
                therapyActivity.runOnUiThread(new ActionRunnable(19, therapyActivity, therapyTemplate));
                return;
            }
            case 19: {
                ColorTherapyActivity colorTherapyActivity = (ColorTherapyActivity) target;
                TherapyTemplate therapyTemplate2 = (TherapyTemplate) payload;
                int flags = ColorTherapyActivity.NO_FLAGS;
                // A null template reopens the picker through showTemplatePicker(false); otherwise
                // the template is selected and its id is logged.
                if (therapyTemplate2 != null) {
                    colorTherapyActivity.selectTemplate(therapyTemplate2);
                    Analytics.logEvent("template_id", therapyTemplate2.getTemplateId(), "therapy_template_selected");
                } else {
                    colorTherapyActivity.showTemplatePicker(false);
                }
                return;
            }
            case 20: {
                ColorTherapyActivity therapyActivity = (ColorTherapyActivity) target;
                HashMap fillColors = (HashMap) payload;
                ActivityColorTherapyBinding binding = therapyActivity.binding;
                // With a null binding, the fill colors are dropped and the progress is not
                // recalculated.
                if (binding != null) {
                    binding.colorTherapyView.setFillColors(fillColors);
                    // Progress is recalculated only after the colors are applied, so it reflects
                    // the new fills.
                    therapyActivity.updateProgress();
                }
                return;
            }
            case 21: {
                BitmapHelper holderWrapper = (BitmapHelper) target;
                String string = (String) payload;
                ActivityColorTherapyBinding binding2 = holderWrapper.value.binding;
                if (binding2 != null) {
                    binding2.tvPublishStatus.setText(string);
                }
                return;
            }
            case 22: {
                BottomSheetFragment fragment = (BottomSheetFragment) target;
                // BottomSheetBehavior.from is given the parent of the payload view, so the
                // behavior must be attached to that parent.
                View parent = (View) ((View) payload).getParent();
                BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
                // Peek height is 70% of the decor view height, truncated to an int; a 2000 px
                // window gives 1400 px.
                int sheetHeight = (int) (fragment.requireActivity().getWindow().getDecorView().getHeight() * 0.7);
                behavior.setPeekHeight(sheetHeight);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            }
            case 28: {
                CreateArtActivity createArtActivity = (CreateArtActivity) target;
                byte[] bytes = (byte[]) payload;
                int kind1 = CreateArtActivity.NO_FLAGS;
                try {
                    // The bytes are written to a temporary cache file because loadDraft reads from
                    // a file; the file is deleted once loading succeeds.
                    File templateFile = File.createTempFile("template_", ".wb", createArtActivity.getCacheDir());
                    try (FileOutputStream outputStream = new FileOutputStream(templateFile)) {
                        outputStream.write(bytes);
                    }

                    DraftManager draftManager = createArtActivity.draftManager;
                    ArrayList capturedActions = draftManager.loadDraft(templateFile);
                    templateFile.delete();
                    // The loaded actions go to the UI thread as kind 29, which the default branch
                    // handles.
                    createArtActivity.runOnUiThread(new ActionRunnable(29, createArtActivity, capturedActions));
                } catch (Exception e) {
                    CommonUtils.reportSerializationError("template_parse", e);
                    // Any failure, whether writing or parsing, is reported under "template_parse",
                    // and the activity's failure handler with code 4 is posted to the UI thread.
                    createArtActivity.runOnUiThread(new ActivityFailureHandler(createArtActivity, 4));
                }
                return;
            }
            default: {
                CreateArtActivity activity = (CreateArtActivity) target;
                ArrayList actions = (ArrayList) payload;
                // The publish overlay is hidden (8 is View.GONE) even when nothing was loaded.
                activity.binding.publishOverlay.setVisibility(8);
                // An empty action list leaves the canvas, the stroke count and the analytics
                // untouched.
                if (!actions.isEmpty()) {
                    activity.actionManager.replaceActions(actions);
                    // A remix must add to what was loaded (showPublishDialog compares against this).
                    activity.originalStrokeCount = actions.size();
                    // The background color is read from the action manager after the replacement,
                    // and the layers are then marked dirty so they redraw with the loaded actions.
                    activity.binding.canvasView.setCanvasBackgroundColor(activity.actionManager.backgroundColor);
                    activity.binding.canvasView.markLayersDirty();
                    Analytics.logEvent("template_loaded");
                }
                return;
            }
        }
    }
}
