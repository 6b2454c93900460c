// Stand-in for a renamed internal of Guava's collection preconditions.
package unnamed;

public class CollectionChecks {
    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
