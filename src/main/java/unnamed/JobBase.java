/*
 * Abstract subtype of CoroutineExceptionSupport that declares no members of its own.
 */
package unnamed;

public abstract class JobBase extends CoroutineExceptionSupport {
}
