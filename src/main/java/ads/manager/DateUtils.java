/*
 * Calendar-day checks on epoch millisecond timestamps, using the device's default time zone.
 */
package ads.manager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {
    /**
     * 24 hours.
     */
    public static final int SECONDS_PER_DAY = 24 * 60 * 60;
    /**
     * 24 hours.
     */
    public static final long MILLIS_PER_DAY = SECONDS_PER_DAY * 1000L;

    /**
     * True only when the two times are less than 24 hours apart and fall on the same local day.
     * Example: 23:30 and 00:30 on the next local day are an hour apart, but their day indices
     * differ, so the result is false.
     */
    public static boolean isWithinSameDay(final long time1,
                                          final long time2) {
        final long interval = time1 - time2;
        return interval < MILLIS_PER_DAY && interval > -1L * MILLIS_PER_DAY
                && getDayIndex(time1) == getDayIndex(time2);
    }

    /**
     * Compares the local yyyy-MM-dd strings of the given time and of now, using a new formatter on
     * each call.
     */
    public static boolean isToday(long oldTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String oldDay = sdf.format(new Date(oldTime));
        String nowDay = sdf.format(new Date());
        return oldDay.equalsIgnoreCase(nowDay);
    }

    /**
     * Number of whole local days since the epoch.
     */
    private static long getDayIndex(final long time) {
        // Adding the zone offset turns UTC millis into local wall-clock millis before dividing.
        // Example: 23:00 UTC with a +2 hour offset becomes 01:00 local on the next day, so the
        // index goes up by one.
        return (time + TimeZone.getDefault().getOffset(time)) / MILLIS_PER_DAY;
    }
}
