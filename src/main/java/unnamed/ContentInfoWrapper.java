/*
 * Adapts Android's InputContentInfo to ContentInfoSource. Each getter and requestPermission
 * forwards to the wrapped instance, and unwrap returns it unchanged. An instance either builds a
 * new InputContentInfo from a content URI, a description and a link URI, or casts an existing
 * object to one.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class ContentInfoWrapper
implements ContentInfoSource {
    public final InputContentInfo contentInfo;

    public ContentInfoWrapper(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.contentInfo = new InputContentInfo(uri, clipDescription, uri2);
    }

    /**
     * Throws ClassCastException unless the object is an InputContentInfo.
     */
    public ContentInfoWrapper(Object object) {
        this.contentInfo = (InputContentInfo)object;
    }

    @Override
    public final Uri getContentUri() {
        Uri uri = this.contentInfo.getContentUri();
        return uri;
    }

    @Override
    public final ClipDescription getDescription() {
        ClipDescription clipDescription = this.contentInfo.getDescription();
        return clipDescription;
    }

    @Override
    public final Uri getLinkUri() {
        Uri uri = this.contentInfo.getLinkUri();
        return uri;
    }

    @Override
    public final void requestPermission() {
        // On Android this grants the app temporary read access to the content URI.
        this.contentInfo.requestPermission();
    }

    @Override
    public final Object unwrap() {
        return this.contentInfo;
    }
}
