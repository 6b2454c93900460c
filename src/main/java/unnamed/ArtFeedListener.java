/*
 * Callback contract for art card taps; every method receives the card's Drawing, and onMoreClick
 * also receives a View.
 */
package unnamed;

import android.view.View;

import com.zenrovia.whiteboard.model.Drawing;

/**
 * The actions of an art card (feed, following feed and detail lists), handed the card's drawing.
 */
public interface ArtFeedListener {
    void onOpen(Drawing drawing);

    void onLike(Drawing drawing);

    void onComment(Drawing drawing);

    void onShare(Drawing drawing);

    void onBookmark(Drawing drawing);

    void onRemix(Drawing drawing);

    void onReplay(Drawing drawing);

    void onProfileClick(Drawing drawing);

    void onMoreClick(Drawing drawing, View view);
}
