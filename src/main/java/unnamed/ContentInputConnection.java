package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

/**
 * Wraps the keyboard's InputConnection and intercepts commitContent().
 * Committed content is offered to the callback first; if the callback
 * does not handle it, the wrapped connection receives it.
 */
public final class ContentInputConnection extends InputConnectionWrapper {

    public final ActivityHolder3 callback;

    public ContentInputConnection(InputConnection base, ActivityHolder3 callback) {
        // false makes the wrapper non-mutable, so the wrapped connection is meant to stay fixed.
        super(base, false);
        this.callback = callback;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // Below API 25, or with null info, the callback still runs but receives null.
        BannerRepository adapted =
                (inputContentInfo != null && Build.VERSION.SDK_INT >= 25)
                ? new BannerRepository(new ContentInfoWrapper(inputContentInfo))
                : null;
        if (callback.onCommitContent(adapted, flags, opts)) {
            return true;
        }
        // Reached only when the callback returns false; the base then gets the original info.
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
