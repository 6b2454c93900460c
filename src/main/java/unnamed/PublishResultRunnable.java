/*
 * Updates the publish screen once an upload attempt finishes, acting according to type. A failure
 * shows a limit dialog, a network retry dialog or a toast. A status update sets the progress text.
 * Success hides the overlay, counts the publish, registers a listener on the user's streak data
 * and starts a reel export. It then shows a share prompt or runs the review dispatcher. Only the
 * failure and success paths first check that the activity is still alive.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.reel.ReelExportService;
import com.zenrovia.whiteboard.ui.CreateArtActivity;

import java.util.HashMap;

/**
 * Handles the outcome of publishing an artwork; {@link #type} selects the
 * failure (0), status update (1) or success (any other value) action.
 */
public final class PublishResultRunnable implements Runnable {
    public final int type;
    public final ActivityHolder holder;
    /**
     * Read as the error message for type 0, the status text for type 1 and the drawing id on
     * success.
     */
    public final String drawingId;

    public PublishResultRunnable(ActivityHolder holder, String drawingId, int type) {
        this.type = type;
        this.holder = holder;
        this.drawingId = drawingId;
    }

    @Override
    public final void run() {
        int i = this.type;
        String str = this.drawingId;
        ActivityHolder activityHolder = this.holder;

        CreateArtActivity createArtActivity;
        switch (i) {
            case 0:
                createArtActivity = activityHolder.activity;
                // Skips all UI work while the activity is finishing or destroyed, so nothing is
                // shown on a screen that is going away.
                if (!(createArtActivity.isFinishing() || createArtActivity.isDestroyed())) {
                    // 8 is View.GONE, hiding the publish overlay before any dialog or toast
                    // appears.
                    createArtActivity.binding.publishOverlay.setVisibility(8);
                    if (str != null && str.startsWith(PublishUtils.LIMIT_PREFIX)) {
                        // Drops the first 23 characters and shows the remainder as the dialog
                        // message.
                        String str2 = (str.startsWith(PublishUtils.LIMIT_PREFIX)) ? str.substring(23) : str;
                        AlertBuilder builder = new AlertBuilder(createArtActivity);
                        builder.params.title = "Publishing Limit Reached";
                        builder.params.message = str2 + "\n\nYou can save this artwork as draft and publish later.";
                        builder.setPositiveButton("Save Draft", new CreateArtDialogListener(createArtActivity, 7));
                        builder.setNegativeButton("Close", null);
                        builder.show();
                    } else if (CreateArtActivity.isNetworkError(str)) {
                        AlertBuilder alertBuilder2 = new AlertBuilder(createArtActivity);
                        alertBuilder2.setTitle(R.string.publish_network_error_title);
                        alertBuilder2.setMessage(R.string.publish_network_error_message);
                        alertBuilder2.setPositiveButton(R.string.retry, new CreateArtDialogListener(createArtActivity, 5));
                        alertBuilder2.setNegativeButton(R.string.save_draft, new CreateArtDialogListener(createArtActivity, 6));
                        // Not cancelable, so the user must pick retry or save draft to dismiss it.
                        alertBuilder2.params.cancelable = false;
                        alertBuilder2.show();
                    } else {
                        // Duration 1 is Toast.LENGTH_LONG; any other error text is appended after
                        // the failure label.
                        Toast.makeText(createArtActivity,
                                createArtActivity.getString(R.string.publish_failed) + ": " + str, 1).show();
                    }
                    return;
                }
                return;
            case 1:
                // Runs without the finishing check, so a status update assumes the binding is
                // still usable.
                activityHolder.activity.binding.tvPublishStatus.setText(str);
                return;
            default:
                createArtActivity = activityHolder.activity;
                if (!(createArtActivity.isFinishing() || createArtActivity.isDestroyed())) {
                    createArtActivity.binding.publishOverlay.setVisibility(8);
                    createArtActivity.hasUnsavedDraft = false;
                    Toast.makeText(createArtActivity, R.string.published_success, 0).show();
                    Context applicationContext = createArtActivity.getApplicationContext();
                    SharedPreferences sharedPreferences = applicationContext
                            .getSharedPreferences("growth_prefs", 0);
                    // Read, add one, write back; for example a stored 4 becomes 5. apply() saves
                    // it asynchronously, and the share prompt rule below reads this value.
                    int i2 = sharedPreferences.getInt("artworks_published_count", 0) + 1;
                    sharedPreferences.edit().putInt("artworks_published_count", i2).apply();
                    FirebaseUser firebaseUser = FirebaseAuth.getInstance().f;
                    // The streak listener is added only when a user object is present and its uid
                    // is non-null.
                    if (firebaseUser != null) {
                        FirebaseUserImpl impl = (FirebaseUserImpl) firebaseUser;
                        String uid = impl.userInfo.uid;
                        HashMap hashMap = DateFormatter.cache;
                        if (uid != null) {
                            OrderedQuery reference = AppServices.databaseRoot().child("user-streaks").child(uid);
                            reference.addListener(new DataListener(reference, 9));
                        }
                    }
                    // Starts the reel export from the replay file URL, built on the
                    // whiteboard.r2.url system property or its default base.
                    ReelExportService.startExport(createArtActivity,
                            str,
                            System.getProperty("whiteboard.r2.url", "https://downloads.example") + "/download/replayable/" + str + ".wb");
                    // Thumbnail URL from the same base, handed to the share prompt.
                    String sb = StringUtils.concat(System.getProperty("whiteboard.r2.url", "https://downloads.example") + "/download/thumbnail/", str, ".webp");
                    AppReviewHelper instance = AppReviewHelper.getInstance(createArtActivity);
                    // The dispatcher becomes the share prompt's callback and is otherwise run
                    // directly at the end.
                    TaskDispatcher dispatcher = new TaskDispatcher(0, activityHolder, instance);
                    instance.getClass();
                    boolean nBShouldPromptReview = AppReviewHelper.shouldPromptReview(createArtActivity);
                    Context applicationContext2 = createArtActivity.getApplicationContext();
                    SharedPreferences sharedPreferences2 = applicationContext2.getSharedPreferences("growth_prefs", 0);
                    if (!sharedPreferences2.getBoolean("smart_share_never_show", false)) {
                        long j = sharedPreferences2.getLong("smart_share_remind_later_ms", 0);
                        // Prompts only if the user has not opted out and the remind-later time is
                        // unset or at least 259200000 ms (72 hours) old. The count must also be at
                        // most 4 and no review prompt due; after the increment above, the fourth
                        // publish qualifies and the fifth does not.
                        if ((j <= 0 || System.currentTimeMillis() - j >= 259200000)
                                && sharedPreferences2.getInt("artworks_published_count", 0) <= 4
                                && !nBShouldPromptReview) {

                            ProtoSink sink = new ProtoSink(dispatcher, 19);
                            SmartSharePromptFragment promptFragment = new SmartSharePromptFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("drawing_id", str);
                            bundle.putString("thumb_url", sb);
                            promptFragment.setArguments(bundle);
                            promptFragment.callback = sink;

                            // commitAllowingStateLoss lets the prompt be added even after the
                            // activity has saved its state, and the return skips running the
                            // dispatcher.
                            createArtActivity.getSupportFragmentManager().beginTransaction().add(promptFragment, "SmartSharePrompt").commitAllowingStateLoss();
                            return;
                        }
                    }
                    // Reached when any prompt condition fails, so the dispatcher runs straight
                    // away.
                    dispatcher.run();
                }
        }
    }
}
