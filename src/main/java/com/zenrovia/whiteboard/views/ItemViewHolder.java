/*
 * Holds one feed grid cell. The constructor looks up its views once, setDrawing fills the counts
 * and the image, and setFirebaseRef records which drawing node the cell belongs to.
 */
package com.zenrovia.whiteboard.views;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.util.GlideUtil;
import com.zenrovia.whiteboard.util.Helper;

/**
 * One drawing of a feed grid (draw_item): its image and its like and comment counts, with the
 * database reference of the drawing it shows.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    private final Helper.DisplayedIn displayedIn;
    private final Context context;
    private final AppCompatImageView ivDraw;
    private final AppCompatTextView atvLikeCounts;
    private final AppCompatTextView atvCommentCounts;
    /**
     * Not final: a recycled cell gets the reference of its new drawing through setFirebaseRef.
     */
    private DatabaseReference firebaseRef;

    public ItemViewHolder(Helper.DisplayedIn displayedIn, @NonNull View itemView, Context context) {
        super(itemView);
        this.displayedIn = displayedIn;
        this.context = context;
        ivDraw = itemView.findViewById(R.id.iv_draw);
        atvLikeCounts = itemView.findViewById(R.id.atvLikeCounts);
        atvCommentCounts = itemView.findViewById(R.id.atvCommentCounts);
    }

    public void setDrawing(Drawing drawing) {
        atvLikeCounts.setText(String.valueOf(drawing.getLikeCount()));
        atvCommentCounts.setText(String.valueOf(drawing.getCommentCount()));
        // Loads the thumbnail when there is one; otherwise it loads the full image URL.
        GlideUtil.loadImage(drawing.getThumbUrl() != null ? drawing.getThumbUrl() : drawing.getUrl(), ivDraw);
    }

    public void setFirebaseRef(DatabaseReference firebaseRef) {
        // Only stored; nothing in this class reads it.
        this.firebaseRef = firebaseRef;
    }
}
