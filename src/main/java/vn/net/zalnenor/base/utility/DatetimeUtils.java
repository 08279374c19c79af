package vn.net.zalnenor.base.utility;

import java.util.Calendar;

public class DatetimeUtils {
    public enum IntervalUnit {
        MINUTES(60 * 1000L);

        final long millis;

        IntervalUnit(long millis) {
            this.millis = millis;
        }
    }

    /**
     * Whole units from one instant to the other; negative when to lies before from.
     */
    public static long timeBetween(Calendar from, Calendar to, IntervalUnit unit) {
        return (to.getTimeInMillis() - from.getTimeInMillis()) / unit.millis;
    }
}
