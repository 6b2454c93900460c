/*
 * Carries work between threads for several screens, switching on kind. Some kinds come in pairs:
 * kind 5 builds a template where it runs and posts kind 6 to ExecutorHolder.handler, and kind 17
 * renders a texture and posts kind 18 to the main looper, each time placing the receiver in target
 * and the result in payload. Other kinds handle a credential failure, start a sign-in, parse
 * replay bytes, set a thumbnail, or run a task and release a semaphore permit.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.snackbar.Snackbar;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.colortherapy.model.TherapyTemplate;
import com.zenrovia.whiteboard.ui.LoginActivity;
import com.zenrovia.whiteboard.ui.ReplayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

/**
 * Runs one of several small jobs chosen by kind. The target and payload are cast to whatever types
 * that kind expects. Any other kind does nothing.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Chosen by the creator; it decides how run casts target and payload.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Only kind 6 assigns and reads this.
        int symmetryCount;
        int i = kind;
        // Kind 3: target is the login screen and payload the credential error. Progress is hidden
        // before the error type is examined, so it goes away in each of the three outcomes.
        if (i == 3) {
            LoginActivity loginActivity = (LoginActivity) this.target;
            GetCredentialException getCredentialException = (GetCredentialException) this.payload;
            int ignored = LoginActivity.DEFAULT_VALUE;
            loginActivity.hideProgress();
            if (getCredentialException instanceof GetCredentialCancellationException) {
                Log.i("LoginActivity", "User cancelled sign-in");
                return;
            }
            // A provider configuration error gets a dialog with an update button and an actionless
            // cancel button, and is not reported.
            if (getCredentialException instanceof GetCredentialProviderConfigurationException) {
                Log.w("LoginActivity", "Credential Manager: no provider — GPS likely outdated");
                AlertBuilder dialogBuilder = new AlertBuilder(loginActivity);
                dialogBuilder.setTitle(R.string.sign_in_gps_error_title);
                dialogBuilder.setMessage(R.string.sign_in_gps_error_message);
                dialogBuilder.setPositiveButton(R.string.update, new DialogAction(loginActivity, 2));
                dialogBuilder.setNegativeButton(R.string.cancel, null);
                dialogBuilder.show();
                return;
            }
            // Any other error is logged, reported with source "credential_manager", and shown in a
            // snackbar; duration 0 is Snackbar.LENGTH_LONG.
            Log.e("LoginActivity", "Credential Manager failed: " + getCredentialException.getMessage(), getCredentialException);
            HashMap map = new HashMap();
            map.put("source", "credential_manager");
            CommonUtils.reportThrowable(getCredentialException, map);
            Snackbar.make(loginActivity.binding.getRoot(), "Sign-in failed: " + getCredentialException.getLocalizedMessage(), 0).show();
            return;
        }
        // Kind 4: the payload token string is wrapped in a credential with null as its second
        // argument and passed to auth.signInWithCredential; the result reaches a TaskListener of
        // kind 0.
        if (i == 4) {
            LoginActivity loginActivity2 = (LoginActivity) this.target;
            String str = (String) this.payload;
            int ignored = LoginActivity.DEFAULT_VALUE;
            Log.i("LoginActivity", "Authenticating with Firebase...");
            GoogleTokenCredential credential = new GoogleTokenCredential(str, null);
            // Passing the activity scopes the completion listener to it, so the Tasks API removes
            // the listener when the activity stops.
            loginActivity2.auth.signInWithCredential(credential).addOnCompleteListener(loginActivity2, new TaskListener(loginActivity2, 0));
            return;
        }
        // Kind 5: builds the template on whatever thread runs this, then posts kind 6 with the
        // callback as target and the template as payload.
        if (i == 5) {
            TemplateLookup templateLookup = (TemplateLookup) this.target;
            TemplateCallback templateCallback = (TemplateCallback) this.payload;
            TherapyTemplate createdTemplate = AppUtils.createTherapyTemplate(templateLookup);
            ExecutorHolder.handler.post(new TaskRunnable(6, templateCallback, createdTemplate));
            return;
        }
        if (i == 6) {
            // Kind 6: mode 0 shows the template as a preview and logs it; any other mode hands it
            // on and closes the sheet.
            TemplateCallback templateCallback2 = (TemplateCallback) this.target;
            TherapyTemplate therapyTemplate = (TherapyTemplate) this.payload;
            int mode = templateCallback2.mode;
            TherapyTemplateSheet therapyTemplateSheet = templateCallback2.sheet;
            switch (mode) {
                case 0:
                    therapyTemplateSheet.selectedTemplate = therapyTemplate;
                    // Each view is touched only when non-null; the 400 × 400 preview is rendered
                    // on the thread that runs kind 6.
                    if (therapyTemplateSheet.previewImage != null) {
                        Bitmap previewBitmap = TherapyTemplateSheet.renderPreview(therapyTemplate, 400, 400);
                        therapyTemplateSheet.previewImage.setImageBitmap(previewBitmap);
                    }
                    View view = therapyTemplateSheet.previewProgress;
                    if (view != null) {
                        // 8 is View.GONE.
                        view.setVisibility(8);
                    }
                    View view2 = therapyTemplateSheet.useTemplateButton;
                    if (view2 != null) {
                        view2.setEnabled(true);
                    }
                    // Only formula modes 1 and 2 log their symmetry count; any other mode logs 0,
                    // so mode 3 with a count of 6 records 0.
                    int formulaMode = therapyTemplateSheet.minSymmetry;
                    if (formulaMode == 1 || formulaMode == 2) {
                        symmetryCount = therapyTemplateSheet.symmetryCount;
                    } else {
                        symmetryCount = 0;
                    }
                    String formulaType = AnalyticsLogger.formulaName(formulaMode);
                    long seed = therapyTemplateSheet.seed;
                    Bundle bundle = new Bundle();
                    bundle.putString("formula_type", formulaType);
                    bundle.putLong("seed", seed);
                    bundle.putInt("symmetry_count", symmetryCount);
                    Analytics.logEvent(bundle, "mandala_generated");
                    break;
                default:
                    // The choice is passed on and the sheet dismissed only when a state holder is
                    // set and the sheet is added; otherwise the template is dropped without
                    // notice.
                    if (therapyTemplateSheet.stateHolder != null && therapyTemplateSheet.isAdded()) {
                        therapyTemplateSheet.stateHolder.onTemplateChosen(therapyTemplate);
                        therapyTemplateSheet.dismiss();
                    }
                    break;
            }
            return;
        }
        if (i == 8) {
            // Kind 8: the payload's replay bytes are written to a temp file in the cache dir,
            // since loadDraft reads from a File.
            ReplayActivity replayActivity = (ReplayActivity) this.target;
            byte[] bytes = (byte[]) this.payload;
            float[] speeds = ReplayActivity.SPEEDS;
            try {
                File tempFile = File.createTempFile("replay_", ".wb", replayActivity.getCacheDir());
                // try-with-resources closes the stream before loadDraft opens the file.
                try (FileOutputStream outputStream = new FileOutputStream(tempFile)) {
                    outputStream.write(bytes);
                }
                ArrayList frames = replayActivity.interactionHelper.loadDraft(tempFile);
                tempFile.delete();
                // The parsed frames go to the UI thread in a ReplayResultTask of kind 1.
                replayActivity.runOnUiThread(new ReplayResultTask(replayActivity, frames, 1));
                return;
            } catch (Exception e) {
                CommonUtils.reportSerializationError("replay_parse", e);
                replayActivity.runOnUiThread(new TaskRunner(replayActivity, 6));
                return;
            }
        }
        // Kind 15 sets the payload bitmap on the holder's thumbnail view.
        if (i == 15) {
            ((TemplateViewHolder) this.target).thumbnail.setImageBitmap((Bitmap) this.payload);
            return;
        }
        if (i == 16) {
            // The permit is released only after the payload task returns or throws.
            BoundedExecutor boundedExecutor = (BoundedExecutor) this.target;
            // An exception thrown by the payload still propagates to the caller of run once
            // finally has released the permit.
            try {
                ((Runnable) this.payload).run();
            } finally {
                ((Semaphore) boundedExecutor.slots).release();
            }
            return;
        }
        if (i == 17) {
            // Kind 17: renders the texture on whatever thread runs this and posts kind 18 through
            // a fresh Handler on the main looper.
            BrushInfo brushInfo = (BrushInfo) this.target;
            BitmapConsumer bitmapConsumer = (BitmapConsumer) this.payload;
            Bitmap renderedTexture = TextureViewModel.renderTexture(brushInfo);
            new Handler(Looper.getMainLooper()).post(new TaskRunnable(18, bitmapConsumer, renderedTexture));
            return;
        }
        // Kind 18: passes the bitmap to the consumer, on the main thread when posted by kind 17.
        if (i == 18) {
            ((BitmapConsumer) this.target).accept((Bitmap) this.payload);
            return;
        }
    }
}
