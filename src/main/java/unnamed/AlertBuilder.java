/*
 * Collects dialog settings in an AlertParams through chainable setters and builds the real
 * AppCompat AlertDialog only when show() is called. The resource-id overloads resolve their text
 * through the context right away, then fall through to the CharSequence versions, so both paths
 * store into the same fields.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Dialog builder that keeps its settings in {@link #params}, where callers may also set them
 * directly. show() hands them to AppCompat's AlertDialog.
 */
public class AlertBuilder {
    public final AlertParams params;

    public AlertBuilder(Context context) {
        this.params = new AlertParams(context);
    }

    /**
     * getText keeps any styling of the string resource, which getString would drop.
     */
    public AlertBuilder setTitle(int titleId) {
        return setTitle(params.context.getText(titleId));
    }

    public AlertBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public AlertBuilder setMessage(int messageId) {
        return setMessage(params.context.getText(messageId));
    }

    public AlertBuilder setMessage(CharSequence message) {
        params.message = message;
        return this;
    }

    public AlertBuilder setCancelable(boolean cancelable) {
        params.cancelable = cancelable;
        return this;
    }

    public AlertBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        return setPositiveButton(params.context.getText(textId), listener);
    }

    public AlertBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.positiveButtonText = text;
        params.positiveButtonListener = listener;
        return this;
    }

    /**
     * setPositiveText and setNegativeText are plain aliases of the button setters.
     */
    public AlertBuilder setPositiveText(CharSequence text, DialogInterface.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    public AlertBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        return setNegativeButton(params.context.getText(textId), listener);
    }

    public AlertBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.negativeButtonText = text;
        params.negativeButtonListener = listener;
        return this;
    }

    public AlertBuilder setNegativeText(CharSequence text, DialogInterface.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    /**
     * Every setting is copied, unset ones as null, with cancelable defaulting to true; reassigning
     * a params field afterwards does not change a dialog already shown.
     */
    public AlertDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setView(params.view)
                .setCancelable(params.cancelable)
                .setOnDismissListener(params.onDismissListener)
                .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
                .setNegativeButton(params.negativeButtonText, params.negativeButtonListener)
                .setNeutralButton(params.neutralButtonText, params.neutralButtonListener);
        // Items are set only when present; their listener receives the tapped item's index as its
        // which argument.
        if (params.items != null) {
            builder.setItems(params.items, params.onClickListener);
        }
        // show() on the AppCompat builder creates the dialog, shows it and returns it, so callers
        // can keep it to dismiss later.
        return builder.show();
    }
}
