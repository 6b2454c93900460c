/*
 * Shared byte helpers: a reusable empty byte array, the UTF-8 charset, a null check that throws
 * through ThrowHelper, and a long-to-int hash.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class Bytes {
   public static final byte[] EMPTY_BYTES;
   public static final Charset UTF_8;

   static {
      // The lookups whose results are dropped still run, so class loading fails if a charset is
      // unsupported.
      Charset.forName("US-ASCII");
      UTF_8 = Charset.forName("UTF-8");
      Charset.forName("ISO-8859-1");
      EMPTY_BYTES = new byte[0];
      ByteBuffer.wrap(EMPTY_BYTES);
      ByteArrayReader codedInput = new ByteArrayReader(EMPTY_BYTES, 0, 0, false);

      try {
         // Any DecodeException from setting a zero limit on an empty reader is rethrown through
         // ErrorUtils during class loading.
         codedInput.applyLimit(0);
      } catch (DecodeException e) {
         ErrorUtils.rethrow(e);
      }
   }

   public static void checkNotNull(Object obj, String name) {
      if (obj == null) {
         ThrowHelper.throwNullPointer(name);
      }
   }

   public static int hashLong(long value) {
      // Folds the high 32 bits into the low 32 by XOR before narrowing, as Long.hashCode does; for
      // example 0x1_0000_0001 gives 0x1_0000_0000, whose low 32 bits are 0.
      return (int)(value ^ value >>> 32);
   }
}
