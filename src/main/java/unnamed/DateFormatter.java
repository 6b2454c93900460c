/*
 * Formats epoch milliseconds as a zero-padded year-month-day string in the device's default time
 * zone.
 */
package unnamed;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public abstract class DateFormatter {

    public static final HashMap cache = new HashMap<>();

    public static String formatDate(long date) {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTimeInMillis(date);

        // Calendar months start at zero, so 1 is added; March is 2 and prints as 03.
        return String.format(Locale.US, "%04d-%02d-%02d",
                calendar.get(Calendar.YEAR),
                1 + calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE));
    }
}
