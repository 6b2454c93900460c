/*
 * Routes each click to an action chosen by kind, casting target to the screen or sheet that kind
 * expects, so a mismatched pair throws ClassCastException only when clicked. Several kinds close
 * their screen. The others reset the canvas viewport, arm the eyedropper, post a comment, submit
 * feedback, start a credential request, open the new-art sheet, file a report, snooze the share
 * prompt or open the help guide. Database writes go through AppServices and are started without
 * waiting, except that feedback reacts through success and failure listeners.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.credentials.GetCredentialRequest;

import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import com.google.firebase.auth.FirebaseAuth;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.canvas.CanvasView;
import com.zenrovia.whiteboard.model.Comment;
import com.zenrovia.whiteboard.ui.ArtDetailActivity;
import com.zenrovia.whiteboard.ui.BrushStoreActivity;
import com.zenrovia.whiteboard.ui.CreateArtActivity;
import com.zenrovia.whiteboard.ui.EditProfileActivity;
import com.zenrovia.whiteboard.ui.FollowListActivity;
import com.zenrovia.whiteboard.ui.HelpGuideActivity;
import com.zenrovia.whiteboard.ui.LoginActivity;
import com.zenrovia.whiteboard.ui.MainActivity;
import com.zenrovia.whiteboard.ui.NotificationActivity;
import com.zenrovia.whiteboard.ui.TemplateSelectionActivity;

import java.security.SecureRandom;
import java.util.HashMap;

// One click listener for many screens; kind selects the action for the target.
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Target comes first and kind second, matching how callers pair each screen with its action
     * number.
     */
    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ArtDetailActivity detailActivity = (ArtDetailActivity)target;
                int defaultPosition = ArtDetailActivity.DEFAULT_POSITION;
                detailActivity.finish();
                return;
            }
            case 1: {
                // Kind 1 asks the user to log in, using the feed item's root view to supply the
                // context.
                LikeActionHandler.promptLogin(((ArtFeedHolder)target).rootView.getContext());
                return;
            }
            case 2: {
                BrushStoreActivity brushStoreActivity = (BrushStoreActivity)target;
                int noValue = BrushStoreActivity.DEFAULT_POSITION;
                brushStoreActivity.finish();
                return;
            }
            // Kind 3 puts the viewport back to no pan and zoom 1, flags the layer for redraw,
            // reports zoom 1 and invalidates the view. The sheet is dismissed even when no
            // listener is set.
            case 3: {
                CanvasSettingsSheet holder = (CanvasSettingsSheet)target;
                CanvasSettingsListener host = holder.listener;
                if (host != null) {
                    CanvasView canvasView = host.activity.binding.canvasView;
                    CanvasTransform viewport = canvasView.viewport;
                    viewport.panX = 0.0f;
                    viewport.panY = 0.0f;
                    viewport.zoom = 1.0f;
                    canvasView.layerDirty = true;
                    // The zoom listener is cast to CreateArtListener, so any other OnZoomListener
                    // implementation would throw here.
                    OnZoomListener zoomListener = canvasView.zoomListener;
                    if (zoomListener != null) {
                        ((CreateArtListener)zoomListener).onZoomChanged(1.0f);
                    }
                    canvasView.invalidate();
                }
                holder.dismiss();
                return;
            }
            // Kind 5 turns on eyedropper mode on the canvas and installs a CreateArtListener of
            // kind 16 as its eyedropper listener. The onColorSelected callback must be a
            // CreateArtListener, and the sheet closes whether or not it is set.
            case 5: {
                ColorPickerSheet owner = (ColorPickerSheet)target;
                CreateArtListener listener = (CreateArtListener)owner.onColorSelected;
                if (listener != null) {
                    CreateArtActivity activity = listener.activity;
                    activity.binding.canvasView.setEyedropperMode(true);
                    activity.binding.canvasView.setOnEyedropperListener(new CreateArtListener(activity, 16));
                }
                owner.dismiss();
                return;
            }
            // Kind 6 posts the trimmed comment. Blank text does nothing and a signed-out user gets
            // a login prompt. Otherwise the comment carries the user's id and name, plus the photo
            // URL or null when there is no photo.
            case 6: {
                BottomSheetFragment bottomSheetFragment = (BottomSheetFragment)target;
                String commentText = bottomSheetFragment.binding.etComment.getText().toString().trim();
                if (!TextUtils.isEmpty(commentText)) {
                    SignedInUser user = FirebaseAuth.getInstance().f;
                    if (user == null) {
                        LikeActionHandler.promptLogin(bottomSheetFragment.requireContext());
                    } else {
                        Comment comment = new Comment();
                        comment.setComment(commentText);
                        FirebaseUserImpl userImpl = (FirebaseUserImpl)user;
                        comment.setCommenterId(userImpl.info.uid);
                        comment.setCommenterName(userImpl.info.displayName);
                        String string = user.photoUri() != null ? user.photoUri().toString() : null;
                        comment.setCommenterUrl(string);
                        // The two writes are independent: first a new comment document, then a
                        // server-side increment of commentCount by 1 that also replaces
                        // lastComment. Neither is awaited, so the input clears before either
                        // completes.
                        AppServices.comments(bottomSheetFragment.postId).newDocument().set(comment);
                        DatabaseQuery postReference = AppServices.posts().document(bottomSheetFragment.postId);
                        HashMap hashMap = new HashMap();
                        hashMap.put("commentCount", ServerValues.incrementValue(1L));
                        hashMap.put("lastComment", comment);
                        postReference.update(hashMap);
                        bottomSheetFragment.binding.etComment.setText("");
                    }
                }
                return;
            }
            case 8: {
                EditProfileActivity editProfileActivity = (EditProfileActivity)target;
                int noValue = EditProfileActivity.NO_VALUE;
                editProfileActivity.finish();
                return;
            }
            // Kind 9 checks the message first. A null or blank message puts an error on its layout
            // and stops. Otherwise the error is cleared, and a record is built with category,
            // message, client time in milliseconds and the user id when signed in.
            case 9: {
                FeedbackBottomSheet feedbackBottomSheet = (FeedbackBottomSheet)target;
                String string3 = feedbackBottomSheet.binding.etMessage.getText() != null ? feedbackBottomSheet.binding.etMessage.getText().toString().trim() : "";
                if (TextUtils.isEmpty(string3)) {
                    feedbackBottomSheet.binding.tilMessage.setError("Please enter your feedback");
                } else {
                    feedbackBottomSheet.binding.tilMessage.setError(null);
                    boolean checked = feedbackBottomSheet.binding.switchDeviceInfo.isChecked();
                    int checkedChipId = feedbackBottomSheet.binding.chipGroupCategory.getCheckedChipId();
                    // The category follows the checked chip. When no chip is checked, or the
                    // checked one matches none of the four named chips, the category falls through
                    // to Other.
                    String s;
                    if (checkedChipId == feedbackBottomSheet.binding.chipBug.getId()) {
                        s = "Bug";
                    } else if (checkedChipId == feedbackBottomSheet.binding.chipIdea.getId()) {
                        s = "Idea";
                    } else if (checkedChipId == feedbackBottomSheet.binding.chipLoveIt.getId()) {
                        s = "Love it";
                    } else if (checkedChipId == feedbackBottomSheet.binding.chipPerformance.getId()) {
                        s = "Performance";
                    } else {
                        feedbackBottomSheet.binding.chipOther.getId();
                        s = "Other";
                    }
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put("category", s);
                    hashMap2.put("message", string3);
                    hashMap2.put("timestamp", System.currentTimeMillis());
                    final SignedInUser user2 = FirebaseAuth.getInstance().f;
                    if (user2 != null) {
                        hashMap2.put("userId", ((FirebaseUserImpl)user2).info.uid);
                    }
                    // With the device-info switch on, the record also gets manufacturer plus
                    // model, the API level and the app's versionName. If the package lookup
                    // throws, appVersion is simply absent.
                    if (checked) {
                        hashMap2.put("deviceModel", Build.MANUFACTURER + " " + Build.MODEL);
                        hashMap2.put("androidApi", Build.VERSION.SDK_INT);
                        try {
                            hashMap2.put("appVersion", feedbackBottomSheet.hostContext().getPackageManager().getPackageInfo(feedbackBottomSheet.hostContext().getPackageName(), 0).versionName);
                        } catch (PackageManager.NameNotFoundException ex) {}
                    }
                    // The submit button stays disabled while the write is pending, so more taps do
                    // nothing. On success the listener receives the category and switch state, and
                    // failures go to a TaskFailureListener of kind 4.
                    feedbackBottomSheet.binding.btnSubmitFeedback.setEnabled(false);
                    AppServices.firestore().collection("feedbacks").document().set(hashMap2).addOnSuccessListener(new FeedbackSubmitListener(feedbackBottomSheet, s, checked)).addOnFailureListener(new TaskFailureListener(feedbackBottomSheet, 4));
                }
                return;
            }
            case 10: {
                FollowListActivity followListActivity = (FollowListActivity)target;
                int noValue2 = FollowListActivity.NO_VALUE;
                followListActivity.finish();
                return;
            }
            case 11: {
                HelpGuideActivity helpGuideActivity = (HelpGuideActivity)target;
                int none = HelpGuideActivity.NONE;
                helpGuideActivity.finish();
                return;
            }
            // Kind 12 shows progress and disables the sign-in button. It then requests a
            // sign-in-with-Google credential bound to a fresh nonce, and the outcome arrives on
            // the activity's executor through a CallbackDispatcher of kind 3.
            case 12: {
                LoginActivity loginActivity = (LoginActivity)target;
                loginActivity.binding.progressBar.setVisibility(0);
                loginActivity.binding.btnGoogleSignIn.setEnabled(false);
                GetSignInWithGoogleOption.Builder builder = new GetSignInWithGoogleOption.Builder("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com");
                // The nonce is 32 SecureRandom bytes written as 64 lowercase hex digits, two per
                // byte. Formatter adds 256 to negative bytes, so -1 prints as ff rather than a
                // sign.
                byte[] array = new byte[32];
                new SecureRandom().nextBytes(array);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 32; ++i) {
                    sb.append(String.format("%02x", array[i]));
                }
                GetSignInWithGoogleOption signInWithGoogleOption = builder.setNonce(sb.toString()).build();
                GetCredentialRequest credentialRequest = new GetCredentialRequest.Builder().addCredentialOption(signInWithGoogleOption).build();
                Log.i("LoginActivity", "Requesting credentials...");
                loginActivity.credentialManager.getCredentialAsync(loginActivity, credentialRequest, null, loginActivity.executor, new CallbackDispatcher(loginActivity, 3));
                return;
            }
            // Kind 13 shows the new-art sheet under the tag new_art, with an IsolatedRunner of
            // kind 11 on the main activity as its listener.
            case 13: {
                MainActivity mainActivity2 = (MainActivity)target;
                int defaultValue2 = MainActivity.DEFAULT_VALUE;
                NewArtSheet newArtSheet = new NewArtSheet();
                newArtSheet.listener = new IsolatedRunner(mainActivity2, 11);
                newArtSheet.show(mainActivity2.getSupportFragmentManager(), "new_art");
                return;
            }
            // Kind 15 goes through onBackPressed instead of finish(), so any back handling the
            // activity defines still applies.
            case 15: {
                NotificationActivity notificationActivity = (NotificationActivity)target;
                int noValue = NotificationActivity.NO_VALUE;
                notificationActivity.onBackPressed();
                return;
            }
            // Kind 18 files a report. An empty reason marks the field, and a signed-out user just
            // closes the dialog. Otherwise it adds a reported-posts record with a server timestamp
            // and the reporter id, and marks the post reported_pending with the reason. Both
            // writes are unawaited, so the toast and close happen before they finish.
            case 18: {
                ReportDialogFragment reportDialogFragment = (ReportDialogFragment)target;
                String string4 = reportDialogFragment.binding.etReason.getText().toString().trim();
                if (TextUtils.isEmpty(string4)) {
                    reportDialogFragment.binding.etReason.setError("Please enter a reason");
                } else {
                    final SignedInUser user3 = FirebaseAuth.getInstance().f;
                    if (user3 == null) {
                        reportDialogFragment.close();
                    } else {
                        final HashMap hashMap3 = new HashMap();
                        hashMap3.put("postId", reportDialogFragment.postId);
                        hashMap3.put("problemReason", string4);
                        hashMap3.put("reportedAt", ServerValues.TIMESTAMP_VALUE);
                        hashMap3.put("reportedBy", ((FirebaseUserImpl)user3).info.uid);
                        AppServices.firestore().collection("reported-posts").document().set(hashMap3);
                        final HashMap hashMap4 = new HashMap();
                        hashMap4.put("status", "reported_pending");
                        hashMap4.put("reportReason", string4);
                        AppServices.posts().document(reportDialogFragment.postId).update(hashMap4);
                        Toast.makeText(reportDialogFragment.hostContext(), R.string.toast_report_submitted, 0).show();
                        reportDialogFragment.close();
                    }
                }
                return;
            }
            // Kind 19 handles remind-later. When a context exists, it saves the current time under
            // smart_share_remind_later_ms in growth_prefs. It then logs share_prompt_dismissed
            // with reason remind_later, hides the prompt and runs the callback's action if a
            // callback is set.
            case 19: {
                SmartSharePromptFragment smartSharePromptFragment = (SmartSharePromptFragment)target;
                if (smartSharePromptFragment.currentContext() != null) {
                    smartSharePromptFragment.currentContext().getApplicationContext().getSharedPreferences("growth_prefs", 0).edit().putLong("smart_share_remind_later_ms", System.currentTimeMillis()).apply();
                }
                final Bundle bundle = new Bundle();
                bundle.putString("reason", "remind_later");
                Analytics.logEvent(bundle, "share_prompt_dismissed");
                smartSharePromptFragment.hide();
                final ProtoSink sharedPrefsActionSink = smartSharePromptFragment.callback;
                if (sharedPrefsActionSink != null) {
                    ((TaskDispatcher)sharedPrefsActionSink.action).run();
                }
                return;
            }
            // Kind 20 records use of the symmetry picker and starts the help guide from the
            // activity hosting the sheet.
            case 20: {
                SymmetryPickerSheet picker = (SymmetryPickerSheet)target;
                Analytics.logFeature("symmetry_picker");
                picker.startActivity(new Intent(picker.requireActivity(), HelpGuideActivity.class));
                return;
            }
            // Kinds 4, 7, 14, 16 and 17, plus negative values and anything above 20, all land here
            // and close the template screen. With any other target type the cast throws.
            default: {
                TemplateSelectionActivity templateSelectionActivity = (TemplateSelectionActivity)target;
                int defaultIndex = TemplateSelectionActivity.DEFAULT_INDEX;
                templateSelectionActivity.finish();
            }
        }
    }
}
