/*
 * Wraps a byte and treats it as unsigned, 0 to 255, for ordering and text, while equality and
 * hashing use the raw byte.
 */
package unnamed;

public final class UnsignedByte implements Comparable {
   public final byte value;

   public UnsignedByte(byte value) {
      this.value = value;
   }

   @Override
   public final int compareTo(Object o) {
      byte other = ((UnsignedByte) o).value;
      // Masking with 255 turns (byte) -1 into 255, so it sorts above 127.
      return Assertions.compareInts(this.value & 255, other & 255);
   }

   @Override
   public final boolean equals(Object o) {
      return o instanceof UnsignedByte && this.value == ((UnsignedByte) o).value;
   }

   @Override
   public final int hashCode() {
      return Byte.hashCode(this.value);
   }

   @Override
   public final String toString() {
      return String.valueOf(this.value & 255);
   }
}
