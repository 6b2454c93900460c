/*
 * Converts text to and from Base64 of its UTF-8 bytes; a null input returns null in both
 * directions.
 */
package com.zenrovia.whiteboard.util;

import android.util.Base64;

import java.io.IOException;

public class Zipper {

    private static final String TAG = Zipper.class.getSimpleName();
    private static final String CHAR_SET = "UTF-8";

    public static String compress(String value) throws IOException {
        if (value == null) return null;

        // Base64.DEFAULT inserts line breaks into long output, and decode accepts them.
        return Base64.encodeToString((value.getBytes(CHAR_SET)), Base64.DEFAULT);
    }

    public static String decompress(String value) throws IOException {
        if (value == null) return null;

        byte[] decoded = Base64.decode(value, Base64.DEFAULT);
        return new String(decoded, CHAR_SET);
    }
}
