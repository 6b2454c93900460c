package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PendingIntentWrapper extends ParcelableBase {

  public final PendingIntent pendingIntent;

  public static final Parcelable.Creator<PendingIntentWrapper> CREATOR =
      new PendingIntentCreator(5);

  public PendingIntentWrapper(PendingIntent pendingIntent) {
    // Null is rejected here, so pendingIntent is never null afterwards.
    Checks.checkNotNull(pendingIntent);
    this.pendingIntent = pendingIntent;
  }

  /**
   * Equality and hashCode both use only the wrapped intent, which keeps them consistent.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj instanceof PendingIntentWrapper) {
      PendingIntentWrapper other = (PendingIntentWrapper) obj;
      return Objects.checkAsserts(pendingIntent, other.pendingIntent);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {pendingIntent});
  }

  /**
   * Writes this object to the given dest object in order to recreate its exact state.
   *
   * @param out The dest {@link Parcel}.
   * @param flags The flags.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The intent is written as field 1. The header opened here must be closed after all fields are
    // written.
    int objectHeader = Analytics.beginObjectHeader(20293, out);
    Analytics.writeParcelable(out, 1, pendingIntent, flags, false);
    Analytics.finishObjectHeader(objectHeader, out);
  }
}
