/* Stand-in for the sticker module's BubbleInputDialog (outside code, not served): holds the callback that takes the text typed for a bubble. */
package com.zenrovia.sticker.view;

import android.content.Context;
import android.view.View;

public class BubbleInputDialog {

    public interface CompleteCallBack {
        void onComplete(View bubbleTextView, String text);
    }

    private CompleteCallBack completeCallBack;

    public BubbleInputDialog(Context context) {
    }

    public void setCompleteCallBack(CompleteCallBack completeCallBack) {
        this.completeCallBack = completeCallBack;
    }
}
