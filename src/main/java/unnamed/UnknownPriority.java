/*
 * Integer code type whose shared UNSET instance holds the value -1.
 */
package unnamed;

public final class UnknownPriority extends IntCode {
    public static final UnknownPriority UNSET = new UnknownPriority(-1);

    public UnknownPriority(int i) {
        super(i);
    }
}
