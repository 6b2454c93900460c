/*
 * Builds each id from ten bytes: four of epoch seconds, two of the millisecond remainder, two of a
 * process-wide counter and two of the process id. Characters 0 to 19 of their hex form are
 * followed by the first 12 characters of a hash that is computed once per class load. The static
 * AtomicLong counter is shared by every instance and thread, so concurrent constructions get
 * distinct counter values.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Id generator class to generate unique ids.
 * Ids are 32 upper-case hex characters built from the timestamp, an incrementing counter,
 * the process id and a per-process random hash.
 */
public final class UniqueId {

  /**
   * This value is computed once when the class loads, so every id from this process ends with the
   * same 12 characters.
   */
  public static final String processId = HashUtils.hashHex(UUID.randomUUID().toString() + System.currentTimeMillis());
  /**
   * incrementAndGet makes the first id use 1; only the low 16 bits reach the id, so that field
   * wraps every 65536 ids.
   */
  public final static AtomicLong counter = new AtomicLong(0);

  public final String hexValue;

  /**
   * Creates a new id from the current time, the counter and the process id.
   */
  public UniqueId() {
    final long currentTimeMs = new Date().getTime();
    final long currentTimeSeconds = currentTimeMs / 1000L;
    // The remainder is always below 1000 for a non-negative time, e.g. 1234 ms gives 234, so it
    // fits in two bytes.
    final long currentModuloMs = currentTimeMs % 1000L;
    final ByteBuffer timeBuffer = ByteBuffer.allocate(4);
    // The seconds are narrowed to int, and ByteBuffer writes big-endian by default, so
    // timeBytes[0] is the most significant byte.
    timeBuffer.putInt((int) currentTimeSeconds);
    timeBuffer.order(ByteOrder.BIG_ENDIAN);
    ((Buffer) timeBuffer).position(0);
    final byte[] timeBytes = timeBuffer.array();
    final byte[] currentMsBytes = toTwoBytes(currentModuloMs);
    final byte[] incrementalBytes = toTwoBytes(counter.incrementAndGet());

    // shortValue keeps only the low 16 bits of the pid; e.g. pid 70000 becomes 4464.
    final short pid = Integer.valueOf(android.os.Process.myPid()).shortValue();
    final byte[] pidBytes = toTwoBytes(pid);
    final String hex = HashUtils.toHex(new byte[] {
        timeBytes[0], timeBytes[1], timeBytes[2], timeBytes[3],
        currentMsBytes[0],  currentMsBytes[1],
        incrementalBytes[0], incrementalBytes[1],
        pidBytes[0],  pidBytes[1],
    });
    // The three substrings together take characters 0 to 19 of hex, then 12 characters of
    // processId are appended, giving 32 before upper-casing.
    hexValue = String.format(
        Locale.US,
        "%s%s%s%s",
        hex.substring(0, 12),
        hex.substring(12, 16),
        hex.subSequence(16, 20),
        processId.substring(0, 12)
    ).toUpperCase(Locale.US);
  }

  /**
   * Keeps only the low 16 bits of value, written big-endian: e.g. 65537 yields the bytes 0x00 and
   * 0x01.
   */
  public static byte[] toTwoBytes(final long value) {
    final ByteBuffer byteBuffer = ByteBuffer.allocate(2);
    final int shortValue = (int) value;
    byteBuffer.putShort((short) shortValue);
    byteBuffer.order(ByteOrder.BIG_ENDIAN);
    ((Buffer) byteBuffer).position(0);
    return byteBuffer.array();
  }

  @Override
  public String toString() {
    return hexValue;
  }
}
