/*
 * Value object whose equality and hash combine an ordered key list and a parameter map, so it can
 * act as a hash key; toString renders the keys through ServiceRegistry.joinKeys, followed by the
 * params.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class CallSignature {
  /**
   * Both collections are kept by reference, so mutating them after use as a hash key changes
   * hashCode.
   */
  public final ArrayList keys;
  public final HashMap params;

  public CallSignature(ArrayList keys, HashMap params) {
    this.keys = keys;
    this.params = params;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CallSignature)) return false;

    CallSignature that = (CallSignature) o;

    // ArrayList equality depends on order, so the same keys in another order give an unequal
    // signature.
    if (!keys.equals(that.keys)) return false;
    return params.equals(that.params);

  }

  @Override
  public int hashCode() {
    int result = keys.hashCode();
    result = 31 * result + params.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return ServiceRegistry.joinKeys(keys) + " (params: " + params + ")";
  }
}
