/*
 * Interface extending ReflectCallable with no methods of its own.
 */
package unnamed;

public interface ReflectedProperty extends ReflectCallable {
}
