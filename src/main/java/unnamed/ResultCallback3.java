package unnamed;

/** Callback receiving either a value or a Result. */
public interface ResultCallback3 {
  /** Receives a value. */
  public void onEvent(Object result);

  /** Receives a Result. */
  public void onResult(Result databaseError);
}
