/*
 * Persists and evaluates a device's screen-time policy in a key-value store, using MMKV when it is
 * open and Android SharedPreferences otherwise, after checking KeyValueStore.ready. Static helpers
 * read and write the pieces: rule sets, runtime snapshots, study rounds, guard leases, policy
 * epochs, PIN and recovery hashes, entitlement and fruit facts. Hosted data can be kept per
 * subject under a "base@subject" key. evaluateDay turns loaded rules, usage and fruit facts into
 * one UnlockRoutePlan, using buildSessionState for the quiz, study-reward and direct routes. The
 * instance methods keep the family document, its index and per-subject documents: each is sealed,
 * decoded again to prove it reads back, and only then written with putString.
 */
package app.policy;

import android.content.SharedPreferences;
import android.util.Log;

import com.tencent.mmkv.MMKV;

import j$.time.LocalDate;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;

import org.json.JSONArray;
import org.json.JSONObject;

import app.builders.RouteList;
import app.collections.ArrayUtils;
import app.collections.CollectionUtils;
import app.collections.Collections2;
import app.collections.EmptyList;
import app.collections.EmptyMap;
import app.collections.EmptySet;
import app.collections.ListUtils;
import app.errors.IllegalBranchException;
import app.family.FamilySupportKt;
import app.core.Formats;
import app.lists.ListBuilders;
import app.parental.ParentalControl;
import app.ranges.IntRange2;
import app.result.Failure;
import app.result.Pair2;
import app.result.Result;
import app.text.BuilderHelpers;
import app.support.ResultUtils;
import text.regex.Charsets;
import text.regex.NumberParser;
import text.regex.StringUtils;
import app.brightness.AppUtils;

/**
 * Holds no instance state, so EMPTY, DEFAULT and any other instance act the same. As a
 * AccessPolicy it restricts nothing, and as a PageRecord it is the "nothing stored" result of
 * loadRuleSets.
 */
public final class PolicyStore implements PageRecord, AccessPolicy {
    /**
     * loadRuleSets returns this exact instance when the store is not ready or no rules are saved,
     * so callers can compare against it by identity.
     */
    public static final PolicyStore EMPTY = new PolicyStore(0);
    public static final PolicyStore DEFAULT = new PolicyStore(0);

    public PolicyStore() {
    }

