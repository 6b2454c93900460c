/*
 * The result of a one-shot read of the user's record during sign-in. A missing record is created
 * from the account profile and an existing one is left alone. Either way, the spinner is then
 * hidden and the login screen moves on.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.zenrovia.whiteboard.model.User;
import com.zenrovia.whiteboard.ui.LoginActivity;

/**
 * Kind 1: after sign-in, a first-time user gets a record under users/<uid> from the account's name
 * and photo; then the login screen returns to the screen below it, or opens the main screen as task root.
 */
public final class UserFetchListener implements ValueEventListener {
    public final LoginActivity activity;
    public final String uid;
    public final AuthUser user;
    public final int kind;

    public UserFetchListener(LoginActivity activity, String uid, AuthUser user, int kind) {
        this.activity = activity;
        this.uid = uid;
        this.user = user;
        this.kind = kind;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (!snapshot.exists()) {
            // The cast expects the AuthUser given to be an AuthUserImpl, whose info supplies the
            // display name and photo URL.
            AuthUserImpl account = (AuthUserImpl) user;
            User record = new User();
            record.setId(uid);
            record.setName(account.info.displayName);
            // Without a photo, avatarUrl stays unset on the new record.
            if (account.info.photoUrl != null) {
                record.setAvatarUrl(account.info.photoUrl.toString());
            }
            // The write is not awaited, so the navigation below goes ahead while it is still in
            // flight. An existing record is never overwritten here.
            AppServices.usersRef().child(uid).setValue(record);
        }
        activity.hideProgress();
        activity.exitOrOpenMain();
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // A failed read still lets the user in, but no record is written.
        activity.hideProgress();
        activity.exitOrOpenMain();
    }
}
