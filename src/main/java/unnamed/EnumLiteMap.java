package unnamed;

/**
 * Maps integers to {@link Lite} enum values.
 */
public interface EnumLiteMap {
  /**
   * Looks up the enum value registered for the given number.
   */
  Lite findValueByNumber(int number);
}