    /**
     * Builds the unlock plan for one day. Every route is judged against the same facts: the daily
     * entertainment quota left, whether nowSecond falls inside a window for this day, the session
     * cap, the mode flags and whether the rules validate. The quiz, study-reward and direct routes
     * go through buildSessionState. The fruit route is worked out inline because it converts a
     * hundredths balance into whole fruits. nowSecond is seconds since midnight, compared with
     * startMinute * 60. A null dailyLimit means no entertainment quota, and remainingSeconds then
     * stays null.
     */
    public static UnlockRoutePlan evaluateDay(LocalRules rules, RouteUsage usage, long usedSeconds, String date, int day,
            int nowSecond, ModeFlags flags, Long quotaSeconds, FruitFacts fruit) {
        // Route counters are read from the usage for this date only, so counts from other days
        // never reduce today's limits.
        RouteUsage dayUsage = usage.forDay(date);
        long capSeconds = rules.effectiveSessionCap() * 60L;
        Number dailyLimit = rules.rewardLimitFor(day);
        Long requested = null;
        Long remainingSeconds;
        if (dailyLimit != null) {
            // A negative usedSeconds counts as zero, and a result below zero is clamped, so
            // remainingSeconds always lies between 0 and the full limit. Example: a 60-minute
            // limit with 2000 s used gives 3600 - 2000 = 1600 s.
            long left = dailyLimit.intValue() * 60L - (usedSeconds < 0L ? 0L : usedSeconds);
            remainingSeconds = left < 0L ? 0L : left;
        } else {
            remainingSeconds = null;
        }
        List windows = rules.windowsFor(day);
        boolean empty = windows.isEmpty();
        boolean insideWindow = false;
        // Stops at the first window whose range [startMinute * 60, endSecond()) contains
        // nowSecond. With no windows for the day, insideWindow stays false and every route is
        // blocked with OUTSIDE_WINDOW.
        search: {
            if (!empty) {
                Iterator iterator = windows.iterator();
                Allowance window;
                do {
                    if (!iterator.hasNext()) {
                        break search;
                    }
                    window = (Allowance) iterator.next();
                } while (nowSecond < window.startMinute * 60 || nowSecond >= window.endSecond());
                insideWindow = true;
            }
        }
        // Gathers every window containing nowSecond, using the same test as the search above, so
        // this list is non-empty exactly when insideWindow is true. Overlapping windows are
        // allowed.
        ArrayList activeWindows = new ArrayList<>();
        Iterator iterator = windows.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            Allowance window = (Allowance) element;
            if (nowSecond >= window.startMinute * 60 && nowSecond < window.endSecond()) {
                activeWindows.add(element);
            }
        }
        Iterator activeIterator = activeWindows.iterator();
        Long longestLeft;
        if (!activeIterator.hasNext()) {
            longestLeft = null;
        } else {
            // Takes the largest endSecond() - nowSecond among the active windows. Example: windows
            // ending at 72000 and 75600, with nowSecond 70000, leave 5600 s.
            longestLeft = (long) (((Allowance) activeIterator.next()).endSecond() - nowSecond);
            while (activeIterator.hasNext()) {
                Long left = (long) (((Allowance) activeIterator.next()).endSecond() - nowSecond);
                if (longestLeft.compareTo(left) < 0) {
                    longestLeft = left;
                }
            }
        }
        // Outside every window this is 0, which makes windowFruits 0. The fruit route is already
        // blocked by OUTSIDE_WINDOW first in that case.
        long windowLeftSeconds;
        if (longestLeft != null) {
            long value = longestLeft;
            windowLeftSeconds = value < 0L ? 0L : value;
        } else {
            windowLeftSeconds = 0L;
        }
        // Any validation error other than NONE zeroes every grant, both in buildSessionState and
        // in the fruit branch, and is reported as INVALID_RULES.
        boolean invalidRules = rules.validate() != ValidationError.NONE;
        long quizSeconds;
        // A supplied quota is clamped into [0, capSeconds]. Example: with a 30-minute cap, a quota
        // of 2400 s becomes 1800 s and -5 becomes 0. A missing quota lets the quiz earn the full
        // cap.
        if (quotaSeconds != null) {
            quizSeconds = quotaSeconds;
            if (quizSeconds < 0L) {
                quizSeconds = 0L;
            }
            if (quizSeconds > capSeconds) {
                quizSeconds = capSeconds;
            }
        } else {
            quizSeconds = capSeconds;
        }
        long studyRewardSeconds = rules.effectiveStudyEarnRewardMinutes() * 60L;
        // The direct route offers the smaller of the session limit and the cap, never less than
        // one minute. Example: limit 45 and cap 30 give 1800 s, and limit 0 gives 60 s.
        int directMinutes = Math.min(rules.sessionLimitMinutes, rules.effectiveSessionCap());
        long directSeconds = (directMinutes < 1 ? 1 : directMinutes) * 60L;
        // Study reward counts as configured only when studyEarnConfigured() holds and at least one
        // study-earn package is listed. Otherwise that route reports STUDY_NOT_CONFIGURED.
        boolean studyConfigured = rules.isStudyEarnAvailable() && !((Collection) rules.studyEarnPackages).isEmpty();
        boolean quizEnabled = rules.quizGateEnabled;
        Route quizRoute = Route.QUIZ;
        UnlockRouteDecision quiz = buildSessionState(quizRoute, quizEnabled, true, quizSeconds, rules, dayUsage,
                remainingSeconds, capSeconds, insideWindow, flags, invalidRules);
        UnlockRouteDecision studyReward = buildSessionState(Route.STUDY_REWARD, rules.studyEarnEnabled, studyConfigured,
                studyRewardSeconds, rules, dayUsage, remainingSeconds, capSeconds, insideWindow, flags, invalidRules);
        boolean directEnabled = rules.directStartEnabled;
        UnlockRouteDecision direct = buildSessionState(Route.DIRECT, directEnabled, true, directSeconds, rules, dayUsage,
                remainingSeconds, capSeconds, insideWindow, flags, invalidRules);
        // The fruit route is on only when both the local rule switch and the fruit facts'
        // exchangeOn are set.
        boolean fruitOn = rules.fruitExchangeEnabled && fruit.supported;
        Route fruitRoute = Route.FRUIT;
        int fruitLimit = rules.limitFor(fruitRoute);
        int fruitUsed = dayUsage.countFor(fruitRoute);
        Integer dailyRemaining = fruit.hostedRemaining;
        long balance = fruit.availableFruitHundredths;
        int minutesPerFruit = fruit.exchangeRateMinutesPerFruit;
        int fruitRemaining;
        // A dailyRemaining supplied with the fruit facts wins over the local count. With no such
        // value, a negative local limit means unlimited and gives -1. Otherwise the value is limit
        // - used, floored at 0. Example: limit 2 with 3 used gives 0.
        if (dailyRemaining != null) {
            fruitRemaining = dailyRemaining;
        } else if (fruitLimit < 0) {
            fruitRemaining = -1;
        } else {
            fruitRemaining = fruitLimit - fruitUsed;
            if (fruitRemaining < 0) {
                fruitRemaining = 0;
            }
        }
        // secondsPerFruit comes from minutesPerFruit passed through coerceIn. Every fruit division
        // below checks it for zero first and yields 0 fruits instead of dividing.
        long secondsPerFruit = AppUtils.coerceIn(minutesPerFruit, 0, 60) * 60L;
        // The rate counts as valid only for 1 to 60 minutes per fruit. A rate outside that range
        // disables the account, so the route reports ACCOUNT_DISABLED even when secondsPerFruit is
        // non-zero.
        boolean rateValid = 1 <= minutesPerFruit && minutesPerFruit < 61;
        boolean accountEnabled = fruit.accountPresent && fruit.accountEnabled && rateValid;
        // The balance is kept in hundredths of a fruit.
        long wholeFruits = balance / 100L;
        // Integer division of the hundredths balance rounds down, so 350 gives 3 fruits and 99
        // gives 0. A negative balance is floored to 0.
        if (wholeFruits < 0L) {
            wholeFruits = 0L;
        }
        long capFruits;
        if (secondsPerFruit > 0L) {
            capFruits = capSeconds / secondsPerFruit;
        } else {
            capFruits = 0L;
        }
        // With no daily quota, the limit from the quota is Integer.MAX_VALUE as a long, so it
        // never wins the minimum taken below.
        long quotaFruits;
        if (remainingSeconds == null) {
            quotaFruits = 2147483647L;
        } else if (secondsPerFruit > 0L) {
            quotaFruits = remainingSeconds / secondsPerFruit;
        } else {
            quotaFruits = 0L;
        }
        long windowFruits;
        if (secondsPerFruit > 0L) {
            windowFruits = windowLeftSeconds / secondsPerFruit;
        } else {
            windowFruits = 0L;
        }
        Integer maxFruits = fruit.hostedMaxFruits;
        long balanceFruits;
        long allowedFruits;
        // With a maxFruits value in the facts, only that value (floored at 0) and the balance
        // bound the exchange, and the cap, quota and window limits are skipped. Without it, all
        // four bounds apply. Example: 3 whole fruits at 600 s each, with a 1800 s cap (3), 1600 s
        // quota (2) and 2000 s of window (3), allow min(3, 3, 2, 3) = 2.
        if (accountEnabled && !invalidRules) {
            if (maxFruits != null) {
                long hostedMax = maxFruits.intValue();
                allowedFruits = Math.min(wholeFruits, hostedMax < 0L ? 0L : hostedMax);
                if (allowedFruits < 0L) {
                    allowedFruits = 0L;
                }
                balanceFruits = wholeFruits;
            } else {
                long[] limits = {capFruits, quotaFruits, windowFruits};
                // The whole-fruit count is saved before the loop overwrites wholeFruits with the
                // minimum, so the BALANCE_BELOW_ONE check later sees the real balance and not the
                // bounded amount.
                balanceFruits = wholeFruits;
                for (int i = 0; i < 3; i++) {
                    wholeFruits = Math.min(wholeFruits, limits[i]);
                }
                if (wholeFruits >= 0L) {
                    allowedFruits = wholeFruits;
                } else {
                    allowedFruits = 0L;
                }
            }
        } else {
            // A disabled account or invalid rules still record the balance but allow nothing. The
            // reason chain below explains which check failed.
            balanceFruits = wholeFruits;
            allowedFruits = 0L;
        }
        Integer requestedFruits = fruit.selectedFruits;
        if (requestedFruits != null) {
            requested = (long) requestedFruits.intValue();
        }
        long exchangeFruits;
        // With no requested count, the full allowed amount is exchanged. A request below 1
        // exchanges nothing. A larger request is kept as asked, so requestedSeconds shows what was
        // asked while grantSeconds is limited to allowedFruits.
        if (requested == null) {
            exchangeFruits = allowedFruits;
        } else if (requested < 1L) {
            exchangeFruits = 0L;
        } else {
            exchangeFruits = requested;
        }
        // Example: a request for 4 fruits with 2 allowed at 600 s each gives requestedSeconds 2400
        // and grantSeconds 1200. The reason then becomes EXCHANGE_TOO_LARGE, so the route is not
        // ready.
        long requestedSeconds = exchangeFruits * secondsPerFruit;
        long grantableFruits = Math.min(exchangeFruits, allowedFruits);
        long grantSeconds = (grantableFruits < 0L ? 0L : grantableFruits) * secondsPerFruit;
        BlockReason ready = BlockReason.READY;
        BlockReason reason;
        // The first failing check wins, so the order of these branches decides which reason a user
        // sees. The count, cap, window and quota checks apply only when maxFruits is null. The
        // hosted-blocked check applies only when maxFruits is below 1 and the facts list blockers.
        if (!fruitOn) {
            reason = BlockReason.SWITCH_OFF;
        } else if (invalidRules) {
            reason = BlockReason.INVALID_RULES;
        } else if (!insideWindow) {
            reason = BlockReason.OUTSIDE_WINDOW;
        } else if (flags.resting) {
            reason = BlockReason.RESTING;
        } else if (flags.busy) {
            reason = BlockReason.BUSY;
        } else if (!accountEnabled) {
            reason = BlockReason.ACCOUNT_DISABLED;
        } else if (balance <= 0L) {
            reason = BlockReason.BALANCE_EMPTY;
        } else if (maxFruits == null && fruitLimit == 0) {
            reason = BlockReason.COUNT_ZERO;
        } else if (maxFruits == null && fruitLimit > 0 && fruitRemaining == 0) {
            reason = BlockReason.COUNT_EXHAUSTED;
        } else if (maxFruits != null && maxFruits.intValue() < 1L && !fruit.hostedBlockers.isEmpty()) {
            reason = BlockReason.HOSTED_BLOCKED;
        } else if (balanceFruits < 1L) {
            reason = BlockReason.BALANCE_BELOW_ONE;
        } else if (maxFruits == null && capFruits < 1L) {
            reason = BlockReason.CAP_TOO_SMALL;
        } else if (maxFruits == null && windowFruits < 1L) {
            reason = BlockReason.WINDOW_TOO_SHORT;
        } else if (maxFruits == null && quotaFruits < 1L) {
            reason = BlockReason.QUOTA_EXHAUSTED;
        } else {
            // This is the fallback reason. It becomes READY only when at least one fruit is
            // allowed and any request lies between 1 and the allowed count.
            reason = BlockReason.EXCHANGE_TOO_LARGE;
            if ((requested == null || requested >= 1L && requested <= allowedFruits) && allowedFruits >= 1L) {
                reason = ready;
            }
        }
        // Readiness needs a READY reason and a positive grant. A zero secondsPerFruit keeps
        // grantSeconds at 0 and the route not ready, even with a READY reason.
        boolean fruitReady = fruitOn && reason == ready && grantSeconds > 0L;
        UnlockRouteDecision fruitDecision = new UnlockRouteDecision(fruitRoute, fruitOn, fruitReady, reason, fruitLimit,
                fruitUsed, fruitRemaining, requestedSeconds, capSeconds, grantSeconds);
        return new UnlockRoutePlan(date, quiz, studyReward, direct, fruitDecision, remainingSeconds, capSeconds);
    }

    /**
     * Entry point that fills in defaults: bit 0x80 of mask drops quotaSeconds to null, and bit
     * 0x100 replaces fruit with a fixed FruitFacts instance. Other bits are ignored here.
     */
    public static UnlockRoutePlan evaluateDay$default(LocalRules rules, RouteUsage usage, long usedSeconds, String date,
            int day, int nowSecond, ModeFlags flags, Long quotaSeconds, FruitFacts fruit, int mask) {
        return evaluateDay(rules, usage, usedSeconds, date, day, nowSecond, flags, (mask & 0x80) != 0 ? null : quotaSeconds,
                (mask & 0x100) != 0 ? new FruitFacts(false, 0, 0L, null, false, 2047) : fruit);
    }

    /**
     * Hosted epochs are keyed per subject when subjectId is not blank. Local epochs share one key.
     * When MMKV is open, its value is returned without falling back to SharedPreferences. A store
     * that is not ready, or that has neither backend, gives 0.
     */
    public static long readPolicyEpoch(String subjectId, boolean hosted) {
        if (KeyValueStore.ready) {
            String key;
            if (hosted) {
                if (subjectId != null && !StringUtils.isBlank(subjectId)) {
                    key = "hosted_policy_epoch_v1@".concat(subjectId);
                } else {
                    key = "hosted_policy_epoch_v1";
                }
            } else {
                key = "local_policy_epoch_v1";
            }
            MMKV mmkv = KeyValueStore.mmkv;
            if (mmkv != null) {
                return mmkv.decodeLong(key);
            }
            SharedPreferences preferences = KeyValueStore.prefs;
            if (preferences != null) {
                return preferences.getLong(key, 0L);
            }
        }
        return 0L;
    }

    /**
     * Unlike the typed readers, an MMKV miss falls through to SharedPreferences, so values left
     * only in preferences are still found. Returns null when neither has the key or the store is
     * not ready.
     */
    public static String readString(String key) {
        if (KeyValueStore.ready) {
            MMKV mmkv = KeyValueStore.mmkv;
            if (mmkv != null) {
                String value = mmkv.decodeString(key, null);
                if (value != null) {
                    return value;
                }
            }
            SharedPreferences preferences = KeyValueStore.prefs;
            String string;
            if (preferences != null) {
                string = preferences.getString(key, null);
            } else {
                string = null;
            }
            if (string != null) {
                return string;
            }
        }
        return null;
    }

    /**
     * Records a positive member id in a comma-separated index, sorted numerically, that
     * clearHostedState later walks to remove per-subject keys. Example: index "3,12" plus 7 is
     * written as "3,7,12". An id already present causes no write. Ids of zero or below are
     * ignored.
     */
    public static void addSubjectToIndex(long userId) {
        if (KeyValueStore.ready && userId > 0L) {
            Set ids = ListUtils.toMutableSet(readSubjectIndex());
            if (ids.add(userId)) {
                // Sorting the Long values before joining keeps the stored index stable whatever
                // order ids are added in.
                String value = ListUtils.joinToString(ListUtils.sorted(ids), ",", null, null, null, 62);
                MMKV mmkv = KeyValueStore.mmkv;
                if (mmkv != null) {
                    if (!mmkv.encode("hosted_subject_index_v1", value)) {
                        Log.w("TvStore", "encode failed: ".concat("hosted_subject_index_v1"));
                    }
                } else {
                    SharedPreferences preferences = KeyValueStore.prefs;
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        if (editor != null) {
                            SharedPreferences.Editor written = editor.putString("hosted_subject_index_v1", value);
                            if (written != null) {
                                written.apply();
                            }
                        }
                    }
                }
                MMKV syncMmkv = KeyValueStore.mmkv;
                if (syncMmkv != null) {
                    syncMmkv.q();
                }
            }
        }
    }

    /**
     * With MMKV the removal is reported as true whatever happened. With SharedPreferences the
     * result of commit() is returned. Returns false when the store is not ready or no backend
     * exists.
     */
    public static boolean removeKey(String key) {
        if (KeyValueStore.ready) {
            MMKV mmkv = KeyValueStore.mmkv;
            if (mmkv != null) {
                mmkv.removeValueForKey(key);
                mmkv.q();
                return true;
            }
            SharedPreferences preferences = KeyValueStore.prefs;
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                if (editor != null) {
                    SharedPreferences.Editor removed = editor.remove(key);
                    if (removed != null) {
                        return removed.commit();
                    }
                }
            }
        }
        return false;
    }

    /**
     * Produces the schemaVersion 3 layout that parseRuleSets requires, with activation fixed to
     * "MANUAL". Each window is a two-element [startMinute, endMinute] array, and a missing daily
     * limit is written as JSON null rather than left out. Errors thrown by the JSON calls are
     * rethrown unchecked through sneakyThrow.
     */
    public static JSONObject encodeRuleSets(LocalRuleSets sets) {
        try {
            JSONObject root = new JSONObject().put("schemaVersion", 3).put("activation", "MANUAL");
            ManualRules manual = sets.manual;
            RuleSetLists apps = sets.shared;
            JSONObject manualJson = new JSONObject();
            Iterable dayGroups = manual.dayGroups;
            JSONArray groupsArray = new JSONArray();
            for (DayGroup group : (Iterable<DayGroup>) dayGroups) {
                JSONObject withDays = new JSONObject().put("days", new JSONArray(group.days));
                Object studyLimit = group.studyDailyLimitMinutes;
                if (studyLimit == null) {
                    studyLimit = JSONObject.NULL;
                }
                JSONObject withStudyLimit = withDays.put("studyDailyLimitMinutes", studyLimit);
                Iterable windows = group.entertainmentWindows;
                JSONArray windowsArray = new JSONArray();
                for (Allowance window : (Iterable<Allowance>) windows) {
                    windowsArray.put(new JSONArray().put(window.startMinute).put(window.endMinute));
                }
                JSONObject withWindows = withStudyLimit.put("entertainmentWindows", windowsArray);
                Object entertainmentLimit = group.entertainmentDailyLimitMinutes;
                if (entertainmentLimit == null) {
                    entertainmentLimit = JSONObject.NULL;
                }
                JSONObject groupJson = withWindows.put("entertainmentDailyLimitMinutes", entertainmentLimit);
                groupsArray.put(groupJson);
            }
            JSONObject filledManual = manualJson.put("dayGroups", groupsArray)
                    .put("sessionLimitMinutes", manual.sessionLimitMinutes)
                    .put("sessionCapMinutes", manual.sessionCapMinutes).put("restMinutes", manual.restMinutes)
                    .put("sessionScreenOffBufferMinutes", manual.sessionScreenOffBufferMinutes)
                    .put("quizGateEnabled", manual.quizGateEnabled).put("studyEarnEnabled", manual.studyEarnEnabled)
                    .put("directStartEnabled", manual.directStartEnabled)
                    .put("quizDailyLimitCount", manual.quizDailyLimitCount)
                    .put("studyRewardDailyLimitCount", manual.studyRewardDailyLimitCount)
                    .put("directDailyFreeCount", manual.directDailyFreeCount)
                    .put("fruitExchangeEnabled", manual.fruitExchangeEnabled)
                    .put("fruitExchangeDailyLimitCount", manual.fruitExchangeDailyLimitCount);
            JSONObject result = root.put("manual", filledManual)
                    .put("apps",
                    new JSONObject().put("allowedPackages", ParentalControl.toJsonArray(apps.allowedPackages))
                    .put("studyPackages", ParentalControl.toJsonArray(apps.studyPackages))
                    .put("unlimitedPackages", ParentalControl.toJsonArray(apps.unlimitedPackages))
                    .put("studyEarnPackages", ParentalControl.toJsonArray(apps.studyEarnPackages))
                    .put("studyEarnStudyMinutes", apps.studyEarnStudyMinutes)
                    .put("studyEarnRewardMinutes", apps.studyEarnRewardMinutes));
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes the guard snapshot as JSON. The override, study lease and force lock are each null or
     * an object with its boot evidence. The screen-off evidence is always written, so
     * snapshot.screenOff must not be null. The JSON is then wrapped in a {v: 2, crc, payload}
     * envelope.
     */
    public static void saveGuard(GuardSnapshot snapshot, boolean hosted, String subjectId) {
        try {
            if (KeyValueStore.ready) {
                String key;
                if (hosted) {
                    if (subjectId != null && !StringUtils.isBlank(subjectId)) {
                        key = "hosted_guard_v2@".concat(subjectId);
                    } else {
                        key = "hosted_guard_v2";
                    }
                } else {
                    key = "local_guard_v2";
                }
                JSONObject payloadJson = new JSONObject();
                payloadJson.put("phase", snapshot.phase.name());
                OverrideLease override = snapshot.override;
                Object overrideJson;
                if (override != null) {
                    JSONObject base = new JSONObject().put("id", override.leaseId).put("startedWall", override.startedWallMs)
                            .put("startedElapsed", override.startedElapsedMs).put("startedAsleep", override.startedAsleepMs)
                            .put("untilWall", override.untilWallMs).put("hardCapWall", override.hardCapWallMs)
                            .put("hardCapElapsed", override.hardCapElapsedMs);
                    BootStamp boot = override.boot;
                    overrideJson = base.put("bootId", boot.bootId).put("bootStamp", boot.bootStampMs)
                            .put("screenOffAtStart", override.screenOffMarkerAtStartMs);
                } else {
                    overrideJson = JSONObject.NULL;
                }
                payloadJson.put("override", overrideJson);
                StudyLease study = snapshot.study;
                Object studyJson;
                if (study != null) {
                    JSONObject base = new JSONObject().put("startedWall", study.startedWallMs)
                            .put("startedElapsed", study.startedElapsedMs).put("startedAsleep", study.startedAsleepMs)
                            .put("hardCapWall", study.hardCapWallMs).put("hardCapElapsed", study.hardCapElapsedMs);
                    BootStamp boot = study.boot;
                    studyJson = base.put("bootId", boot.bootId).put("bootStamp", boot.bootStampMs);
                } else {
                    studyJson = JSONObject.NULL;
                }
                payloadJson.put("study", studyJson);
                ForceLockLease forceLock = snapshot.forceLock;
                Object forceLockJson;
                if (forceLock != null) {
                    JSONObject base = new JSONObject().put("id", forceLock.leaseId).put("startedWall", forceLock.startedWallMs)
                            .put("startedElapsed", forceLock.startedElapsedMs).put("duration", forceLock.durationMs)
                            .put("untilWall", forceLock.untilWallMs);
                    BootStamp boot = forceLock.boot;
                    forceLockJson = base.put("bootId", boot.bootId).put("bootStamp", boot.bootStampMs);
                } else {
                    forceLockJson = JSONObject.NULL;
                }
                payloadJson.put("forceLock", forceLockJson);
                ScreenOffEvidence screenOff = snapshot.screenOff;
                JSONObject screenOffBase = new JSONObject().put("elapsed", screenOff.elapsedMs).put("wall", screenOff.wallMs);
                BootStamp screenOffBoot = screenOff.boot;
                JSONObject screenOffJson = screenOffBase.put("bootId", screenOffBoot.bootId)
                        .put("bootStamp", screenOffBoot.bootStampMs);
                payloadJson.put("screenOff", screenOffJson);
                String payload = payloadJson.toString();
                // The payload is stored with a CRC32 so that damaged snapshots can be detected.
                CRC32 crc = new CRC32();
                // The checksum covers the UTF-8 bytes of the exact payload string stored in the
                // envelope, so a reader must check the string before parsing it.
                byte[] bytes = payload.getBytes(Charsets.UTF_8);
                crc.update(bytes);
                long value = crc.getValue();
                String envelope = new JSONObject().put("v", 2).put("crc", value).put("payload", payload).toString();
                MMKV mmkv = KeyValueStore.mmkv;
                if (mmkv != null) {
                    // If MMKV is open but the encode fails, only a warning is logged and
                    // SharedPreferences is not tried. The SharedPreferences path uses a
                    // synchronous commit() whose result is ignored.
                    if (mmkv.encode(key, envelope)) {
                        mmkv.q();
                        return;
                    }
                    Log.w("TvStore", "encode failed: ".concat(key));
                    return;
                }
                SharedPreferences preferences = KeyValueStore.prefs;
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        SharedPreferences.Editor written = editor.putString(key, envelope);
                        if (written != null) {
                            written.commit();
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes the entitlement under one unscoped key with schemaVersion 1, the version and the
     * deviceControl field that readEntitlement requires. Encode failures are only logged, and
     * nothing is returned to the caller.
     */
    public static void saveEntitlement(HostedEntitlement entitlement) {
        try {
            if (KeyValueStore.ready) {
                JSONObject object = new JSONObject().put("schemaVersion", 1)
                        .put("deviceControl", entitlement.deviceControl).put("tier", entitlement.tier)
                        .put("tierLabel", entitlement.tierLabel).put("active", entitlement.active)
                        .put("lifetime", entitlement.lifetime).put("endDateMillis", entitlement.endDateMillis)
                        .put("remainingMinutes", entitlement.remainingMinutes)
                        .put("remainingText", entitlement.remainingText).put("message", entitlement.message)
                        .put("fetchedAtEpochMs", entitlement.fetchedAtEpochMs);
                String value = object.toString();
                MMKV mmkv = KeyValueStore.mmkv;
                if (mmkv != null) {
                    if (!mmkv.encode("hosted_entitlement_v1", value)) {
                        Log.w("TvStore", "encode failed: ".concat("hosted_entitlement_v1"));
                    }
                } else {
                    SharedPreferences preferences = KeyValueStore.prefs;
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        if (editor != null) {
                            SharedPreferences.Editor written = editor.putString("hosted_entitlement_v1", value);
                            if (written != null) {
                                written.apply();
                            }
                        }
                    }
                }
                MMKV syncMmkv = KeyValueStore.mmkv;
                if (syncMmkv != null) {
                    syncMmkv.q();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void saveFruitFacts(HostedFruitFacts facts, String subjectId) {
        try {
            if (KeyValueStore.ready && !StringUtils.isBlank(subjectId)) {
                String key;
                if (StringUtils.isBlank(subjectId)) {
                    key = "hosted_fruit_facts_v1";
                } else {
                    key = "hosted_fruit_facts_v1@".concat(subjectId);
                }
                JSONObject object = new JSONObject().put("schemaVersion", 1).put("memberId", facts.memberId)
                        .put("featureEnabled", facts.featureEnabled).put("routeEnabled", facts.routeEnabled)
                        .put("exchangeRateMinutesPerFruit", facts.exchangeRateMinutesPerFruit)
                        .put("balanceType", facts.balanceType).put("balanceTypeLabel", facts.balanceTypeLabel)
                        .put("availableFruitHundredths", facts.availableFruitHundredths)
                        .put("maxFruits", facts.maxFruits).put("dailyRemaining", facts.dailyRemaining)
                        .put("blockers", new JSONArray(facts.blockers))
                        .put("fetchedAtEpochMs", facts.fetchedAtEpochMs);
                String value = object.toString();
                MMKV mmkv = KeyValueStore.mmkv;
                if (mmkv != null) {
                    if (!mmkv.encode(key, value)) {
                        Log.w("TvStore", "encode failed: ".concat(key));
                    }
                } else {
                    SharedPreferences preferences = KeyValueStore.prefs;
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        if (editor != null) {
                            SharedPreferences.Editor written = editor.putString(key, value);
                            if (written != null) {
                                written.apply();
                            }
                        }
                    }
                }
                MMKV syncMmkv = KeyValueStore.mmkv;
                if (syncMmkv != null) {
                    syncMmkv.q();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Accepts only exactly six characters, each between '0' and '9' (':' is the character after
     * '9'). Anything else throws IllegalArgumentException before PinStore is touched. Example:
     * "012345" is saved, while "12345" or "12a456" throws.
     */
    public static void setLocalPin(String pin) {
        check: {
            if (pin.length() == 6) {
                for (int i = 0; i < pin.length(); i++) {
                    char c = pin.charAt(i);
                    if ('0' > c || c >= ':') {
                        break check;
                    }
                }
                PinStore.setPin(pin);
                return;
            }
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    /**
     * Draws a new 16-byte random salt on every call, joins it to text with PayloadDecoder(7), and
     * hashes the normalized code with it. If normalizeRecoveryCode rejects the code, the method
     * returns and stores nothing, and the caller gets no signal.
     */
    public static void setRecoveryCode(String code) {
        byte[] saltBytes = new byte[16];
        new SecureRandom().nextBytes(saltBytes);
        String salt = ArrayUtils.joinToString(saltBytes, new PayloadDecoder(7));
        String normalized = FamilySupportKt.normalizeCode(code);
        String hash;
        if (normalized == null) {
            hash = null;
        } else {
            hash = FamilySupportKt.derivePinHash(10000, normalized, salt);
        }
        if (hash == null) {
            return;
        }
        // Salt and hash are written together, and the failure counter and lockout are reset, so a
        // new code starts with no earlier lockout. flush() follows so the values are written out
        // before returning.
        KeyValueStore.putString("local_recovery_salt", salt);
        KeyValueStore.putString("local_recovery_hash", hash);
        KeyValueStore.putInt(0, "local_recovery_failed");
        KeyValueStore.putLong(0L, "local_recovery_lockout_until");
        KeyValueStore.sync();
    }

    /**
     * Reads the settled grant ids as a set from a comma-separated string, trimming each part and
     * keeping only positive integers. Example: "4, x,0,9,4" gives {4, 9}. A missing key or a store
     * that is not ready gives an empty set, never null.
     */
    public static Set readSettledGrantRecords(String subjectId, boolean hosted) {
        if (KeyValueStore.ready) {
            String key;
            if (hosted) {
                if (subjectId != null && !StringUtils.isBlank(subjectId)) {
                    key = "hosted_settled_grant_records_v1@".concat(subjectId);
                } else {
                    key = "hosted_settled_grant_records_v1";
                }
            } else {
                key = "local_settled_grant_records_v1";
            }
            MMKV mmkv = KeyValueStore.mmkv;
            Set records = null;
            String stored;
            if (mmkv == null || (stored = mmkv.decodeString(key, null)) == null) {
                SharedPreferences preferences = KeyValueStore.prefs;
                if (preferences != null) {
                    stored = preferences.getString(key, null);
                } else {
                    stored = null;
                }
            }
            if (stored != null) {
                Iterable parts = StringUtils.split(stored, new char[]{','}, 6);
                ArrayList numbers = new ArrayList<>();
                for (String part : (Iterable<String>) parts) {
                    Integer number = NumberParser.toIntOrNull(StringUtils.trim(part).toString());
                    if (number != null) {
                        numbers.add(number);
                    }
                }
                ArrayList positive = new ArrayList<>();
                int size = numbers.size();
                int i = 0;
                while (i < size) {
                    Object number = numbers.get(i);
                    i++;
                    if (((Number) number).intValue() > 0) {
                        positive.add(number);
                    }
                }
                records = ListUtils.toSet(positive);
            }
            if (records != null) {
                return records;
            }
        }
        return EmptySet.INSTANCE;
    }

    /**
     * Returns the value only if it is a JSON number, has no fraction, and lies between min and
     * Integer.MAX_VALUE. Example: with min 1, 3.0 gives 3, while 2.5, 0 and the string "3" give
     * null. A missing key also gives null.
     */
    public static Integer optIntAtLeast(JSONObject json, String key, int min) {
        if (json.has(key)) {
            Object value = json.opt(key);
            if (value instanceof Number) {
                double doubleValue = ((Number) value).doubleValue();
                if (doubleValue == Math.floor(doubleValue) && !(doubleValue < min)
                        && !(doubleValue > Integer.MAX_VALUE)) {
                    return (int) doubleValue;
                }
            }
        }
        return null;
    }

    /**
     * The three results have different meanings: a missing key gives -1 (unlimited), a present but
     * invalid value gives null so parseRuleSets rejects the whole document, and a valid value is
     * returned. The minimum allowed is -1, so -1 itself passes through.
     */
    public static Integer optDailyCount(String key, JSONObject json) {
        Integer unlimited = -1;
        if (json.has(key)) {
            Integer value = optIntAtLeast(json, key, -1);
            if (value == null) {
                return null;
            }
            // A stored count of 1000 is read as -1, like a missing count.
            if (value.intValue() != 1000) {
                return value;
            }
        }
        return unlimited;
    }

    /**
     * Checks the PIN against the stored salted hash and keeps a failure counter and a lockout
     * time. An expired lockout is cleared first, so attempts start fresh. A lockout still in force
     * returns LOCKED_OUT without counting the attempt. Returns NOT_SET when the store is not ready
     * or no PIN is stored.
     */
    public static PasscodeState verifyPin(String pin) {
        if (KeyValueStore.ready && hasLocalPin()) {
            long now = System.currentTimeMillis();
            int failed = KeyValueStore.getInt("local_pin_failed", 0);
            long lockoutUntil = KeyValueStore.getLong("local_pin_lockout_until");
            if (lockoutUntil > 0L && now >= lockoutUntil) {
                KeyValueStore.putInt(0, "local_pin_failed");
                KeyValueStore.putLong(0L, "local_pin_lockout_until");
                lockoutUntil = 0L;
                failed = 0;
            }
            PasscodeState lockedOut = PasscodeState.LOCKED_OUT;
            if (lockoutUntil > now) {
                return lockedOut;
            }
            String salt = KeyValueStore.getString("local_pin_salt", null);
            String hash = "";
            if (salt == null) {
                salt = "";
            }
            String storedHash = KeyValueStore.getString("local_pin_hash", null);
            if (storedHash != null) {
                hash = storedHash;
            }
            // A PIN that is not six digits skips hashing but still counts as a wrong attempt
            // below.
            check: {
                if (pin.length() == 6) {
                    for (int i = 0; i < pin.length(); i++) {
                        char c = pin.charAt(i);
                        if ('0' > c || c >= ':') {
                            break check;
                        }
                    }
                    // On success both the counter and the lockout are cleared and flushed, so
                    // earlier failures do not carry over.
                    if (FamilySupportKt.verifyPin(10000, pin, salt, hash)) {
                        KeyValueStore.putInt(0, "local_pin_failed");
                        KeyValueStore.putLong(0L, "local_pin_lockout_until");
                        KeyValueStore.sync();
                        return PasscodeState.OK;
                    }
                }
            }
            // Five wrong attempts lock the PIN for 30 seconds.
            if (++failed >= 5) {
                KeyValueStore.putInt(0, "local_pin_failed");
                KeyValueStore.putLong(now + 30000L, "local_pin_lockout_until");
                KeyValueStore.sync();
                return lockedOut;
            }
            KeyValueStore.putInt(failed, "local_pin_failed");
            return PasscodeState.WRONG;
        }
        return PasscodeState.NOT_SET;
    }

    /**
     * Same counter and lockout scheme as verifyPin, with separate keys, so lockouts on the
     * recovery code and on the PIN do not affect each other. Returns NOT_SET unless both the
     * recovery salt and hash are stored and non-empty.
     */
    public static PasscodeState verifyRecoveryCode(String code) {
        if (KeyValueStore.ready) {
            MMKV saltMmkv = KeyValueStore.mmkv;
            String storedSalt;
            if (saltMmkv == null || (storedSalt = saltMmkv.decodeString("local_recovery_salt", null)) == null) {
                SharedPreferences preferences = KeyValueStore.prefs;
                if (preferences != null) {
                    storedSalt = preferences.getString("local_recovery_salt", null);
                } else {
                    storedSalt = null;
                }
            }
            if (storedSalt != null && storedSalt.length() != 0) {
                MMKV hashMmkv = KeyValueStore.mmkv;
                String storedHash;
                if (hashMmkv == null || (storedHash = hashMmkv.decodeString("local_recovery_hash", null)) == null) {
                    SharedPreferences preferences = KeyValueStore.prefs;
                    if (preferences != null) {
                        storedHash = preferences.getString("local_recovery_hash", null);
                    } else {
                        storedHash = null;
                    }
                }
                if (storedHash != null && storedHash.length() != 0) {
                    long now = System.currentTimeMillis();
                    int failed = KeyValueStore.getInt("local_recovery_failed", 0);
                    long lockoutUntil = KeyValueStore.getLong("local_recovery_lockout_until");
                    if (lockoutUntil > 0L && now >= lockoutUntil) {
                        KeyValueStore.putInt(0, "local_recovery_failed");
                        KeyValueStore.putLong(0L, "local_recovery_lockout_until");
                        lockoutUntil = 0L;
                        failed = 0;
                    }
                    PasscodeState lockedOut = PasscodeState.LOCKED_OUT;
                    if (lockoutUntil > now) {
                        return lockedOut;
                    }
                    String salt = KeyValueStore.getString("local_recovery_salt", null);
                    String hash = "";
                    if (salt == null) {
                        salt = "";
                    }
                    String currentHash = KeyValueStore.getString("local_recovery_hash", null);
                    if (currentHash != null) {
                        hash = currentHash;
                    }
                    String normalized = FamilySupportKt.normalizeCode(code);
                    // A code that normalizeRecoveryCode rejects is not hashed and counts as a
                    // wrong attempt.
                    boolean matches = normalized != null && salt.length() != 0 && hash.length() != 0
                            && FamilySupportKt.verifyPin(10000, normalized, salt, hash);
                    if (matches) {
                        KeyValueStore.putInt(0, "local_recovery_failed");
                        KeyValueStore.putLong(0L, "local_recovery_lockout_until");
                        KeyValueStore.sync();
                        return PasscodeState.OK;
                    }
                    if (++failed >= 5) {
                        KeyValueStore.putInt(0, "local_recovery_failed");
                        KeyValueStore.putLong(now + 30000L, "local_recovery_lockout_until");
                        KeyValueStore.sync();
                        return lockedOut;
                    }
                    KeyValueStore.putInt(failed, "local_recovery_failed");
                    return PasscodeState.WRONG;
                }
            }
        }
        return PasscodeState.NOT_SET;
    }

    /**
     * Shared write path for the sealed documents. With MMKV the encode result is returned, and q()
     * is called only after a successful encode. With SharedPreferences the result of commit() is
     * returned. Returns false when the store is not ready or no backend exists.
     */
    public static boolean putString(String key, String value) {
        if (KeyValueStore.ready) {
            MMKV mmkv = KeyValueStore.mmkv;
            if (mmkv != null) {
                boolean encoded = mmkv.encode(key, value);
                if (encoded) {
                    mmkv.q();
                    return encoded;
                }
                Log.w("TvStore", "encode failed: ".concat(key));
                return encoded;
            }
            SharedPreferences preferences = KeyValueStore.prefs;
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                if (editor != null) {
                    SharedPreferences.Editor written = editor.putString(key, value);
                    if (written != null) {
                        return written.commit();
                    }
                }
            }
        }
        return false;
    }

    /**
     * Copies the unscoped hosted runtime, guard and study round to the keys of "member:<userId>",
     * along with a positive epoch and any settled grants. This runs only when no scoped runtime
     * exists yet. The adoption flag is set before copying, so the copy is tried at most once, and
     * later calls return false.
     */
    public static boolean adoptLegacyHosted(long userId) {
        boolean ready = KeyValueStore.ready;
        boolean copied = false;
        if (ready && userId > 0L && !KeyValueStore.getBoolean("hosted_legacy_adopted_v1")) {
            String subjectId;
            if (userId > 0L) {
                subjectId = "member:" + userId;
            } else {
                subjectId = null;
            }
            if (KeyValueStore.getString(subjectId != null && !StringUtils.isBlank(subjectId)
                    ? "hosted_runtime_v2@".concat(subjectId) : "hosted_runtime_v2", null) == null) {
                // The return value is true when grants were copied, and otherwise whether any
                // other value was copied. Example: only a guard stored gives true, and nothing
                // stored gives false, though the flag stays set either way.
                boolean result = true;
                KeyValueStore.putBoolean("hosted_legacy_adopted_v1", true);
                // Unscoped hosted values are copied to the member's own keys.
                for (String baseKey : (List<String>) ArrayUtils.listOf(new String[]{"hosted_runtime_v2", "hosted_guard_v2",
                        "hosted_study_round_v1"})) {
                    String value = KeyValueStore.getString(baseKey, null);
                    if (value == null) {
                        continue;
                    }
                    String key = baseKey;
                    if (subjectId != null && !StringUtils.isBlank(subjectId)) {
                        key = Formats.join3(baseKey, "@", subjectId);
                    }
                    KeyValueStore.putString(key, value);
                    copied = true;
                }
                String epochKey = "hosted_policy_epoch_v1";
                long epoch = KeyValueStore.getLong("hosted_policy_epoch_v1");
                if (epoch > 0L) {
                    KeyValueStore.putLong(epoch, subjectId != null && !StringUtils.isBlank(subjectId)
                            ? "hosted_policy_epoch_v1@".concat(subjectId) : epochKey);
                    copied = true;
                }
                String grantsKey = "hosted_settled_grant_records_v1";
                String grants = KeyValueStore.getString("hosted_settled_grant_records_v1", null);
                if (grants != null && grants.length() != 0) {
                    KeyValueStore.putString(subjectId != null && !StringUtils.isBlank(subjectId)
                            ? "hosted_settled_grant_records_v1@".concat(subjectId) : grantsKey, grants);
                } else {
                    result = copied;
                }
                KeyValueStore.sync();
                return result;
            }
        }
        return false;
    }

    /**
     * Returns the new epoch, which is always greater than the stored one even if the clock moved
     * back. Example: stored 5000 with a clock reading 4000 gives 5001, while a clock reading 9000
     * gives 9000. Write failures are only logged, and the computed epoch is still returned.
     */
    public static long bumpPolicyEpoch(String subjectId, boolean hosted) {
        if (!KeyValueStore.ready) {
            return 0L;
        }
        String key;
        if (hosted) {
            if (subjectId != null && !StringUtils.isBlank(subjectId)) {
                key = "hosted_policy_epoch_v1@".concat(subjectId);
            } else {
                key = "hosted_policy_epoch_v1";
            }
        } else {
            key = "local_policy_epoch_v1";
        }
        long epoch = Math.max(System.currentTimeMillis(), readPolicyEpoch(subjectId, hosted) + 1L);
        MMKV mmkv = KeyValueStore.mmkv;
        if (mmkv != null) {
            if (!mmkv.i(epoch, key)) {
                Log.w("TvStore", "encode failed: ".concat(key));
            }
        } else {
            SharedPreferences preferences = KeyValueStore.prefs;
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                if (editor != null) {
                    SharedPreferences.Editor written = editor.putLong(key, epoch);
                    if (written != null) {
                        written.apply();
                    }
                }
            }
        }
        MMKV syncMmkv = KeyValueStore.mmkv;
        if (syncMmkv != null) {
            syncMmkv.q();
        }
        return epoch;
    }

    /**
     * Removes every hosted key: the unscoped ones, then the scoped copy for each id in the subject
     * index, then the index itself and the adoption flag. The index is read before it is deleted,
     * so per-subject keys are found first. Clearing the adoption flag lets adoptLegacyHosted run
     * again.
     */
    public static void clearHostedState() {
        if (KeyValueStore.ready) {
            Iterable baseKeys = ArrayUtils.listOf(new String[]{"hosted_policy_epoch_v1", "hosted_settled_grant_records_v1",
                    "hosted_runtime_v2", "hosted_guard_v2", "hosted_study_round_v1", "hosted_fruit_facts_v1",
                    "hosted_entitlement_v1"});
            for (String key : (Iterable<String>) baseKeys) {
                MMKV mmkv = KeyValueStore.mmkv;
                if (mmkv != null) {
                    mmkv.removeValueForKey(key);
                    continue;
                }
                SharedPreferences preferences = KeyValueStore.prefs;
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        SharedPreferences.Editor removed = editor.remove(key);
                        if (removed != null) {
                            removed.apply();
                        }
                    }
                }
            }
            // Ids are turned into subjects with the same "member:" prefix that adoptLegacyHosted
            // uses, so its scoped copies are the ones removed here.
            Iterator iterator = readSubjectIndex().iterator();
            while (iterator.hasNext()) {
                long userId = ((Number) iterator.next()).longValue();
                String subjectId;
                if (userId > 0L) {
                    subjectId = "member:" + userId;
                } else {
                    subjectId = null;
                }
                for (String baseKey : (Iterable<String>) baseKeys) {
                    String key = baseKey;
                    if (subjectId != null && !StringUtils.isBlank(subjectId)) {
                        key = Formats.join3(baseKey, "@", subjectId);
                    }
                    MMKV mmkv = KeyValueStore.mmkv;
                    if (mmkv != null) {
                        mmkv.removeValueForKey(key);
                        continue;
                    }
                    SharedPreferences preferences = KeyValueStore.prefs;
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        if (editor != null) {
                            SharedPreferences.Editor removed = editor.remove(key);
                            if (removed != null) {
                                removed.apply();
                            }
                        }
                    }
                }
            }
            MMKV indexMmkv = KeyValueStore.mmkv;
            if (indexMmkv != null) {
                indexMmkv.removeValueForKey("hosted_subject_index_v1");
            } else {
                SharedPreferences preferences = KeyValueStore.prefs;
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        SharedPreferences.Editor removed = editor.remove("hosted_subject_index_v1");
                        if (removed != null) {
                            removed.apply();
                        }
                    }
                }
            }
            MMKV adoptedMmkv = KeyValueStore.mmkv;
            if (adoptedMmkv != null) {
                adoptedMmkv.removeValueForKey("hosted_legacy_adopted_v1");
            } else {
                SharedPreferences preferences = KeyValueStore.prefs;
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        SharedPreferences.Editor removed = editor.remove("hosted_legacy_adopted_v1");
                        if (removed != null) {
                            removed.apply();
                        }
                    }
                }
            }
            MMKV syncMmkv = KeyValueStore.mmkv;
            if (syncMmkv != null) {
                syncMmkv.q();
            }
        }
    }

    /**
     * Deletes the separate local session keys that loadRuntime falls back to when no valid local
     * runtime snapshot exists. Once they are gone, that fallback finds no session to restore.
     */
    public static void clearLocalSession() {
        if (KeyValueStore.ready) {
            for (String key : (List<String>) ArrayUtils.listOf(new String[]{"local_session_total_seconds",
                    "local_session_remaining_seconds", "local_session_end_reason", "local_session_id",
                    "local_session_template_version", "local_session_rest_after_seconds",
                    "local_session_started_at_epoch_ms", "local_session_usage_date", "local_session_deadline_epoch_ms",
                    "local_session_wall_deadline_epoch_ms", "local_session_paused_at_epoch_ms",
                    "local_session_report_usage", "local_session_started_locally", "local_session_activation",
                    "local_session_access_mode", "local_session_allowed_packages", "local_session_outside_plan"})) {
                MMKV mmkv = KeyValueStore.mmkv;
                if (mmkv != null) {
                    mmkv.removeValueForKey(key);
                    continue;
                }
                SharedPreferences preferences = KeyValueStore.prefs;
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        SharedPreferences.Editor removed = editor.remove(key);
                        if (removed != null) {
                            removed.apply();
                        }
                    }
                }
            }
            MMKV syncMmkv = KeyValueStore.mmkv;
            if (syncMmkv != null) {
                syncMmkv.q();
            }
        }
    }

    /**
     * Removes the stored study round under the same key rule that readStudyRound uses: scoped for
     * a hosted subject with a non-blank id, otherwise shared.
     */
    public static void clearStudyRound(String subjectId, boolean hosted) {
        if (KeyValueStore.ready) {
            String key;
            if (hosted) {
                if (subjectId != null && !StringUtils.isBlank(subjectId)) {
                    key = "hosted_study_round_v1@".concat(subjectId);
                } else {
                    key = "hosted_study_round_v1";
                }
            } else {
                key = "local_study_round_v1";
            }
            MMKV mmkv = KeyValueStore.mmkv;
            if (mmkv != null) {
                mmkv.removeValueForKey(key);
            } else {
                SharedPreferences preferences = KeyValueStore.prefs;
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        SharedPreferences.Editor removed = editor.remove(key);
                        if (removed != null) {
                            removed.apply();
                        }
                    }
                }
            }
            MMKV syncMmkv = KeyValueStore.mmkv;
            if (syncMmkv != null) {
                syncMmkv.q();
            }
        }
    }

    /**
     * Judges one route. The grant is the smallest of the earned seconds (floored at 0), the cap,
     * and the remaining quota if there is one, and it is 0 when the rules are invalid. Example:
     * earned 1200, cap 1800 and remaining 900 give 900. A negative daily limit means unlimited and
     * reports left as -1. Otherwise left is limit - used, floored at 0.
     */
    public static UnlockRouteDecision buildSessionState(Route route, boolean enabled, boolean configured,
            long earnedSeconds, LocalRules rules, RouteUsage usage, Long remainingSeconds, long capSeconds,
            boolean insideWindow, ModeFlags flags, boolean invalidRules) {
        int limit = rules.limitFor(route);
        int used = usage.countFor(route);
        int left;
        if (limit < 0) {
            left = -1;
        } else {
            int difference = limit - used;
            left = difference < 0 ? 0 : difference;
        }
        long grantSeconds;
        Long shortest;
        if (!invalidRules && (shortest = (Long) ListUtils.minOrNull(ArrayUtils.listOfNotNull(
                new Long[]{earnedSeconds < 0L ? 0L : earnedSeconds, capSeconds, remainingSeconds}))) != null) {
            long value = shortest;
            grantSeconds = value < 0L ? 0L : value;
        } else {
            grantSeconds = 0L;
        }
        BlockReason ready = BlockReason.READY;
        BlockReason reason;
        // The first failing condition sets the reason, so for example a switched-off route reports
        // SWITCH_OFF even outside its window. A limit of 0 reports COUNT_ZERO, which is different
        // from a positive limit that has been used up.
        if (!enabled) {
            reason = BlockReason.SWITCH_OFF;
        } else if (invalidRules) {
            reason = BlockReason.INVALID_RULES;
        } else if (!configured) {
            reason = BlockReason.STUDY_NOT_CONFIGURED;
        } else if (!insideWindow) {
            reason = BlockReason.OUTSIDE_WINDOW;
        } else if (flags.resting) {
            reason = BlockReason.RESTING;
        } else if (flags.busy) {
            reason = BlockReason.BUSY;
        } else if (limit == 0) {
            reason = BlockReason.COUNT_ZERO;
        } else if (limit > 0 && left == 0) {
            reason = BlockReason.COUNT_EXHAUSTED;
        } else if (remainingSeconds != null && remainingSeconds <= 0L) {
            reason = BlockReason.QUOTA_EXHAUSTED;
        } else if (earnedSeconds <= 0L) {
            reason = BlockReason.NOT_EARNED;
        } else {
            reason = ready;
        }
        // A route is ready only when it is enabled, its reason is READY and the grant is positive,
        // so a zero cap blocks it even though the reason says READY.
        return new UnlockRouteDecision(route, enabled, enabled && reason == ready && grantSeconds > 0L, reason, limit, used,
                left, earnedSeconds, capSeconds, grantSeconds);
    }

    /**
     * Accepts only schemaVersion 2. totalSeconds must be 1 to 86400, remaining and studied must
     * lie between 0 and total, and rewardSeconds must be 0 to 86400. usageDate must not be blank
     * and the start time must be positive. A granted reward must also be attempted, an attempt or
     * grant needs rewardEnabled, and the boot evidence must be valid. Any failure, including bad
     * JSON, gives null.
     */
    public static SavedStudyRound parseStudyRound(String json) {
        if (json != null && !StringUtils.isBlank(json)) {
            Object parsed;
            try {
                JSONObject object = new JSONObject(json);
                if (object.optInt("schemaVersion", -1) != 2) {
                    parsed = null;
                } else {
                    String studyPackage = object.optString("studyPackage", "");
                    long totalSeconds = object.optLong("totalSeconds", -1L);
                    long remainingSeconds = object.optLong("remainingSeconds", -1L);
                    long studiedSeconds = object.optLong("studiedSeconds", -1L);
                    long rewardSeconds = object.optLong("rewardSeconds", -1L);
                    boolean rewardEnabled = object.optBoolean("rewardEnabled", false);
                    boolean rewardAttempted = object.optBoolean("rewardAttempted", false);
                    boolean rewardGranted = object.optBoolean("rewardGranted", false);
                    String usageDate = object.optString("usageDate", "");
                    long startedAt = object.optLong("startedAtEpochMs", -1L);
                    if (!StringUtils.isBlank(studyPackage) && 1L <= totalSeconds && totalSeconds < 86401L
                            && 0L <= remainingSeconds && remainingSeconds <= totalSeconds && 0L <= studiedSeconds
                            && studiedSeconds <= totalSeconds && 0L <= rewardSeconds && rewardSeconds < 86401L) {
                        if (!StringUtils.isBlank(usageDate) && startedAt > 0L && (!rewardGranted || rewardAttempted)
                                && (rewardEnabled || !rewardAttempted && !rewardGranted)) {
                            String bootId = object.optString("bootId", "");
                            long bootStamp = object.optLong("bootStampMs", 0L);
                            BootStamp boot = new BootStamp(bootStamp, bootId);
                            if (boot.isPresent()) {
                                String target = object.optString("targetPackage", "");
                                // A blank or missing target package becomes null, which matches
                                // encodeStudyRound leaving the field out when there is no target.
                                String targetPackage = StringUtils.isBlank(target) ? null : target;
                                parsed = new SavedStudyRound(studyPackage, targetPackage, totalSeconds, remainingSeconds,
                                        studiedSeconds, rewardSeconds, rewardEnabled, rewardAttempted, rewardGranted,
                                        usageDate, startedAt, boot);
                            } else {
                                parsed = null;
                            }
                        } else {
                            parsed = null;
                        }
                    } else {
                        parsed = null;
                    }
                }
            } catch (Throwable error) {
                parsed = ResultUtils.failure(error);
            }
            return (SavedStudyRound) (parsed instanceof Failure ? null : parsed);
        }
        return null;
    }

    /**
     * Writes the schemaVersion 2 layout that parseStudyRound reads, with the boot stamp under
     * "bootStampMs". The targetPackage field is left out when it is null, not written as JSON
     * null.
     */
    public static JSONObject encodeStudyRound(SavedStudyRound round) {
        try {
            JSONObject object = new JSONObject().put("schemaVersion", 2).put("studyPackage", round.studyPackage)
                    .put("totalSeconds", round.totalSeconds).put("remainingSeconds", round.remainingSeconds)
                    .put("studiedSeconds", round.studiedSeconds).put("rewardSeconds", round.rewardSeconds)
                    .put("rewardEnabled", round.rewardEnabled).put("rewardAttempted", round.rewardAttempted)
                    .put("rewardGranted", round.rewardGranted).put("usageDate", round.usageDate)
                    .put("startedAtEpochMs", round.startedAtEpochMs);
            BootStamp boot = round.boot;
            JSONObject withBoot = object.put("bootId", boot.bootId).put("bootStampMs", boot.bootStampMs);
            String targetPackage = round.targetPackage;
            if (targetPackage != null) {
                withBoot.put("targetPackage", targetPackage);
            }
            return withBoot;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a rule usage event from a rule plan that must have a session id, and throws
     * IllegalArgumentException without one. An APPS-mode plan is scoped to its package list. Any
     * other mode gets ALL_VALID_APP scope and an empty packages hash.
     */
    public static RuleUsageEvent buildRulePlan(PolicyExecutionPlan plan, UsageEventType source, String date, long startedAtMs,
            long firstDeadlineMs, long secondDeadlineMs, EndReason3 mode, Long limitSeconds, Route route, long issuedAtMs)
            throws NoSuchAlgorithmException {
        boolean appsOnly = plan.accessMode == AccessMode.APPS;
        String sessionId = plan.sessionId;
        if (sessionId == null) {
            throw new IllegalArgumentException("rule plan has no session id");
        }
        long durationSeconds = plan.budgetSeconds;
        long templateVersion = plan.templateVersion;
        AppScope scope = appsOnly ? AppScope.APPS : AppScope.ALL_VALID_APP;
        String packagesHash;
        if (appsOnly) {
            // The sorted allowed packages are hashed with SHA-256.
            String joined = ListUtils.joinToString(ListUtils.sorted((Iterable) plan.allowedPackages), "\n", null, null,
                    null, 62);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = joined.getBytes(Charsets.UTF_8);
            byte[] hash = digest.digest(bytes);
            packagesHash = ArrayUtils.joinToString(hash, new PayloadDecoder(11));
        } else {
            packagesHash = "";
        }
        return new RuleUsageEvent(sessionId, source, date, startedAtMs, limitSeconds, durationSeconds, firstDeadlineMs,
                secondDeadlineMs, mode, templateVersion, scope, packagesHash, route, issuedAtMs, 0L);
    }

    /**
     * Builds two day groups: days 1 to 5 and days 6 to 7. In each, the study limit is null and the
     * given minutes are the entertainment limit, in the same argument order parseRuleSets uses for
     * DayGroup.
     */
    public static List buildFruitDayGroups(Integer weekdayMinutes, Integer weekendMinutes, List weekdayWindows,
            List weekendWindows) {
        List defaults = LocalRules.defaultDayGroups;
        List weekdays = ArrayUtils.listOf(new Integer[]{1, 2, 3, 4, 5});
        DayGroup weekday = new DayGroup(null, weekdayMinutes, weekdays, weekdayWindows);
        List weekend = ArrayUtils.listOf(new Integer[]{6, 7});
        return ArrayUtils.listOf(new DayGroup[]{weekday, new DayGroup(null, weekendMinutes, weekend, weekendWindows)});
    }

    public static LocalRules defaultPolicy() {
        return LocalRules.defaultRules;
    }

    /**
     * True only when both the salt and the hash are stored and non-empty. verifyPin returns
     * NOT_SET when this is false, so a half-written PIN cannot be verified.
     */
    public static boolean hasLocalPin() {
        if (KeyValueStore.ready) {
            MMKV saltMmkv = KeyValueStore.mmkv;
            String salt;
            if (saltMmkv == null || (salt = saltMmkv.decodeString("local_pin_salt", null)) == null) {
                SharedPreferences preferences = KeyValueStore.prefs;
                if (preferences != null) {
                    salt = preferences.getString("local_pin_salt", null);
                } else {
                    salt = null;
                }
            }
            if (salt != null && salt.length() != 0) {
                MMKV hashMmkv = KeyValueStore.mmkv;
                String hash;
                if (hashMmkv == null || (hash = hashMmkv.decodeString("local_pin_hash", null)) == null) {
                    SharedPreferences preferences = KeyValueStore.prefs;
                    if (preferences != null) {
                        hash = preferences.getString("local_pin_hash", null);
                    } else {
                        hash = null;
                    }
                }
                if (hash != null && hash.length() != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Parses the comma-separated subject index into positive Long ids, in stored order. Example: "
     * 5,abc,-2,9" gives [5, 9]. A missing key or a store that is not ready gives an empty list.
     */
    public static List readSubjectIndex() {
        if (KeyValueStore.ready) {
            MMKV mmkv = KeyValueStore.mmkv;
            ArrayList ids = null;
            String stored;
            if (mmkv == null || (stored = mmkv.decodeString("hosted_subject_index_v1", null)) == null) {
                SharedPreferences preferences = KeyValueStore.prefs;
                if (preferences != null) {
                    stored = preferences.getString("hosted_subject_index_v1", null);
                } else {
                    stored = null;
                }
            }
            if (stored != null) {
                Iterable parts = StringUtils.split(stored, new char[]{','}, 6);
                ArrayList numbers = new ArrayList<>();
                for (String part : (Iterable<String>) parts) {
                    Long number = NumberParser.toLongOrNull(StringUtils.trim(part).toString());
                    if (number != null) {
                        numbers.add(number);
                    }
                }
                ids = new ArrayList<>();
                int size = numbers.size();
                int i = 0;
                while (i < size) {
                    Object number = numbers.get(i);
                    i++;
                    if (((Number) number).longValue() > 0L) {
                        ids.add(number);
                    }
                }
            }
            if (ids != null) {
                return ids;
            }
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Returns null unless the stored JSON has schemaVersion 1, a deviceControl field and a
     * positive fetchedAtEpochMs. Negative end dates and remaining minutes are clamped to 0. JSON
     * errors are caught and also give null.
     */
    public static HostedEntitlement readEntitlement() {
        boolean ready = KeyValueStore.ready;
        HostedEntitlement entitlement = null;
        if (ready) {
            MMKV mmkv = KeyValueStore.mmkv;
            String stored;
            if (mmkv == null || (stored = mmkv.decodeString("hosted_entitlement_v1", null)) == null) {
                SharedPreferences preferences = KeyValueStore.prefs;
                if (preferences != null) {
                    stored = preferences.getString("hosted_entitlement_v1", null);
                } else {
                    stored = null;
                }
            }
            if (stored != null && !StringUtils.isBlank(stored)) {
                Object parsed;
                try {
                    JSONObject object = new JSONObject(stored);
                    if (object.optInt("schemaVersion", -1) == 1 && object.has("deviceControl")) {
                        long fetchedAt = object.optLong("fetchedAtEpochMs", 0L);
                        if (fetchedAt > 0L) {
                            long endDate = object.optLong("endDateMillis", 0L);
                            long remainingMinutes = object.optLong("remainingMinutes", 0L);
                            parsed = new HostedEntitlement(object.optBoolean("deviceControl", false),
                                    FamilySupportKt.readLimitedString("tier", object),
                                    FamilySupportKt.readLimitedString("tierLabel", object),
                                    object.optBoolean("active", false), object.optBoolean("lifetime", false),
                                    endDate < 0L ? 0L : endDate, remainingMinutes < 0L ? 0L : remainingMinutes,
                                    FamilySupportKt.readLimitedString("remainingText", object),
                                    FamilySupportKt.readLimitedString("message", object), fetchedAt);
                        } else {
                            parsed = null;
                        }
                    } else {
                        parsed = null;
                    }
                } catch (Throwable error) {
                    parsed = ResultUtils.failure(error);
                }
                entitlement = (HostedEntitlement) (parsed instanceof Failure ? null : parsed);
            }
        }
        return entitlement;
    }

    /**
     * Has three results: EMPTY when the store is not ready or no rules are stored, Corrupt
     * when parsing returns null or throws (carrying the exception's simple class name), and
     * LoadedRuleSets otherwise.
     */
    public static PageRecord loadRuleSets() {
        if (KeyValueStore.ready) {
            MMKV mmkv = KeyValueStore.mmkv;
            String stored;
            if (mmkv == null || (stored = mmkv.decodeString("local_rules_v3", null)) == null) {
                SharedPreferences preferences = KeyValueStore.prefs;
                if (preferences != null) {
                    stored = preferences.getString("local_rules_v3", null);
                } else {
                    stored = null;
                }
            }
            if (stored != null) {
                Object parsed;
                try {
                    parsed = parseRuleSets(new JSONObject(stored));
                } catch (Throwable error) {
                    parsed = ResultUtils.failure(error);
                }
                Throwable error = Result.exceptionOrNull(parsed);
                if (error == null) {
                    LocalRuleSets sets = (LocalRuleSets) parsed;
                    if (sets == null) {
                        return new Corrupt("invalid rule sets");
                    }
                    return new LoadedRuleSets(sets);
                }
                return new Corrupt(error.getClass().getSimpleName());
            }
        }
        return EMPTY;
    }

    /**
     * Decodes the runtime snapshot for the local or hosted key. A good decode is returned as V2.
     * An unsupported schema gives an empty snapshot marked SAFE. A corrupt or missing hosted
     * document also gives an empty SAFE snapshot. A corrupt or missing local document falls back
     * to the separate legacy keys, returned as LEGACY. Any other decode result throws
     * IllegalBranchException.
     */
    public static RuntimeStateLoad loadRuntime(String subjectId, boolean hosted) {
        String key;
        if (hosted) {
            if (subjectId != null && !StringUtils.isBlank(subjectId)) {
                key = "hosted_runtime_v2@".concat(subjectId);
            } else {
                key = "hosted_runtime_v2";
            }
        } else {
            key = "local_runtime_v2";
        }
        String stored;
        if (KeyValueStore.ready) {
            MMKV mmkv = KeyValueStore.mmkv;
            if (mmkv == null || (stored = mmkv.decodeString(key, null)) == null) {
                SharedPreferences preferences = KeyValueStore.prefs;
                if (preferences != null) {
                    stored = preferences.getString(key, null);
                } else {
                    stored = null;
                }
            }
        } else {
            stored = null;
        }
        app.policy.Result result = ParentalControl.decodeRuntime(stored, new PayloadDecoder(9));
        if (result instanceof Decoded) {
            RuntimeSnapshot snapshot = (RuntimeSnapshot) ((Decoded) result).value;
            return new RuntimeStateLoad(snapshot, SessionMode.V2);
        }
        SessionMode safe = SessionMode.SAFE;
        if (result instanceof UnsupportedVersion2) {
            Log.w("PolicyStateRepository",
                    "unsupported runtime schema " + ((UnsupportedVersion2) result).version + "; using safe state");
            return new RuntimeStateLoad(new RuntimeSnapshot(), safe);
        }
        if (!(result instanceof Corrupt4)) {
            throw new IllegalBranchException(0);
        }
        // A warning is logged only when something was stored, so a plain missing document goes to
        // the fallback without a log entry.
        if (stored != null) {
            String reason = ((Corrupt4) result).reason;
            String message;
            if (hosted) {
                message = BuilderHelpers.concat("corrupt hosted runtime snapshot (", reason, "); starting empty");
            } else {
                message = BuilderHelpers.concat("corrupt runtime snapshot (", reason, "); trying legacy keys");
            }
            Log.w("PolicyStateRepository", message);
        }
        if (hosted) {
            return new RuntimeStateLoad(new RuntimeSnapshot(), safe);
        }
        RuntimeSnapshot snapshot;
        if (!KeyValueStore.ready) {
            snapshot = new RuntimeSnapshot();
        } else {
            // Falls back to the session keys written before the runtime snapshot existed.
            String today = LocalDate.now().toString();
            String dayDate = "";
            long usedSeconds = 0L;
            SavedLocalSession saved = null;
            if (KeyValueStore.ready) {
                MMKV totalMmkv = KeyValueStore.mmkv;
                long totalSeconds;
                if (totalMmkv != null) {
                    totalSeconds = totalMmkv.decodeLong("local_session_total_seconds");
                } else {
                    SharedPreferences preferences = KeyValueStore.prefs;
                    if (preferences != null) {
                        totalSeconds = preferences.getLong("local_session_total_seconds", 0L);
                    } else {
                        totalSeconds = 0L;
                    }
                }
                MMKV remainingMmkv = KeyValueStore.mmkv;
                long remainingSeconds;
                if (remainingMmkv != null) {
                    remainingSeconds = remainingMmkv.decodeLong("local_session_remaining_seconds");
                } else {
                    SharedPreferences preferences = KeyValueStore.prefs;
                    if (preferences != null) {
                        remainingSeconds = preferences.getLong("local_session_remaining_seconds", 0L);
                    } else {
                        remainingSeconds = 0L;
                    }
                }
                // A legacy session is restored only when both total and remaining seconds are
                // positive and the stored end reason parses as an EndReason. Otherwise the
                // snapshot has no session but still carries today's usage and break times.
                if (totalSeconds > 0L && remainingSeconds > 0L) {
                    MMKV reasonMmkv = KeyValueStore.mmkv;
                    String endReasonName;
                    if (reasonMmkv == null
                            || (endReasonName = reasonMmkv.decodeString("local_session_end_reason", null)) == null) {
                        SharedPreferences preferences = KeyValueStore.prefs;
                        if (preferences != null) {
                            endReasonName = preferences.getString("local_session_end_reason", null);
                        } else {
                            endReasonName = null;
                        }
                    }
                    if (endReasonName != null) {
                        Object parsedReason;
                        try {
                            parsedReason = EndReason3.valueOf(endReasonName);
                        } catch (Throwable error) {
                            parsedReason = ResultUtils.failure(error);
                        }
                        EndReason3 endReason = (EndReason3) (parsedReason instanceof Failure ? null : parsedReason);
                        if (endReason != null) {
                            String storedId = KeyValueStore.getString("local_session_id", null);
                            String sessionId = storedId == null ? "" : storedId;
                            long templateVersion = KeyValueStore.getLong("local_session_template_version");
                            long restAfterSeconds = KeyValueStore.getLong("local_session_rest_after_seconds");
                            long startedAt = KeyValueStore.getLong("local_session_started_at_epoch_ms");
                            String storedDate = KeyValueStore.getString("local_session_usage_date", null);
                            String usageDate = storedDate == null ? "" : storedDate;
                            long deadline = KeyValueStore.getLong("local_session_deadline_epoch_ms");
                            long wallDeadline = KeyValueStore.getLong("local_session_wall_deadline_epoch_ms");
                            long pausedAt = KeyValueStore.getLong("local_session_paused_at_epoch_ms");
                            boolean reportUsage = KeyValueStore.getBoolean("local_session_report_usage");
                            boolean startedLocally = KeyValueStore.getBoolean("local_session_started_locally");
                            String activationName = KeyValueStore.getString("local_session_activation", null);
                            Activation activation;
                            // An activation or access mode that is missing or cannot be parsed
                            // falls back to MANUAL or SCREEN rather than failing the restore.
                            if (activationName != null) {
                                Object parsedActivation;
                                try {
                                    parsedActivation = Activation.valueOf(activationName);
                                } catch (Throwable error) {
                                    parsedActivation = ResultUtils.failure(error);
                                }
                                activation = (Activation) (parsedActivation instanceof Failure ? null : parsedActivation);
                                if (activation == null) {
                                    activation = Activation.MANUAL;
                                }
                            } else {
                                activation = Activation.MANUAL;
                            }
                            MMKV modeMmkv = KeyValueStore.mmkv;
                            String accessModeName;
                            if (modeMmkv == null
                                    || (accessModeName = modeMmkv.decodeString("local_session_access_mode", null)) == null) {
                                SharedPreferences preferences = KeyValueStore.prefs;
                                if (preferences != null) {
                                    accessModeName = preferences.getString("local_session_access_mode", null);
                                } else {
                                    accessModeName = null;
                                }
                            }
                            AccessMode accessMode;
                            if (accessModeName != null) {
                                Object parsedMode;
                                try {
                                    parsedMode = AccessMode.valueOf(accessModeName);
                                } catch (Throwable error) {
                                    parsedMode = ResultUtils.failure(error);
                                }
                                accessMode = (AccessMode) (parsedMode instanceof Failure ? null : parsedMode);
                                if (accessMode == null) {
                                    accessMode = AccessMode.SCREEN;
                                }
                            } else {
                                accessMode = AccessMode.SCREEN;
                            }
                            MMKV packagesMmkv = KeyValueStore.mmkv;
                            String packagesJson;
                            if (packagesMmkv == null || (packagesJson = packagesMmkv
                                    .decodeString("local_session_allowed_packages", null)) == null) {
                                SharedPreferences preferences = KeyValueStore.prefs;
                                if (preferences != null) {
                                    packagesJson = preferences.getString("local_session_allowed_packages", null);
                                } else {
                                    packagesJson = null;
                                }
                            }
                            Set allowedPackages;
                            if (packagesJson != null) {
                                Object parsedPackages;
                                try {
                                    JSONArray array = new JSONArray(packagesJson);
                                    LinkedHashSet packages = new LinkedHashSet<>();
                                    parsedPackages = packages;
                                    int length = array.length();
                                    // Entries are trimmed and kept in stored order. Duplicates
                                    // collapse in the LinkedHashSet, and a null list ends up as an
                                    // empty set below.
                                    for (int index = 0; index < length; index++) {
                                        Object element = array.opt(index);
                                        if (element instanceof String) {
                                            String trimmed = StringUtils.trim((String) element).toString();
                                            if (trimmed.length() != 0) {
                                                packages.add(trimmed);
                                                continue;
                                            }
                                        }
                                        // Any entry that is not a non-empty string discards the whole list.
                                        parsedPackages = null;
                                        break;
                                    }
                                } catch (Throwable error) {
                                    parsedPackages = ResultUtils.failure(error);
                                }
                                allowedPackages = (Set) (parsedPackages instanceof Failure ? null : parsedPackages);
                            } else {
                                allowedPackages = null;
                            }
                            Set packages = allowedPackages == null ? EmptySet.INSTANCE : allowedPackages;
                            MMKV planMmkv = KeyValueStore.mmkv;
                            boolean outsidePlan;
                            if (planMmkv != null) {
                                outsidePlan = planMmkv.decodeBool("local_session_outside_plan", false);
                            } else {
                                SharedPreferences preferences = KeyValueStore.prefs;
                                outsidePlan = preferences != null
                                        ? preferences.getBoolean("local_session_outside_plan", false) : false;
                            }
                            saved = new SavedLocalSession(totalSeconds, remainingSeconds, endReason, sessionId,
                                    templateVersion, restAfterSeconds, startedAt, usageDate, deadline, wallDeadline,
                                    pausedAt, reportUsage, startedLocally, activation, accessMode, packages, outsidePlan);
                        }
                    }
                }
            }
            SessionSnapshot session;
            if (saved != null && saved.totalSeconds > 0L && saved.remainingSeconds >= 0L) {
                String sessionId = saved.sessionId;
                // A blank legacy session id is replaced with "rule-" and the first 24 characters
                // of a random UUID with its dashes removed, so the restored session always has an
                // id.
                if (StringUtils.isBlank(sessionId)) {
                    String uuid = UUID.randomUUID().toString();
                    sessionId = "rule-".concat(StringUtils.take(24, NumberParser.replace(uuid, "-", "")));
                }
                long pausedAt = saved.pausedAtEpochMs;
                // A positive pause time marks the session as PAUSED, and anything else as ACTIVE.
                // Only a session started locally is given a LOCAL unlock source.
                SessionPhase phase = pausedAt > 0L ? SessionPhase.PAUSED : SessionPhase.ACTIVE;
                UnlockSource unlockSource = saved.startedLocally ? UnlockSource.LOCAL : null;
                BootStamp boot = new BootStamp();
                session = new SessionSnapshot(sessionId, phase, saved.totalSeconds, saved.remainingSeconds,
                        saved.endReason, saved.usageDate, saved.startedAtEpochMs, saved.deadlineEpochMs,
                        saved.wallDeadlineEpochMs, pausedAt, null, 0L, 0L, 0L, boot, saved.activation, saved.accessMode,
                        saved.allowedPackages, unlockSource, 0, saved.reportUsage, saved.templateVersion,
                        saved.restAfterSeconds, saved.outsidePlan, null, 0L);
            } else {
                session = null;
            }
            if (KeyValueStore.ready) {
                MMKV dateMmkv = KeyValueStore.mmkv;
                String storedDate;
                if (dateMmkv == null || (storedDate = dateMmkv.decodeString("local_day_date", "")) == null) {
                    SharedPreferences preferences = KeyValueStore.prefs;
                    if (preferences != null) {
                        storedDate = preferences.getString("local_day_date", "");
                    } else {
                        storedDate = null;
                    }
                    if (storedDate != null) {
                        dayDate = storedDate;
                    }
                } else {
                    dayDate = storedDate;
                }
                // Used seconds are carried over only when the stored day is today's ISO date.
                // Example: a stored date from the previous day gives 0, and the usage map stays
                // empty.
                if (dayDate.equals(today)) {
                    MMKV usedMmkv = KeyValueStore.mmkv;
                    if (usedMmkv != null) {
                        usedSeconds = usedMmkv.decodeLong("local_day_used_seconds");
                    } else {
                        SharedPreferences preferences = KeyValueStore.prefs;
                        if (preferences != null) {
                            usedSeconds = preferences.getLong("local_day_used_seconds", 0L);
                        }
                    }
                } else {
                    usedSeconds = 0L;
                }
            } else {
                usedSeconds = 0L;
            }
            Map usage;
            if (usedSeconds > 0L) {
                Long used = usedSeconds;
                usage = CollectionUtils.mapOf(new Pair2(today, used));
            } else {
                usage = EmptyMap.INSTANCE;
            }
            long breakUntil;
            if (KeyValueStore.ready) {
                MMKV breakMmkv = KeyValueStore.mmkv;
                if (breakMmkv != null) {
                    breakUntil = breakMmkv.decodeLong("local_break_until_epoch_ms");
                } else {
                    SharedPreferences preferences = KeyValueStore.prefs;
                    breakUntil = 0L;
                    if (preferences != null) {
                        breakUntil = preferences.getLong("local_break_until_epoch_ms", 0L);
                    }
                }
            } else {
                breakUntil = 0L;
            }
            long lastEndedAt;
            if (KeyValueStore.ready) {
                MMKV endedMmkv = KeyValueStore.mmkv;
                if (endedMmkv != null) {
                    lastEndedAt = endedMmkv.decodeLong("local_last_session_ended_at_epoch_ms");
                } else {
                    SharedPreferences preferences = KeyValueStore.prefs;
                    lastEndedAt = preferences != null
                            ? preferences.getLong("local_last_session_ended_at_epoch_ms", 0L) : 0L;
                }
            } else {
                lastEndedAt = 0L;
            }
            RuntimeLedger ledger = new RuntimeLedger(usage, breakUntil, lastEndedAt, 114);
            snapshot = new RuntimeSnapshot(session, ledger);
        }
        return new RuntimeStateLoad(snapshot, SessionMode.LEGACY);
    }

    /**
     * Reads the raw study-round JSON (trying MMKV first, then SharedPreferences) and hands it to
     * parseStudyRound. Missing or invalid data gives null.
     */
    public static SavedStudyRound readStudyRound(String subjectId, boolean hosted) {
        boolean ready = KeyValueStore.ready;
        String json = null;
        if (!ready) {
            return null;
        }
        String key;
        if (hosted) {
            if (subjectId != null && !StringUtils.isBlank(subjectId)) {
                key = "hosted_study_round_v1@".concat(subjectId);
            } else {
                key = "hosted_study_round_v1";
            }
        } else {
            key = "local_study_round_v1";
        }
        MMKV mmkv = KeyValueStore.mmkv;
        String stored;
        if (mmkv != null && (stored = mmkv.decodeString(key, null)) != null) {
            json = stored;
        } else {
            SharedPreferences preferences = KeyValueStore.prefs;
            String string;
            if (preferences != null) {
                string = preferences.getString(key, null);
            } else {
                string = null;
            }
            if (string != null) {
                json = string;
            }
        }
        return parseStudyRound(json);
    }

    /**
     * Any rule that fails here makes the whole document null. There must be a "manual" object
     * whose day groups each list 1 to 7 distinct days, from 1 to 7. A group's windows come from
     * "entertainmentWindows", or from "studyWindows" when that field is absent. Both daily limits
     * must parse, and the session and count fields must be in range. The "apps" object must hold
     * four string sets and study/reward minutes of 1 to 180. Finally the rules must validate after
     * normalizing.
     */
    public static LocalRuleSets parseRuleSets(JSONObject json) {
        if (json.optInt("schemaVersion", -1) == 3) {
            JSONObject manual = json.optJSONObject("manual");
            ManualRules manualRules = null;
            parse: {
                if (manual == null) {
                    break parse;
                }
                JSONArray groupsArray = manual.optJSONArray("dayGroups");
                if (groupsArray == null) {
                    break parse;
                }
                RouteList groupBuilder = ListBuilders.create();
                int length = groupsArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject group = groupsArray.optJSONObject(i);
                    if (group == null) {
                        break parse;
                    }
                    JSONArray daysArray = group.optJSONArray("days");
                    if (daysArray == null) {
                        break parse;
                    }
                    RouteList dayBuilder = ListBuilders.create();
                    int dayCount = daysArray.length();
                    for (int j = 0; j < dayCount; j++) {
                        // A day that is missing or not an integer reads as -1 and fails the 1 to 7
                        // check, like an out-of-range day.
                        int day = daysArray.optInt(j, -1);
                        if (1 > day || day >= 8) {
                            break parse;
                        }
                        dayBuilder.add(Integer.valueOf(day));
                    }
                    RouteList days = ListBuilders.build(dayBuilder);
                    // Days must be present and must not repeat.
                    if (days.isEmpty() || ListUtils.toSet(days).size() != days.size()) {
                        break parse;
                    }
                    JSONArray windowsArray = group.optJSONArray("entertainmentWindows");
                    RouteList windows;
                    if (windowsArray != null) {
                        windows = ResultUtils.parseWindows(windowsArray);
                    } else {
                        JSONArray studyWindowsArray = group.optJSONArray("studyWindows");
                        if (studyWindowsArray == null) {
                            break parse;
                        }
                        windows = ResultUtils.parseWindows(studyWindowsArray);
                    }
                    if (windows == null) {
                        break parse;
                    }
                    AccountStatus2 studyLimit = ResultUtils.parseLimit("studyDailyLimitMinutes", group);
                    if (studyLimit == null) {
                        break parse;
                    }
                    AccountStatus2 entertainmentLimit = ResultUtils.parseLimit("entertainmentDailyLimitMinutes", group);
                    if (entertainmentLimit == null) {
                        break parse;
                    }
                    groupBuilder.add(new DayGroup(studyLimit.value, entertainmentLimit.value, days, windows));
                }
                RouteList dayGroups = ListBuilders.build(groupBuilder);
                // Ranges used by the check below: sessionLimitMinutes 1 to 1440, with a missing
                // value read as -1 and so rejected. restMinutes must be 0 to 1440 and the
                // screen-off buffer 0 to 60. An absent sessionCapMinutes defaults to 600, while a
                // present one must be a whole number of at least 1.
                int sessionLimit = manual.optInt("sessionLimitMinutes", -1);
                int sessionCap;
                if (manual.has("sessionCapMinutes")) {
                    Integer cap = optIntAtLeast(manual, "sessionCapMinutes", 1);
                    if (cap == null) {
                        break parse;
                    }
                    sessionCap = cap;
                } else {
                    sessionCap = 600;
                }
                Integer quizCountValue = optDailyCount("quizDailyLimitCount", manual);
                if (quizCountValue == null) {
                    break parse;
                }
                int quizCount = quizCountValue;
                Integer studyRewardCountValue = optDailyCount("studyRewardDailyLimitCount", manual);
                if (studyRewardCountValue == null) {
                    break parse;
                }
                int studyRewardCount = studyRewardCountValue;
                Integer directCountValue = optDailyCount("directDailyFreeCount", manual);
                if (directCountValue == null) {
                    break parse;
                }
                int directCount = directCountValue;
                Integer fruitCountValue = optDailyCount("fruitExchangeDailyLimitCount", manual);
                if (fruitCountValue == null) {
                    break parse;
                }
                int fruitCount = fruitCountValue;
                int restMinutes = manual.optInt("restMinutes", -1);
                int bufferMinutes = manual.optInt("sessionScreenOffBufferMinutes", -1);
                if (1 <= sessionLimit && sessionLimit < 1441 && 1 <= sessionCap && sessionCap <= Integer.MAX_VALUE
                        && -1 <= quizCount && quizCount <= Integer.MAX_VALUE && -1 <= studyRewardCount
                        && studyRewardCount <= Integer.MAX_VALUE && -1 <= directCount
                        && directCount <= Integer.MAX_VALUE && -1 <= fruitCount && fruitCount <= Integer.MAX_VALUE
                        && restMinutes >= 0 && restMinutes < 1441 && bufferMinutes >= 0 && bufferMinutes < 61) {
                    LocalRules defaults;
                    // Boolean switches missing from the JSON take their values from
                    // LocalRules.defaultRules, so older documents without these fields still load.
                    manualRules = new ManualRules(dayGroups, sessionLimit, sessionCap, restMinutes, bufferMinutes,
                            manual.optBoolean("quizGateEnabled", (defaults = LocalRules.defaultRules).quizGateEnabled),
                            manual.optBoolean("studyEarnEnabled", defaults.studyEarnEnabled),
                            manual.optBoolean("directStartEnabled", defaults.directStartEnabled), quizCount,
                            studyRewardCount, directCount,
                            manual.optBoolean("fruitExchangeEnabled", defaults.fruitExchangeEnabled), fruitCount);
                }
            }
            if (manualRules != null) {
                JSONObject apps = json.optJSONObject("apps");
                if (apps != null) {
                    LinkedHashSet allowed = ParentalControl.readStringSet(apps.optJSONArray("allowedPackages"));
                    if (allowed != null) {
                        LinkedHashSet study = ParentalControl.readStringSet(apps.optJSONArray("studyPackages"));
                        if (study != null) {
                            LinkedHashSet unlimited = ParentalControl.readStringSet(apps.optJSONArray("unlimitedPackages"));
                            if (unlimited != null) {
                                LinkedHashSet studyEarn = ParentalControl
                                        .readStringSet(apps.optJSONArray("studyEarnPackages"));
                                if (studyEarn != null) {
                                    int studyMinutes = apps.optInt("studyEarnStudyMinutes", -1);
                                    int rewardMinutes = apps.optInt("studyEarnRewardMinutes", -1);
                                    if (1 <= studyMinutes && studyMinutes < 181 && 1 <= rewardMinutes
                                            && rewardMinutes < 181) {
                                        RuleSetLists lists = new RuleSetLists(allowed, study, unlimited, studyEarn,
                                                studyMinutes, rewardMinutes);
                                        lists.toRules(manualRules).validate();
                                        LocalRules rules = lists.toRules(manualRules).normalized();
                                        // Only rules that validate with no error are returned,
                                        // rebuilt from their normalized form, so the caller never
                                        // sees raw values that normalizing would change.
                                        if (rules.validate() == ValidationError.NONE) {
                                            LocalRules normalized = rules.normalized();
                                            ManualRules normalizedManual = new ManualRules(normalized.dayGroups,
                                                    normalized.sessionLimitMinutes, normalized.sessionCapMinutes,
                                                    normalized.restMinutes, normalized.sessionScreenOffBufferMinutes,
                                                    normalized.quizGateEnabled, normalized.studyEarnEnabled,
                                                    normalized.directStartEnabled, normalized.quizDailyLimitCount,
                                                    normalized.studyRewardDailyLimitCount,
                                                    normalized.directDailyFreeCount, normalized.fruitExchangeEnabled,
                                                    normalized.fruitExchangeDailyLimitCount);
                                            RuleSetLists normalizedLists = new RuleSetLists(normalized.effectiveAllowedPackages(),
                                                    normalized.studyEarnPackages, normalized.unlimitedOnlyPackages(),
                                                    normalized.studyEarnPackages, normalized.studyEarnStudyMinutes,
                                                    normalized.studyEarnRewardMinutes);
                                            return new LocalRuleSets(normalizedManual, normalizedLists, 3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Saves the family document and its index only when both name the same family. The document is
     * wrapped in a {v: 1, crc, payload} envelope and decoded again as key "family.<id>.v1". A
     * non-null default user must be one of the members. The index is sealed and decoded the same
     * way. The document is written before the index, and a failed document write leaves the index
     * untouched. Returns the result of writing the index.
     */
    public boolean saveFamily(FamilyDocument document, FamilyIndex index) {
        try {
            List members = document.members;
            FamilyRecord family = document.family;
            String familyId = family.familyId;
            String defaultUserId = index.defaultUserId;
            String indexFamilyId = index.familyId;
            if (KeyValueStore.ready && Objects.equals(indexFamilyId, familyId)) {
                JSONObject root = new JSONObject();
                root.put("schemaVersion", 1);
                root.put("revision", document.revision);
                JSONObject familyBase = new JSONObject().put("familyId", familyId).put("displayName", family.displayName)
                        .put("source", family.source.name());
                Object cloudFamilyId = family.cloudFamilyId;
                JSONObject familyJson = familyBase.put("cloudFamilyId", cloudFamilyId == null ? JSONObject.NULL : cloudFamilyId)
                        .put("controlOwner", family.controlOwner.name()).put("revision", family.revision)
                        .put("createdAt", family.createdAt).put("updatedAt", family.updatedAt);
                root.put("family", familyJson);
                JSONArray array = new JSONArray();
                for (FamilyMember member : (List<FamilyMember>) members) {
                    JSONObject memberBase = new JSONObject().put("familyId", member.familyId).put("userId", member.userId)
                            .put("displayName", member.displayName).put("avatarPreset", member.avatarPreset);
                    Object avatarImage = member.avatarImage;
                    if (avatarImage == null) {
                        avatarImage = JSONObject.NULL;
                    }
                    JSONObject withAvatar = memberBase.put("avatarImage", avatarImage)
                            .put("avatarRevision", member.avatarRevision).put("role", member.role.name())
                            .put("source", member.source.name());
                    Object cloudUserId = member.cloudUserId;
                    if (cloudUserId == null) {
                        cloudUserId = JSONObject.NULL;
                    }
                    JSONObject withStatus = withAvatar.put("cloudUserId", cloudUserId).put("status", member.status.name())
                            .put("sortOrder", member.sortOrder);
                    Object grade = member.grade;
                    if (grade == null) {
                        grade = JSONObject.NULL;
                    }
                    JSONObject withGrade = withStatus.put("grade", grade);
                    Object semester = member.semester;
                    if (semester == null) {
                        semester = JSONObject.NULL;
                    }
                    JSONObject withSemester = withGrade.put("semester", semester);
                    Object pinSalt = member.switchPinSalt;
                    if (pinSalt == null) {
                        pinSalt = JSONObject.NULL;
                    }
                    JSONObject withSalt = withSemester.put("switchPinSalt", pinSalt);
                    Object pinHash = member.switchPinHash;
                    if (pinHash == null) {
                        pinHash = JSONObject.NULL;
                    }
                    JSONObject memberJson = withSalt.put("switchPinHash", pinHash)
                            .put("switchPinRequired", member.switchPinRequired)
                            .put("switchPinExemptDays", new JSONArray(member.switchPinExemptDays))
                            .put("switchPinExemptStartMinute", member.switchPinExemptStartMinute)
                            .put("switchPinExemptEndMinute", member.switchPinExemptEndMinute)
                            .put("createdAt", member.createdAt).put("updatedAt", member.updatedAt);
                    array.put(memberJson);
                }
                Object defaultUser = defaultUserId;
                root.put("members", array);
                String payload = root.toString();
                CRC32 crc = new CRC32();
                byte[] bytes = payload.getBytes(Charsets.UTF_8);
                crc.update(bytes);
                long value = crc.getValue();
                String envelope = new JSONObject().put("v", 1).put("crc", value).put("payload", payload).toString();
                String familyKey = "family." + indexFamilyId + ".v1";
                // Both documents are decoded again before anything is written.
                if (ResultUtils.decodeDocument(envelope, familyKey, new PayloadDecoder(5)) instanceof Loaded) {
                    // With a default user set, an empty member list or a default user missing from
                    // it rejects the save before anything is written.
                    if (defaultUser != null) {
                        if (members.isEmpty()) {
                            return false;
                        }
                        Iterator iterator = members.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                return false;
                            }
                        } while (!Objects.equals(((FamilyMember) iterator.next()).userId, defaultUser));
                    }
                    JSONObject indexJson = new JSONObject();
                    indexJson.put("schemaVersion", index.schemaVersion);
                    indexJson.put("familyId", indexFamilyId);
                    indexJson.put("defaultUserId", defaultUser == null ? JSONObject.NULL : defaultUser);
                    indexJson.put("revision", index.revision);
                    String indexPayload = indexJson.toString();
                    String sealedIndex = ResultUtils.sealDocument(indexPayload);
                    if (ResultUtils.decodeDocument(sealedIndex, "family.index.v1", new PayloadDecoder(2)) instanceof Loaded
                            && putString("family." + indexFamilyId + ".v1", envelope)) {
                        return putString("family.index.v1", sealedIndex);
                    }
                }
            }
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Seals the active-subject record and writes it only after it decodes back under its key.
     * Invalid family or user ids return false without writing.
     */
    public boolean saveActiveSubject(ActiveSubjectRecord record) {
        try {
            String userId = record.userId;
            String familyId = record.familyId;
            if (KeyValueStore.ready) {
                if (IdValidator.isValidId(familyId) && IdValidator.isValidMemberId(userId)) {
                    JSONObject object = new JSONObject();
                    object.put("schemaVersion", 1);
                    object.put("familyId", familyId);
                    object.put("userId", userId);
                    object.put("epoch", record.epoch);
                    object.put("updatedAt", record.updatedAt);
                    String payload = object.toString();
                    String sealed = ResultUtils.sealDocument(payload);
                    if (ResultUtils.decodeDocument(sealed, "subject.active.v1", new PayloadDecoder(4)) instanceof Loaded) {
                        return putString("subject.active.v1", sealed);
                    }
                }
            }
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each subject's config goes under "subject.<familyId>.<userId>.config.v1". The rule sets are
     * embedded using encodeRuleSets, so readSubjectConfig can check that the stored ids match the
     * subject it was asked for.
     */
    public boolean saveSubjectConfig(SubjectConfigDocument config) {
        try {
            String userId = config.userId;
            String familyId = config.familyId;
            if (KeyValueStore.ready) {
                X3.t_2 pattern = IdValidator.memberIdPattern;
                if (IdValidator.isValidId(familyId) && IdValidator.isValidMemberId(userId)) {
                    String key = "subject." + familyId + "." + userId + ".config.v1";
                    JSONObject object = new JSONObject();
                    object.put("schemaVersion", config.schemaVersion);
                    object.put("familyId", familyId);
                    object.put("userId", userId);
                    object.put("controlOwner", config.controlOwner.name());
                    object.put("source", config.source.name());
                    object.put("revision", config.revision);
                    object.put("activation", config.activation.name());
                    LocalRuleSets ruleSets = config.ruleSets;
                    String ruleSetsJson = encodeRuleSets(ruleSets).toString();
                    object.put("ruleSets", new JSONObject(ruleSetsJson));
                    Object sourceVersion = config.sourceVersion;
                    object.put("sourceVersion", sourceVersion == null ? JSONObject.NULL : sourceVersion);
                    object.put("updatedAt", config.updatedAt);
                    String payload = object.toString();
                    String sealed = ResultUtils.sealDocument(payload);
                    if (ResultUtils.decodeDocument(sealed, key, new PayloadDecoder(0)) instanceof Loaded) {
                        return putString(key, sealed);
                    }
                }
            }
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes the migration record under one key after checking that the sealed text decodes back.
     * Returns false when the store is not ready or the decode fails.
     */
    public boolean saveMigration(MigrationMarker migration) {
        try {
            if (KeyValueStore.ready) {
                JSONObject object = new JSONObject();
                object.put("schemaVersion", 1);
                object.put("status", migration.status.name());
                object.put("familyId", migration.familyId);
                object.put("defaultUserId", migration.defaultUserId);
                object.put("migratedAt", migration.migratedAt);
                Object sourceVersion = migration.sourceVersion;
                object.put("sourceVersion", sourceVersion == null ? JSONObject.NULL : sourceVersion);
                String payload = object.toString();
                String sealed = ResultUtils.sealDocument(payload);
                if (ResultUtils.decodeDocument(sealed, "subject.migration.v1", new PayloadDecoder(1)) instanceof Loaded) {
                    return putString("subject.migration.v1", sealed);
                }
            }
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each subject's runtime goes under "subject.<familyId>.<userId>.runtime.v1", holding the
     * encoded runtime and, when there is one, the study round in its schemaVersion 2 form
     * (otherwise JSON null).
     */
    public boolean saveSubjectRuntime(SubjectRuntimeDocument document) {
        try {
            String userId = document.userId;
            String familyId = document.familyId;
            if (KeyValueStore.ready) {
                X3.t_2 pattern = IdValidator.memberIdPattern;
                if (IdValidator.isValidId(familyId) && IdValidator.isValidMemberId(userId)) {
                    String key = "subject." + familyId + "." + userId + ".runtime.v1";
                    JSONObject object = new JSONObject();
                    object.put("schemaVersion", 1);
                    object.put("familyId", familyId);
                    object.put("userId", userId);
                    object.put("revision", document.revision);
                    object.put("runtime", ParentalControl.encodeRuntime(document.runtime));
                    SavedStudyRound studyRound = document.studyRound;
                    object.put("studyRound", studyRound != null ? encodeStudyRound(studyRound) : JSONObject.NULL);
                    object.put("savedAt", document.savedAt);
                    String payload = object.toString();
                    String sealed = ResultUtils.sealDocument(payload);
                    if (ResultUtils.decodeDocument(sealed, key, new PayloadDecoder(3)) instanceof Loaded) {
                        return putString(key, sealed);
                    }
                }
            }
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Turns the switch-PIN requirement on for every member that does not have it, stamping those
     * members with now. It then raises the document, family and index revisions by one and saves
     * through saveFamily. Returns false when no family loads. Returns true without writing when
     * the member list is empty or every member already requires a PIN.
     */
    public boolean markMembersReviewed(long now) {
        FamilyDocumentState state = loadFamilyState();
        LoadedDocument loaded;
        if (state instanceof LoadedDocument) {
            loaded = (LoadedDocument) state;
        } else {
            loaded = null;
        }
        if (loaded == null) {
            return false;
        }
        FamilyDocument document = loaded.document;
        List members = document.members;
        if (!members.isEmpty()) {
            Iterator iterator = members.iterator();
            while (iterator.hasNext()) {
                if (((FamilyMember) iterator.next()).switchPinRequired) {
                    continue;
                }
                // At least one member has no switch PIN requirement: turn it on for all of them.
                ArrayList updated = new ArrayList<>(Collections2.collectionSizeOrDefault(members, 10));
                for (FamilyMember member : (List<FamilyMember>) members) {
                    boolean required = member.switchPinRequired;
                    List exemptDays = member.switchPinExemptDays;
                    if (!required) {
                        member = FamilyMember.copy(member, null, null, null, 0L, null, null, null, null, true, exemptDays, 0,
                                0, now, 950271);
                    }
                    updated.add(member);
                }
                long revision = document.revision + 1L;
                FamilyRecord family = document.family;
                FamilyDocument next = FamilyDocument.copy(document,
                        FamilyRecord.withRevision(family, family.revision + 1L, now), updated, revision);
                FamilyIndex index = loaded.index;
                return saveFamily(next, FamilyIndex.copy(index, null, index.revision + 1L, 7));
            }
        }
        return true;
    }

    /**
     * Replaces one existing member with the given copy, after checks. The member must already
     * exist by userId, and the family ids must match. The display name must already be normalized
     * and the avatar image valid. The PIN salt and hash must both be absent, or be 32 and 64 hex
     * characters. Exempt days and minutes must normalize. The default member must stay ACTIVE, and
     * at least one member must remain ACTIVE.
     */
    public boolean updateMember(FamilyMember member) {
        String familyId = member.familyId;
        FamilyDocumentState state = loadFamilyState();
        LoadedDocument loaded;
        if (state instanceof LoadedDocument) {
            loaded = (LoadedDocument) state;
        } else {
            loaded = null;
        }
        if (loaded != null) {
            FamilyIndex index = loaded.index;
            FamilyDocument document = loaded.document;
            Iterable members = document.members;
            Iterator iterator = members.iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!Objects.equals(((FamilyMember) found).userId, member.userId));
            FamilyMember existing = (FamilyMember) found;
            if (existing == null || !Objects.equals(existing.familyId, familyId)
                    || !Objects.equals(familyId, document.family.familyId)) {
                return false;
            }
            String displayName = member.displayName;
            if (displayName.equals(IdValidator.normalizeName(displayName))
                    && IdValidator.isSafePath(member.avatarImage)) {
                String pinSalt = member.switchPinSalt;
                String pinHash = member.switchPinHash;
                if (pinSalt != null || pinHash != null) {
                    if (pinSalt == null || pinHash == null || pinSalt.length() != 32 || pinHash.length() != 64) {
                        return false;
                    }
                    for (int i = 0; i < pinSalt.length(); i++) {
                        if (!FamilySupportKt.isHexChar(pinSalt.charAt(i))) {
                            return false;
                        }
                    }
                    for (int i = 0; i < pinHash.length(); i++) {
                        if (!FamilySupportKt.isHexChar(pinHash.charAt(i))) {
                            return false;
                        }
                    }
                }
                List exemptDays = ResultUtils.normalizeDays(member.switchPinExemptDays);
                if (exemptDays == null
                        || !ResultUtils.isValidMinuteRange(member.switchPinExemptStartMinute, member.switchPinExemptEndMinute)) {
                    return false;
                }
                boolean isDefault = Objects.equals(existing.userId, index.defaultUserId);
                AccountStatus active = AccountStatus.ACTIVE;
                // The default member has to stay active.
                if (isDefault && member.status != active) {
                    return false;
                }
                // Exempt days are cleared when the member does not require a switch PIN, so no
                // leftover days are stored for a member without a PIN.
                FamilyMember normalized = FamilyMember.copy(member, null, null, null, 0L, null, null, null, null, false,
                        !member.switchPinRequired ? EmptyList.INSTANCE : exemptDays, 0, 0, 0L, 2031615);
                ArrayList updated = new ArrayList<>(Collections2.collectionSizeOrDefault(members, 10));
                for (FamilyMember current : (Iterable<FamilyMember>) members) {
                    if (Objects.equals(current.userId, normalized.userId)) {
                        current = normalized;
                    }
                    updated.add(current);
                }
                if (updated.isEmpty()) {
                    return false;
                }
                int size = updated.size();
                int i = 0;
                // The save happens on the first ACTIVE member found. If no member is active after
                // the update, the method returns false and nothing is written.
                while (i < size) {
                    Object candidate = updated.get(i);
                    i++;
                    if (((FamilyMember) candidate).status == active) {
                        long revision = document.revision + 1L;
                        FamilyRecord family = document.family;
                        return saveFamily(FamilyDocument.copy(document,
                                FamilyRecord.withRevision(family, family.revision + 1L, member.updatedAt), updated,
                                revision), FamilyIndex.copy(index, null, index.revision + 1L, 7));
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isPackageAllowed(String packageName) {
        return true;
    }

    /**
     * Writes the given subject as the active one, with epoch one higher than the stored record, or
     * epoch 1 when none exists. A corrupt, unsupported or unavailable stored record returns null
     * rather than resetting the epoch.
     */
    public ActiveSubjectRecord createSubject(SubjectRef subject, long now) {
        if (subject.hasValidIds()) {
            LoadResult state = readActiveSubject();
            long epoch;
            if (state instanceof Loaded) {
                epoch = ((ActiveSubjectRecord) ((Loaded) state).value).epoch;
            } else {
                if (!(state instanceof Missing)) {
                    return null;
                }
                epoch = 0L;
            }
            ActiveSubjectRecord record = new ActiveSubjectRecord(1L + epoch, now, subject.familyId, subject.userId);
            if (saveActiveSubject(record)) {
                return record;
            }
        }
        return null;
    }

    /**
     * Appends a new member after checks. The name must normalize, and the avatar preset must be
     * non-blank and at most 32 characters. grade must be null or in the 1-to-9 IntRange2, and
     * semester may be set only together with a grade. The PIN salt and hash must both be absent,
     * or be 32 and 64 hex characters. Exempt minutes and days must be valid. Returns the new
     * member when saveFamily succeeds, and null otherwise.
     */
    public FamilyMember addFamilyMember(String displayName, long now, String avatarPreset, Integer grade,
            Integer semester, String switchPinSalt, String switchPinHash, boolean switchPinRequired,
            List switchPinExemptDays, int switchPinExemptStartMinute, int switchPinExemptEndMinute) {
        FamilyDocumentState state = loadFamilyState();
        LoadedDocument loaded;
        if (state instanceof LoadedDocument) {
            loaded = (LoadedDocument) state;
        } else {
            loaded = null;
        }
        if (loaded != null) {
            FamilyDocument document = loaded.document;
            FamilyRecord family = document.family;
            Iterable members = document.members;
            String normalizedName = IdValidator.normalizeName(displayName);
            if (normalizedName != null && !StringUtils.isBlank(avatarPreset) && avatarPreset.length() <= 32
                    && (grade == null || new IntRange2(1, 9, 1).contains(grade))
                    && (semester == null || grade != null && new IntRange2(1, 2, 1).contains(semester))) {
                if (switchPinSalt != null || switchPinHash != null) {
                    if (switchPinSalt == null || switchPinHash == null || switchPinSalt.length() != 32
                            || switchPinHash.length() != 64) {
                        return null;
                    }
                    for (int i = 0; i < switchPinSalt.length(); i++) {
                        if (!FamilySupportKt.isHexChar(switchPinSalt.charAt(i))) {
                            return null;
                        }
                    }
                    for (int i = 0; i < switchPinHash.length(); i++) {
                        if (!FamilySupportKt.isHexChar(switchPinHash.charAt(i))) {
                            return null;
                        }
                    }
                }
                if (ResultUtils.isValidMinuteRange(switchPinExemptStartMinute, switchPinExemptEndMinute)) {
                    List exemptDays = ResultUtils.normalizeDays(switchPinExemptDays);
                    if (exemptDays != null) {
                        ArrayList userIds = new ArrayList<>(Collections2.collectionSizeOrDefault(members, 10));
                        for (FamilyMember member : (Iterable<FamilyMember>) members) {
                            userIds.add(member.userId);
                        }
                        Set takenIds = ListUtils.toSet(userIds);
                        X3.t_2 pattern = IdValidator.memberIdPattern;
                        String uuid = UUID.randomUUID().toString();
                        String userId;
                        String nextUuid;
                        // A new id is drawn until it is not used by another member.
                        for (userId = "usr_".concat(NumberParser.replace(uuid, "-", "")); takenIds.contains(userId);
                                userId = "usr_".concat(NumberParser.replace(nextUuid, "-", ""))) {
                            X3.t_2 loopPattern = IdValidator.memberIdPattern;
                            nextUuid = UUID.randomUUID().toString();
                        }
                        String familyId = family.familyId;
                        Iterator iterator = members.iterator();
                        Integer highestSortOrder;
                        if (!iterator.hasNext()) {
                            highestSortOrder = null;
                        } else {
                            highestSortOrder = ((FamilyMember) iterator.next()).sortOrder;
                            while (iterator.hasNext()) {
                                Integer sortOrder = ((FamilyMember) iterator.next()).sortOrder;
                                if (((Comparable) highestSortOrder).compareTo((Object) sortOrder) < 0) {
                                    highestSortOrder = sortOrder;
                                }
                            }
                        }
                        // The new member is placed after the highest existing sort order. Example:
                        // orders 0, 2 and 1 give 3, and an empty family gives 0.
                        int sortOrder = (highestSortOrder != null ? highestSortOrder.intValue() : -1) + 1;
                        List days = !switchPinRequired ? EmptyList.INSTANCE : exemptDays;
                        String newUserId;
                        FamilyMember member = new FamilyMember(familyId, newUserId = userId, normalizedName, avatarPreset,
                                FamilyOrigin.LOCAL_WEB, sortOrder, grade, semester, switchPinSalt, switchPinHash,
                                switchPinRequired, days, switchPinExemptStartMinute, switchPinExemptEndMinute, now, now,
                                304);
                        ArrayList updated = ListUtils.plus(document.members, member);
                        long revision = document.revision + 1L;
                        FamilyDocument next = FamilyDocument.copy(document,
                                FamilyRecord.withRevision(family, family.revision + 1L, now), updated, revision);
                        FamilyIndex index = loaded.index;
                        String defaultUserId = index.defaultUserId;
                        // The first member added to a family with no default becomes the default,
                        // and an existing default is kept.
                        if (saveFamily(next, FamilyIndex.copy(index, defaultUserId == null ? newUserId : defaultUserId,
                                index.revision + 1L, 3))) {
                            return member;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Loads the index first, then the document named by its family id. The id must be valid and
     * not "index", so it cannot point at the index's own key. The ids in the index and the
     * document must match, and any default member must exist and be ACTIVE. Decoding problems map
     * to FamilyMissing, FamilyDocumentError or UnsupportedVersion. Not ready gives
     * FamilyUnavailable, and an unknown decode result throws IllegalBranchException.
     */
    public FamilyDocumentState loadFamilyState() {
        boolean ready = KeyValueStore.ready;
        if (ready) {
            StorageUnavailable unavailable = StorageUnavailable.INSTANCE;
            LoadResult indexState;
            if (!ready) {
                indexState = unavailable;
            } else {
                indexState = ResultUtils.decodeDocument(readString("family.index.v1"), "family.index.v1",
                        new PayloadDecoder(2));
            }
            if (indexState instanceof Loaded) {
                FamilyIndex index = (FamilyIndex) ((Loaded) indexState).value;
                String familyId = index.familyId;
                LoadResult documentState;
                if (!KeyValueStore.ready) {
                    documentState = unavailable;
                } else if (IdValidator.isValidId(familyId) && !familyId.equals("index")) {
                    String key = BuilderHelpers.concat("family.", familyId, ".v1");
                    documentState = ResultUtils.decodeDocument(readString(key), key, new PayloadDecoder(5));
                    if (documentState instanceof Loaded
                            && !Objects.equals(((FamilyDocument) ((Loaded) documentState).value).family.familyId, familyId)) {
                        documentState = new Corrupt3("document family mismatch");
                    }
                } else {
                    documentState = new Corrupt3("invalid family id");
                }
                if (documentState instanceof Loaded) {
                    FamilyDocument document = (FamilyDocument) ((Loaded) documentState).value;
                    if (!Objects.equals(document.family.familyId, familyId)) {
                        return new FamilyDocumentError("index/document family mismatch");
                    }
                    String defaultUserId = index.defaultUserId;
                    if (defaultUserId != null) {
                        Iterator iterator = document.members.iterator();
                        Object found;
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                        } while (!Objects.equals(((FamilyMember) found).userId, defaultUserId));
                        FamilyMember defaultMember = (FamilyMember) found;
                        if (defaultMember == null) {
                            return new FamilyDocumentError("missing default member");
                        }
                        if (defaultMember.status != AccountStatus.ACTIVE) {
                            return new FamilyDocumentError("default member is not active");
                        }
                    }
                    return new LoadedDocument(document, index);
                }
                // A valid index whose document is missing is reported as an error, not as
                // FamilyMissing, which is returned only when the index itself is absent.
                if (documentState instanceof Missing) {
                    return new FamilyDocumentError("missing family document");
                }
                if (documentState instanceof Corrupt3) {
                    return new FamilyDocumentError(((Corrupt3) documentState).reason);
                }
                if (documentState instanceof Unsupported) {
                    return new UnsupportedVersion(((Unsupported) documentState).version);
                }
                if (!documentState.equals(unavailable)) {
                    throw new IllegalBranchException(0);
                }
            } else {
                if (indexState instanceof Missing) {
                    return FamilyMissing.INSTANCE;
                }
                if (indexState instanceof Corrupt3) {
                    return new FamilyDocumentError(((Corrupt3) indexState).reason);
                }
                if (indexState instanceof Unsupported) {
                    return new UnsupportedVersion(((Unsupported) indexState).version);
                }
                if (!indexState.equals(unavailable)) {
                    throw new IllegalBranchException(0);
                }
            }
        }
        return FamilyUnavailable.INSTANCE;
    }

    /**
     * Returns the decoded active-subject document, or StorageUnavailable.INSTANCE when the store is not
     * ready. Callers such as createSubject tell Loaded and Missing apart from the other results.
     */
    public LoadResult readActiveSubject() {
        if (!KeyValueStore.ready) {
            return StorageUnavailable.INSTANCE;
        }
        return ResultUtils.decodeDocument(readString("subject.active.v1"), "subject.active.v1", new PayloadDecoder(4));
    }

    /**
     * Decodes the subject's config and also rejects a decoded document whose own family and user
     * ids differ from the subject asked for, so a value filed under the wrong key is reported as
     * corrupt.
     */
    public LoadResult readSubjectConfig(SubjectRef subject) {
        if (!KeyValueStore.ready) {
            return StorageUnavailable.INSTANCE;
        }
        if (!subject.hasValidIds()) {
            return new Corrupt3("invalid subject");
        }
        String familyId = subject.familyId;
        String userId = subject.userId;
        String key = "subject." + familyId + "." + userId + ".config.v1";
        LoadResult state = ResultUtils.decodeDocument(readString(key), key, new PayloadDecoder(0));
        if (state instanceof Loaded) {
            SubjectConfigDocument config = (SubjectConfigDocument) ((Loaded) state).value;
            if (!new SubjectRef(config.familyId, config.userId).equals(subject)) {
                return new Corrupt3("config subject mismatch");
            }
        }
        return state;
    }

    /**
     * Same check as readSubjectConfig for the runtime document. An invalid subject gives Corrupt3
     * without reading the store.
     */
    public LoadResult readSubjectRuntime(SubjectRef subject) {
        if (!KeyValueStore.ready) {
            return StorageUnavailable.INSTANCE;
        }
        if (!subject.hasValidIds()) {
            return new Corrupt3("invalid subject");
        }
        String familyId = subject.familyId;
        String userId = subject.userId;
        String key = "subject." + familyId + "." + userId + ".runtime.v1";
        LoadResult state = ResultUtils.decodeDocument(readString(key), key, new PayloadDecoder(3));
        if (state instanceof Loaded) {
            SubjectRuntimeDocument runtime = (SubjectRuntimeDocument) ((Loaded) state).value;
            if (!new SubjectRef(runtime.familyId, runtime.userId).equals(subject)) {
                return new Corrupt3("runtime subject mismatch");
            }
        }
        return state;
    }

    public PolicyStore(int unused) {
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception pass through a method that does not declare
        // it. The declared return type lets callers write "throw sneakyThrow(e)" so the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
