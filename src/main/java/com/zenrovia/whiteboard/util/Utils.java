/*
 * Static helpers: a blank-string test and an MD5 file checksum that returns null when reading or
 * hashing fails.
 */
package com.zenrovia.whiteboard.util;

import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {
    private static final String TAG = Utils.class.getSimpleName();

    /**
     * True only for non-null text with at least one non-whitespace character; null, empty and
     * spaces-only input give false.
     */
    public static boolean present(String value) {
        return value != null && !value.trim().isEmpty();
    }

    public static String checkSum(String filepath) {

        FileInputStream fis = null;
        String output = null;
        try {

            fis = new FileInputStream(filepath);

            //Use MD5 algorithm
            MessageDigest md5Digest = MessageDigest.getInstance("MD5");

            byte[] byteArray = new byte[1024];
            int bytesCount = 0;

            //read file data and update in message digest
            while ((bytesCount = fis.read(byteArray)) > 0) {
                md5Digest.update(byteArray, 0, bytesCount);
            }

            //Get the hash's bytes
            byte[] bytes = md5Digest.digest();
            // Reads the digest as a positive number and prints it in hex without zero padding, so
            // a hash whose first byte is 0x0f yields 31 characters rather than 32.
            output = (new BigInteger(1, bytes)).toString(16);
        } catch (IOException | NoSuchAlgorithmException ex) {
            Log.e(TAG, ex.getMessage());
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ex) {
                    Log.e(TAG, ex.getMessage(), ex);
                }
            }
        }

        return output;
    }

    public static void saveFile(String filepath) {

    }
}
