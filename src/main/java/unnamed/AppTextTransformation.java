/*
 * Wraps another TransformationMethod so that displayed text first goes through the optional
 * delegate and then through EmojiSupport processing, but only when that support reports load state
 * 1. In the layout editor's edit mode the text is returned untouched, and both steps are skipped.
 * Focus changes are only passed on to the delegate, so this wrapper adds no focus behaviour of its
 * own.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class AppTextTransformation implements TransformationMethod {

    /**
     * May be null; both methods then skip the delegate step.
     */
    public final TransformationMethod delegate;

    public AppTextTransformation(TransformationMethod transformationMethod) {
        this.delegate = transformationMethod;
    }

    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            charSequence = transformationMethod.getTransformation(charSequence, view);
        }
        // A null result from the delegate is returned as is, because processing needs the text's
        // length.
        if (charSequence == null || EmojiSupport.get().getLoadState() != 1) {
            return charSequence;
        }
        EmojiSupport emojiSupport = EmojiSupport.get();
        emojiSupport.getClass();
        // Processes the whole sequence, from index 0 up to its length.
        return emojiSupport.process(charSequence, 0, charSequence.length());
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean focused, int direction, Rect rect) {
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, focused, direction, rect);
        }
    }
}
