/*
 * Carries out UI and draft-file work posted as a Runnable: prompting a review after publishing,
 * playing a sound, showing a thumbnail, refilling the draft list, deleting a draft's files and
 * generating a draft thumbnail. The draft kinds share the fragment's DraftManager, which maps one
 * draft key to both its draft file and its thumbnail file. Kind 23 renders and saves a thumbnail,
 * then posts the bitmap to the activity's UI thread in a MultiTaskRunnable.
 */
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
 * run(). Any other kind does nothing.
 */
public final class TaskDispatcher implements Runnable {
    /**
     * The handled values are 0 and 19 through 23.
     */
    public final int kind;
    /**
     * target is the object acted on and payload the data it needs, with their types fixed per kind
     * by the casts in run().
     */
    public final Object target;
    public final Object payload;

    public TaskDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Here target is the holder and payload the AppReviewHelper, the reverse of kind
                // 19, where the helper is the target and payload is the sound name.
                ActivityHolder request = (ActivityHolder) this.target;
                ((AppReviewHelper) this.payload).maybePromptReview(request.activity, "publish_success", new ActionRunnable2(request, 14), false);
                return;
            case 19:
                ((AppReviewHelper) this.target).playSound((String) this.payload);
                return;
            case 20:
                DotRenderCallback renderCallback = (DotRenderCallback) this.target;
                Bitmap thumbnail = (Bitmap) this.payload;
                // This touches an ImageView, so this kind must run on the thread that owns the
                // view.
                renderCallback.imageView.setImageBitmap(thumbnail);
                return;
            case 21:
                DraftListFragment fragment = (DraftListFragment) this.target;
                // The tab may have been left while the drafts were listed; its views are gone then.
                if (fragment.getView() == null) {
                    return;
                }
                // The adapter's list is cleared and refilled in place, so its reference stays
                // valid and it ends holding exactly the loaded drafts in their order.
                ArrayList loaded = (ArrayList) this.payload;
                MixedContentAdapter adapter = fragment.draftAdapter;
                ArrayList items = (ArrayList) adapter.items;
                items.clear();
                items.addAll(loaded);
                // Every row is redrawn, and updateEmptyState runs after the refill so it sees the
                // new item count.
                adapter.notifyDataSetChanged();
                fragment.updateEmptyState();
                DraftListViewModel viewModel = fragment.viewModel;
                // A saved scroll position is restored only after the items exist, so the layout
                // manager has rows to scroll to, and is then nulled so later reloads keep the
                // current position.
                if (viewModel != null && viewModel.scrollState != null) {
                    fragment.recyclerDrafts.getLayoutManager().onRestoreInstanceState(fragment.viewModel.scrollState);
                    fragment.viewModel.scrollState = null;
                }
                return;
            case 22:
                DraftDeleteRequest request2 = (DraftDeleteRequest) this.target;
                CacheFileInfo info = (CacheFileInfo) this.payload;
                // The draft file and thumbnail both come from the same key, so removing a draft
                // removes its thumbnail too; each is deleted only if it exists.
                DraftManager draftManager = request2.host.draftStore;
                String key = info.key;
                File file = draftManager.draftFile(key);
                File thumbnail2 = draftManager.thumbnailFile(key);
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
                // The DraftManager comes from the fragment that owns the holder's adapter; the
                // getClass() call below throws NullPointerException if it is null.
                DraftListFragment fragment2 = (DraftListFragment) holder3.adapter.owner;
                DraftManager draftManager2 = fragment2.draftStore;
                draftManager2.getClass();
                // bitmap stays null unless a render succeeds: a missing draft file, a draft with
                // no strokes or a null render all leave it null.
                Bitmap bitmap = null;
                try {
                    File draftFile = draftManager2.draftFile(draftId);
                    if (draftFile.exists()) {
                        ArrayList strokes = draftManager2.loadDraft(draftFile);
                        if (!strokes.isEmpty()) {
                            Bitmap rendered = DraftManager.renderThumbnail(CommonUtils.parseStrokes(strokes));
                            if (rendered != null) {
                                File out = draftManager2.thumbnailFile(draftId);
                                try {
                                    // The render is saved as JPEG at quality 80; the stream is
                                    // closed on both paths, and a close failure during an earlier
                                    // failure is kept as suppressed.
                                    FileOutputStream fos = new FileOutputStream(out);
                                    try {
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
                                // Reached even when saving failed, so the thumbnail is still shown
                                // though it is not stored on disk.
                                bitmap = rendered;
                            }
                        }
                    }
                } catch (Exception e3) {
                    // Any other exception while loading or rendering is only logged and leaves
                    // bitmap null, so nothing is shown.
                    Log.e("DraftManager", "generateAndSaveThumbnail failed for ".concat(draftId), e3);
                }
                // requireActivity() would throw on a fragment that is no longer added, so in that
                // case a rendered bitmap is recycled to free its pixels instead of being posted.
                if (bitmap == null || !fragment2.isAdded()) {
                    if (bitmap != null) bitmap.recycle();
                    return;
                }
                // Holder, draftId and bitmap go to a MultiTaskRunnable of kind 12 run on the UI
                // thread, since views may only be updated there.
                fragment2.requireActivity().runOnUiThread(new MultiTaskRunnable(holder3, draftId, bitmap, 12));
                return;
        }
    }
}
