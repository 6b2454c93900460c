/*
 * Immutable pair of two nullable objects with value-based equality, hashing and a
 * Pair(first,second) string form.
 */
package unnamed;

public final class Pair2 {
    public final Object first;

    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object whose class is exactly Pair2 can match, so any other pair type never
        // compares equal.
        if (obj == null || Pair2.class != obj.getClass()) {
            return false;
        }
        Pair2 other = (Pair2) obj;
        Object otherFirst = other.first;
        Object ownFirst = this.first;
        // Components compare null-safely: two nulls match, and a null never matches a non-null.
        if (ownFirst != null ? ownFirst.equals(otherFirst) : otherFirst == null) {
            Object otherSecond = other.second;
            Object ownSecond = this.second;
            if (ownSecond != null ? ownSecond.equals(otherSecond) : otherSecond == null) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Object firstValue = this.first;
        // Computes 31 times the first hash plus the second, with nulls counting as 0; hashes 2 and
        // 3 give 65.
        int hashCode = (firstValue != null ? firstValue.hashCode() : 0) * 31;
        Object secondValue = this.second;
        return hashCode + (secondValue != null ? secondValue.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Pair(" + this.first + "," + this.second + ")";
    }
}
