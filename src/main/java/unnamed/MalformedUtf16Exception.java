/*
 * Exception that reports an unpaired surrogate, with its index and the text length.
 */
package unnamed;

public final class MalformedUtf16Exception extends IllegalArgumentException {

  public MalformedUtf16Exception(int index, int length) {
    super(MessageText.format("Unpaired surrogate at index ", index, length, " of "));
  }
}
