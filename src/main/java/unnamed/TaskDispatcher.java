package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.GetCredentialUnsupportedException;
import androidx.credentials.playservices.controllers.CredentialProviderController;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zenrovia.whiteboard.ui.DraftListFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Runs one of many unrelated actions, chosen by kind. target and payload are cast to the types
 * that kind expects, so a kind paired with the wrong objects throws ClassCastException inside
 * run(). Any kind above 28 takes the default branch.
 */
public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Always builds a kind 17 task. The holder argument is not stored.
     */
    public TaskDispatcher(ArrayList b, ItemRef c, ViewTransitionHolder holder) {
        this.kind = 17;
        this.target = b;
        this.payload = c;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ReviewRequest request = (ReviewRequest) this.target;
                ((AppReviewHelper) this.payload).maybePromptReview(request.activity, "publish_success", new ActionRunnable2(request, 14), false);
                return;
            case 1:
                CreateDigitalCredentialController.n((CreateDigitalCredentialController) this.target, (CreateCredentialResponse) this.payload);
                return;
            case 2:
                CreatePasswordCredentialController.h((CreatePasswordCredentialController) this.target, (CreateCredentialResponse) this.payload);
                return;
            case 3:
                CreatePublicKeyCredentialController.m((CredentialManagerCallback) this.target, (CreateCredentialException) this.payload);
                return;
            case 4:
                CreatePublicKeyCredentialController.q((CreatePublicKeyCredentialController) this.target, (CreateCredentialResponse) this.payload);
                return;
            case 5:
                CredentialProviderBeginSignInController.q((CredentialProviderBeginSignInController) this.target, (SignInResult) this.payload);
                return;
            case 6:
                CredentialProviderBeginSignInController.s((CredentialProviderBeginSignInController) this.target, (GetCredentialUnknownException) this.payload);
                return;
            case 7:
                CredentialProviderBeginSignInController.p((CredentialProviderBeginSignInController) this.target, (GetCredentialResponse) this.payload);
                return;
            case 8:
                CredentialProviderController.a((CredentialManagerCallback) this.target, this.payload);
                return;
            case 9:
                CredentialProviderCreatePasswordController.k((CredentialProviderCreatePasswordController) this.target, (CreateCredentialResponse) this.payload);
                return;
            case 10:
                CredentialProviderCreatePublicKeyCredentialController.d((CredentialProviderCreatePublicKeyCredentialController) this.target, (CreateCredentialResponse) this.payload);
                return;
            case 11:
                CredentialProviderGetSignInIntentController.g((CredentialProviderGetSignInIntentController) this.target, (GetCredentialResponse) this.payload);
                return;
            case 12:
                CredentialProviderGetSignInIntentController.h((CredentialProviderGetSignInIntentController) this.target, (SignInResult) this.payload);
                return;
            case 13:
                CredentialProviderGetSignInIntentController.k((CredentialProviderGetSignInIntentController) this.target, (GetCredentialUnknownException) this.payload);
                return;
            case 14:
                CredentialProviderGetSignInIntentController.u((CredentialProviderGetSignInIntentController) this.target, (GetCredentialUnsupportedException) this.payload);
                return;
            case 15:
                ThreadConfig config = (ThreadConfig) this.target;
                Runnable runnable = (Runnable) this.payload;
                // The priority and StrictMode policy are applied to the thread that calls run()
                // and stay in effect after the runnable returns. The policy is replaced only when
                // the config has one.
                android.os.Process.setThreadPriority(config.priority);
                StrictMode.ThreadPolicy policy = config.threadPolicy;
                if (policy != null) StrictMode.setThreadPolicy(policy);
                runnable.run();
                return;
            case 16:
                TokenHolder holder = (TokenHolder) this.target;
                TaskCompletionSource source = (TaskCompletionSource) this.payload;
                AppCheckContext context = holder.context;
                String logTag = AppCheckContext.TAGS.LOG_TAG;
                SharedPrefsProvider prefs = context.prefsProvider;
                String tokenType = ((SharedPreferences) prefs.get()).getString("com.google.firebase.appcheck.TOKEN_TYPE", null);
                String tokenValue = ((SharedPreferences) prefs.get()).getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null);
                AppCheckToken token = null;
                // A token is restored only when both the type and the value were stored. Otherwise
                // holder.token keeps its current value.
                if (tokenType != null && tokenValue != null) {
                    try {
                        // 1 = default token type, 2 = unknown token type
                        int typeIndex;
                        if (tokenType.equals("DEFAULT_APP_CHECK_TOKEN")) {
                            typeIndex = 1;
                        } else if (tokenType.equals("UNKNOWN_APP_CHECK_TOKEN")) {
                            typeIndex = 2;
                        } else {
                            // Any other stored type goes to the error helper. An
                            // IllegalArgumentException thrown from this block is caught below,
                            // which removes both stored keys.
                            ExceptionHelper.illegalArgument("No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType.".concat(tokenType));
                            typeIndex = 0;
                        }
                        // Result 0 builds a default token and result 1 an unknown-type token. Any
                        // other result is only logged and leaves token null.
                        switch (StringUtils.tokenTypeOrdinal(typeIndex)) {
                            case 0:
                                token = AppCheckToken.createDefault(tokenValue);
                                break;
                            case 1:
                                token = AppCheckToken.createUnknown(tokenValue);
                                break;
                            default:
                                Log.e(logTag, "Reached unreachable section in #retrieveAppCheckToken()", null);
                                break;
                        }
                    } catch (IllegalArgumentException e) {
                        Log.e(logTag, "Failed to parse TokenType of stored token " + " with type [" + tokenType + "] with exception: " + e.getMessage(), null);
                        ((SharedPreferences) prefs.get()).edit().remove("com.google.firebase.appcheck.APP_CHECK_TOKEN").remove("com.google.firebase.appcheck.TOKEN_TYPE").apply();
                    }
                }
                if (token != null) {
                    holder.token = token;
                }
                // The source completes with a null result on every path, including when nothing
                // was restored, so callers waiting on it always resume.
                source.setResult(null);
                return;
            case 17:
                ArrayList list = (ArrayList) this.target;
                ItemRef item = (ItemRef) this.payload;
                // The item is applied only while it is still in the list, and it is removed first,
                // so later tasks for the same item on the same list do nothing.
                if (list.contains(item)) {
                    list.remove(item);
                    View view = item.holder.view;
                    int position = item.position;
                    // Throws NullPointerException here if the holder has no view, before the
                    // position is applied.
                    view.getClass();
                    MessageFormatter.applyPosition(position, view);
                    return;
                }
                return;
            case 18:
                Callable callable = (Callable) this.target;
                TaskCompleter completer = (TaskSource) ((BrushHolder) this.payload).task;
                try {
                    // An Exception from call() fails the completer instead of leaving run(). An
                    // Error still propagates.
                    completer.complete(callable.call());
                    return;
                } catch (Exception e) {
                    completer.fail(e);
                    return;
                }
            case 19:
                ((AppReviewHelper) this.target).playSound((String) this.payload);
                return;
            case 20:
                DotRenderCallback renderCallback = (DotRenderCallback) this.target;
                Bitmap thumbnail = (Bitmap) this.payload;
                renderCallback.imageView.setImageBitmap(thumbnail);
                return;
            case 21:
                DraftListFragment fragment = (DraftListFragment) this.target;
                ArrayList loaded = (ArrayList) this.payload;
                MixedContentAdapter adapter = fragment.draftAdapter;
                ArrayList items = (ArrayList) adapter.items;
                // Clearing before adding leaves the adapter holding exactly the loaded list. The
                // adapter is notified only after both steps.
                items.clear();
                items.addAll(loaded);
                adapter.notifyDataSetChanged();
                fragment.updateEmptyState();
                ListViewModel viewModel = fragment.viewModel;
                // Saved layout state is applied once and then cleared, so a later reload does not
                // scroll back to it.
                if (viewModel != null && viewModel.savedState != null) {
                    fragment.recyclerDrafts.getLayoutManager().i0(fragment.viewModel.savedState);
                    fragment.viewModel.savedState = null;
                }
                return;
            case 22:
                DraftDeleteRequest request2 = (DraftDeleteRequest) this.target;
                CacheFileInfo info = (CacheFileInfo) this.payload;
                DraftManager draftManager = request2.host.draftManager;
                String key = info.key;
                File file = draftManager.draftFile(key);
                File thumbnail2 = draftManager.thumbnailFile(key);
                // The thumbnail is removed before the draft. Files that are missing are skipped,
                // and the result of delete() is ignored.
                if (thumbnail2.exists()) {
                    thumbnail2.delete();
                }
                if (file.exists()) {
                    file.delete();
                    return;
                }
                return;
            case 23:
                DraftViewHolder holder3 = (DraftViewHolder) this.target;
                String draftId = (String) this.payload;
                DraftListFragment fragment2 = (DraftListFragment) holder3.adapter.owner;
                DraftManager draftManager2 = fragment2.draftManager;
                draftManager2.getClass();
                Bitmap bitmap = null;
                try {
                    File draftFile = draftManager2.draftFile(draftId);
                    // A missing draft file, an empty stroke list or a null render leaves bitmap
                    // null, so nothing is posted.
                    if (draftFile.exists()) {
                        ArrayList strokes = draftManager2.loadDraft(draftFile);
                        if (!strokes.isEmpty()) {
                            Bitmap rendered = DraftManager.renderThumbnail(CommonUtils.buildWhiteboardStrokes(strokes));
                            if (rendered != null) {
                                File out = draftManager2.thumbnailFile(draftId);
                                try {
                                    FileOutputStream fos = new FileOutputStream(out);
                                    try {
                                        // Writes a JPEG at quality 80. The stream is closed on
                                        // both paths, and a failure while closing after an error
                                        // is attached to that error as suppressed.
                                        rendered.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                                        fos.close();
                                    } catch (Throwable th) {
                                        try {
                                            fos.close();
                                        } catch (Throwable th2) {
                                            th.addSuppressed(th2);
                                        }
                                        throw th;
                                    }
                                } catch (IOException e2) {
                                    Log.e("DraftManager", "Failed to save generated thumbnail for ".concat(draftId), e2);
                                }
                                // The rendered bitmap is still shown when saving it failed. Only
                                // the cached file is missing.
                                bitmap = rendered;
                            }
                        }
                    }
                } catch (Exception e3) {
                    Log.e("DraftManager", "generateAndSaveThumbnail failed for ".concat(draftId), e3);
                }
                // When the host is no longer attached, the bitmap is recycled instead of posted.
                // Only an attached fragment gets it on the UI thread.
                if (bitmap == null || !fragment2.isHostAttached()) {
                    if (bitmap != null) bitmap.recycle();
                    return;
                }
                fragment2.getHostActivity().runOnUiThread(new MultiTaskRunnable(holder3, draftId, bitmap, 12));
                return;
            case 24:
                TimestampedTask timed = (TimestampedTask) this.target;
                RunnableTask task = (RunnableTask) this.payload;
                timed.getClass();
                // The time is taken in milliseconds before the task runs, so it marks the start,
                // not the end.
                timed.timestamp = new Date().getTime();
                task.run();
                return;
            case 25:
                ((IntentHandler) this.target).handleIntent((Intent) this.payload);
                return;
            case 26:
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                TaskCompletionSource taskSource = (TaskCompletionSource) this.payload;
                try {
                    // Failures are delivered through the task source instead of being thrown from
                    // run().
                    taskSource.setResult(messaging.a());
                    return;
                } catch (Exception e4) {
                    taskSource.setException(e4);
                    return;
                }
            case 27:
                MutationWriter writer = (MutationWriter) this.target;
                UserCredential credential = (UserCredential) this.payload;
                // Fails if no store has been set yet.
                Preconditions.checkState((LocalStore) writer.store != null, "SyncEngine not yet initialized");
                Logger2.log(1, "FirestoreClient", "Credential changed. Current user: %s", credential.uid);
                LocalStore localStore = (LocalStore) writer.store;
                // The old user is compared before being overwritten. currentUser is always
                // updated, even when it is equal.
                boolean equals = localStore.currentUser.equals(credential);
                localStore.currentUser = credential;
                // On a real user change, every waiting pending-writes task is failed as cancelled
                // and the map is emptied, so none wait on the old user's writes.
                if (!equals) {
                    HashMap pendingWrites = localStore.pendingWrites;
                    Iterator iterator = pendingWrites.entrySet().iterator();
                    while (iterator.hasNext()) {
                        for (TaskCompletionSource src : (List<TaskCompletionSource>) ((Map.Entry) iterator.next()).getValue()) {
                            StatusCode code = StatusCode.CANCELLED;
                            ResultCallback2 exception = new ResultCallback2("'waitForPendingWrites' task is cancelled due to User change.");
                            Preconditions.checkState(code != StatusCode.OK, "A FirebaseFirestoreException should never be thrown for OK");
                            src.setException(exception);
                        }
                    }
                    pendingWrites.clear();
                    LocalWriteHost host = localStore.localWriteHost;
                    DatabaseTransaction persistence = (DatabaseTransaction) host.persistence;
                    // Batches are read before and after switching user. Keys from both sets are
                    // gathered, so documents touched by either user's queued mutations are passed
                    // on.
                    List list2 = ((MutationStore) host.mutationStore).getAllBatches();
                    host.setUser(credential);
                    // The index manager is started before the mutation queue, and both start only
                    // after setUser.
                    persistence.runTask(new StartStep(host, 0), "Start IndexManager");
                    persistence.runTask(new StartStep(host, 1), "Start MutationQueue");
                    List list3 = ((MutationStore) host.mutationStore).getAllBatches();
                    PermissionChecker keys = ParsedPath.EMPTY_KEYS;
                    for (List list4 : Arrays.asList(list2, list3)) {
                        Iterator it2 = list4.iterator();
                        while (it2.hasNext()) {
                            for (Mutation mutation : (List<Mutation>) ((MutationBatch) it2.next()).mutations) {
                                keys = keys.add(mutation.key);
                            }
                        }
                    }
                    localStore.handleUserChange(((SettingsTarget) host.settingsTarget).getRemoteDocumentKeys(keys), null);
                }
                RemoteStore remoteStore = localStore.remoteStore;
                // Streams restart whenever they are running, even if the credential matched the
                // current user.
                if (remoteStore.started) {
                    Logger2.log(1, "RemoteStore", "Restarting streams for new credential.");
                    remoteStore.restart();
                    return;
                }
                return;
            case 28:
                ResultProvider resultProvider = (ResultProvider) this.target;
                TaskCompletionSource taskSource2 = (TaskCompletionSource) this.payload;
                try {
                    taskSource2.setResult(resultProvider.compute());
                    return;
                } catch (Exception e) {
                    taskSource2.setException(e);
                    return;
                }
            default:
                // Finishes the job without asking JobScheduler to reschedule it.
                JobService service = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.payload;
                int schedulerState = JobInfoSchedulerService.a;
                service.jobFinished(jobParameters, false);
                return;
        }
    }
}
