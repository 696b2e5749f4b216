/*
 * Two timeouts in milliseconds, one minute then three minutes, in ascending order.
 */
package app.sync;

import java.util.List;

public abstract class TimeoutConstants {
    public static final List<Long> TIMEOUTS_MS = i3.r.N(new Long[]{60000L, 180000L});
}
