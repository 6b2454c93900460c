/*
 * Abstract provider whose one member returns a Session; SessionEncoder casts its input through
 * this type.
 */
package unnamed;

public abstract class SessionSource {
    public abstract Session getSession();
}
