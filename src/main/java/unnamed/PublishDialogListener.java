/*
 * Handles a dialog click for one of three screens, chosen by mode. Mode 0 files a report on a
 * user-made brush from BrushStoreActivity, mode 1 publishes a color therapy artwork, and any other
 * value publishes from CreateArtActivity. The owner is cast to the activity for that mode. Payload
 * and extra hold a reason array and a BrushInfo for mode 0, and a text field and a FirebaseUser
 * otherwise; a mismatched pairing throws ClassCastException. The publishing modes only start the
 * work and leave completion to the token listeners.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.colortherapy.ColorTherapyActivity;
import com.zenrovia.whiteboard.colortherapy.model.TherapyTemplate;
import com.zenrovia.whiteboard.ui.BrushStoreActivity;
import com.zenrovia.whiteboard.ui.CreateArtActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

public final class PublishDialogListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final AppCompatActivity owner;

    public final Object payload;

    public final Object extra;

    public PublishDialogListener(AppCompatActivity activityRef, Object payload, Object extra, int mode) {
        this.mode = mode;
        this.owner = activityRef;
        this.payload = payload;
        this.extra = extra;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int currentMode = this.mode;
        Object extraArg = this.extra;
        String reporterId = null;
        String title = "";
        Object payloadArg = this.payload;
        AppCompatActivity activityRef = this.owner;
        switch (currentMode) {
            case 0:
                BrushStoreActivity brushStoreActivity = (BrushStoreActivity) activityRef;
                String[] reasons = (String[]) payloadArg;
                BrushInfo brushInfo = (BrushInfo) extraArg;
                int defaultPosition = BrushStoreActivity.DEFAULT_POSITION;
                // which indexes the reasons array, so the dialog's items must line up with that
                // array.
                String reason = reasons[which];
                SketchCodec sketchCodec = SketchCodec.instance();
                String brushId = brushInfo.id;
                BrushAdoptTask brushAdoptTask = new BrushAdoptTask(brushStoreActivity, 1);
                Log2 log2 = new Log2(24);
                sketchCodec.getClass();
                FirebaseUser currentUser = FirebaseAuth.getInstance().f;
                // When the auth instance yields no user, reporterId stays null and nothing is
                // written to the store.
                if (currentUser != null) {
                    reporterId = ((FirebaseUserImpl) currentUser).userInfo.uid;
                }
                if (reporterId != null) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("reason", reason);
                    hashMap.put("reportedAt", Long.valueOf(System.currentTimeMillis()));
                    // The report is stored under ugc_brush_reports, keyed by brush id and then
                    // reporter id, holding the reason and the current time in milliseconds.
                    // Success goes to a BrushAdoptTask and failure goes to a logging listener.
                    CloudStore.getInstance().getReference("ugc_brush_reports").child(brushId).child(reporterId).setValue(hashMap)
                            .addOnSuccessListener(new SuccessDispatcher(brushAdoptTask, 25)).addOnFailureListener(new LoggingFailureListener(log2));
                }
                // The analytics event is logged even when no report was written; a null id or
                // reason is left out of the bundle.
                String reportedBrushId = brushInfo.id;
                Bundle bundle = new Bundle();
                if (reportedBrushId != null) {
                    bundle.putString("ugc_brush_id", reportedBrushId);
                }
                if (reason != null) {
                    bundle.putString("reason", reason);
                }
                Analytics.logEvent(bundle, "ugc_brush_report_submitted");
                return;
            case 1:
                ColorTherapyActivity colorTherapyActivity = (ColorTherapyActivity) activityRef;
                TextInputEditText textInputEditText = (TextInputEditText) payloadArg;
                FirebaseUser firebaseUser = (FirebaseUser) extraArg;
                int defaultIndex = ColorTherapyActivity.DEFAULT_INDEX;
                // A missing title text leaves title as the empty string; otherwise the text is
                // trimmed.
                if (textInputEditText.getText() != null) {
                    title = textInputEditText.getText().toString().trim();
                }
                colorTherapyActivity.finishing = true;
                Analytics.logEvent(null, "publish_started");
                colorTherapyActivity.binding.publishOverlay.setVisibility(0);
                colorTherapyActivity.binding.tvPublishStatus.setText(R.string.rendering_artwork);
                Map<String, Integer> fillColors = colorTherapyActivity.binding.colorTherapyView.getFillColors();
                ArrayList arrayList = new ArrayList();
                // Builds the fill list in order. Earlier fills that are still present keep their
                // first timestamp but take the current color, and regions filled only now come
                // after them. For example, recentFills A at 100, B at 200, A at 300 with current
                // fills A red and C blue gives A red at 100, then C blue at the current time. B is
                // dropped because it is no longer filled, and the second A is a duplicate.
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                // Keep earlier fills first, with their original timestamps
                Iterator fillIterator = colorTherapyActivity.recentFills.iterator();
                while (fillIterator.hasNext()) {
                    ColorFill colorFill = (ColorFill) fillIterator.next();
                    String regionId = colorFill.regionId;
                    if (fillColors.containsKey(regionId) && linkedHashSet.add(regionId)) {
                        arrayList.add(new ColorFill(fillColors.get(regionId).intValue(), regionId, colorFill.timestamp));
                    }
                }
                // Regions already added from recentFills are skipped here because the set add
                // returns false for them.
                for (Map.Entry<String, Integer> entry : fillColors.entrySet()) {
                    if (linkedHashSet.add(entry.getKey())) {
                        arrayList.add(new ColorFill(entry.getValue().intValue(), entry.getKey(), System.currentTimeMillis()));
                    }
                }
                TherapyTemplate therapyTemplate = colorTherapyActivity.currentTemplate;
                // Publishing continues in TherapyPublishListener once a token arrives, receiving
                // the template, the merged fills, the title and the raw color map. A token failure
                // goes to TaskFailureListener.
                firebaseUser.getIdToken(false).addOnSuccessListener(new TherapyPublishListener(colorTherapyActivity, therapyTemplate, arrayList, title, fillColors)).addOnFailureListener(new TaskFailureListener(colorTherapyActivity, 3));
                return;
            default:
                CreateArtActivity createArtActivity = (CreateArtActivity) activityRef;
                TextInputEditText textInputEditText2 = (TextInputEditText) payloadArg;
                FirebaseUser firebaseUser2 = (FirebaseUser) extraArg;
                int noFlags = CreateArtActivity.NO_FLAGS;
                // Uses the same title rule as mode 1, but the status reads publishing and the work
                // continues in ArtPublishListener after the token request.
                if (textInputEditText2.getText() != null) {
                    title = textInputEditText2.getText().toString().trim();
                }
                Analytics.logEvent(null, "publish_started");
                createArtActivity.binding.publishOverlay.setVisibility(0);
                createArtActivity.binding.tvPublishStatus.setText(R.string.publishing);
                firebaseUser2.getIdToken(false).addOnSuccessListener(new ArtPublishListener(createArtActivity, title, 0)).addOnFailureListener(new ArtPublishFailureListener(createArtActivity, 0));
                return;
        }
    }
}
