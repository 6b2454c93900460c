package unnamed;

/**
 * Takes a failure that is only logged, such as a failed write of an in-app messaging store.
 */
public interface Logger2 {
    void accept(Object error);

    /** Shares a published drawing as text, with the app's store link (the smart-share prompt's fallback). */
    static void shareText(android.app.Activity activity, String drawingId) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, "Check out my drawing on Whiteboard: https://play.google.com/store/apps/details?id=com.zenrovia.whiteboard");
        activity.startActivity(android.content.Intent.createChooser(intent, activity.getString(com.zenrovia.whiteboard.R.string.share)));
    }

    /**
     * The share action of an art card: logs it, counts it in shareCount and offers the drawing's
     * link to the chooser.
     */
    static void shareDrawing(android.app.Activity activity, com.zenrovia.whiteboard.model.Drawing drawing) {
        Analytics.logShare(drawing.getId());
        if (drawing.getId() != null) {
            com.zenrovia.whiteboard.util.firebase.ArtUtil.updateShareCount(drawing.getId(), true);
        }
        String text = "Check out " + (drawing.getCreatedByName() != null ? drawing.getCreatedByName() : "this artist")
                + "'s art on Whiteboard!\nhttps://profiles.example/whiteboard/art/" + drawing.getId();
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        activity.startActivity(android.content.Intent.createChooser(intent, "Share Art"));
    }
}
