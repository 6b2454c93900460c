package unnamed;

public final class WrappedThrowable extends WrapperBase {

  public final Throwable cause;

  /**
   * @param code value passed to the base class
   * @param cause the wrapped throwable
   */
  public WrappedThrowable(int code, Throwable cause) {
    super(code);
    // The throwable is kept as given; null is not rejected.
    this.cause = cause;
  }
}
