/*
 * Turns an epoch-millisecond timestamp into a relative phrase such as 3 days ago, using the
 * largest unit that fits.
 */
package com.zenrovia.whiteboard.util;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TimeAgo {

    /**
     * Units run largest first, with a month taken as 30 days and a year as 365; they pair with
     * timesString by index.
     */
    private static final List<Long> times = Arrays.asList(
            TimeUnit.DAYS.toMillis(365),
            TimeUnit.DAYS.toMillis(30),
            TimeUnit.DAYS.toMillis(1),
            TimeUnit.HOURS.toMillis(1),
            TimeUnit.MINUTES.toMillis(1),
            TimeUnit.SECONDS.toMillis(1));

    private static final List<String> timesString = Arrays.asList("year","month","day","hour","minute","second");

    /**
     * Integer division truncates: 5,400,000 ms is 0 days, then 1 hour, giving 1 hour ago.
     * Differences under a second, and times in the future, leave the buffer empty and return now.
     */
    public static String format(long time) {
        long diff = new Date().getTime() - time;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < times.size(); i++) {
            Long current = times.get(i);
            long temp = diff/current;
            if (temp > 0) {
                sb.append(temp).append(" ").append( timesString.get(i) ).append(temp != 1 ? "s" : "").append(" ago");
                break;
            }
        }
        return "".equals(sb.toString())?"now":sb.toString();
    }
}
