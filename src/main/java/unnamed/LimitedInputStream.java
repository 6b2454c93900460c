/*
 * Input stream wrapper that caps how many bytes can be read, in one of two modes fixed by the
 * constructor. Mode 0 takes a byte budget up front and counts it down on each read and skip,
 * reporting end of stream once it reaches zero. Mode 1 starts unlimited, with Integer.MIN_VALUE as
 * the no-limit marker. In mode 1, mark(readlimit) sets the limit and reset() clears it, and reads
 * and skips go through clampToLimit before and consumeLimit after.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
   public final int mode;
   /**
    * Bytes still allowed; in mode 1, Integer.MIN_VALUE means no limit.
    */
   public int limit;

   public LimitedInputStream(RecycleQueue in) {
      super(in);
      this.mode = 1;
      this.limit = Integer.MIN_VALUE;
  }

   @Override
   public final int available() throws IOException {
      switch (this.mode) {
         case 0:
            return Math.min(super.available(), this.limit);
         default:
            // The marker is tested before taking the minimum; otherwise Integer.MIN_VALUE would
            // win and a negative count would be returned.
            int remaining = this.limit;
            if (remaining == Integer.MIN_VALUE) {
               return super.available();
            } else {
               remaining = Math.min(remaining, super.available());
               return remaining;
            }
      }
  }

   /**
    * Returns -1 once the limit is spent, the request itself when there is no limit or it fits, and
    * otherwise the remaining limit; for example, limit 5 with a request of 8 gives 5.
    */
   public long clampToLimit(long desiredLength) {
      int remaining = this.limit;
      if (remaining == 0) {
         return -1L;
      } else {
         return remaining != Integer.MIN_VALUE && desiredLength > (long)remaining ? (long)remaining : desiredLength;
      }
  }

   public void consumeLimit(long length) {
      int remaining = this.limit;
      // There is nothing to count when there is no limit or when the read hit end of stream.
      if (remaining != Integer.MIN_VALUE && length != -1L) {
         this.limit = (int)(remaining - length);
      }
  }

   @Override
   public void mark(int readlimit) {
      switch (this.mode) {
         case 1:
            synchronized (this) {
               super.mark(readlimit);
               // From here on, at most readlimit bytes can be read until reset().
               this.limit = readlimit;
               break;
            }
         default:
            super.mark(readlimit);
      }
  }

   @Override
   public final int read() throws IOException {
      int value;
      switch (this.mode) {
         case 0:
            // A limit of zero or below ends the stream without touching the wrapped stream.
            if (this.limit <= 0) {
               value = -1;
            } else {
               value = super.read();
               // Only a byte actually read, not the -1 of end of stream, reduces the limit.
               if (value >= 0) {
                  --this.limit;
               }
            }

            return value;
         default:
            if (this.clampToLimit(1L) == -1L) {
               value = -1;
            } else {
               value = super.read();
               this.consumeLimit(1L);
            }

            return value;
      }
  }

   @Override
   public final int read(byte[] b, int off, int len) throws IOException {
      int count;
      switch (this.mode) {
         case 0:
            count = this.limit;
            if (count <= 0) {
               count = -1;
            } else {
               // Asks for no more than the remaining limit; for example, limit 3 with len 10 reads
               // at most 3 bytes.
               count = super.read(b, off, Math.min(len, count));
               if (count >= 0) {
                  this.limit -= count;
               }
            }

            return count;
         default:
            // A spent limit makes clampToLimit return -1, which this method reports as end of
            // stream.
            len = (int)this.clampToLimit((long)len);
            count = -1;
            if (len != -1) {
               count = super.read(b, off, len);
               // A count of -1 from end of stream leaves the limit unchanged.
               this.consumeLimit((long)count);
            }

            return count;
      }
  }

   @Override
   public void reset() throws IOException {
      switch (this.mode) {
         case 1:
            synchronized (this) {
               super.reset();
               // After a reset the stream is unlimited again until the next mark.
               this.limit = Integer.MIN_VALUE;
               break;
            }
         default:
            super.reset();
      }
  }

   @Override
   public final long skip(long n) throws IOException {
      switch (this.mode) {
         case 0:
            // Skips at most the remaining limit, and narrows the result to int before subtracting
            // it.
            n = (long)((int)super.skip(Math.min(n, (long)this.limit)));
            if (n >= 0L) {
               this.limit = (int)((long)this.limit - n);
            }

            return n;
         default:
            n = this.clampToLimit(n);
            if (n == -1L) {
               // A spent limit skips nothing and returns 0 rather than -1.
               n = 0L;
            } else {
               n = super.skip(n);
               this.consumeLimit(n);
            }

            return n;
      }
  }

   /**
    * Mode 0 with a fixed budget; a limit of zero or less makes the stream report end of stream at
    * once.
    */
   public LimitedInputStream(InputStream in, int limit) {
      super(in);
      this.mode = 0;
      this.limit = limit;
  }
}
