/*
 * Key that pairs a target compared by reference identity with a name compared by value, so two
 * keys are equal only for the very same object and equal names.
 */
package unnamed;

public final class IdentityKey {
    public final Object target;
    public final String name;

    public IdentityKey(Object target, String name) {
        this.target = target;
        this.name = name;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof IdentityKey)) {
                return false;
            }
            IdentityKey identityKey = (IdentityKey) obj;
            if (this.target != identityKey.target || !this.name.equals(identityKey.name)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // identityHashCode agrees with the reference comparison in equals; a null name throws
        // here.
        return (System.identityHashCode(this.target) * 31) + this.name.hashCode();
    }
}
