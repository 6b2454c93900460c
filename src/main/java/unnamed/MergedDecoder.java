package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes the bytes of a .wb drawing file into its preview: the strokes drawn by
 * DraftManager.renderThumbnail. The bytes pass through a temporary file in cacheDir.
 */
public final class MergedDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {
    public final int mode;
    public final BitmapPool pool;
    public final File cacheDir;

    public MergedDecoder(int mode, BitmapPool pool, File cacheDir) {
        this.mode = mode;
        this.pool = pool;
        this.cacheDir = cacheDir;
    }

    @Override
    public boolean handles(ByteBuffer source, Options options) {
        // Only data that starts with the .wb file's magic header is taken.
        ByteBuffer copy = source.duplicate();
        if (copy.remaining() < DraftManager.MAGIC_HEADER.length) return false;
        for (byte b : DraftManager.MAGIC_HEADER) {
            if (copy.get() != b) return false;
        }
        return true;
    }

    @Override
    public Resource<Bitmap> decode(ByteBuffer source, int width, int height, Options options) throws IOException {
        File file = File.createTempFile("wb_thumb_", ".wb", cacheDir);
        try {
            try (FileOutputStream out = new FileOutputStream(file)) {
                ByteBuffer copy = source.duplicate();
                byte[] bytes = new byte[copy.remaining()];
                copy.get(bytes);
                out.write(bytes);
            }
            List<Bitmap> frames = renderFrames(file, cacheDir, 1);
            return frames.isEmpty() ? null : BitmapResource.obtain(frames.get(0), pool);
        } finally {
            file.delete();
        }
    }

    /**
     * The drawing of a .wb file after each of count equal steps of its actions; the last frame is
     * the whole drawing.
     */
    public static List<Bitmap> renderFrames(File wbFile, File dir, int count) throws IOException {
        ArrayList actions = new DraftManager(dir).loadProtoDraft(wbFile);
        List<Bitmap> frames = new ArrayList<>();
        for (int k = 1; k <= count; k++) {
            int end = (int) ((long) actions.size() * k / count);
            frames.add(DraftManager.renderThumbnail(CommonUtils.parseStrokes(new ArrayList(actions.subList(0, end)))));
        }
        return frames;
    }
}
