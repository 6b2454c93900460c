/*
 * Decides from a database snapshot whether publishing is allowed, permitting at most 5 entries
 * created within a time window. onDataChange counts the children whose createdAt falls in
 * [rangeStart, rangeEnd]. Below 5 it reports onAllowed; otherwise it reports onLimitReached with
 * an estimated wait. A cancelled read goes to onError with the error's message.
 */
package unnamed;

import java.util.Iterator;
import java.util.Locale;

public final class PublishLimitListener implements DataChangeListener {
   public final long rangeStart;
   public final long rangeEnd;
   public final PublishCallback callback;

   public PublishLimitListener(long rangeStart, long rangeEnd, PublishCallback callback) {
      this.rangeStart = rangeStart;
      this.rangeEnd = rangeEnd;
      this.callback = callback;
   }

   @Override
   public final void onCancelled(DatabaseError error) {
      this.callback.onError(error.message);
   }

   @Override
   public final void onDataChange(DataSnapshot snapshot) {
      Iterator iterator = snapshot.getChildren().iterator();
      int count = 0;
      long earliest = Long.MAX_VALUE;
      long end = this.rangeEnd;

      // Counts the entries whose createdAt lies within [rangeStart, rangeEnd]
      while (iterator.hasNext()) {
         DataSnapshot entry = (DataSnapshot) iterator.next();
         DataSnapshot childSnapshot = entry.child("createdAt");
         Long createdAt = childSnapshot.getValue(Long.class);
         // Children without a createdAt value are skipped and do not count.
         if (createdAt != null) {
            long t = createdAt;
            // A negative timestamp is compared by its magnitude, so -1000 counts like 1000.
            if (t < 0) t = -t;

            if (t >= this.rangeStart && t <= end) {
               count++;
               if (t < earliest) earliest = t;
            }
         }
      }

      PublishCallback callback = this.callback;
      if (count >= 5) {
         // The limit resets 12 hours after the earliest counted entry
         long limitResetTime = (earliest == Long.MAX_VALUE ? end + 43200000L : earliest + 43200000L);
         long nowMs = System.currentTimeMillis();
         long diffMs = Math.max(0L, limitResetTime - nowMs);
         // For example, 90 minutes left gives "1.5 hours", while 30 seconds left gives 0 minutes,
         // raised to 1, so the wait is never shown as 0.
         long minutes = Math.max(1L, diffMs / 60000L);
         String waitMsg;
         if (minutes >= 60L) {
            waitMsg = String.format(Locale.US, "%.1f hours", minutes / 60.0f);
         } else {
            waitMsg = minutes + " minutes";
         }

         callback.onLimitReached("PUBLISH_LIMIT_EXCEEDED:You can publish up to 5 arts every 12 hours. Try again in about " + waitMsg + ".");
      } else {
         callback.onAllowed();
      }
   }
}
