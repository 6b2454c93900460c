package com.zenrovia.whiteboard.util.firebase;

import android.content.Context;
import android.content.Intent;

import com.zenrovia.whiteboard.R;

import com.zenrovia.whiteboard.util.WbConsumer;

public class ShareUtil {
    private static final String TAG = "ShareUtil";

    /** Offers the drawing's link (the feed card passes its image URL) to the share sheet, then tells the listener. */
    public static void share(Context context,String drawingId, String sharedTo, WbConsumer<Boolean> listener){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "Check out this drawing on Whiteboard: " + drawingId);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
        listener.test(true);
    }
}
