package unnamed;

import android.view.inputmethod.EditorInfo;

public abstract class InputConnectionHelper {

    /**
     * Set MIME types accepted by the particular editor.
     *
     * @param outAttrs editor attributes to modify
     * @param types    the set of MIME types accepted by the editor
     */
    public static void setContentMimeTypes(EditorInfo outAttrs, String[] types) {
        // Stores the given array itself, not a copy, so later changes to that array show through.
        outAttrs.contentMimeTypes = types;
    }
}
