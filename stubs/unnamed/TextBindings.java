// Stand-in for the data binding adapters' TextViewBindingAdapter.setText (databinding-adapters is
// not served): sets a TextView's text unless it already shows the same characters.
package unnamed;

import android.text.TextUtils;
import android.widget.TextView;

public final class TextBindings {
    private TextBindings() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        // Unlike the library, Spanned text differing only in spans is skipped, not reapplied.
        if (text != null && TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
