/*
 * A delayed task scheduled for a nanosecond time; when it runs, it resumes the stored continuation
 * on the stored event loop.
 */
package unnamed;

public final class DispatchTask3 extends DelayedTask {
   public final EventLoopBase scope;
   public final ResumableContinuation dispatcher;

   public DispatchTask3(EventLoopBase scope, long nanotime, ResumableContinuation dispatcher) {
      super(nanotime);
      this.scope = scope;
      this.dispatcher = dispatcher;
  }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      String text = super.toString();
      builder.append(text);
      // The text is the base delayed-task description followed directly by the continuation's own
      // text, with no separator.
      builder.append(this.dispatcher);
      return builder.toString();
  }

   @Override
   public final void run() {
      this.dispatcher.resumeOn(this.scope);
  }
}
