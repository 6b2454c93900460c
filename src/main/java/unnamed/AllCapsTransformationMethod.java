/*
 * Shows text in upper case by the rules of mLocale and does nothing on focus changes.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformationMethod implements TransformationMethod {
  public Locale mLocale;

  @Override
  public final CharSequence getTransformation(CharSequence source, View view) {
    if (source != null) {
      // toString drops any styling spans, so styled text comes back plain. mLocale must be set
      // before use, because toUpperCase with a null locale throws.
      return source.toString().toUpperCase(mLocale);
    }

    return null;
  }

  @Override
  public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction,
      Rect previouslyFocusedRect) {
  }
}
