/*
 * Collects the dialog settings through chained setters and applies them all in show. The optional
 * layout is inflated once, passed to the prepare callback, and then captured by both button
 * handlers, so they see the same view.
 */
package com.zenrovia.whiteboard.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

/**
 * A small chained builder for yes/no dialogs. The optional layout is inflated into the dialog
 * and handed to the button callbacks (null when there is none).
 */
public class Pop {
    private final Context context;
    private int titleId;
    private int bodyId;
    private CharSequence body;
    private int layoutId;
    /**
     * Default button labels are used unless a label overload of when replaces them.
     */
    private int yahLabel = android.R.string.ok;
    private int nahLabel = android.R.string.cancel;
    private Yah yah;
    private Nah nah;

    public interface Yah {
        void clicked(DialogInterface dialog, android.view.View view);
    }

    public interface Nah {
        void clicked(DialogInterface dialog, android.view.View view);
    }

    private Pop(Context context) {
        this.context = context;
    }

    public static Pop on(Context context) {
        return new Pop(context);
    }

    public Pop title(int titleId) {
        this.titleId = titleId;
        return this;
    }

    public Pop body(int bodyId) {
        this.bodyId = bodyId;
        return this;
    }

    public Pop body(CharSequence body) {
        this.body = body;
        return this;
    }

    public Pop layout(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public Pop when(Yah yah) {
        this.yah = yah;
        return this;
    }

    public Pop when(Nah nah) {
        this.nah = nah;
        return this;
    }

    /**
     * Each when overload sets its callback; the label forms also replace the default button text.
     */
    public Pop when(int label, Yah yah) {
        this.yahLabel = label;
        return when(yah);
    }

    public Pop when(int label, Nah nah) {
        this.nahLabel = label;
        return when(nah);
    }

    /** Prepares the dialog's layout before the dialog shows. */
    public interface View {
        void prepare(android.view.View view);
    }

    public AlertDialog show() {
        return show(null);
    }

    /**
     * show() is show(null), so no prepare step runs.
     */
    public AlertDialog show(View prepare) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (titleId != 0) builder.setTitle(titleId);
        if (bodyId != 0) builder.setMessage(bodyId);
        // Applied after bodyId, so when both are set the text replaces the resource message.
        if (body != null) builder.setMessage(body);
        // With no layout, view stays null; prepare and both callbacks then receive null.
        android.view.View view = layoutId != 0 ? LayoutInflater.from(context).inflate(layoutId, null) : null;
        if (prepare != null) prepare.prepare(view);
        if (view != null) builder.setView(view);
        if (yah != null) builder.setPositiveButton(yahLabel, (dialog, which) -> yah.clicked(dialog, view));
        if (nah != null) builder.setNegativeButton(nahLabel, (dialog, which) -> nah.clicked(dialog, view));
        // Builds and shows the dialog in one step and returns it so the caller can dismiss it.
        return builder.show();
    }
}
