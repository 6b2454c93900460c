package com.zenrovia.whiteboard.util.firebase;

import android.content.Context;

import com.zenrovia.whiteboard.util.WbConsumer;

public class ShareUtil {
    private static final String TAG = "ShareUtil";

    public static void share(Context context,String drawingId, String sharedTo, WbConsumer<Boolean> listener){
    }
}
