/*
 * Enum of session event kinds, each tied to a fixed number returned by getNumber.
 */
package unnamed;

public enum SessionEventType implements NumberProvider {
   EVENT_TYPE_UNKNOWN(0),
   SESSION_START(1);

   public final int number;

   private SessionEventType(int number) {
      this.number = number;
   }

   @Override
   public final int getNumber() {
      return this.number;
   }
}
