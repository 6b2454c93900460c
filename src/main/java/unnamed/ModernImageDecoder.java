/*
 * Two-mode decoder: kind 0 takes a ByteBuffer, and any other kind first turns an InputStream into
 * a ByteBuffer. Both decode through BitmapHelper.decodeSource with the requested width, height and
 * options. handles() accepts input only when the header parsers in factory.first identify animated
 * WebP, or animated AVIF on SDK 31 and later. The stream path also passes factory.second to the
 * parser as a buffer pool.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/** Decodes animated images with {@link ImageDecoder}, from a {@link ByteBuffer} (kind 0) or an {@link InputStream}. */
public final class ModernImageDecoder implements ImageDecoder2 {
  /**
   * Must match the input type callers pass, since each branch casts obj to ByteBuffer or
   * InputStream.
   */
  public final int kind;
  public final BitmapHelper factory;

  public ModernImageDecoder(BitmapHelper factory, int i) {
      this.kind = i;
      this.factory = factory;
  }

  @Override
  public final Resource2 decode(Object obj, int i, int i2, DecodeOptions options) throws IOException {
      switch (this.kind) {
          case 0:
              return BitmapHelper.decodeSource(ImageDecoder.createSource((ByteBuffer) obj), i, i2, options);
          default:
              return BitmapHelper.decodeSource(ImageDecoder.createSource(Cache.toByteBuffer((InputStream) obj)), i, i2, options);
      }
  }

  @Override
  public final boolean handles(Object obj, DecodeOptions options) throws IOException {
      switch (this.kind) {
          case 0:
              ImageHeaderParser$ImageType imageType = HeaderParsers.getImageType((ArrayList) factory.first, (ByteBuffer) obj);
              // Example: an animated AVIF is accepted on SDK 31 but rejected on SDK 30, and every
              // type other than these two is rejected.
              if (imageType != ImageHeaderParser$ImageType.ANIMATED_WEBP) {
                  return Build.VERSION.SDK_INT >= 31 && imageType == ImageHeaderParser$ImageType.ANIMATED_AVIF;
              }
              return true;
          default:
              ImageHeaderParser$ImageType imageType2 = HeaderParsers.getImageType((ArrayList) factory.first, (InputStream) obj, (BufferPool) factory.second);
              if (imageType2 != ImageHeaderParser$ImageType.ANIMATED_WEBP) {
                  return Build.VERSION.SDK_INT >= 31 && imageType2 == ImageHeaderParser$ImageType.ANIMATED_AVIF;
              }
              return true;
      }
  }
}
