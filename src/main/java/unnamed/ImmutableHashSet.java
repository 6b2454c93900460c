/*
 * Immutable set that stores its elements twice: in an ordered array used for iteration, copying
 * and the list view, and in an open-addressed hash table used for membership. Lookups probe the
 * table linearly from a smeared hash. hashCode returns a value fixed at construction instead of
 * computing it again.
 */
package unnamed;

public final class ImmutableHashSet extends FrozenSet {
  public static final Object[] EMPTY_ARRAY = new Object[0];
  /**
   * The shared empty instance has a zero-length table, so contains returns false without probing.
   */
  public static final ImmutableHashSet EMPTY =
      new ImmutableHashSet(EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);
  public final transient Object[] elements;
  public final transient Object[] table;
  // used as a bitmask to turn a hash into a table index
  public final transient int mask;
  public final transient int hashValue;
  public final transient int size;

  /**
   * contains relies on mask being less than table.length and on the table keeping at least one
   * empty slot; otherwise probing can index out of range or never end.
   */
  public ImmutableHashSet(Object[] elements, int hashCode, Object[] table, int mask, int size) {
    this.elements = elements;
    this.hashValue = hashCode;
    this.table = table;
    this.mask = mask;
    this.size = size;
  }

  @Override
  public final FrozenList createAsList() {
    return FrozenList.asImmutableList(size, elements);
  }

  @Override
  public final boolean contains(Object target) {
    if (target == null || table.length == 0) {
      return false;
    }
    // linear probing from the smeared hash; an empty slot ends the search
    for (int i = HexUtil.smear(target.hashCode()); ; i++) {
      i &= mask;
      Object candidate = table[i];
      if (candidate == null) {
        return false;
      } else if (candidate.equals(target)) {
        return true;
      }
    }
  }

  @Override
  public final int copyIntoArray(int offset, Object[] dst) {
    // Copies only the first size elements and returns the next free offset; for example, offset 2
    // with size 3 fills dst[2..4] and returns 5.
    System.arraycopy(elements, 0, dst, offset, size);
    return offset + size;
  }

  @Override
  public final int size() {
    return size;
  }

  @Override
  public final ReadOnlyIterator listIterator() {
    return asList().listIterator(0);
  }

  @Override
  public final int hashCode() {
    return hashValue;
  }

  @Override
  public final boolean isPartialArray() {
    return false;
  }

  @Override
  public final int internalArrayStart() {
    return 0;
  }

  @Override
  public final int internalArrayEnd() {
    return size;
  }

  @Override
  public final Object[] internalArray() {
    return elements;
  }
}
