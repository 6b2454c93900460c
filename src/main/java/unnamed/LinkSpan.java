package unnamed;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zenrovia.whiteboard.ui.LoginActivity;
import com.zenrovia.whiteboard.ui.WebViewActivity;

/** A link in the login screen's terms line: 0 opens the Terms & Conditions, 1 the Privacy Policy. */
public final class LinkSpan extends ClickableSpan {
    public final LoginActivity activity;
    public final int kind;

    public LinkSpan(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        if (kind == 0) {
            intent.putExtra("extra_url", "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/TnCs%2Ftnc.html?alt=media&token=YOUR_DOWNLOAD_TOKEN");
            intent.putExtra("extra_title", "Terms & Conditions");
        } else {
            intent.putExtra("extra_url", "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/TnCs%2Fprivacy_policy.html?alt=media&token=YOUR_DOWNLOAD_TOKEN");
            intent.putExtra("extra_title", "Privacy Policy");
        }
        activity.startActivity(intent);
    }
}
