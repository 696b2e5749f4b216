/*
 * keeps boot-open and screen-off records in one preferences file and answers, from elapsed-time
 * values, questions about the current boot. Each record is an elapsed time saved with a boot id
 * and with the wall-clock time of boot, and isSameBootSession uses these to tell whether a record
 * came from an earlier boot. isColdBoot, wasBootWithin and the screen-off checks all read the
 * boot-open keys, which recordScreenOff does not write. The boot id comes from bootId.
 */
package app.diagnostics;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.SystemClock;

import app.orchard.tv.guard.HomeGuardService;
import app.policy3.TaskDispatcher;

/** tracks boot-open and screen-off times in the "system" preferences, tagged with the boot they belong to */
public abstract class BootTimeTracker {
    /**
     * the current boot id, read through getBootId; isSameBootSession compares stored ids against
     * it.
     */
    public static final H3.k_2 bootId = i3.r.L(new TaskDispatcher(11));

    /**
     * true unless a boot open of this boot was recorded, the device has not deep-slept more
     * than 30s since then, and no screen-off followed it
     */
    public static boolean isColdBoot(ContextWrapper ctx) {
        SharedPreferences system = ctx.getSharedPreferences("system", 0);
        long bootElapsed = system.getLong("boot_open_elapsed", -1);
        boolean sameBootSession =
            bootElapsed >= 0 &&
            isSameBootSession(
                bootElapsed,
                system.getString("boot_open_boot_id", null),
                system.getLong("boot_open_boot", 0)
            );
        if (
            !sameBootSession
        ) {
            return true;
        }
        long asleepAt = system.getLong("boot_open_asleep", -1);
        // total deep-sleep time since boot
        long asleepNow = SystemClock.elapsedRealtime() - SystemClock.uptimeMillis();
        // compared with the sleep total stored at boot open, e.g. 5_000 then and 40_000 now is 35s
        // slept, which counts as cold.
        if (asleepAt >= 0 && asleepNow - asleepAt > 30_000)
            return true;
        return wasScreenOffAfterBoot(system);
    }

    public static String getBootId() {
        return (String) bootId.getValue();
    }

    /**
     * records the most recent screen-off.
     */
    public static void recordScreenOff(Context context) {
        SharedPreferences sharedPreferences =
            context.getSharedPreferences(
                "system",
                0
            );
        // commit writes synchronously, so the screen-off is on disk by the time this method
        // returns.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor
                .putLong(
                    "screen_off_elapsed",
                    SystemClock.elapsedRealtime()
                )
                .putLong("screen_off_boot",
                    System.currentTimeMillis() - SystemClock.elapsedRealtime())
                .putString("screen_off_boot_id", getBootId())
                .commit();
    }

    /** whether a screen-off of this boot was recorded after the boot open of this boot */
    public static boolean wasScreenOffAfterBoot(SharedPreferences system) {
        long bootElapsed = system.getLong("boot_open_elapsed", -1);
        if (bootElapsed >= 0
            && isSameBootSession(
            bootElapsed,
            system.getString("boot_open_boot_id", null),
            system.getLong("boot_open_boot", 0)
        )
        ) {
            long offElapsed = system.getLong("screen_off_elapsed", -1);
            // the screen-off must come from this boot and be later than the boot open; elapsed
            // values from the same boot can be compared directly.
            if (offElapsed >= 0
                && isSameBootSession(
                offElapsed,
                system.getString("screen_off_boot_id", null),
                system.getLong("screen_off_boot", 0)
            )
                    && offElapsed > bootElapsed
            )
                return true;
        }
        return false;
    }

    /** whether the boot open of this boot was recorded less than windowMs ago */
    public static boolean wasBootWithin(HomeGuardService ctx, long windowMs) {
        SharedPreferences system = ctx.getSharedPreferences("system", 0);
        long bootElapsed = system.getLong("boot_open_elapsed", -1);
        return bootElapsed >= 0
                && isSameBootSession(
                bootElapsed,
                system.getString("boot_open_boot_id", null),
                system.getLong("boot_open_boot", 0)
            )
                && SystemClock.elapsedRealtime() - bootElapsed < windowMs;
    }

    /**
     * whether a screen-off of this boot was recorded after sinceElapsed.
     */
    public static boolean wasScreenOffSince(Context context, long sinceElapsed) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("system", 0);
        long offElapsed = sharedPreferences.getLong("screen_off_elapsed", -1);
        // a missing screen-off record, stored as -1, always gives false.
        return offElapsed >= 0
                && isSameBootSession(
                offElapsed,
                sharedPreferences.getString("screen_off_boot_id", null),
                sharedPreferences.getLong("screen_off_boot", 0)
            )
                && offElapsed > sinceElapsed;
    }

    /**
     * whether a stored elapsed time belongs to the current boot: by boot id when both ids are
     * known, else by the stored boot wall-clock time lying within two minutes of the current one
     */
    public static boolean isSameBootSession(
        long t,
        String storedId,
        long boot
    ) {
        String currentId = getBootId();
        // an id on both sides decides the question alone, even if the stored times would disagree.
        if (storedId != null && currentId != null) {
            return storedId.equals(currentId);
        }

        // the fallback needs a recorded boot time above zero and a stored elapsed time no later
        // than now, since elapsed time restarts from zero at each boot.
        long bootedAt = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        return boot > 0
                && 0 <= t
                && t <= SystemClock.elapsedRealtime()
                && Math.abs(boot - bootedAt) < 120_000;
    }
}
