/*
 * Kids mode settings and live state for the whole process. load reads the "kids_mode" preferences
 * once (with KidsRuntime for today's usage); each setter writes its value back at once. enabled
 * says kids mode is set up, active that it runs now; the allowlist (allowedKeys: tile keys in row
 * order, allowedPackages: the packages they launch, sourcePlayers: the TV input players) applies
 * while usesAllowlist is on. window holds the time rules, usage today's timer, and modeFlow the lock
 * KidsGuard last worked out (null = unlocked). active, modeFlow, keptAwayFlow and warningFlow are
 * snapshot states, so the screens follow them.
 */
package app.kids;

import android.content.Context;
import android.content.SharedPreferences;

import app.theme.KidsRole;

import j$.time.Instant;
import j$.time.LocalDate;
import j$.time.LocalDateTime;
import j$.time.ZoneId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class KidsModeState {
    public static final O.i0_2<Boolean> active = new O.i0_2<>(Boolean.FALSE);
    public static final O.i0_2<TileData> modeFlow = new O.i0_2<>(null);
    /** (app label, uptime) of the last app kept away. */
    public static final O.i0_2<Object> keptAwayFlow = new O.i0_2<>(null);
    /** (message, uptime) of the last limit warning while KidsGuard was suspended. */
    public static final O.i0_2<Object> warningFlow = new O.i0_2<>(null);
    public static Set<String> allowedPackages = new HashSet<>();
    public static Set<String> sourcePlayers = new HashSet<>();
    public static SharedPreferences prefs;
    public static boolean enabled;
    public static boolean locked;
    public static boolean blockOthers = true;
    public static KidsRole role = KidsRole.Kids;
    public static List<String> allowedKeys = new ArrayList<>();
    public static TimeWindow window = new TimeWindow(0, 0, 0, 0, 0, 0);

    public static void load(Context context) {
        if (prefs != null) {
            return;
        }
        KidsRuntime.init(context);
        SharedPreferences p = context.getApplicationContext().getSharedPreferences("kids_mode", 0);
        enabled = p.getBoolean("enabled", false);
        locked = p.getBoolean("locked", false);
        blockOthers = p.getBoolean("block_others", true);
        String roleName = p.getString("role", null);
        for (KidsRole r : KidsRole.values()) {
            if (r.name().equals(roleName)) role = r;
        }
        String keys = p.getString("allowed", "");
        allowedKeys = keys.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(keys.split("\n")));
        allowedPackages = new HashSet<>(p.getStringSet("allowed_packages", new HashSet<>()));
        sourcePlayers = new HashSet<>(p.getStringSet("source_players", new HashSet<>()));
        window = new TimeWindow(p.getInt("weekday_minutes", 0), p.getInt("weekend_minutes", 0), p.getInt("start_minute", 0),
                p.getInt("end_minute", 0), p.getInt("break_every", 0), p.getInt("break_minutes", 0));
        active.setValue(p.getBoolean("active", false));
        prefs = p;
    }

    public static boolean isReady() {
        return prefs != null;
    }

    public static SharedPreferences prefs() {
        return prefs;
    }

    private static void put(String key, boolean value) {
        if (prefs != null) prefs.edit().putBoolean(key, value).apply();
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
        put("enabled", value);
        if (!value) setActive(false);
    }

    public static boolean isActive() {
        return active.getValue();
    }

    /** Starting kids mode begins a fresh continuous stretch; leaving it drops the lock. */
    public static void setActive(boolean value) {
        active.setValue(value);
        put("active", value);
        if (value) {
            KidsRuntime.usage = KidsTimerInfo.copy$default(KidsRuntime.usage, 0L, 0L, 0L, 0L, 13);
            KidsRuntime.save();
        } else {
            modeFlow.setValue(null);
        }
    }

    public static boolean isLocked() {
        return locked;
    }

    public static void setLocked(boolean value) {
        locked = value;
        put("locked", value);
    }

    public static KidsRole role() {
        return role;
    }

    public static void setRole(KidsRole value) {
        role = value;
        if (prefs != null) prefs.edit().putString("role", value.name()).apply();
    }

    public static boolean usesAllowlist() {
        return blockOthers;
    }

    public static void setBlocked(boolean value) {
        blockOthers = value;
        put("block_others", value);
    }

    public static List<String> allowedKeys() {
        return allowedKeys;
    }

    public static void setPackages(List<String> keys) {
        allowedKeys = new ArrayList<>(keys);
        if (prefs != null) prefs.edit().putString("allowed", String.join("\n", allowedKeys)).apply();
        // The packages the guard lets through follow from these keys on the running home (its refresh).
        Object home = app.launcher.TileLoader.tileOwner;
        if (home != null) ((app.sync.HomeViewModel) home).refreshUi();
    }

    public static TimeWindow window() {
        return window;
    }

    public static void setTimeWindow(TimeWindow value) {
        window = value;
        if (prefs != null) {
            prefs.edit().putInt("weekday_minutes", value.weekdayMinutes).putInt("weekend_minutes", value.weekendMinutes)
                    .putInt("start_minute", value.startMinute).putInt("end_minute", value.endMinute)
                    .putInt("break_every", value.breakEvery).putInt("break_minutes", value.breakMinutes).apply();
        }
    }

    public static KidsTimerInfo usage() {
        return KidsRuntime.usage;
    }

    /** Today's usage is now value. */
    public static void setUsage(KidsTimerInfo value) {
        KidsRuntime.usage = value;
        KidsRuntime.usageDay = LocalDate.now().toEpochDay();
        KidsRuntime.save();
    }

    public static TileData currentMode() {
        return modeFlow.getValue();
    }

    /**
     * Counts usedMs of use at now (none while a lock is up); idleMs, or the time since the last
     * counted use, once it covers breakMinutes takes the break and continuous use starts again from zero.
     */
    public static void recordUsage(long usedMs, long idleMs, long now) {
        refreshUsage(now);
        KidsTimerInfo u = KidsRuntime.usage;
        long continuous = u.continuousMillis;
        int breakMinutes = window.breakMinutes;
        if (currentMode() != null) usedMs = 0L;
        if (continuous > 0L && (idleMs > 0L && idleMs >= breakMinutes * 60000L || usedMs == 0L && now - u.lastUsedAt >= breakMinutes * 60000L)) {
            continuous = 0L;
        }
        if (usedMs > 0L) {
            setUsage(new KidsTimerInfo(u.usedMillis + usedMs, continuous + usedMs, now, u.allowUntil));
        } else if (continuous != u.continuousMillis) {
            setUsage(KidsTimerInfo.copy$default(u, 0L, continuous, 0L, 0L, 13));
        }
    }

    /** A new local day starts today's and the continuous count from zero; extra time is kept. */
    public static void refreshUsage(long now) {
        long day = Instant.ofEpochMilli(now).atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay();
        if (KidsRuntime.usageDay != day) {
            KidsRuntime.usageDay = day;
            setUsage(KidsTimerInfo.copy$default(KidsRuntime.usage, 0L, 0L, 0L, 0L, 8));
        }
    }

    /** Today's limit in minutes (weekday or weekend), 0 for none. */
    public static int limitMin(long now) {
        LocalDate date = Instant.ofEpochMilli(now).atZone(ZoneId.systemDefault()).toLocalDate();
        return getWeekdayOrWeekendValue(window, date);
    }

    /** Extra time from a parent: minutes from now, or null for the rest of today. */
    public static void setLimitMinutes(Integer minutes) {
        long now = System.currentTimeMillis();
        ZoneId zone = ZoneId.systemDefault();
        long until = minutes != null ? now + minutes * 60000L
                : Instant.ofEpochMilli(now).atZone(zone).toLocalDate().plusDays(1L).atStartOfDay(zone).toInstant()
                        .toEpochMilli();
        setUsage(KidsTimerInfo.copy$default(KidsRuntime.usage, 0L, 0L, 0L, until, 7));
    }

    /** Ends the extra time at once. */
    public static void endSession() {
        setUsage(KidsTimerInfo.copy$default(KidsRuntime.usage, 0L, 0L, 0L, 0L, 7));
    }

    /** The day's minutes from rules: weekendMinutes on Saturday and Sunday, weekdayMinutes else. */
    public static int getWeekdayOrWeekendValue(TimeWindow rules, LocalDate date) {
        return date.getDayOfWeek().getValue() >= 6 ? rules.weekendMinutes : rules.weekdayMinutes;
    }

    /**
     * The lock that the rules put on usage at now, or null: outside the allowed hours LateTile,
     * with today's minutes used up DayUsedTile, after breakEvery minutes of continuous use a
     * BreakTile that ends breakMinutes after the last counted use.
     */
    public static TileData resolveScheduleState(TimeWindow rules, KidsTimerInfo usage, long now, ZoneId zone) {
        LocalDateTime time = Instant.ofEpochMilli(now).atZone(zone).toLocalDateTime();
        int minute = time.getHour() * 60 + time.getMinute();
        if (minute < rules.startMinute || rules.endMinute > 0 && minute >= rules.endMinute) {
            return LateTile.INSTANCE;
        }
        int dailyMinutes = getWeekdayOrWeekendValue(rules, time.toLocalDate());
        if (dailyMinutes > 0 && usage.usedMillis >= dailyMinutes * 60000L) {
            return DayUsedTile.INSTANCE;
        }
        if (rules.breakEvery > 0 && usage.continuousMillis >= rules.breakEvery * 60000L) {
            return new BreakTile((usage.lastUsedAt > 0L ? usage.lastUsedAt : now) + rules.breakMinutes * 60000L);
        }
        return null;
    }
}
