/*
 * Plain mutable record of a limit, a count and two flags.
 */
package unnamed;

public final class CounterState {
  public int limit;

  public int count;

  public boolean finished;

  public boolean closed;
}
