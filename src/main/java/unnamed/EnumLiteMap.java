package unnamed;

import com.google.protobuf.Internal.EnumLite;

/**
 * Maps integers to {@link EnumLite} enum values.
 */
public interface EnumLiteMap {
  /**
   * Looks up the enum value registered for the given number.
   */
  EnumLite findValueByNumber(int number);
}
