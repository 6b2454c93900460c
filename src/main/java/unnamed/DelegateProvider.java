/*
 * Gives callers access to an Encoder through a single getter.
 */
package unnamed;

public interface DelegateProvider {
    Encoder getDelegate();
}
