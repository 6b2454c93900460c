/*
 * Binds one notification row and picks the day header it belongs under, using the device's current
 * date and default time zone.
 */
package unnamed;

import android.text.format.DateUtils;

import com.zenrovia.whiteboard.databinding.ItemNotificationBinding;

import java.util.Calendar;

/** One row of the notifications list; rows are grouped under a header for their day. */
public final class NotificationHolder extends BannerViewHolder {
    public final ItemNotificationBinding binding;

    public NotificationHolder(ItemNotificationBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /** "Today", "Yesterday", or "Earlier" for a notification made at createdAt. */
    public String sectionHeaderFor(long createdAt) {
        if (DateUtils.isToday(createdAt)) {
            return "Today";
        }
        // Yesterday is found by stepping back one day and comparing year and day of year, so 31
        // December still counts as yesterday on 1 January.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(createdAt);
        if (day.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            return "Yesterday";
        }
        // Older times, and any time later than today, fall under Earlier.
        return "Earlier";
    }
}
