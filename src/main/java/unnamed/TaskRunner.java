/*
 * A Runnable that branches on its id and runs one UI action on its payload, cast to the type that
 * branch expects. Ids 3, 5, 6, 13 and 14 are handled; any other id returns without doing anything.
 * A payload of the wrong type throws ClassCastException. Case 13 does not finish its work here: it
 * hands template generation to a shared executor.
 */
package unnamed;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.snackbar.Snackbar;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.ui.ReplayActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunner implements Runnable {
    /**
     * Chooses both the branch in run and the type the payload is cast to.
     */
    public final int id;
    public final Object payload;

    public TaskRunner(Object obj, int i) {
        this.id = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        int i = this.id;
        Object obj = this.payload;
        String str = null;
        boolean z = true;
        switch (i) {
            case 3:
                PublishBrushSheet publishBrushSheet = (PublishBrushSheet) obj;
                // A sheet that is no longer added is skipped, since requireContext would throw
                // once it is detached.
                if (publishBrushSheet.isAdded()) {
                    publishBrushSheet.setLoading(false);
                    String brushId = publishBrushSheet.brushId;
                    Bundle bundle = new Bundle();
                    // The brush id is attached only when present, but the event is logged either
                    // way.
                    if (brushId != null) {
                        bundle.putString("ugc_brush_id", brushId);
                    }
                    Analytics.logEvent(bundle, "ugc_brush_submitted");
                    // The duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(publishBrushSheet.requireContext(), R.string.publish_brush_success, 1).show();
                    publishBrushSheet.dismiss();
                    return;
                }
                return;
            case 5:
                RebindHolder rebindHolder = ((BindingHolder) obj).binding;
                if (rebindHolder != null) {
                    // The binding can be null, and the snackbar is then skipped; the duration -1
                    // is Snackbar.LENGTH_SHORT.
                    Snackbar.make(rebindHolder.getRoot(), "Saved to Gallery", -1).show();
                    return;
                }
                return;
            case 6:
                ((ReplayActivity) obj).showErrorState();
                return;
            case 13:
                TherapyTemplateSheet therapyTemplateSheet = (TherapyTemplateSheet) obj;
                // The preview is reset before regenerating: progress shown, image cleared, use
                // button disabled, each only when its view exists.
                View view = therapyTemplateSheet.previewProgress;
                if (view != null) {
                    view.setVisibility(0);
                }
                ImageView imageView = therapyTemplateSheet.previewImage;
                if (imageView != null) {
                    imageView.setImageBitmap(null);
                }
                View view2 = therapyTemplateSheet.useTemplateButton;
                if (view2 != null) {
                    view2.setEnabled(false);
                }
                HashMap hashMap = new HashMap();
                // Parameters depend on the ordinal of minSymmetry: 0 gives "k", 1 gives "n" (both
                // the symmetry count), 2 gives a random "R"/"r" pair, and 3 gives "preset" from
                // the step's ordinal. Any other ordinal leaves the map empty.
                int minSymmetryType = EnumOrdinals.ordinal(therapyTemplateSheet.minSymmetry);
                if (minSymmetryType != 0) {
                    if (minSymmetryType != 1) {
                        if (minSymmetryType != 2) {
                            if (minSymmetryType == 3) {
                                hashMap.put("preset", Float.valueOf((float) EnumOrdinals.ordinal(therapyTemplateSheet.symmetryStep)));
                            }
                        } else {
                            // pairs of (R, r), one picked by the seed
                            int[] iArr = {5, 3, 7, 3, 8, 5, 9, 4, 10, 7};
                            // Seeding with the sheet's seed makes the same seed always pick the
                            // same pair; e.g. nextInt returning 2 gives R=8 and r=5.
                            Random random = new Random(therapyTemplateSheet.seed);
                            int nextInt = random.nextInt(5);
                            hashMap.put("R", Float.valueOf((float) iArr[nextInt * 2]));
                            hashMap.put("r", Float.valueOf((float) iArr[(nextInt * 2) + 1]));
                        }
                    } else {
                        hashMap.put("n", Float.valueOf((float) therapyTemplateSheet.symmetryCount));
                    }
                } else {
                    hashMap.put("k", Float.valueOf((float) therapyTemplateSheet.symmetryCount));
                }
                TemplateLookup spec = new TemplateLookup(therapyTemplateSheet.seed, therapyTemplateSheet.minSymmetry, hashMap);
                TemplateCallback templateSheetExtensions2 = new TemplateCallback(therapyTemplateSheet, 0);
                // The spec and a callback holding the sheet are run on the shared executor, so
                // generation happens away from this thread.
                ExecutorHolder.executor.execute(new TaskRunnable(5, spec, templateSheetExtensions2));
                return;
            case 14:
                ((BrushSaveCallback) obj).run();
                return;
        }
    }
}
