/*
 * Value pair whose hash is the sum of both string hashes, or only second's when first is null, and
 * whose equality compares first with null checks and second directly.
 */
package unnamed;

/**
 * A pair of strings; the first one may be null.
 */
public final class StringPair {
  public final String first;
  public final String second;

  public StringPair(String first, String second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    } else if (!(object instanceof StringPair)) {
      return false;
    } else {
      StringPair other = (StringPair) object;
      String one = other.first;
      // Unequal hashes reject a pair cheaply, while equal hashes still go through the full
      // comparison.
      if (this.hashCode() != other.hashCode()) {
        return false;
      }
      if (this.first == null && one != null) {
        return false;
      }
      if (this.first != null && !this.first.equals(one)) {
        return false;
      }
      // second is dereferenced here and in hashCode without a check, so it must be non-null.
      return this.second.equals(other.second);
    }
  }

  @Override
  public int hashCode() {
    String two = this.second;
    String one = this.first;
    // Because the hashes are summed, swapped values collide: ("a","b") and ("b","a") hash the
    // same, though equals still tells them apart.
    return one != null ? one.hashCode() + two.hashCode() : two.hashCode();
  }
}
