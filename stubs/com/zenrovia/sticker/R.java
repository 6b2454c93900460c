/* Stand-in for the sticker module's resource class (outside code, not served): its text-input layout ships in this app's res (sticker_text_input). */
package com.zenrovia.sticker;

public final class R {
    public static final class layout {
        public static final int text_input = com.zenrovia.whiteboard.R.layout.sticker_text_input;
    }

    public static final class id {
        public static final int et_input = com.zenrovia.whiteboard.R.id.et_input;
    }
}
