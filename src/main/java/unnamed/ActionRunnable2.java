package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.slider.Slider;
import com.zenrovia.whiteboard.colortherapy.ColorTherapyActivity;
import com.zenrovia.whiteboard.colortherapy.model.TherapyTemplate;
import com.zenrovia.whiteboard.databinding.ActivityColorTherapyBinding;
import com.zenrovia.whiteboard.ui.DraftListFragment;
import com.zenrovia.whiteboard.ui.HomeFragment;
import com.zenrovia.whiteboard.ui.LoginActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

/**
 * One runnable shared by many callers; taskId picks the branch, and payload must be the type that
 * branch casts it to, or the cast throws.
 */
public final class ActionRunnable2 implements Runnable {
    public final int taskId;
    public final Object payload;

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                Object[] args = new Object[1];
                Stream stream = (Stream) ((StreamContext) this.payload).owner;
                String simpleName = stream.getClass().getSimpleName();
                args[0] = System.identityHashCode(stream);
                Logger2.log(1, simpleName, "(%x) Stream is open", args);
                // The stream counts as open from here, so the retry backoff restarts from its
                // initial delay.
                stream.state = StreamStatus.Open;
                stream.backoff.reset();
                // Only one health check is scheduled at a time; a pending one is kept rather than
                // stacked. It fires after 10000 ms.
                if (stream.healthCheck == null) {
                    stream.healthCheck = stream.workerQueue.schedule(QueueTimer.HEALTH_CHECK_TIMEOUT, 10000L, new TaskRunnable(stream, 1));
                }
                break;
            }
            case 1: {
                Activity activity = (Activity) this.payload;
                if (activity.isFinishing()) break;
                Handler handler = RecreateHelper.mainHandler;
                Method relaunchMethod = RecreateHelper.relaunchMethod;
                int sdk = Build.VERSION.SDK_INT;
                // From API 28 the plain recreate() is used with no reflection.
                if (sdk >= 28) {
                    activity.recreate();
                    break;
                }
                // Relaunch through the activity thread by reflection; any failure falls back to recreate()
                if ((sdk != 26 && sdk != 27 || relaunchMethod != null)
                        && (RecreateHelper.stopMethod != null || RecreateHelper.legacyStopMethod != null)) {
                    try {
                        Object token = RecreateHelper.tokenField.get(activity);
                        if (token != null) {
                            Object activityThread = RecreateHelper.activityThreadField.get(activity);
                            if (activityThread != null) {
                                Application application = activity.getApplication();
                                RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                // The callbacks are registered before the relaunch starts, so they
                                // see the lifecycle events it causes.
                                application.registerActivityLifecycleCallbacks(callbacks);
                                handler.post(new PairRunnable(2, callbacks, token, false));
                                try {
                                    if (sdk == 26 || sdk == 27) {
                                        relaunchMethod.invoke(activityThread, token, null, null, 0, false, null, null, false, false);
                                    } else {
                                        activity.recreate();
                                    }
                                } finally {
                                    // Posted from finally, so this is queued even when the
                                    // relaunch or recreate throws.
                                    handler.post(new PairRunnable(3, application, callbacks, false));
                                }
                                // A null token or activity thread skips this break and reaches the
                                // plain recreate() below.
                                break;
                            }
                        }
                    } catch (Throwable throwable) {
                        // handled by the plain recreate below
                    }
                }
                activity.recreate();
                break;
            }
            case 2: {
                // Advance every running spring animation by one frame
                FrameAnimationHandler handler = (FrameAnimationHandler) ((FrameAnimationHandler) this.payload).dispatcher.handler;
                // One timestamp is taken per frame and shared by every animation stepped in it.
                long frameTime = SystemClock.uptimeMillis();
                ArrayList animations = handler.animations;
                long currentTime = SystemClock.uptimeMillis();
                for (int n = 0; n < animations.size(); n++) {
                    SpringAnimator animation = (SpringAnimator) animations.get(n);
                    if (animation == null) continue;
                    SimpleMap delayedStartTimes = handler.delayedStartTimes;
                    Long startTime = (Long) delayedStartTimes.get(animation);
                    if (startTime != null) {
                        // A delayed animation is skipped until its start time has passed; then its
                        // entry is dropped so later frames skip this check.
                        if (startTime >= currentTime) {
                            continue;
                        }
                        delayedStartTimes.remove(animation);
                    }
                    long lastFrameTime = animation.lastFrameTime;
                    // A lastFrameTime of 0 marks the first frame. Only the time is recorded and
                    // the current value applied, with no spring step.
                    if (lastFrameTime == 0L) {
                        animation.lastFrameTime = frameTime;
                        animation.applyValue(animation.value);
                    } else {
                        animation.lastFrameTime = frameTime;
                        float durationScale = SpringAnimator.getHandler().durationScale;
                        // A duration scale of 0 gives the largest step, so the spring settles at
                        // once. Otherwise elapsed time is divided by the scale: 16 ms at scale 0.5
                        // gives deltaT 32.
                        long deltaT = durationScale == 0.0f ? 2147483647L : (long) ((frameTime - lastFrameTime) / durationScale);
                        boolean endRequested = animation.endRequested;
                        float pendingPosition = animation.pendingFinalPosition;
                        boolean finished;
                        if (endRequested) {
                            // Float.MAX_VALUE is the "no pending target" sentinel for
                            // pendingFinalPosition.
                            if (pendingPosition != Float.MAX_VALUE) {
                                animation.spring.finalPosition = pendingPosition;
                                animation.pendingFinalPosition = Float.MAX_VALUE;
                            }
                            animation.value = (float) animation.spring.finalPosition;
                            animation.velocity = 0.0f;
                            animation.endRequested = false;
                            finished = true;
                        } else {
                            SpringModel spring = animation.spring;
                            float value = animation.value;
                            float velocity = animation.velocity;
                            if (pendingPosition != Float.MAX_VALUE) {
                                // The step is split. The first half moves toward the old target
                                // and the second toward the new one. Integer division drops a
                                // millisecond on odd steps: deltaT 17 gives two halves of 8.
                                long halfDelta = deltaT / 2L;
                                SpringState state = spring.updateValues(value, velocity, halfDelta);
                                SpringModel updatedSpring = animation.spring;
                                updatedSpring.finalPosition = animation.pendingFinalPosition;
                                animation.pendingFinalPosition = Float.MAX_VALUE;
                                SpringState nextState = updatedSpring.updateValues(state.value, state.velocity, halfDelta);
                                animation.value = nextState.value;
                                animation.velocity = nextState.velocity;
                            } else {
                                SpringState state = spring.updateValues(value, velocity, deltaT);
                                animation.value = state.value;
                                animation.velocity = state.velocity;
                            }
                            // Keeps the value inside the finite float range.
                            animation.value = Math.max(animation.value, -3.4028235E38f);
                            animation.value = Math.min(animation.value, Float.MAX_VALUE);
                            float clampedValue = animation.value;
                            float currentVelocity = animation.velocity;
                            SpringModel currentSpring = animation.spring;
                            // Done only when both speed and distance to the target are under their
                            // thresholds. The value is then snapped exactly onto the target.
                            if (!(Math.abs(currentVelocity) < currentSpring.velocityThreshold)
                                    || !(Math.abs(clampedValue - (float) currentSpring.finalPosition) < currentSpring.valueThreshold)) {
                                finished = false;
                            } else {
                                animation.value = (float) animation.spring.finalPosition;
                                animation.velocity = 0.0f;
                                finished = true;
                            }
                        }
                        animation.value = Math.min(animation.value, Float.MAX_VALUE);
                        animation.value = Math.max(animation.value, -3.4028235E38f);
                        animation.applyValue(animation.value);
                        if (finished) {
                            ArrayList endListeners = animation.endListeners;
                            animation.running = false;
                            FrameAnimationHandler sharedHandler = SpringAnimator.getHandler();
                            sharedHandler.delayedStartTimes.remove(animation);
                            ArrayList sharedAnimations = sharedHandler.animations;
                            int index = sharedAnimations.indexOf(animation);
                            if (index >= 0) {
                                // The slot is nulled rather than removed, so indices in the loop
                                // above stay valid; listDirty makes the list compact after the
                                // loop.
                                sharedAnimations.set(index, null);
                                sharedHandler.listDirty = true;
                            }
                            // Resetting to 0 makes a restart take the first-frame path again.
                            animation.lastFrameTime = 0L;
                            animation.startValueIsSet = false;
                            for (int i = 0; i < endListeners.size(); i++) {
                                if (endListeners.get(i) != null) {
                                    EndNotifier.notifyEnded();
                                    return;
                                }
                            }
                            // Walks backwards so each removal leaves the indices still to be
                            // visited unchanged.
                            for (int i = endListeners.size() - 1; i >= 0; i--) {
                                if (endListeners.get(i) == null) {
                                    endListeners.remove(i);
                                }
                            }
                        }
                    }
                }
                if (handler.listDirty) {
                    for (int i = animations.size() - 1; i >= 0; i--) {
                        if (animations.get(i) == null) {
                            animations.remove(i);
                        }
                    }
                    // With no animations left, the duration-scale listener is dropped on API 33
                    // and later.
                    if (animations.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        BrushRepository scaleListenerHolder = handler.durationScaleHolder;
                        ValueAnimator.unregisterDurationScaleChangeListener((DurationScaleListener) scaleListenerHolder.secondary);
                        scaleListenerHolder.secondary = null;
                    }
                    handler.listDirty = false;
                }
                // The next frame is requested only while animations remain, so the loop stops once
                // all have finished.
                if (animations.size() > 0) {
                    BitmapHelper scheduler = handler.scheduler;
                    ActionRunnable2 frameRunnable = handler.frameRunnable;
                    ((Choreographer) scheduler.handle).postFrameCallback(new FrameCallbackAdapter(frameRunnable));
                }
                break;
            }
            case 3: {
                // This branch never returns normally.
                Throwable throwable = (Throwable) this.payload;
                // An OutOfMemoryError is rethrown as a new one with a message, keeping the
                // original as its cause.
                if (throwable instanceof OutOfMemoryError) {
                    OutOfMemoryError error = new OutOfMemoryError("Firestore (26.1.2) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                    error.initCause(throwable);
                    throw error;
                }
                throw new RuntimeException("Internal error in Cloud Firestore (26.1.2).", throwable);
            }
            case 4: {
                ComponentHolder componentHolder = (ComponentHolder) this.payload;
                ((Lock2) componentHolder.queue).verifyIsCurrentThread();
                // The task runs only while a scheduled future is still recorded. markDone comes
                // before the task itself.
                if ((ScheduledFuture) componentHolder.scheduledFuture != null) {
                    componentHolder.markDone();
                    ((Runnable) componentHolder.task).run();
                }
                break;
            }
            case 5: {
                RowScheduler rowScheduler = (RowScheduler) this.payload;
                RowCandidate rowCandidate = rowScheduler.candidate;
                if (rowCandidate != null) {
                    RowFlags flags = (RowFlags) rowCandidate.state;
                    // A cancelled or already completed candidate is not committed.
                    if (!flags.cancelled && !flags.completed) {
                        rowCandidate.commit();
                    }
                }
                // Cleared on every path, including when there was no candidate.
                rowScheduler.pending = null;
                break;
            }
            case 6: {
                Slider slider = (Slider) this.payload;
                // -1 means no thumb is active.
                slider.setActiveThumbIndex(-1);
                slider.invalidate();
                break;
            }
            case 7: {
                ((CarouselLayoutManager) this.payload).r0();
                break;
            }
            case 8: {
                ((StateUpdater) this.payload).update(true);
                break;
            }
            case 9: {
                ((ConnectionManager) this.payload).refresh();
                break;
            }
            case 10: {
                ((ColorTherapyActivity) this.payload).finish();
                break;
            }
            case 11: {
                ColorTherapyActivity activity = (ColorTherapyActivity) ((BitmapHelper) this.payload).owner;
                // The activity may have gone away while the publish was in flight; nothing is
                // touched then.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    ActivityColorTherapyBinding binding = activity.binding;
                    if (binding != null) {
                        // 8 is View.GONE.
                        binding.publishOverlay.setVisibility(8);
                        activity.finishing = false;
                        // 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(activity, "Posted to feed! \ud83c\udfa8", 0).show();
                        TherapyTemplate template = activity.currentTemplate;
                        // An empty id is logged when no template is set.
                        ErrorLogger.logTemplatePosted(activity, template != null ? template.getTemplateId() : "");
                        activity.finish();
                    }
                }
                break;
            }
            case 12: {
                PendingAction pendingAction = (PendingAction) this.payload;
                Runnable runnable = pendingAction.action;
                if (runnable != null) {
                    // One-shot: the action is cleared only after it returns, so a throwing action
                    // stays set.
                    runnable.run();
                    pendingAction.action = null;
                }
                break;
            }
            case 13: {
                DeferredTask.execute((DeferredTask) this.payload);
                break;
            }
            case 14: {
                ((ActivityHost) this.payload).activity.finish();
                break;
            }
            case 15: {
                CreateDigitalCredentialController.c((CreateDigitalCredentialController) this.payload);
                break;
            }
            case 16: {
                CredentialProviderBeginSignInController.g((CredentialProviderBeginSignInController) this.payload);
                break;
            }
            case 17: {
                CredentialProviderCreatePasswordController.h((CredentialProviderCreatePasswordController) this.payload);
                break;
            }
            case 18: {
                CredentialProviderGetSignInIntentController.r((CredentialProviderGetSignInIntentController) this.payload);
                break;
            }
            case 19: {
                DraftListFragment fragment = (DraftListFragment) this.payload;
                DraftManager draftManager = fragment.draftStore;
                ArrayList<CacheFileInfo> arrayList = new ArrayList<CacheFileInfo>();
                // A null listing gives an empty list; an empty list is still handed on.
                File[] files = draftManager.draftsDir.listFiles(new DraftFileFilter(5));
                if (files != null) {
                    Arrays.sort(files, new SortComparator(12));
                    for (File file : files) {
                        String name = file.getName();
                        // The draft id sits between a 6-character prefix and a 3-character suffix
                        String draftId = name.substring(6, name.length() - 3);
                        File thumbnail = draftManager.thumbnailFile(draftId);
                        long lastModified = file.lastModified();
                        file.length();
                        // The info carries a null thumbnail when the file is absent.
                        if (!thumbnail.exists()) {
                            thumbnail = null;
                        }
                        arrayList.add(new CacheFileInfo(draftId, lastModified, thumbnail));
                    }
                }
                // The result is delivered on the UI thread, and dropped if the fragment is no
                // longer attached.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new TaskDispatcher(21, fragment, arrayList));
                }
                break;
            }
            case 20: {
                View thumbnailFrame = ((DraftViewHolder) this.payload).thumbnailFrame;
                int width = thumbnailFrame.getWidth();
                // Before layout the width is 0, and the frame is left alone. Otherwise its height
                // is set to its width, making it square.
                if (width > 0) {
                    ViewGroup.LayoutParams layoutParams = thumbnailFrame.getLayoutParams();
                    layoutParams.height = width;
                    thumbnailFrame.setLayoutParams(layoutParams);
                }
                break;
            }
            case 21: {
                DropdownPopup dropdownPopup = (DropdownPopup) this.payload;
                boolean popupShowing = dropdownPopup.autoCompleteTextView.isPopupShowing();
                // dropdownShowing still holds the previous value while this callback runs.
                dropdownPopup.onPopupShowingChanged(popupShowing);
                dropdownPopup.dropdownShowing = popupShowing;
                break;
            }
            case 22: {
                // Load the emoji font and build its metadata, then report to the waiting callback
                EmojiCompatConfig emojiCompatConfig = (EmojiCompatConfig) this.payload;
                synchronized (emojiCompatConfig.lock) {
                    // A cleared callback means nobody is waiting, so the font is not loaded.
                    if (emojiCompatConfig.loaderCallback == null) {
                        return;
                    }
                }
                try {
                    FetchedFont font = emojiCompatConfig.retrieveFontInfo();
                    int resultCode = font.resultCode;
                    if (resultCode == 2) {
                        synchronized (emojiCompatConfig.lock) {
                        }
                    }
                    // Any non-zero result is turned into an exception, reaching the callback
                    // through onFailed below.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    SettingsTarget settingsTarget;
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = emojiCompatConfig.context;
                        FetchedFont[] fonts = {font};
                        TraceHelper.beginSection("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = TypefaceFactory.impl.createFromFontInfo(context, fonts, 0);
                        } finally {
                            // Each section is ended in finally so the trace stays balanced when a
                            // step throws.
                            Trace.endSection();
                        }
                        MappedByteBuffer byteBuffer = LikeActionHandler.mapFile(emojiCompatConfig.context, font.uri);
                        // The font must both map and build a typeface; either failure goes to
                        // onFailed.
                        if (byteBuffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            MetadataReader metadataReader = DebugLogger.readMetadata(byteBuffer);
                            settingsTarget = new SettingsTarget(typeface, metadataReader);
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    synchronized (emojiCompatConfig.lock) {
                        // The callback is read under the lock, since it may be cleared
                        // concurrently.
                        ClassKeys callback = emojiCompatConfig.loaderCallback;
                        if (callback != null) {
                            callback.onLoaded(settingsTarget);
                        }
                    }
                    // cleanUp runs after both success and failure.
                    emojiCompatConfig.cleanUp();
                    return;
                } catch (Throwable throwable) {
                    synchronized (emojiCompatConfig.lock) {
                        ClassKeys callback = emojiCompatConfig.loaderCallback;
                        if (callback != null) {
                            callback.onFailed(throwable);
                        }
                    }
                    emojiCompatConfig.cleanUp();
                }
                break;
            }
            case 23: {
                ToggleFlags toggleFlags = (ToggleFlags) this.payload;
                boolean active = toggleFlags.active;
                // This can only clear active, never set it: it stays true only when not blocked.
                toggleFlags.active = active && !toggleFlags.blocked;
                break;
            }
            case 24: {
                BaseSheetActivity activity = (BaseSheetActivity) this.payload;
                SheetHost host = activity.host;
                Bundle bundle = activity.savedState;
                host.stateController.restore(bundle);
                // The saved state is applied once and then dropped.
                activity.savedState = null;
                break;
            }
            case 25: {
                HomeFragment fragment = ((CountListener) this.payload).fragment;
                // requireContext throws once the fragment is detached, so detached fragments and a
                // missing adapter are skipped.
                if (fragment.carouselAdapter != null && fragment.isAdded()) {
                    List list = BannerRepository2.getHomeCarouselBanners(fragment.requireContext(), fragment.adminMode);
                    fragment.carouselAdapter.setBanners(list, fragment.adminMode);
                }
                break;
            }
            case 26: {
                BrushRepository repository = (BrushRepository) this.payload;
                IndexBackfillRunner backfillRunner = (IndexBackfillRunner) repository.primary;
                int documentsWritten = (Integer) ((DatabaseTransaction) backfillRunner.persistence).runTransaction("Backfill Indexes", new ActivityHolder3(backfillRunner, 24));
                Object[] args = new Object[]{documentsWritten};
                Logger2.log(1, "IndexBackfiller", "Documents written: %s", args);
                ((Lock2) repository.secondary).schedule(QueueTimer.INDEX_BACKFILL, 60000L, new ActionRunnable2(repository, 26));
                break;
            }
            case 27: {
                LoginActivity activity = (LoginActivity) this.payload;
                activity.hideProgress();
                Snackbar.make(activity.binding.getRoot(), "Sign-in failed: Unable to process Google account.", 0).show();
                break;
            }
            case 28: {
                GarbageCollectionScheduler scheduler = (GarbageCollectionScheduler) this.payload;
                LocalWriteHost localWriteHost = (LocalWriteHost) scheduler.localStore;
                BannerRepository collector = (BannerRepository) scheduler.garbageCollector;
                GcResults results = (GcResults) ((DatabaseTransaction) localWriteHost.persistence).runTransaction("Collect garbage", new Provider2(21, localWriteHost, collector));
                // Set only after the transaction returns.
                scheduler.hasRun = true;
                ((Lock2) scheduler.queue).schedule(QueueTimer.GARBAGE_COLLECTION, 300000L, new ActionRunnable2(scheduler, 28));
                break;
            }
            default: {
                MaterialButton.a((MaterialButton) this.payload);
            }
        }
    }

    public ActionRunnable2(Object object, int n) {
        this.taskId = n;
        this.payload = object;
    }

    /**
     * Always builds task 9.
     */
    public ActionRunnable2(ConnectionManager connectionManager, AdapterIdFactory adapterIdFactory) {
        this.taskId = 9;
        this.payload = connectionManager;
    }
}
