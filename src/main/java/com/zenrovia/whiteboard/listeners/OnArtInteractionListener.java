/*
 * Callback contract for taps on a Drawing's actions. Each method receives the Drawing that was
 * acted on, and the overflow callback also gets the tapped view.
 */
package com.zenrovia.whiteboard.listeners;

import android.view.View;

import com.zenrovia.whiteboard.model.Drawing;

public interface OnArtInteractionListener {
    void onArtClick(Drawing drawing);
    void onLikeClick(Drawing drawing);
    void onCommentClick(Drawing drawing);
    void onShareClick(Drawing drawing);
    void onBookmarkClick(Drawing drawing);
    void onOverflowClick(Drawing drawing, View anchorView);
    void onReplayClick(Drawing drawing);
    void onDeleteClick(Drawing drawing);
    void onCreatorClick(Drawing drawing);
}
