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

/**
 * Dispatches on id to one of several small jobs. The id selects both the action and the type that
 * payload is cast to, so a mismatched id and payload fail with ClassCastException only when run.
 */
public final class TaskRunner implements Runnable {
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
            case 0:
                // Fires when the watchdog timer expires. The timer reference is cleared first
                // because this run is that timer.
                ResponseWatchdog responseWatchdog = (ResponseWatchdog) obj;
                responseWatchdog.timer = null;
                // z is still true here, so the check passes only while state is 1; any other state
                // means the timer should already have been cancelled.
                Preconditions.checkState(responseWatchdog.state != 1 ? false : z, "Timer should be canceled if we transitioned to a different state.");
                responseWatchdog.fail(String.format(Locale.ENGLISH, "Backend didn't respond within %d seconds\n", new Object[]{Integer.valueOf(10)}));
                // The failure is reported before the move to state 3.
                responseWatchdog.setState(3);
                return;
            case 1:
                ((FlushTask) obj).flush();
                return;
            case 2:
                // A pause is sent only when no resumes remain. A stop is sent only when no starts
                // remain and the pause was already sent, so ON_STOP never comes before ON_PAUSE.
                LifecycleTracker lifecycleTracker = (LifecycleTracker) obj;
                LifecycleRegistry lifecycleRegistry = lifecycleTracker.registry;
                int i2 = lifecycleTracker.resumeCount;
                if (i2 == 0) {
                    lifecycleTracker.pausedPending = true;
                    lifecycleRegistry.handleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (lifecycleTracker.startCount == 0 && lifecycleTracker.pausedPending) {
                    lifecycleRegistry.handleEvent(LifecycleEvent.ON_STOP);
                    lifecycleTracker.stoppedPending = true;
                    return;
                }
                return;
            case 3:
                PublishBrushSheet publishBrushSheet = (PublishBrushSheet) obj;
                // Does nothing if the sheet is no longer ready. The brush id is added to the event
                // only when present.
                if (publishBrushSheet.isReady()) {
                    publishBrushSheet.setLoading(false);
                    String brushId = publishBrushSheet.brushId;
                    Bundle bundle = new Bundle();
                    if (brushId != null) {
                        bundle.putString("ugc_brush_id", brushId);
                    }
                    Analytics.logEvent(bundle, "ugc_brush_submitted");
                    // Toast duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(publishBrushSheet.requireContext(), R.string.publish_brush_success, 1).show();
                    publishBrushSheet.dismissSheet();
                    return;
                }
                return;
            case 4:
                ((RadialViewGroup) obj).updateLayout();
                return;
            case 5:
                RebindHolder rebindHolder = ((BindingHolder) obj).binding;
                if (rebindHolder != null) {
                    Snackbar.make(rebindHolder.getRoot(), "Saved to Gallery", -1).show();
                    return;
                }
                return;
            case 6:
                ((ReplayActivity) obj).showErrorState();
                return;
            case 7:
                ModularAdapter modularAdapter = ((ResolverHolder) obj).config;
                modularAdapter.executor.execute(new AdapterTask(modularAdapter, 1));
                return;
            // Rebuilds overlays only when the migration table flags it. The consumer writes the
            // flag into the one-element array, because the callback cannot assign a local.
            case 8:
                BannerRepository bannerRepository = (BannerRepository) obj;
                Boolean[] boolArr = {Boolean.FALSE};
                DatabaseTransaction db = (DatabaseTransaction) bannerRepository.database;
                db.query("SELECT migration_name FROM data_migrations").forEach(new RowConsumer(boolArr, 1));
                if (boolArr[0].booleanValue()) {
                    HashSet hashSet = new HashSet();
                    Cursor cursor = db.query("SELECT DISTINCT uid FROM mutation_queues").getCursor();
                    // The cursor is closed on both paths. A failure while closing during an
                    // exception is attached as suppressed, so the original error still propagates.
                    try {
                        while (cursor.moveToNext()) {
                            hashSet.add(cursor.getString(0));
                        }
                    } catch (Throwable th) {
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                        }
                        throw th;
                    }
                    cursor.close();
                    SettingsTarget settingsTarget = db.documentCache;
                    Iterator it = hashSet.iterator();
                    while (it.hasNext()) {
                        // For each user with queued mutations, collects the keys touched by all
                        // pending batches and recomputes them.
                        UserKey userKey = new UserKey((String) it.next());
                        MutationQueue mutationQueue = db.mutationQueueFor(userKey, db.indexManagerFor(userKey));
                        HashSet hashSet2 = new HashSet();
                        Iterator it2 = ((ArrayList) mutationQueue.getBatches()).iterator();
                        while (it2.hasNext()) {
                            hashSet2.addAll(((MutationBatch) it2.next()).getKeys());
                        }
                        TaskHost overlayCache = db.overlayCacheFor(userKey);
                        new SettingsTarget(settingsTarget, mutationQueue, overlayCache, db.indexManagerFor(userKey), 11, false).start(settingsTarget.resolveKeys(hashSet2));
                    }
                    // The flag row is deleted only after every user is processed. If anything
                    // above throws, the row stays and the whole pass runs again next time.
                    db.execute("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS");
                    return;
                }
                return;
            case 9:
                LocalBroadcastRegistry localBroadcastRegistry = (LocalBroadcastRegistry) obj;
                // Holding the deque's lock during iteration keeps out changes from any code that
                // also locks it. commit() writes synchronously on this thread.
                synchronized ((ArrayDeque) localBroadcastRegistry.queue) {
                    SharedPreferences.Editor editor = ((SharedPreferences) localBroadcastRegistry.preferences).edit();
                    String key = (String) localBroadcastRegistry.key;
                    StringBuilder builder = new StringBuilder();
                    // every entry is followed by the separator, including the last one
                    for (String entry : (ArrayDeque<String>) localBroadcastRegistry.queue) {
                        builder.append(entry);
                        builder.append((String) localBroadcastRegistry.separator);
                    }
                    editor.putString(key, builder.toString()).commit();
                }
                return;
            case 10:
                SheetCallback sheetCallback = (SheetCallback) obj;
                // Cleared first so a later change can post this callback again.
                sheetCallback.posted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheetCallback.sheet;
                DragHelper dragHelper = sideSheetBehavior.i;
                // A drag in progress keeps settling toward the requested state.
                if (dragHelper != null && dragHelper.isDragging()) {
                    sheetCallback.settleTo(sheetCallback.state);
                    return;
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.x(sheetCallback.state);
                    return;
                } else {
                    return;
                }
            case 11:
                ScopedAction scopedAction = (ScopedAction) obj;
                // release() is in finally, so it runs even when execute() throws.
                try {
                    scopedAction.execute();
                    return;
                } finally {
                    scopedAction.release();
                }
            case 12:
                ((TextInputLayout) obj).e.requestLayout();
                return;
            case 13:
                // Resets the preview (progress shown, image cleared, button disabled) before a new
                // pattern is generated.
                TherapyTemplateSheet therapyTemplateSheet = (TherapyTemplateSheet) obj;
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
                // Parameters depend on the ordinal: 0 gives k, 1 gives n, 2 gives an R/r pair, 3
                // gives preset. Any other ordinal leaves the map empty.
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
                            // Seeded, so the same seed always picks the same pair. nextInt(5) is
                            // 0..4, for example 2 gives R=8 and r=5.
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
                // Generation runs on the shared executor. The result goes to the extension object
                // built from this sheet.
                ExecutorHolder.executor.execute(new TaskRunnable(5, spec, templateSheetExtensions2));
                return;
            case 14:
                ((BrushSaveCallback) obj).run();
                return;
            case 15:
                CrashSessionStore crashSessionStore = (CrashSessionStore) obj;
                // Reads and clears the mark under the lock, so a given change is sent only once
                // even if several runs race. The send itself happens outside the lock.
                synchronized (crashSessionStore.userId) {
                    if (((AtomicMarkableReference) crashSessionStore.userId).isMarked()) {
                        str = (String) ((AtomicMarkableReference) crashSessionStore.userId).getReference();
                        ((AtomicMarkableReference) crashSessionStore.userId).set(str, false);
                    } else {
                        z = false;
                    }
                }
                if (z) {
                    ((ReportSender) crashSessionStore.sender).sendSession((String) crashSessionStore.sessionId, str);
                    return;
                }
                return;
            case 16:
                CustomKeyStore customKeyStore = (CustomKeyStore) obj;
                ((AtomicReference) customKeyStore.queuedWrite).set((Object) null);
                Map map = null;
                synchronized (customKeyStore) {
                    if (((AtomicMarkableReference) customKeyStore.keys).isMarked()) {
                        StringUtils2 stringUtils2 = (StringUtils2) ((AtomicMarkableReference) customKeyStore.keys).getReference();
                        synchronized (stringUtils2) {
                            // The map is copied under its own lock, and the unmodifiable copy is
                            // what gets sent. Later edits therefore do not affect this report.
                            map = Collections.unmodifiableMap(new HashMap(stringUtils2.entries));
                        }
                        ((AtomicMarkableReference) customKeyStore.keys).set((StringUtils2) ((AtomicMarkableReference) customKeyStore.keys).getReference(), false);
                    }
                }
                if (map != null) {
                    CrashSessionStore crashSessionStore2 = (CrashSessionStore) customKeyStore.metadata;
                    ((ReportSender) crashSessionStore2.sender).sendKeys((String) crashSessionStore2.sessionId, map, customKeyStore.isInternal);
                    return;
                }
                return;
            case 17:
                TaskSource taskSource = (TaskSource) obj;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + taskSource.intent.getAction() + " finishing.");
                // trySetResult does not throw if the result was already completed elsewhere.
                taskSource.result.trySetResult(null);
                return;
            default:
                SettingsTarget settingsTarget2 = (SettingsTarget) obj;
                ((EventSource) settingsTarget2.dispatcher).subscribe(new Callback(settingsTarget2, 12));
                return;
        }
    }
}
