/*
 * Saves and loads whiteboard data on device storage. Bitmaps become timestamped JPEGs in a
 * Whiteboard folder or size-limited WebP files in the cache, and text goes through Zipper before
 * writing and after reading. Editable data sits beside each JPEG at the same path, with .wb in
 * place of .jpg. getEditableJsonContentForImage chains the path mapping, an existence check and
 * the read-and-uncompress step.
 */
package com.zenrovia.whiteboard.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FilesUtil {

    /**
     * Names have one-second resolution, so two generated within the same second collide and the
     * later write replaces the earlier file.
     */
    private final static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.US);
    private static final String TAG = FilesUtil.class.getSimpleName();
    private static final String WHITEBOARD = "Whiteboard";
    private static final String FILE_NAME_PREFIX = "WB-";
    private static final String JPG_EXT = ".jpg";
    private static final String WB_EXT = ".wb";

    public static File writeBitmapToFile(Bitmap bitmap, Context context) throws IOException {
        File bitmapFile = new File(getWhiteboardDir(context), generateFileName());
        try (FileOutputStream fos = new FileOutputStream(bitmapFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        }
        return bitmapFile;
    }

    /**
     * Fits the bitmap inside a maxSize square, keeping the aspect ratio and never enlarging. For
     * example, 3200x2400 at 1600 gives scale min(0.5, 0.667) = 0.5, so 1600x1200. When the scale
     * is 1 or more, the same object is returned.
     */
    public static Bitmap resizeBitmap(Bitmap original, int maxSize) {
        int width = original.getWidth();
        int height = original.getHeight();
        float scale = Math.min((float) maxSize / width, (float) maxSize / height);
        if (scale >= 1.0f) {
            return original;
        }
        int newWidth = Math.round(width * scale);
        int newHeight = Math.round(height * scale);
        return Bitmap.createScaledBitmap(original, newWidth, newHeight, true);
    }

    /**
     * Lowers the size limit from 1600 by 200 down to 400 at quality 80, then drops quality by 5
     * down to 60 at size 400. That is at most 11 attempts, and if the last one still exceeds
     * maxBytes the loop stops and returns that oversize file.
     */
    public static File bitmapToWebpUnderSize(Context context, Bitmap original, int maxBytes) throws IOException {
        if (original == null || original.isRecycled()) {
            throw new IOException("Original bitmap is already recycled or null");
        }

        // Only this copy is recycled, in the finally block. If copy returns null, nothing is
        // written and the unwritten path is returned.
        Bitmap bitmapCopy = original.copy(original.getConfig(), false);
        File cachedFile = new File(context.getCacheDir(), "img_" + System.currentTimeMillis() + ".webp");
        int maxSize = 1600;
        int quality = 80;
        try {
            while (true) {
                if (bitmapCopy == null || bitmapCopy.isRecycled()) {
                    break;
                }
                Bitmap scaled = resizeBitmap(bitmapCopy, maxSize);
                try (FileOutputStream fos = new FileOutputStream(cachedFile)) {
                    scaled.compress(Bitmap.CompressFormat.WEBP, quality, fos);
                    fos.flush();
                }
                boolean isSmallEnough = cachedFile.length() <= maxBytes;
                // A same-object result from resizeBitmap is bitmapCopy itself and must survive for
                // later passes and for the finally block.
                if (scaled != bitmapCopy) {
                    scaled.recycle();
                }
                if (isSmallEnough) {
                    break;
                }
                if (maxSize > 400) {
                    maxSize -= 200;
                } else if (quality > 60) {
                    quality -= 5;
                    maxSize = 400;
                } else {
                    break;
                }
            }
            return cachedFile;
        } finally {
            if (bitmapCopy != null && !bitmapCopy.isRecycled()) {
                bitmapCopy.recycle();
            }
        }
    }

    public static String generateFileName() {
        return FILE_NAME_PREFIX + DATE_FORMAT.format(new Date()) + JPG_EXT;
    }

    /**
     * Falls back to a Whiteboard folder under internal app files only when the public one is
     * missing and cannot be created.
     */
    public static File getWhiteboardDir(Context context) {
        File whiteboardDir = Environment.getExternalStoragePublicDirectory(WHITEBOARD);
        if (!whiteboardDir.exists() && !whiteboardDir.mkdirs()) {
            whiteboardDir = new File(context.getFilesDir(), WHITEBOARD);
            if (!whiteboardDir.exists()) {
                whiteboardDir.mkdirs();
            }
        }
        return whiteboardDir;
    }

    public static void write(File file, String content) throws IOException {
        try (BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file))) {
            bufferedWriter.write(content);
        }
    }

    public static void compressAndWriteIfContent(String fileName, String content) throws IOException {
        if (content == null) return;
        write(new File(fileName), Zipper.compress(content));
    }

    public static void compressAndWriteIfContent(File file, String content) throws IOException {
        write(file, Zipper.compress(content));
    }

    /**
     * readLine drops line terminators, so lines come back joined together. Any exception, a
     * missing file included, is logged, and the text read so far, possibly empty, is returned.
     */
    public static String read(String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(fileName)))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
        } catch (Exception e) {
            Log.e(TAG, "error while reading file " + fileName, e);
        }
        return builder.toString();
    }

    public static String readAndUncompress(String fileName) throws IOException {
        return Zipper.decompress(read(fileName));
    }

    /**
     * String.replace swaps every .jpg occurrence, including any inside a directory name.
     */
    public static String generateWbFilePathFromImageFile(String imagePath) {
        return imagePath.replace(JPG_EXT, WB_EXT);
    }

    /**
     * Returns null for a null path, for one not ending in .jpg, or when the .wb companion is
     * missing.
     */
    public static String wbFilePathFromImageFile(String imagePath) {
        String wbFilePath = null;
        if (imagePath != null && imagePath.endsWith(JPG_EXT)) {
            String potentialFilePath = generateWbFilePathFromImageFile(imagePath);
            if (new File(potentialFilePath).exists()) {
                wbFilePath = potentialFilePath;
            }
        }
        return wbFilePath;
    }

    /**
     * Null means no editable companion exists.
     */
    public static String getEditableJsonContentForImage(String imagePath) throws IOException {
        String wbFilePath = wbFilePathFromImageFile(imagePath);
        if (wbFilePath != null) {
            return readAndUncompress(wbFilePath);
        }
        return null;
    }
}
