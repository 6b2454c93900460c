/*
 * A single ImageDecoder2 whose decode and handles choose one of four behaviours by mode, casting
 * source and extra to what that mode needs. Mode 0 wraps another decoder's result with Resources.
 * Mode 1 loads an android.resource Uri and converts the drawable to a bitmap. Mode 2 decodes an
 * InputStream through DownsampleDecoder, borrowing a RecycleQueue from a shared pool. Any other
 * mode replays a .wb draft from a ByteBuffer into a thumbnail. The mode, source and extra must
 * match, or the casts throw ClassCastException.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * Resource decoder whose behaviour depends on {@code mode}.
 */
public final class MultiModeDecoder implements ImageDecoder2 {
  public final Object source;
  public final Object extra;
  public final int mode;

  /**
   * Fixes mode 0, with extra as the Resources and source as the wrapped decoder, which must be
   * non-null.
   */
  public MultiModeDecoder(Resources resources, ImageDecoder2 decoder) {
    this.mode = 0;
    this.extra = resources;
    Preconditions.checkNotNull(decoder, "Argument must not be null");
    this.source = decoder;
  }

  /**
   * source and extra must suit mode: a UriModelLoader with a BitmapPool for 1, a DownsampleDecoder
   * with ArrayUtils for 2, and a BitmapPool with a temp directory for any other value.
   */
  public MultiModeDecoder(int mode, Object source, Object extra) {
    this.mode = mode;
    this.source = source;
    this.extra = extra;
  }

  @Override
  public final Resource2 decode(Object obj, int i, int i2, DecodeOptions options) throws IOException {
    Resource2 resource2 = null;
    switch (mode) {
      case 0: {
        ImageDecoder2 resourceDecoder = (ImageDecoder2)source;
        Resource2 decoded = resourceDecoder.decode(obj, i, i2, options);
        // A null result from the wrapped decoder is returned as null, not wrapped.
        return decoded != null ? new BitmapResource((Resources)extra, decoded) : resource2;
      }
      case 1: {
        Resource2 resource = ((UriModelLoader)source).load((Uri)obj, options);
        if (resource != null) {
          Drawable drawable = (Drawable)
              ((ResourceFuture)resource).get();
          return AppUtils.drawableToBitmap((BitmapPool)this.extra, drawable, i, i2);
        } else {
          return resource2;
        }
      }
      case 2: {
        InputStream stream = (InputStream)obj;

        // Only a stream wrapped here is released afterwards
        RecyclableStream recyc;
        // b is 1 for a wrapper created below and 0 for a RecyclableStream the caller passed in and
        // keeps.
        byte b = 1;
        if (stream instanceof RecyclableStream) {
          recyc = (RecyclableStream)stream;
          b = 0;
        } else {
          recyc = new RecyclableStream(stream, (ArrayUtils)this.extra);
        }

        ArrayDeque pool = RecycleQueue.POOL;
        RecycleQueue polled;
        // Polling and offering both lock the shared pool, and an empty pool yields a fresh
        // RecycleQueue.
        synchronized (pool) {
          polled = (RecycleQueue) pool.poll();
        }
        RecycleQueue recycleQueue = polled == null ? new RecycleQueue() : polled;
        recycleQueue.stream = recyc;
        LimitedInputStream limitinp = new LimitedInputStream(recycleQueue);
        StreamCallback limterC = new StreamCallback(24, recyc, recycleQueue, false);

        try {
          DownsampleDecoder statDl = (DownsampleDecoder)this.source;
          Resource2 inco = statDl.decode(new TaskHost(limitinp, statDl.parsers, statDl.arrayPool), i, i2, options, limterC);
          return inco;
        } finally {
          // The stream and error are cleared before the queue goes back to the pool, so the next
          // borrower starts empty even when decoding threw.
          recycleQueue.error = null;
          recycleQueue.stream = null;
          synchronized (RecycleQueue.POOL) {
            RecycleQueue.POOL.offer(recycleQueue);
          }
          if (b != 0) {
            recyc.release();
          }
        }
      }
      default:
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        File tempDir = (File) extra;
        File tempFile = null;

        try {
          // loadDraft reads from a File, so the buffer's remaining bytes are first written to one,
          // and reading them advances the buffer to its limit.
          tempFile = File.createTempFile("wb_thumb_", ".wb", tempDir);
          byte[] bytes = new byte[byteBuffer.remaining()];
          byteBuffer.get(bytes);

          try (FileOutputStream fos = new FileOutputStream(tempFile)) {
            fos.write(bytes);
          }

          DraftManager draftManager = new DraftManager(tempDir);
          ArrayList actions = draftManager.loadDraft(tempFile);

          ActionManager replayer = new ActionManager();
          replayer.replaceActions(actions);

          // Non-positive sizes default to 400 and larger ones are capped at 400. For example, 0 by
          // 900 gives 400 by 400, and 250 by 300 stays 250 by 300.
          int width = i > 0 ? i : 400;
          int height = i2 > 0 ? i2 : 400;
          int finalWidth = Math.min(width, 400);
          int finalHeight = Math.min(height, 400);

          Bitmap thumb = Executors3.renderThumbnail(replayer, replayer.backgroundColor, finalWidth, finalHeight);
          return BitmapResource.obtain((BitmapPool)source, thumb);
        } catch (Exception e) {
          Log.e("WbBitmapDecoder", "Failed to decode .wb file", e);
          throw new IOException("Failed to decode .wb content", e);
        } finally {
          if (tempFile != null && tempFile.exists()) {
            tempFile.delete();
          }
        }
    }
  }

  @Override
  public final boolean handles(Object data, DecodeOptions options) throws IOException {
    switch (mode) {
      case 0: {
        return ((ImageDecoder2)this.source).handles(data, options);
      }
      case 1: {
        // Mode 1 accepts only android.resource Uris, while modes 2 and above accept any data.
        return "android.resource".equals(((Uri)data).getScheme());
      }
      case 2: {
        return true;
      }
      default: {
        return true;
      }
    }
  }
}
