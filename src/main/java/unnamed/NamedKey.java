/*
 * Immutable holder of one name string, stored without checks.
 */
package unnamed;

public final class NamedKey {

    public final String name;

    public NamedKey(String name) {

        this.name = name;
    }
}
