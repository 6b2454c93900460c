/*
 * Exposes the two ValueFactory instances held by CloseStatus as shared constants.
 */
package unnamed;

public abstract class FactoryHolder {
    public static final ValueFactory primaryFactory = CloseStatus.primaryFactory;
    public static final ValueFactory secondaryFactory = CloseStatus.secondaryFactory;
}
