/*
 * Holds one immutable set of local usage rules: day groups with windows and limits, session and
 * rest timings, per-route daily counts and four package sets. The entry "all_valid_app" in
 * allowedPackages means every app is allowed. No instance is ever changed; copy, normalized and
 * withDayWindows build new ones, and both copy and the mask constructor pick each field through
 * one bit of an int mask. normalized drops out-of-range days, sorts the groups and reconciles the
 * package sets, and validate then checks every range and returns the first ValidationError it
 * meets. Per-day lookups such as windowsFor, rewardLimitFor and sessionLimitFor all go through
 * dayGroupFor.
 */
package app.policy;

import I3.EmptyList;
import I3.EmptySet;
import X3.Intrinsics;
import app.text.BuilderHelpers;
import app.support.ResultUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class LocalRules {
    /**
     * Two groups, days 1 to 5 and days 6 to 7, each with one window from minute 0 to minute 1440,
     * so together they cover all seven days exactly once, as validate requires.
     */
    public static final List defaultDayGroups;
    public static final LocalRules defaultRules;
    public final List dayGroups;
    public final int restMinutes;
    public final int sessionScreenOffBufferMinutes;
    public final int sessionLimitMinutes;
    public final int sessionCapMinutes;
    public final boolean quizGateEnabled;
    public final boolean studyEarnEnabled;
    public final boolean directStartEnabled;
    public final int quizDailyLimitCount;
    public final int studyRewardDailyLimitCount;
    public final int directDailyFreeCount;
    public final boolean fruitExchangeEnabled;
    public final int fruitExchangeDailyLimitCount;
    /**
     * normalized treats any value other than 3 as outdated and rebuilds the rules; the mask
     * constructor always writes 3, and copy writes 3 unless bit 8192 keeps the old value.
     */
    public final int schemaVersion;
    /**
     * Holding "all_valid_app" turns allowsAllApps on; validate rejects that entry in the other
     * three sets.
     */
    public final Set allowedPackages;
    public final Set studyPackages;
    public final Set unlimitedPackages;
    public final Set studyEarnPackages;
    public final int studyEarnStudyMinutes;
    public final int studyEarnRewardMinutes;

    static {
        List weekdays = I3.n_2.s0(new Integer[]{1, 2, 3, 4, 5});
        List weekdayWindows = i3.r.M(new Allowance(0, 1440));
        DayGroup weekdayGroup = new DayGroup(null, null, weekdays, weekdayWindows);
        List weekendDays = I3.n_2.s0(new Integer[]{6, 7});
        List weekendWindows = i3.r.M(new Allowance(0, 1440));
        defaultDayGroups = I3.n_2.s0(new DayGroup[]{weekdayGroup, new DayGroup(null, null, weekendDays, weekendWindows)});
        // Mask 1048575 is 2^20 - 1, so all 20 bits are set and every parameter takes its default;
        // the zeros, falses and nulls passed here are never used.
        defaultRules = new LocalRules(null, 0, 0, 0, 0, false, false, false, 0, 0, 0, false, 0, null, null, null, null, 0, 0, 1048575);
    }

    public LocalRules(List dayGroups, int restMinutes, int sessionScreenOffBufferMinutes, int sessionLimitMinutes, int sessionCapMinutes, boolean quizGateEnabled, boolean studyEarnEnabled, boolean directStartEnabled, int quizDailyLimitCount, int studyRewardDailyLimitCount, int directDailyFreeCount, boolean fruitExchangeEnabled, int fruitExchangeDailyLimitCount, int schemaVersion, Set allowedPackages, Set studyPackages, Set unlimitedPackages, Set studyEarnPackages, int studyEarnStudyMinutes, int studyEarnRewardMinutes) {
        Intrinsics.e("dayGroups", dayGroups);
        Intrinsics.e("allowedPackages", allowedPackages);
        Intrinsics.e("studyPackages", studyPackages);
        Intrinsics.e("unlimitedPackages", unlimitedPackages);
        Intrinsics.e("studyEarnPackages", studyEarnPackages);
        this.dayGroups = dayGroups;
        this.restMinutes = restMinutes;
        this.sessionScreenOffBufferMinutes = sessionScreenOffBufferMinutes;
        this.sessionLimitMinutes = sessionLimitMinutes;
        this.sessionCapMinutes = sessionCapMinutes;
        this.quizGateEnabled = quizGateEnabled;
        this.studyEarnEnabled = studyEarnEnabled;
        this.directStartEnabled = directStartEnabled;
        this.quizDailyLimitCount = quizDailyLimitCount;
        this.studyRewardDailyLimitCount = studyRewardDailyLimitCount;
        this.directDailyFreeCount = directDailyFreeCount;
        this.fruitExchangeEnabled = fruitExchangeEnabled;
        this.fruitExchangeDailyLimitCount = fruitExchangeDailyLimitCount;
        this.schemaVersion = schemaVersion;
        this.allowedPackages = allowedPackages;
        this.studyPackages = studyPackages;
        this.unlimitedPackages = unlimitedPackages;
        this.studyEarnPackages = studyEarnPackages;
        this.studyEarnStudyMinutes = studyEarnStudyMinutes;
        this.studyEarnRewardMinutes = studyEarnRewardMinutes;
    }

    // Each set bit of mask keeps the field of rules instead of the argument; schemaVersion otherwise becomes 3.
    public static LocalRules copy(LocalRules rules, List dayGroups, int restMinutes, int sessionScreenOffBufferMinutes, int sessionLimitMinutes, int sessionCapMinutes, boolean quizGateEnabled, boolean studyEarnEnabled, boolean directStartEnabled, int quizDailyLimitCount, int studyRewardDailyLimitCount, int directDailyFreeCount, boolean fruitExchangeEnabled, int fruitExchangeDailyLimitCount, Set allowedPackages, LinkedHashSet studyPackages, Set unlimitedPackages, Set studyEarnPackages, int mask) {
        // Bit values follow parameter order, doubling from 1 for dayGroups up to 131072 for
        // studyEarnPackages, with 8192 for schemaVersion; for example 827390 from normalized
        // leaves only bits 1, 8192, 16384, 65536 and 131072 clear, so only those five fields
        // change.
        List newDayGroups = (mask & 1) != 0 ? rules.dayGroups : dayGroups;
        int newRestMinutes = (mask & 2) != 0 ? rules.restMinutes : restMinutes;
        int newBufferMinutes = (mask & 4) != 0 ? rules.sessionScreenOffBufferMinutes : sessionScreenOffBufferMinutes;
        int newSessionLimit = (mask & 8) != 0 ? rules.sessionLimitMinutes : sessionLimitMinutes;
        int newSessionCap = (mask & 16) != 0 ? rules.sessionCapMinutes : sessionCapMinutes;
        boolean newQuizGate = (mask & 32) != 0 ? rules.quizGateEnabled : quizGateEnabled;
        boolean newStudyEarn = (mask & 64) != 0 ? rules.studyEarnEnabled : studyEarnEnabled;
        boolean newDirectStart = (mask & 128) != 0 ? rules.directStartEnabled : directStartEnabled;
        int newQuizLimit = (mask & 256) != 0 ? rules.quizDailyLimitCount : quizDailyLimitCount;
        int newStudyRewardLimit = (mask & 512) != 0 ? rules.studyRewardDailyLimitCount : studyRewardDailyLimitCount;
        int newDirectFree = (mask & 1024) != 0 ? rules.directDailyFreeCount : directDailyFreeCount;
        boolean newFruitExchange = (mask & 2048) != 0 ? rules.fruitExchangeEnabled : fruitExchangeEnabled;
        int newFruitExchangeLimit = (mask & 4096) != 0 ? rules.fruitExchangeDailyLimitCount : fruitExchangeDailyLimitCount;
        int newSchemaVersion = (mask & 8192) != 0 ? rules.schemaVersion : 3;
        Set newAllowed = (mask & 16384) != 0 ? rules.allowedPackages : allowedPackages;
        Set newStudy = (mask & 32768) != 0 ? rules.studyPackages : studyPackages;
        Set newUnlimited = (mask & 65536) != 0 ? rules.unlimitedPackages : unlimitedPackages;
        Set newStudyEarn2 = (mask & 131072) != 0 ? rules.studyEarnPackages : studyEarnPackages;
        // The two study-earn minute fields have no parameter here and are always carried over from
        // rules, whatever the mask says.
        int newStudyEarnStudyMinutes = rules.studyEarnStudyMinutes;
        int newStudyEarnRewardMinutes = rules.studyEarnRewardMinutes;
        rules.getClass();
        Intrinsics.e("dayGroups", newDayGroups);
        Intrinsics.e("allowedPackages", newAllowed);
        Intrinsics.e("studyPackages", newStudy);
        Intrinsics.e("unlimitedPackages", newUnlimited);
        Intrinsics.e("studyEarnPackages", newStudyEarn2);
        return new LocalRules(newDayGroups, newRestMinutes, newBufferMinutes, newSessionLimit, newSessionCap, newQuizGate, newStudyEarn, newDirectStart, newQuizLimit, newStudyRewardLimit, newDirectFree, newFruitExchange, newFruitExchangeLimit, newSchemaVersion, newAllowed, newStudy, newUnlimited, newStudyEarn2, newStudyEarnStudyMinutes, newStudyEarnRewardMinutes);
    }

    /**
     * Picks a count by Route ordinal: 0 quiz, 1 study reward, 2 direct, 3 fruit exchange; any
     * other ordinal throws, and reordering Route constants changes which count each route gets.
     */
    public final int limitFor(Route route) {
        Intrinsics.e("route", route);
        int ordinal = route.ordinal();
        if (ordinal == 0) {
            return this.quizDailyLimitCount;
        }
        if (ordinal == 1) {
            return this.studyRewardDailyLimitCount;
        }
        if (ordinal == 2) {
            return this.directDailyFreeCount;
        }
        if (ordinal == 3) {
            return this.fruitExchangeDailyLimitCount;
        }
        throw new F0.e_2(0);
    }

    /**
     * Returns the entertainmentDailyLimitMinutes of the group holding day; the result is null both
     * when no group holds day and when that group sets no limit, so callers cannot tell these
     * cases apart.
     */
    public final Integer rewardLimitFor(int day) {
        DayGroup group = dayGroupFor(day);
        if (group != null) {
            return group.entertainmentDailyLimitMinutes;
        }
        return null;
    }

    /**
     * Never returns null: a missing group or a group with null windows yields EmptyList.i.
     */
    public final List windowsFor(int day) {
        DayGroup group = dayGroupFor(day);
        List windows = group != null ? group.entertainmentWindows : null;
        return windows == null ? EmptyList.i : windows;
    }

    public final boolean allowsAllApps() {
        return this.allowedPackages.contains("all_valid_app");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalRules)) {
            return false;
        }
        LocalRules localRules = (LocalRules) obj;
        // Every field takes part, so rules that differ only in schemaVersion are unequal; hashCode
        // below mixes the same fields and must be kept in step with this.
        return Intrinsics.a(this.dayGroups, localRules.dayGroups) && this.restMinutes == localRules.restMinutes && this.sessionScreenOffBufferMinutes == localRules.sessionScreenOffBufferMinutes && this.sessionLimitMinutes == localRules.sessionLimitMinutes && this.sessionCapMinutes == localRules.sessionCapMinutes && this.quizGateEnabled == localRules.quizGateEnabled && this.studyEarnEnabled == localRules.studyEarnEnabled && this.directStartEnabled == localRules.directStartEnabled && this.quizDailyLimitCount == localRules.quizDailyLimitCount && this.studyRewardDailyLimitCount == localRules.studyRewardDailyLimitCount && this.directDailyFreeCount == localRules.directDailyFreeCount && this.fruitExchangeEnabled == localRules.fruitExchangeEnabled && this.fruitExchangeDailyLimitCount == localRules.fruitExchangeDailyLimitCount && this.schemaVersion == localRules.schemaVersion && Intrinsics.a(this.allowedPackages, localRules.allowedPackages) && Intrinsics.a(this.studyPackages, localRules.studyPackages) && Intrinsics.a(this.unlimitedPackages, localRules.unlimitedPackages) && Intrinsics.a(this.studyEarnPackages, localRules.studyEarnPackages) && this.studyEarnStudyMinutes == localRules.studyEarnStudyMinutes && this.studyEarnRewardMinutes == localRules.studyEarnRewardMinutes;
    }

    /**
     * With the sentinel, the result holds only the sentinel and ignores the study and unlimited
     * sets; otherwise studyPackages and then unlimitedOnlyPackages() are taken out of
     * allowedPackages, leaving the timed apps. validate limits this result to 500 entries.
     */
    public final Set effectiveAllowedPackages() {
        if (allowsAllApps()) {
            return Z3.a_2.I("all_valid_app");
        }
        return I3.G_2.S(I3.G_2.S(this.allowedPackages, this.studyPackages), unlimitedOnlyPackages());
    }

    public final int effectiveSessionCap() {
        return P.M_2.w(this.sessionCapMinutes, 1, Integer.MAX_VALUE);
    }

    /**
     * Takes the smaller of studyEarnRewardMinutes and the session cap and raises anything below 1
     * to 1: reward 5 with cap 600 gives 5, reward 5 with cap 3 gives 3, and reward 0 gives 1.
     */
    public final int effectiveStudyEarnRewardMinutes() {
        int minutes = Math.min(this.studyEarnRewardMinutes, effectiveSessionCap());
        if (minutes < 1) {
            return 1;
        }
        return minutes;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with the usual 31 multiplier, booleans counting
        // 1231 or 1237 as Boolean.hashCode does; studyEarnRewardMinutes is added last without a
        // multiplier.
        return this.studyEarnRewardMinutes + ((((this.studyEarnPackages.hashCode() + ((this.unlimitedPackages.hashCode() + ((this.studyPackages.hashCode() + ((this.allowedPackages.hashCode() + (((((((((((((((((((((((((((this.dayGroups.hashCode() * 31) + this.restMinutes) * 31) + this.sessionScreenOffBufferMinutes) * 31) + this.sessionLimitMinutes) * 31) + this.sessionCapMinutes) * 31) + (this.quizGateEnabled ? 1231 : 1237)) * 31) + (this.studyEarnEnabled ? 1231 : 1237)) * 31) + (this.directStartEnabled ? 1231 : 1237)) * 31) + this.quizDailyLimitCount) * 31) + this.studyRewardDailyLimitCount) * 31) + this.directDailyFreeCount) * 31) + (this.fruitExchangeEnabled ? 1231 : 1237)) * 31) + this.fruitExchangeDailyLimitCount) * 31) + this.schemaVersion) * 31)) * 31)) * 31)) * 31)) * 31) + this.studyEarnStudyMinutes) * 31);
    }

    public final Set unlimitedOnlyPackages() {
        // unlimitedPackages without studyPackages (I3.G_2.S is minus);
        // effectiveAllowedPackages takes this result out of the allowed set.
        return I3.G_2.S(this.unlimitedPackages, this.studyPackages);
    }

    public final boolean hasStudyPackages() {
        return !this.studyPackages.isEmpty();
    }

    public final boolean isStudyEarnAvailable() {
        // Needs both the flag and at least one study package, so an enabled flag with an empty
        // studyPackages gives false.
        return this.studyEarnEnabled && hasStudyPackages();
    }

    public final boolean restrictsPackages() {
        return !allowsAllApps();
    }

    /**
     * Scans the groups in list order and returns the first whose days contain day, or null.
     * validate rejects a day in two groups, so for valid rules the match is unique; day is boxed
     * to Integer for the contains check.
     */
    public final DayGroup dayGroupFor(int day) {
        Iterator it = this.dayGroups.iterator();
        while (it.hasNext()) {
            DayGroup dayGroup = (DayGroup) it.next();
            if (dayGroup.days.contains(day)) {
                return dayGroup;
            }
        }
        return null;
    }

    // True when some day group has a window and the rules validate.
    public final boolean hasCompleteDayGroups() {
        List list = this.dayGroups;
        // An empty list returns false at once, without calling validate.
        if (list == null || !list.isEmpty()) {
            Iterator it = list.iterator();
            // Moves on until it reaches a group with non-empty entertainmentWindows; if no group
            // has one, the result is false and validate is skipped.
            do {
                if (!it.hasNext()) {
                    return false;
                }
            } while (((DayGroup) it.next()).entertainmentWindows.isEmpty());
            if (validate() == ValidationError.NONE) {
                return true;
            }
        }
        return false;
    }

    /**
     * With the sentinel, installedApps becomes the base set; otherwise installedApps is ignored
     * and allowedPackages is used. studyPackages and afterwards unlimitedPackages are then taken
     * out of the base.
     */
    public final Set resolveAllowedPackages(Set installedApps) {
        Intrinsics.e("installedApps", installedApps);
        if (!allowsAllApps()) {
            installedApps = this.allowedPackages;
        }
        return I3.G_2.S(I3.G_2.S(installedApps, this.studyPackages), this.unlimitedPackages);
    }

    /**
     * Returns this when nothing would change; otherwise it returns a copy with cleaned groups,
     * schemaVersion 3 and reconciled package sets.
     */
    public final LocalRules normalized() {
        List groups = this.dayGroups;
        ArrayList cleanedGroups = new ArrayList(I3.q_2.t0(groups, 10));
        Iterator it = groups.iterator();
        while (it.hasNext()) {
            DayGroup dayGroup = (DayGroup) it.next();
            Iterable dayValues = I3.p_2.B0(dayGroup.days);
            ArrayList validDays = new ArrayList();
            Iterator dayIterator = dayValues.iterator();
            while (dayIterator.hasNext()) {
                Object next = dayIterator.next();
                int day = ((Number) next).intValue();
                // Days outside 1..7 are dropped, so a group with days [0, 3, 9] keeps only [3].
                if (1 <= day && day < 8) {
                    validDays.add(next);
                }
            }
            DayGroup cleaned = DayGroup.copy(dayGroup, I3.p_2.Y0(validDays), null, 14);
            // A group left with no valid day becomes null here and is filtered out below, so
            // normalizing can remove whole groups.
            if (cleaned.days.isEmpty()) {
                cleaned = null;
            }
            cleanedGroups.add(cleaned);
        }
        ArrayList nonEmptyGroups = new ArrayList();
        Iterator groupIterator = cleanedGroups.iterator();
        while (groupIterator.hasNext()) {
            Object next = groupIterator.next();
            if (next != null) {
                nonEmptyGroups.add(next);
            }
        }
        // Sorting with KeyComparator(1) means the equality test on groups below also fails when
        // only the order differs, so a reordered copy is returned.
        List sortedGroups = I3.p_2.Z0(nonEmptyGroups, new KeyComparator(1));
        Set unlimited = this.unlimitedPackages;
        Set study = this.studyPackages;
        Set mergedUnlimited = I3.G_2.S(unlimited, study);
        Set allowed = this.allowedPackages;
        // With the sentinel, allowed collapses to the sentinel alone; otherwise it is built the
        // same way as in effectiveAllowedPackages.
        Set mergedAllowed = allowed.contains("all_valid_app") ? Z3.a_2.I("all_valid_app") : I3.G_2.S(I3.G_2.S(allowed, study), mergedUnlimited);
        // Any difference, or a schemaVersion other than 3, leads to a copy; the test also requires
        // studyEarnPackages to equal studyPackages, and the copy makes them equal.
        if (this.schemaVersion != 3 || !sortedGroups.equals(groups) || !mergedAllowed.equals(allowed) || !mergedUnlimited.equals(unlimited) || !Intrinsics.a(study, this.studyEarnPackages)) {
            // With mask 827390, dayGroups, schemaVersion 3, allowedPackages, unlimitedPackages and
            // studyEarnPackages take the new values; bit 32768 is set, so studyPackages is kept
            // from this despite the null argument.
            return copy(this, sortedGroups, 0, 0, 0, 0, false, false, false, 0, 0, 0, false, 0, mergedAllowed, null, mergedUnlimited, study, 827390);
        }
        return this;
    }

    /**
     * Same lookup as rewardLimitFor but returns studyDailyLimitMinutes; null again means either no
     * group or no limit.
     */
    public final Integer sessionLimitFor(int day) {
        DayGroup group = dayGroupFor(day);
        if (group != null) {
            return group.studyDailyLimitMinutes;
        }
        return null;
    }

    // Returns the first rule violation found, or NONE.
    public final ValidationError validate() {
        ValidationError invalidDayGroups = ValidationError.INVALID_DAY_GROUPS;
        List<DayGroup> groups = this.dayGroups;
        // One to seven groups are required; an empty list fails at once.
        if (groups.isEmpty() || groups.size() > 7) {
            return invalidDayGroups;
        }
        LinkedHashSet seenDays = new LinkedHashSet();
        for (DayGroup dayGroup : groups) {
            List days = dayGroup.days;
            List windows = dayGroup.entertainmentWindows;
            if (days.isEmpty()) {
                return invalidDayGroups;
            }
            Iterator it = days.iterator();
            while (it.hasNext()) {
                int day = ((Number) it.next()).intValue();
                // Every day must lie in 1..7.
                if (1 > day || day >= 8) {
                    return invalidDayGroups;
                }
            }
            if (I3.p_2.i1(days).size() != days.size()) {
                return invalidDayGroups;
            }
            Iterator it2 = days.iterator();
            while (it2.hasNext()) {
                // seenDays catches a day repeated within a group or across groups, and after the
                // loop its size must be exactly 7, so each day of the week belongs to exactly one
                // group.
                if (!seenDays.add(Integer.valueOf(((Number) it2.next()).intValue()))) {
                    return invalidDayGroups;
                }
            }
            // At most one window per group is accepted.
            if (windows.size() > 1) {
                return ValidationError.TOO_MANY_WINDOWS;
            }
            Iterator it3 = windows.iterator();
            while (it3.hasNext()) {
                Allowance allowance = (Allowance) it3.next();
                int start = allowance.startMinute;
                if (start < 0 || start >= 1440) {
                    return ValidationError.INVALID_WINDOW;
                }
                int end = allowance.endMinute;
                // start must be 0..1439 and end 1..1440, with start before end; the default window
                // 0 to 1440 passes, while 600 to 600 fails.
                if (end < 1 || end >= 1441 || start >= end) {
                    return ValidationError.INVALID_WINDOW;
                }
            }
            List windowPairs = I3.p_2.j1(I3.p_2.Z0(windows, new KeyComparator(2)));
            Iterator it4 = windowPairs.iterator();
            while (it4.hasNext()) {
                H3.g_2 pair = (H3.g_2) it4.next();
                Allowance first = (Allowance) pair.i;
                Allowance second = (Allowance) pair.j;
                if (first.endMinute > second.startMinute) {
                    return ValidationError.OVERLAPPING_WINDOWS;
                }
            }
            Integer studyLimit = dayGroup.studyDailyLimitMinutes;
            // Each per-group limit may be null; a set value is checked against c4.g_2(0, 1440, 1).
            if (studyLimit != null && !new c4.g_2(0, 1440, 1).a(studyLimit)) {
                return ValidationError.INVALID_LIMITS;
            }
            Integer entertainmentLimit = dayGroup.entertainmentDailyLimitMinutes;
            if (entertainmentLimit != null && !new c4.g_2(0, 1440, 1).a(entertainmentLimit)) {
                return ValidationError.INVALID_LIMITS;
            }
        }
        if (seenDays.size() != 7) {
            return invalidDayGroups;
        }
        int sessionLimit = this.sessionLimitMinutes;
        int sessionCap = this.sessionCapMinutes;
        int quizLimit = this.quizDailyLimitCount;
        int studyRewardLimit = this.studyRewardDailyLimitCount;
        int directFree = this.directDailyFreeCount;
        int fruitExchangeLimit = this.fruitExchangeDailyLimitCount;
        int rest = this.restMinutes;
        int buffer = this.sessionScreenOffBufferMinutes;
        // sessionLimitMinutes must be 1..1440, sessionCapMinutes at least 1, the four daily counts
        // at least -1, restMinutes 0..1440 and the screen-off buffer 0..60; the defaults 20, 600,
        // -1, 0 and 20 all pass. The comparisons with Integer.MAX_VALUE always hold for an int, so
        // only the lower bounds can fail there.
        if (!(1 <= sessionLimit && sessionLimit < 1441)
                || !(1 <= sessionCap && sessionCap <= Integer.MAX_VALUE)
                || !(-1 <= quizLimit && quizLimit <= Integer.MAX_VALUE)
                || !(-1 <= studyRewardLimit && studyRewardLimit <= Integer.MAX_VALUE)
                || !(-1 <= directFree && directFree <= Integer.MAX_VALUE)
                || !(-1 <= fruitExchangeLimit && fruitExchangeLimit <= Integer.MAX_VALUE)
                || !(rest >= 0 && rest < 1441)
                || !(buffer >= 0 && buffer < 61)) {
            return ValidationError.INVALID_LIMITS;
        }
        // The check runs on effectiveAllowedPackages, so only the timed packages count toward
        // the 500 limit, while with the sentinel only the sentinel itself is checked.
        Set effectiveAllowed = effectiveAllowedPackages();
        if (effectiveAllowed.size() > 500) {
            return ValidationError.INVALID_ALLOWED_PACKAGES;
        }
        Iterator it5 = effectiveAllowed.iterator();
        while (it5.hasNext()) {
            if (ResultUtils.isInvalidPackageName((String) it5.next())) {
                return ValidationError.INVALID_ALLOWED_PACKAGES;
            }
        }
        Set study = this.studyPackages;
        // The sentinel is accepted only in allowedPackages; each of the other sets fails on it and
        // on any size above 500.
        if (study.contains("all_valid_app") || study.size() > 500) {
            return ValidationError.INVALID_STUDY_PACKAGES;
        }
        Iterator it6 = study.iterator();
        while (it6.hasNext()) {
            if (ResultUtils.isInvalidPackageName((String) it6.next())) {
                return ValidationError.INVALID_STUDY_PACKAGES;
            }
        }
        Set unlimited = this.unlimitedPackages;
        if (unlimited.contains("all_valid_app") || unlimited.size() > 500) {
            return ValidationError.INVALID_UNLIMITED_PACKAGES;
        }
        Iterator it7 = unlimited.iterator();
        while (it7.hasNext()) {
            if (ResultUtils.isInvalidPackageName((String) it7.next())) {
                return ValidationError.INVALID_UNLIMITED_PACKAGES;
            }
        }
        int studyMinutes = this.studyEarnStudyMinutes;
        int rewardMinutes = this.studyEarnRewardMinutes;
        // Both study-earn minute values must be 1..180; the defaults 10 and 5 pass.
        if (studyMinutes < 1 || studyMinutes >= 181 || rewardMinutes < 1 || rewardMinutes >= 181) {
            return ValidationError.INVALID_STUDY_EARN;
        }
        Set studyEarn = this.studyEarnPackages;
        if (studyEarn.contains("all_valid_app") || studyEarn.size() > 500) {
            return ValidationError.INVALID_STUDY_EARN;
        }
        Iterator it8 = studyEarn.iterator();
        while (it8.hasNext()) {
            if (ResultUtils.isInvalidPackageName((String) it8.next())) {
                return ValidationError.INVALID_STUDY_EARN;
            }
        }
        // Checks run in a fixed order and the first failure wins, so fixing one error can expose
        // another on the next call.
        return ValidationError.NONE;
    }

    /**
     * Replaces the windows of each group whose days include day and keeps the other groups as they
     * are; a day found in no group changes nothing, but a new instance is still returned.
     */
    public final LocalRules withDayWindows(int day, ArrayList windows) {
        List groups = this.dayGroups;
        ArrayList updatedGroups = new ArrayList(I3.q_2.t0(groups, 10));
        Iterator it = groups.iterator();
        while (it.hasNext()) {
            DayGroup dayGroup = (DayGroup) it.next();
            if (dayGroup.days.contains(day)) {
                dayGroup = DayGroup.copy(dayGroup, null, windows, 11);
            }
            updatedGroups.add(dayGroup);
        }
        // Mask 1048574 sets every bit except 1, so only dayGroups is replaced; schemaVersion is
        // kept because bit 8192 is set, and the null sets are ignored.
        return copy(this, updatedGroups, 0, 0, 0, 0, false, false, false, 0, 0, 0, false, 0, null, null, null, null, 1048574);
    }

    @Override
    public final String toString() {
        // Fields appear in declaration order; labels are passed to BuilderHelpers next to their
        // values, so keep each label paired with its value when editing.
        StringBuilder sb = new StringBuilder("LocalRules(dayGroups=");
        sb.append(this.dayGroups);
        sb.append(", restMinutes=");
        sb.append(this.restMinutes);
        sb.append(", sessionScreenOffBufferMinutes=");
        BuilderHelpers.appendIntPair(sb, this.sessionScreenOffBufferMinutes, ", sessionLimitMinutes=", this.sessionLimitMinutes, ", sessionCapMinutes=");
        sb.append(this.sessionCapMinutes);
        sb.append(", quizGateEnabled=");
        sb.append(this.quizGateEnabled);
        sb.append(", studyEarnEnabled=");
        BuilderHelpers.appendBooleanPair(sb, this.studyEarnEnabled, ", directStartEnabled=", this.directStartEnabled, ", quizDailyLimitCount=");
        BuilderHelpers.appendIntPair(sb, this.quizDailyLimitCount, ", studyRewardDailyLimitCount=", this.studyRewardDailyLimitCount, ", directDailyFreeCount=");
        sb.append(this.directDailyFreeCount);
        sb.append(", fruitExchangeEnabled=");
        sb.append(this.fruitExchangeEnabled);
        sb.append(", fruitExchangeDailyLimitCount=");
        BuilderHelpers.appendIntPair(sb, this.fruitExchangeDailyLimitCount, ", schemaVersion=", this.schemaVersion, ", allowedPackages=");
        sb.append(this.allowedPackages);
        sb.append(", studyPackages=");
        sb.append(this.studyPackages);
        sb.append(", unlimitedPackages=");
        sb.append(this.unlimitedPackages);
        sb.append(", studyEarnPackages=");
        sb.append(this.studyEarnPackages);
        sb.append(", studyEarnStudyMinutes=");
        sb.append(this.studyEarnStudyMinutes);
        sb.append(", studyEarnRewardMinutes=");
        sb.append(this.studyEarnRewardMinutes);
        sb.append(")");
        return sb.toString();
    }

    // Each set bit of mask replaces the matching argument with its default.
    public LocalRules(List dayGroups, int restMinutes, int sessionScreenOffBufferMinutes, int sessionLimitMinutes, int sessionCapMinutes, boolean quizGateEnabled, boolean studyEarnEnabled, boolean directStartEnabled, int quizDailyLimitCount, int studyRewardDailyLimitCount, int directDailyFreeCount, boolean fruitExchangeEnabled, int fruitExchangeDailyLimitCount, Set allowedPackages, Set studyPackages, Set unlimitedPackages, Set studyEarnPackages, int studyEarnStudyMinutes, int studyEarnRewardMinutes, int mask) {
        // Defaults by bit: 1 defaultDayGroups, 2 rest 0, 4 buffer 20, 8 session limit 20, 16 cap
        // 600, 32 quiz gate true, 64, 128 and 2048 false, 256, 512, 1024 and 4096 count -1, 16384
        // the sentinel set, 32768, 65536 and 131072 EmptySet.i, 262144 study minutes 10, 524288
        // reward minutes 5. schemaVersion is always 3, and bit 8192 has no effect.
        this((mask & 1) != 0 ? defaultDayGroups : dayGroups, (mask & 2) != 0 ? 0 : restMinutes, (mask & 4) != 0 ? 20 : sessionScreenOffBufferMinutes, (mask & 8) != 0 ? 20 : sessionLimitMinutes, (mask & 16) != 0 ? 600 : sessionCapMinutes, (mask & 32) != 0 ? true : quizGateEnabled, (mask & 64) != 0 ? false : studyEarnEnabled, (mask & 128) != 0 ? false : directStartEnabled, (mask & 256) != 0 ? -1 : quizDailyLimitCount, (mask & 512) != 0 ? -1 : studyRewardDailyLimitCount, (mask & 1024) != 0 ? -1 : directDailyFreeCount, (mask & 2048) != 0 ? false : fruitExchangeEnabled, (mask & 4096) != 0 ? -1 : fruitExchangeDailyLimitCount, 3, (mask & 16384) != 0 ? Z3.a_2.I("all_valid_app") : allowedPackages, (32768 & mask) != 0 ? EmptySet.i : studyPackages, (mask & 65536) != 0 ? EmptySet.i : unlimitedPackages, (mask & 131072) != 0 ? EmptySet.i : studyEarnPackages, (mask & 262144) != 0 ? 10 : studyEarnStudyMinutes, (mask & 524288) != 0 ? 5 : studyEarnRewardMinutes);
    }
}
