/*
 * Rebuilds the crash store's rollout list from a set of assignments, cutting each parameter value
 * to at most 256 characters. Under the store's state lock, the new list replaces the old one. Only
 * when update reports a change is a task submitted with the resulting assignments, and a debug
 * line is logged whether or not anything changed.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class RolloutStateUpdater {
    public final CrashSessionStore handler;

    public RolloutStateUpdater(CrashSessionStore crashSessionStore) {
        this.handler = crashSessionStore;
    }

    public final void updateRolloutState(RolloutAssignments rolloutAssignments) {
        CrashSessionStore crashSessionStore = this.handler;
        HashSet assignments = rolloutAssignments.assignments;
        // The list is presized from the set's size, with 10 used when sizeOrDefault cannot take
        // one.
        ArrayList arrayList = new ArrayList(CollectionsUtil.sizeOrDefault(assignments, 10));
        for (RolloutRecord rolloutRecord : (HashSet<RolloutRecord>) assignments) {
            RolloutRecordData record = (RolloutRecordData) rolloutRecord;
            String rolloutId = record.rolloutId;
            String parameterKey = record.parameterKey;
            String parameterValue = record.parameterValue;
            String variantId = record.variantId;
            long templateVersion = record.templateVersion;
            RecordEncoder encoder = RolloutRecordCodec.ENCODER;
            // Longer values are cut, not rejected: a 300-character value keeps its first 256
            // characters.
            if (parameterValue.length() > 256) {
                parameterValue = parameterValue.substring(0, 256);
            }
            arrayList.add(new RolloutAssignment(rolloutId, parameterKey, parameterValue, variantId, templateVersion));
        }
        // Updating and reading back the assignments under one lock keeps the submitted list
        // consistent with the state that changed.
        synchronized (crashSessionStore.state) {
            if (((RolloutState) crashSessionStore.state).update(arrayList)) {
                List rolloutAssignments2 = ((RolloutState) crashSessionStore.state).getRolloutAssignments();
                ((TaskSubmitter) ((ComponentHolder) crashSessionStore.holder).submitter).submit(new TaskRunnable(19, crashSessionStore, rolloutAssignments2));
            }
        }
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null);
        }
    }
}
