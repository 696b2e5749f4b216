/*
 * Counts wrong parent PINs sent with lock commands. Five failures in a row lock PIN checks for
 * five minutes; a right PIN resets the count. lockoutSecondsAt tells the seconds left, 0 when
 * not locked.
 */
package app.melnovan;

public final class PinLockout {
    public static final PinLockout INSTANCE = new PinLockout();

    public static int failureCount;
    public static long lockoutUntilEpochMs;

    private PinLockout() {
    }

    public synchronized long lockoutSecondsAt(long now) {
        long left = lockoutUntilEpochMs - now;
        return left <= 0L ? 0L : (left + 999L) / 1000L;
    }

    public synchronized void recordFailure(long now, boolean success) {
        if (success) {
            failureCount = 0;
            return;
        }
        failureCount++;
        if (failureCount >= 5) {
            failureCount = 0;
            lockoutUntilEpochMs = now + 5L * 60L * 1000L;
        }
    }
}
