/*
 * Immutable key made of one component, a flag and three checkers, compared by value. equals
 * requires the exact same class and then checks every field, and hashCode folds the same five
 * fields with the usual multiply-by-31 scheme.
 */
package unnamed;

/** Composite identifier. */
public final class CompositeKey {

  public final KeyComponent first;

  public final boolean enabled;

  public final PermissionChecker second;

  public final PermissionChecker third;

  public final PermissionChecker config;

  public CompositeKey(KeyComponent first, boolean enabled, PermissionChecker second,
                      PermissionChecker third, PermissionChecker config) {

    this.second = second;
    this.third = third;
    this.config = config;
    this.first = first;
    this.enabled = enabled;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    }
    CompositeKey key = (CompositeKey) other;

    if (enabled != key.enabled) {
      return false;
    }
    if (!first.equals(key.first)) {
      return false;
    }
    if (!second.equals(key.second)) {
      return false;
    }
    if (!third.equals(key.third)) {
      return false;
    }
    return config.equals(key.config);
  }

  @Override
  public final int hashCode() {
    // The checkers enter the hash through their value field, while equals compares the checker
    // objects themselves. A null field throws NullPointerException in both methods. Example: if
    // first hashes to h and enabled is true, this step gives 31*h + 1.
    int result = this.first.hashCode();
    result = 31 * result + (this.enabled ? 1 : 0);
    result = 31 * result + this.second.value.hashCode();
    result = 31 * result + this.third.value.hashCode();
    result = 31 * result + this.config.value.hashCode();

    return result;
  }
}
