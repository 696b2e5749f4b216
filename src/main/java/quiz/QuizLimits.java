/*
 * Holds two numeric limits: a fixed upper bound and a fallback for out-of-range day values.
 */
package quiz;

public abstract class QuizLimits {
    /**
     * Math.max of two constants, so this is always 2147483000.
     */
    public static final long upperBound = Math.max(3421L, 2147483000L);

    // Days outside 1..30 fall back to 3.
    public static final int normalizeDay(int day) {
        if (1 <= day && day < 31) {
            return day;
        }
        return 3;
    }
}
