/*
 * Describes a reflected function, adding modifier flags (external, infix, inline, operator,
 * suspend) to the callable and mapping contracts.
 */
package unnamed;

public interface ReflectFunction extends ReflectCallable, ItemMapper {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
