/*
 * Handles a finished task in one of two ways, chosen by the type code given with the payload. Code
 * 0 treats the payload as a LoginActivity after sign-in. On success it tags analytics and crash
 * reporting with the user's uid and then reads that user's record, or leaves the screen if there
 * is no current user. On failure it logs, reports and shows the error. Code 1 binds a fetched User
 * onto a ProfileDetailActivity, falling back to the activity's own user.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenrovia.whiteboard.model.User;
import com.zenrovia.whiteboard.ui.LoginActivity;
import com.zenrovia.whiteboard.ui.ProfileDetailActivity;

import java.util.HashMap;

public final class TaskListener implements OnCompleteListener{
  /**
   * Only 0 and 1 are handled; any other value makes onComplete do nothing, and a payload of the
   * wrong class fails at the cast with ClassCastException.
   */
  public final int type;
  public final Object payload;

  public TaskListener(Object payload, int type) {
    this.type = type;
    this.payload = payload;
  }

  @Override
  public final void onComplete(Task task) {
    switch (type){
      case 0:
        {
          LoginActivity activity = (LoginActivity) payload;
          int requestCode = LoginActivity.DEFAULT_VALUE;
          if (task.isSuccessful()) {
            Log.i("LoginActivity", "Firebase authentication successful");
            AuthUser user = activity.auth.currentUser;
            if (user != null) {
              Analytics.logEvent("method", "google", "login");
              AuthUserImpl userImpl = (AuthUserImpl) user;
              String uid = userImpl.info.uid;
              FirebaseAnalytics analytics = Analytics.firebaseAnalytics;
              // Both holders are null-checked, so an unset one is skipped rather than throwing.
              if (analytics != null) {
                analytics.setUserId(uid);
              }
              String crashUid = userImpl.info.uid;
              SessionHolder crashReporting = CommonUtils.actionEngine;
              if (crashReporting != null) {
                crashReporting.setUserId(crashUid);
              }
            }
            if (user == null) {
              activity.hideProgress();
              activity.exitOrOpenMain();
            } else {
              String uid = ((AuthUserImpl) user).info.uid;
              // The record at usersRef()/uid is read once, and UserFetchListener with code 1
              // carries the activity, uid and user forward.
              AppServices.usersRef().child(uid).addListenerForSingleValueEvent(new UserFetchListener(activity, uid, user, 1));
            }
          } else {
            activity.hideProgress();
            Log.w("LoginActivity", "Firebase authentication failed", task.getException());
            String localizedMessage;
            // A failed task may carry no exception; then "Unknown error" goes to analytics and the
            // Snackbar, and nothing is sent to crash reporting.
            if (task.getException() != null) {
              localizedMessage = task.getException().getLocalizedMessage();
            } else {
              localizedMessage = "Unknown error";
            }
            Bundle bundle = new Bundle();
            bundle.putString("reason", localizedMessage);
            Analytics.logEvent(bundle, "login_failure");
            if (task.getException() != null) {
              HashMap keys = new HashMap<>();
              keys.put("auth_method", "google");
              CommonUtils.reportThrowable(task.getException(), keys);
            }
            String message = StringUtils.concat("Authentication failed: ", localizedMessage);
            // Duration 0 is Snackbar.LENGTH_LONG.
            Snackbar.make(activity.binding.getRoot(), message, 0).show();
          }
          return;
        }
      case 1:
        {
          ProfileDetailActivity activity = (ProfileDetailActivity) payload;
          int requestCode = ProfileDetailActivity.DEFAULT_VALUE;
          // getResult is read only after isSuccessful, since it throws on a failed task; a missing
          // snapshot or null User falls through.
          if (task.isSuccessful() && ((Snapshot) task.getResult()).exists()) {
            User user = ((Snapshot) task.getResult()).getValue(User.class);
            if (user != null) {
              activity.binding.setUser(user);
              return;
            }
          }
          User user = activity.user;
          if (user != null) {
            activity.binding.setUser(user);
          }
          return;
        }
    }
  }
}
