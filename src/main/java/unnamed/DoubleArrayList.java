/*
 * Growable buffer of primitive doubles in which only the first count slots of elements are live.
 */
package unnamed;

import java.util.Arrays;

/**
 * Minimal double array list implementation.
 */
public final class DoubleArrayList extends BufferBase {
  public double[] elements;
  public int count;

  @Override
  public Object toArray() {
    // Only the live prefix is copied, so spare capacity never shows in the result.
    return Arrays.copyOf(elements, count);
  }

  @Override
  public void ensureCapacity(int minCapacity) {
    if (elements.length < minCapacity) {
      // The buffer grows to the larger of the request and twice the current length; e.g. at length
      // 10, a request for 12 grows it to 20 and a request for 30 grows it to 30.
      int doubleCapacity = elements.length * 2;
      if (minCapacity < doubleCapacity)
        minCapacity = doubleCapacity;
      elements = Arrays.copyOf(elements, minCapacity);
    }
  }

  @Override
  public int size() {
    return count;
  }
}
