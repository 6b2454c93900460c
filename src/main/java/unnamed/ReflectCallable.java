/*
 * Describes a callable element by name, parameters, return type, type parameters, visibility and
 * modifiers. call invokes it with positional arguments, callBy with a map.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ReflectCallable extends ReflectElement {
    Object call(Object... args);

    Object callBy(Map args);

    String getName();

    List getParameters();

    ReflectType getReturnType();

    List getTypeParameters();

    ReflectVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();
}
