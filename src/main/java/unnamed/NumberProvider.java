/*
 * Supplies a single int value through its only method.
 */
package unnamed;

public interface NumberProvider
{
    int getNumber();
}
