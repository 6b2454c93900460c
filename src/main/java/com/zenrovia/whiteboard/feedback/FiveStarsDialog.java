/*
 * Launch-counting rating prompt backed by a private SharedPreferences file: showAfter increments a
 * stored count and, once it reaches the threshold, builds an AlertDialog holding a five-star bar
 * above a text field. The title is read when the dialog is built, while the bound and listener are
 * read when OK is pressed.
 */
package com.zenrovia.whiteboard.feedback;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks for a star rating once the app has been opened a given number of times. A rating at or
 * below the upper bound goes, with the typed comment, to the negative review listener. The
 * dialog is not shown again once answered.
 */
public class FiveStarsDialog {
    private static final String PREFS = "five_stars_dialog";
    private static final String KEY_LAUNCHES = "launches";
    private static final String KEY_DONE = "done";

    private final Context context;
    private String title;
    /**
     * With the default 4, ratings 0 to 4 reach the listener and only 5 stars do not.
     */
    private int upperBound = 4;
    private NegativeReviewListener negativeReviewListener;

    public interface NegativeReviewListener {
        void onNegativeReview(int stars, String review);
    }

    public FiveStarsDialog(Context context) {
        this.context = context;
    }

    public FiveStarsDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public FiveStarsDialog setUpperBound(int upperBound) {
        this.upperBound = upperBound;
        return this;
    }

    public FiveStarsDialog setNegativeReviewListener(NegativeReviewListener listener) {
        this.negativeReviewListener = listener;
        return this;
    }

    /** Counts this launch and shows the dialog from the given launch on. */
    public void showAfter(int launches) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Once done is set, the count is no longer increased.
        if (prefs.getBoolean(KEY_DONE, false)) return;
        int count = prefs.getInt(KEY_LAUNCHES, 0) + 1;
        // apply writes in the background, so the new count is in memory at once but may reach disk
        // later.
        prefs.edit().putInt(KEY_LAUNCHES, count).apply();
        // The test is >=, so past the threshold the dialog appears on every call until OK is
        // pressed: with showAfter(3) it shows on the third, fourth and later calls.
        if (count >= launches) show(prefs);
    }

    private void show(SharedPreferences prefs) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        EditText review = new EditText(context);
        layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(review);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    prefs.edit().putBoolean(KEY_DONE, true).apply();
                    // Step size 1 keeps the rating whole; an untouched bar gives 0, which counts
                    // as negative.
                    int stars = (int) ratingBar.getRating();
                    if (stars <= upperBound && negativeReviewListener != null) {
                        negativeReviewListener.onNegativeReview(stars, review.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
