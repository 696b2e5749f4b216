/*
 * Checks a QuizConfigDocument against fixed schema, range and consistency rules, and collects
 * every failure instead of stopping at the first. validate reads the schema fields, then the
 * reward, rules, quota, calendar and level sections in a fixed order, and appends ResourceLimit
 * entries to one shared list. validateProfile and validateDifficultySeconds append into that same
 * list for each reward profile present. Field paths are dotted strings, and per-level paths are
 * built from the level's position. The list is returned, and it is empty only when no check fired;
 * the isWritePlan flag adds rules that apply only to documents meant to be written.
 */
package quiz;

import app.drag.child.PolicyHelpers;
import app.text.BuilderHelpers;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CurriculumValidator {
    /**
     * Scope types allowed for levels whose origin is not CLOUD.
     */
    public static final Set localScopeTypes = I3.G_2.V(new String[]{"UNIT", "MIDTERM", "FINAL", "REVIEW"});

    /**
     * Used for the scopeType check of CLOUD-origin levels; it is derived from localScopeTypes and
     * the extra value TOPIC through I3.G_2.U.
     */
    public static final LinkedHashSet cloudScopeTypes = I3.G_2.U(localScopeTypes, "TOPIC");

    /**
     * Accepted level difficulty names; matching uses String equality, so a lower-case "easy" is
     * rejected.
     */
    public static final Set difficulties = I3.G_2.V(new String[]{"EASY", "MEDIUM", "HARD"});

    /**
     * Etag form: the literal sha256: followed by exactly 64 lowercase hexadecimal digits, so
     * uppercase digits or any other prefix fail.
     */
    public static final X3.t_2 etagPattern = new X3.t_2("^sha256:[0-9a-f]{64}$");

    /**
     * Timestamp form for updatedAt: a four-digit year, two-digit month and day, a T, two-digit
     * hour, minute and second, an optional fraction of one to nine digits, then Z or a signed
     * hh:mm offset. Only the digit layout is fixed here.
     */
    public static final X3.t_2 timestampPattern = new X3.t_2("^\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}(\\.\\d{1,9})?(Z|[+-]\\d{2}:\\d{2})$");

    /**
     * Records a failure with no extra detail; this helper always passes null for the two trailing
     * ValidationError arguments.
     */
    public static void addError(String field, String code, List errors) {
        errors.add(new ResourceLimit(field, code, null, null));
    }

    /**
     * Every section of cfg, both etag strings and the reward profiles holder are dereferenced
     * without null checks, so they must be present; only rules.legacy and the individual profiles
     * may be null. No check stops the others, so one document can yield many errors, in the order
     * the checks run.
     */
    public static ArrayList validate(QuizConfigDocument cfg, boolean isWritePlan) {
        QuizReward reward = cfg.reward;
        QuizRules rules = cfg.rules;
        QuizQuota quota = cfg.quota;
        QuizCalendar calendar = cfg.calendar;
        String documentId = cfg.documentId;
        String configEtag = cfg.etag;
        String levelsEtag = cfg.levelsEtag;
        List levels = cfg.levels;
        StorageMode origin = cfg.origin;
        QuizRequirements requirements = cfg.requirements;
        RewardMode mode = reward.mode;
        QuizRewardProfiles cycles = reward.profiles;
        int questionCount = rules.questionCount;
        int duration = rules.timeLimitSec;
        FeedbackRules qfr = rules.feedback;
        List order = rules.sourceOrder;
        List subjects = rules.subjects;
        QuizLegacyRules legacy = rules.legacy;
        int dailyLimit = quota.dailyMaxSeconds;
        String timezone = calendar.timezone;
        List weekendDays = calendar.weekendDays;
        ArrayList errors = new ArrayList();
        int schemaVersion = cfg.schemaVersion;
        // Only schema version 1 is accepted; a document with another version still runs all
        // remaining checks.
        if (schemaVersion != 1) addError("schemaVersion", "UNSUPPORTED_SCHEMA", errors);
        if (f4.h_2.C0(documentId)) addError("documentId", "EMPTY", errors);
        if (cfg.revision < 0) addError("revision", "NEGATIVE", errors);

        // Empty etags are allowed and skip the pattern; a non-empty etag or levelsEtag must match
        // etagPattern.
        X3.t_2 regexPattern = etagPattern;
        if (configEtag.length() > 0 && !regexPattern.e(configEtag)) addError("etag", "INVALID_ETAG", errors);
        if (levelsEtag.length() > 0 && !regexPattern.e(levelsEtag)) addError("levelsEtag", "INVALID_ETAG", errors);

        if (!timestampPattern.e(cfg.updatedAt)) addError("updatedAt", "INVALID_TIMESTAMP", errors);

        StorageMode storageMode = StorageMode.LOCAL;
        StorageMode storageMode2 = StorageMode.LOCAL_MIGRATED;
        // LOCAL and LOCAL_MIGRATED both count as local storage for every rule below.
        boolean isLocal = origin == storageMode || origin == storageMode2;
        // A local document needs an id accepted by f4.o_2.m0 against the fourteen-character prefix
        // quizcfg:local:, and the id must be strictly longer than that prefix, so the bare prefix
        // alone is rejected.
        if (isLocal && (!f4.o_2.m0(documentId, "quizcfg:local:") || documentId.length() <= "quizcfg:local:".length())) {
            addError("documentId", "LOCAL_DOCUMENT_ID_REQUIRED", errors);
        }
        // Local documents must use DIFFICULTY_SECONDS rewards.
        if (isLocal && mode != RewardMode.DIFFICULTY_SECONDS) addError("reward.mode", "LOCAL_REQUIRES_DIFFICULTY_SECONDS", errors);

        // Write plans add two rules: the origin must be local, and FLAT_MINUTES is refused. A
        // local FLAT_MINUTES document in a write plan therefore gets both this error and
        // LOCAL_REQUIRES_DIFFICULTY_SECONDS from above.
        if (isWritePlan) {
            if (!isLocal) addError("origin", "LOCAL_DOCUMENT_REQUIRED", errors);
            if (mode == RewardMode.FLAT_MINUTES) addError("reward.mode", "LOCAL_WRITE_FLAT_MINUTES", errors);
        }

        // The upper comparisons are exclusive, which gives inclusive ranges: questionCount 1 to
        // 1000, timeLimitSec 5 to 1800, extraHoldSec 0 to 2147483 and answerRevealSec 5 to 120.
        // For example, a timeLimitSec of 1800 passes and 1801 fails.
        if (!(1 <= questionCount && 1001 > questionCount)) addError("rules.questionCount", "OUT_OF_RANGE", errors);
        if (!(5 <= duration && 1801 > duration)) addError("rules.timeLimitSec", "OUT_OF_RANGE", errors);
        if (!(qfr.extraHoldSec >= 0 && 2147484 > qfr.extraHoldSec)) addError("rules.feedback.extraHoldSec", "OUT_OF_RANGE", errors);
        if (!(5 <= qfr.answerRevealSec && 121 > qfr.answerRevealSec)) addError("rules.feedback.answerRevealSec", "OUT_OF_RANGE", errors);
        // Turning autoNext on requires the document's required capabilities to list
        // FEEDBACK_AUTO_NEXT; with autoNext off, that list is not consulted.
        if (qfr.autoNext && !requirements.required.contains(ItemType.FEEDBACK_AUTO_NEXT)) addError("rules.feedback.autoNext", "CAPABILITY_NOT_DECLARED", errors);

        // sourceOrder must have exactly three entries, and its I3.p_2.i1 form must equal the set
        // of WRONG, PUBLIC and PERSONAL; a list of any other length fails before that comparison.
        Set source = I3.G_2.V(new QuizAnswerScope2[]{QuizAnswerScope2.WRONG, QuizAnswerScope2.PUBLIC, QuizAnswerScope2.PERSONAL});
        if (order.size() != source.size() || !I3.p_2.i1(order).equals(source)) addError("rules.sourceOrder", "INVALID_ORDER", errors);

        // Stops at the first item for which f4.h_2.C0 holds, so EMPTY_ITEM is reported once
        // however many such items there are.
        Iterator it = subjects.iterator();
        while (true) {
            if (!it.hasNext()) break;
            if (f4.h_2.C0((String) it.next())) {
                addError("rules.subjects", "EMPTY_ITEM", errors);
                break;
            }
        }
        // DUPLICATE is decided by comparing the list's size with the size of I3.p_2.i1 of it; the
        // same comparison is used for weekendDays, unitNos, unitGroups and questionTypes.
        if (subjects.size() != I3.p_2.i1(subjects).size()) addError("rules.subjects", "DUPLICATE", errors);

        // Legacy rules are optional here, but when present each field is range-checked, all
        // inclusive: minCorrectCount 1 to 1000, minutesPerPoint and minutesPerQuestion 1 to 30,
        // and pointsPerQuestion 1 to 5.
        if (legacy != null) {
            if (!(1 <= legacy.minCorrectCount && 1001 > legacy.minCorrectCount)) addError("rules.legacy.minCorrectCount", "OUT_OF_RANGE", errors);
            if (!(1 <= legacy.minutesPerPoint && 31 > legacy.minutesPerPoint)) addError("rules.legacy.minutesPerPoint", "OUT_OF_RANGE", errors);
            if (!(1 <= legacy.minutesPerQuestion && 31 > legacy.minutesPerQuestion)) addError("rules.legacy.minutesPerQuestion", "OUT_OF_RANGE", errors);
            if (!(1 <= legacy.pointsPerQuestion && 6 > legacy.pointsPerQuestion)) addError("rules.legacy.pointsPerQuestion", "OUT_OF_RANGE", errors);
        }
        // Each profile that is present is validated whatever the mode; a missing weekday or
        // weekend profile is never an error.
        QuizRewardProfile quizDifficultySeconds = cycles.defaultProfile;
        if (quizDifficultySeconds != null) validateProfile("reward.profiles.default", quizDifficultySeconds, errors);
        QuizRewardProfile quizRewardProfile = cycles.weekdayProfile;
        if (quizRewardProfile != null) validateProfile("reward.profiles.weekday", quizRewardProfile, errors);
        QuizRewardProfile quizRewardProfile2 = cycles.weekendProfile;
        if (quizRewardProfile2 != null) validateProfile("reward.profiles.weekend", quizRewardProfile2, errors);

        // Branches on enum position: ordinal 0 is DIFFICULTY_SECONDS, which needs a default
        // profile, and ordinal 1 is FLAT_MINUTES, which needs legacy rules. Reordering RewardMode
        // would swap these requirements, and any other ordinal throws F0.e_2.
        int ordinal = mode.ordinal();
        if (ordinal == 0) {
            if (quizDifficultySeconds == null) addError("reward.profiles.default", "REQUIRED", errors);
        } else {
            if (ordinal != 1) throw new F0.e_2(0);
            if (legacy == null) {
                addError("rules.legacy", "REQUIRED_FOR_FLAT_MINUTES", errors);
            } else {
                if (legacy.minutesPerQuestion < 1) addError("rules.legacy.minutesPerQuestion", "OUT_OF_RANGE", errors);
                if (legacy.minCorrectCount < 1) addError("rules.legacy.minCorrectCount", "OUT_OF_RANGE", errors);
            }
        }

        // Zero is accepted as a value of its own; any other daily limit must lie between 60 and
        // 36000 seconds inclusive, so 59 fails while 0 and 60 pass.
        if (dailyLimit != 0 && !(60 <= dailyLimit && 36001 > dailyLimit)) addError("quota.dailyMaxSeconds", "OUT_OF_RANGE", errors);

        // Only the exact identifier Asia/Shanghai is accepted, and the comparison is
        // case-sensitive.
        if (!timezone.equals("Asia/Shanghai")) addError("calendar.timezone", "UNSUPPORTED_TIMEZONE", errors);

        // An empty list gets only EMPTY and skips the range and duplicate checks. Otherwise each
        // day must be 1 to 7 inclusive, with OUT_OF_RANGE reported at most once, and duplicates
        // are reported separately, so [0, 3, 3] yields both OUT_OF_RANGE and DUPLICATE.
        if (weekendDays.isEmpty()) {
            addError("calendar.weekendDays", "EMPTY", errors);
        } else {
            Iterator it2 = weekendDays.iterator();
            while (it2.hasNext()) {
                int i = ((Number) it2.next()).intValue();
                if (!(1 <= i && 8 > i)) {
                    addError("calendar.weekendDays", "OUT_OF_RANGE", errors);
                    break;
                }
            }
            if (weekendDays.size() != I3.p_2.i1(weekendDays).size()) addError("calendar.weekendDays", "DUPLICATE", errors);
        }

        // More than 20 levels is flagged, but every level is still checked below.
        if (levels.size() > 20) addError("levels", "LEVEL_LIMIT_20", errors);

        // Both sets are shared across the whole loop: existingIds holds every non-empty levelId
        // seen so far and existingScopes every local scope key, so a repeat is reported only
        // against the later index.
        LinkedHashSet existingIds = new LinkedHashSet();
        LinkedHashSet existingScopes = new LinkedHashSet();

        boolean isLocal2 = (origin == storageMode || origin == storageMode2);
        
        int i2 = 0;
        for (Object obj : levels) {
            int i3 = i2 + 1;
            // The counter can only be negative after overflowing int, and in that case
            // PolicyHelpers.throwIndexOverflow is called before any path is built.
            if (i2 < 0) {
                PolicyHelpers.throwIndexOverflow();
                throw null;
            }
            QuizLevelDoc level = (QuizLevelDoc) obj;
            // Path prefix of this level, e.g. "levels[0]"
            String idx = BuilderHelpers.indexedPath(i2, "levels[", "]");
            
            String levelId = level.levelId;
            LevelOrigin levelOrigin = level.origin;
            
            // The prefix check runs only for non-empty ids, so an empty id gets EMPTY alone. The
            // first occurrence of an id is kept, and later ones are marked DUPLICATE.
            if (f4.h_2.C0(levelId)) {
                addError(idx + ".levelId", "EMPTY", errors);
            } else {
                if (!existingIds.add(levelId)) addError(idx + ".levelId", "DUPLICATE", errors);
                
                // Origin ordinal 0 requires the cloud: prefix and ordinal 1 the local: prefix,
                // each tested with f4.o_2.m0; any other ordinal throws F0.e_2.
                int ordinalLevel = levelOrigin.ordinal();
                boolean prefixMatch;
                if (ordinalLevel == 0) {
                    prefixMatch = f4.o_2.m0(levelId, "cloud:");
                } else if (ordinalLevel == 1) {
                    prefixMatch = f4.o_2.m0(levelId, "local:");
                } else {
                    throw new F0.e_2(0);
                }
                if (!prefixMatch) addError(idx + ".levelId", "PREFIX_MISMATCH", errors);
            }

            // A local document may not contain cloud-origin levels.
            if (isLocal2 && levelOrigin == LevelOrigin.CLOUD) {
                addError(idx + ".origin", "CLOUD_LEVEL_IN_LOCAL", errors);
            }

            List sources = level.sources;
            // An empty sources list gets only EMPTY. GRADE is valid only as the single source, so
            // [GRADE] passes and GRADE alongside any other source fails.
            if (sources.isEmpty()) addError(idx + ".sources", "EMPTY", errors);
            if (sources.contains(QuestionSource.GRADE) && sources.size() != 1) {
                addError(idx + ".sources", "GRADE_MUST_BE_ALONE", errors);
            }

            List subjects2 = level.subjects;
            // One qualifying subject is enough to raise EMPTY_ITEM once for this level.
            boolean anyBlank = false;
            if (!subjects2.isEmpty()) {
                 for (Object s : subjects2) {
                    if (f4.h_2.C0((String) s)) {
                        anyBlank = true;
                        break;
                    }
                }
            }
            if (anyBlank) addError(idx + ".subjects", "EMPTY_ITEM", errors);

            // Cloud levels draw from cloudScopeTypes and all other origins from localScopeTypes; a
            // null scopeType is not checked.
            Set allowedScopes = (levelOrigin == LevelOrigin.CLOUD) ? cloudScopeTypes : localScopeTypes;
            String scopeType = level.scopeType;
            if (scopeType != null && !allowedScopes.contains(scopeType)) {
                addError(idx + ".scopeType", "INVALID", errors);
            }

            // Unit numbers and unit groups must each be at least 1 and free of repeats, and a
            // range error is reported once per list.
            List unitNos = level.unitNos;
            boolean anyInvalidUnit = false;
            if (!unitNos.isEmpty()) {
                 for (Object u : unitNos) {
                    if (((Number) u).intValue() < 1) {
                        anyInvalidUnit = true;
                        break;
                    }
                }
            }
            if (anyInvalidUnit) addError(idx + ".unitNos", "OUT_OF_RANGE", errors);
            
            if (unitNos.size() != I3.p_2.i1(unitNos).size()) addError(idx + ".unitNos", "DUPLICATE", errors);

            List unitGroups = level.unitGroups;
            boolean anyInvalidGroup = false;
            if (!unitGroups.isEmpty()) {
                 for (Object g : unitGroups) {
                    if (((Number) g).intValue() < 1) {
                        anyInvalidGroup = true;
                        break;
                    }
                }
            }
            if (anyInvalidGroup) addError(idx + ".unitGroups", "OUT_OF_RANGE", errors);

            if (unitGroups.size() != I3.p_2.i1(unitGroups).size()) addError(idx + ".unitGroups", "DUPLICATE", errors);

            // grade, semester, difficulty and advisoryQuestionCount are optional: a null value
            // skips its check, while a present value must pass it, and grade has only the lower
            // bound 1.
            Integer grade = level.grade;
            if (grade != null && grade < 1) addError(idx + ".grade", "OUT_OF_RANGE", errors);

            Integer semester = level.semester;
            if (semester != null && !new c4.g_2(1, 2, 1).a(semester)) addError(idx + ".semester", "OUT_OF_RANGE", errors);
            
            String difficulty = level.difficulty;
            if (difficulty != null && !difficulties.contains(difficulty)) addError(idx + ".difficulty", "INVALID", errors);
            
            Integer advisoryQuestionCount = level.advisoryQuestionCount;
            if (advisoryQuestionCount != null && !new c4.g_2(1, 1000, 1).a(advisoryQuestionCount)) {
                addError(idx + ".advisoryQuestionCount", "OUT_OF_RANGE", errors);
            }

            if (level.sortNo < 0) addError(idx + ".sortNo", "OUT_OF_RANGE", errors);

            List qTypes = level.questionTypes;
            if (qTypes.size() != I3.p_2.i1(qTypes).size()) addError(idx + ".questionTypes", "DUPLICATE", errors);

            // Only LOCAL levels need a localScope. Its fields go to
            // PolicyHelpers.createCurriculumEntry, and a null result marks the scope INVALID.
            // Otherwise its toKey() must be unique across the document's local levels, so when two
            // local levels share a key the second gets DUPLICATE.
            if (levelOrigin == LevelOrigin.LOCAL) {
                QuizLocalScope localScope = level.localScope;
                if (localScope == null) {
                    addError(idx + ".localScope", "REQUIRED", errors);
                } else {
                    QuizAnswerScope scope = PolicyHelpers.createCurriculumEntry(
                        localScope.grade, localScope.semester, localScope.subject, 
                        localScope.textbook, localScope.scopeType, localScope.unitNo, localScope.difficulty
                    );
                    if (scope == null) {
                        addError(idx + ".localScope", "INVALID", errors);
                    } else {
                        String key = scope.toKey();
                        if (!existingScopes.add(key)) addError(idx + ".localScope", "DUPLICATE", errors);
                    }
                }
            }
            i2 = i3;
        }
        return errors;
    }

    /**
     * path is a profile prefix such as reward.profiles.default, and each error field is that
     * prefix with the member appended, for example reward.profiles.default.maxEarnedSeconds.
     * maxEarnedSeconds must be 60 to 10800 and minUnlockSeconds 0 to 2147483640, both inclusive.
     */
    public static void validateProfile(String path, QuizRewardProfile prof, ArrayList errors) {
        validateDifficultySeconds(path.concat(".correctSeconds"), prof.correctSeconds, errors);
        validateDifficultySeconds(path.concat(".penaltySeconds"), prof.penaltySeconds, errors);

        int i = prof.maxEarnedSeconds;
        if (!(60 <= i && 10801 > i)) addError(path.concat(".maxEarnedSeconds"), "OUT_OF_RANGE", errors);

        int i2 = prof.minUnlockSeconds;
        if (!(i2 >= 0 && 2147483641 > i2)) addError(path.concat(".minUnlockSeconds"), "OUT_OF_RANGE", errors);
    }

    /**
     * Each difficulty value must be 0 to 1800 seconds inclusive; the difficulty name is appended to
     * path, for example
     * reward.profiles.default.correctSeconds with .EASY.
     */
    public static void validateDifficultySeconds(String path, QuizDifficultySeconds seconds, ArrayList errors) {
        int i = seconds.easy;
        if (!(i >= 0 && 1801 > i)) addError(path + ".EASY", "OUT_OF_RANGE", errors);

        int i2 = seconds.medium;
        if (!(i2 >= 0 && 1801 > i2)) addError(path + ".MEDIUM", "OUT_OF_RANGE", errors);

        int i3 = seconds.hard;
        if (!(i3 >= 0 && 1801 > i3)) addError(path + ".HARD", "OUT_OF_RANGE", errors);
    }
}
