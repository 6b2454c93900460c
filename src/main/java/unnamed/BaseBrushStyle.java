/*
 * Abstract base type that adds nothing of its own to Executors3.
 */
package unnamed;

public abstract class BaseBrushStyle extends Executors3 {}
