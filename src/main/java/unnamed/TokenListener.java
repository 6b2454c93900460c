/*
 * A success callback that stores the received token as a child key set to true, so one uid can
 * hold several tokens side by side.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Stores the signed-in user's messaging token at user_fcm_tokens/<uid>/<token> = true, as
 * MyFirebaseMessagingService.onNewToken does for a new token.
 */
public final class TokenListener implements OnSuccessListener<String> {
    public final String uid;
    public final int kind;

    public TokenListener(String uid, int kind) {
        this.uid = uid;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(String token) {
        // kind plays no part in this write, and a token already stored is simply written true
        // again.
        AppServices.getInstance().child("user_fcm_tokens").child(uid).child(token).setValue(true);
    }
}
