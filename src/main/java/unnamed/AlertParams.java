/*
 * Plain mutable holder for one dialog's settings; every field except context starts null, meaning
 * unset, and cancelable starts true.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * The settings of a dialog being built by an {@link AlertBuilder}. Callers may fill the fields
 * directly; nothing is read until the builder shows the dialog.
 */
public class AlertParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public View view;
    /**
     * items and onClickListener go together: the listener is told which entry of items was tapped.
     */
    public CharSequence[] items;
    public DialogInterface.OnClickListener onClickListener;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
    public DialogInterface.OnDismissListener onDismissListener;
    /**
     * True unless changed, so by default the user can dismiss the dialog with back.
     */
    public boolean cancelable = true;

    public AlertParams(Context context) {
        this.context = context;
    }
}
