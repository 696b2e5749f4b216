/*
 * Builds and checks the local quiz plan document. buildLocalState makes a first document from a
 * QuizConfig (the defaults or a migrated legacy config) and the legacy answer scopes, one LOCAL
 * level per scope. withComputedFields stamps levelsEtag and etag from the content, and
 * mergeLevelLists is the write-side check: the CurriculumValidator rules plus the level packages.
 * Level packages live in extensions.local.levelPackages: parseLevelPackages reads them,
 * withLevelPackages writes them, and resolveLevelPackages gives a document without packages one
 * package per local level and saves it. buildQuizSettings turns a document into the QuizConfig a
 * round runs with. host must be installed (the application context) before the stores are used.
 */
package app.quiz;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import quiz.AnswerKindFilter;
import quiz.CollectionScope;
import quiz.Course;
import quiz.CurriculumValidator;
import quiz.ExtraPracticeRules;
import quiz.FeedbackRules;
import quiz.GradingSource;
import quiz.HandoffMode;
import quiz.ItemRef;
import quiz.LevelOrigin;
import quiz.NoRef;
import quiz.PresetBank;
import quiz.PresetScope;
import quiz.QuestionSource;
import quiz.QuestionType;
import quiz.QuizAnswerScope;
import quiz.QuizAnswerScope2;
import quiz.QuizCalendar;
import quiz.QuizConfig;
import quiz.QuizConfigDocument;
import quiz.QuizDifficultySeconds;
import quiz.QuizJsonHashing;
import quiz.QuizLegacyRules;
import quiz.QuizLevelDoc;
import quiz.QuizLevelPackage;
import quiz.QuizLocalScope;
import quiz.QuizQuestionPolicy;
import quiz.QuizQuota;
import quiz.QuizRequirements;
import quiz.QuizReward;
import quiz.QuizRewardProfile;
import quiz.QuizRewardProfiles;
import quiz.QuizRules;
import quiz.QuotaEnforcement;
import quiz.ResourceLimit;
import quiz.RewardMode;
import quiz.StorageMode;

public abstract class QuizStore4 {
    /** The application context, installed at start; the stores refuse to run without it. */
    public static volatile Context host;

    /**
     * Key of the array inside extensions.local; parseLevelPackages reads it and withLevelPackages
     * writes it, so renaming it leaves packages already stored unread.
     */
    private static final String PACKAGES_KEY = "levelPackages";

    /** The Integer under key, or null when it is absent, null or not a whole number. */
    public static Integer optIntegerValue(String key, JSONObject json) {
        Object value = json.opt(key);
        // A Number counts only if it is whole and fits an int: 3.0 gives 3, 3.5 fails because 3.5
        // != 3, and 3_000_000_000L fails because intValue wraps while doubleValue does not; the
        // string "3" is not a Number and gives null.
        if (value instanceof Number && ((Number) value).doubleValue() == ((Number) value).intValue()) {
            return ((Number) value).intValue();
        }
        return null;
    }

    /** The legacy answer scope keys (QuizAnswerScope.toKey), empty when none are stored, null when unreadable. */
    public static List<String> loadAnswerScopes() {
        // Both keys are user-scoped through QuizStore3.userScopedKey; the list key wins, and the
        // single-scope key is read only when the list is absent.
        String many = KeyValueStore_getString(QuizStore3.userScopedKey("quiz.answerScopes"));
        String one = KeyValueStore_getString(QuizStore3.userScopedKey("quiz.answerScope"));
        try {
            // With neither key stored, the empty array makes the loop skip and the method returns
            // an empty list, which callers can tell apart from null.
            JSONArray array = many != null ? new JSONArray(many)
                    : one != null ? new JSONArray().put(new JSONObject(one)) : new JSONArray();
            ArrayList<String> keys = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                QuizAnswerScope scope = scopeFromJson(array.getJSONObject(i));
                // One invalid scope fails the whole load rather than being skipped, so a partly
                // readable store is reported as unreadable.
                if (scope == null) {
                    return null;
                }
                // Duplicate scopes are dropped while first-seen order is kept; contains is a
                // linear scan, which is fine for a handful of scopes.
                if (!keys.contains(scope.toKey())) {
                    keys.add(scope.toKey());
                }
            }
            return keys;
        } catch (JSONException e) {
            return null;
        }
    }

    private static String KeyValueStore_getString(String key) {
        return app.policy.KeyValueStore.getString(key, null);
    }

    public static QuizAnswerScope scopeFromJson(JSONObject json) {
        // A missing grade or semester defaults to 0, which the range check below rejects.
        int grade = json.optInt("grade", 0);
        int semester = json.optInt("semester", 0);
        // Trimming and uppercasing make " math" and "MATH" the same scope and the same key.
        String subject = json.optString("subject", "").trim().toUpperCase(java.util.Locale.ROOT);
        String textbook = json.optString("textbook", "").trim().toUpperCase(java.util.Locale.ROOT);
        String scopeType = json.optString("scopeType", "").trim().toUpperCase(java.util.Locale.ROOT);
        Integer unitNo = optIntegerValue("unitNo", json);
        // An absent or JSON-null difficulty gives null; a blank one gives "" and is later treated
        // as no difficulty.
        String difficulty = json.isNull("difficulty") ? null : json.optString("difficulty", "").trim().toUpperCase(java.util.Locale.ROOT);
        // Rules kept: grade at least 1, semester 1 or 2, non-empty subject and textbook, a known
        // scopeType, and a difficulty from DIFFICULTIES when one is given; unitNo is not
        // range-checked, and a fractional unitNo becomes null instead of failing.
        if (grade < 1 || semester < 1 || semester > 2 || subject.isEmpty() || textbook.isEmpty()
                || !QuizAnswerScope.EXAM_SCOPE_TYPES.contains(scopeType)
                || (difficulty != null && !difficulty.isEmpty() && !QuizAnswerScope.DIFFICULTIES.contains(difficulty))) {
            return null;
        }
        return new QuizAnswerScope(grade, semester, subject, textbook, scopeType, unitNo,
                difficulty == null || difficulty.isEmpty() ? null : difficulty);
    }

    private static QuizAnswerScope scopeFromKey(String key) {
        // Expects exactly seven pipe-separated fields: grade, semester, subject, textbook,
        // scopeType, unitNo, difficulty, with "-" for an absent unit or difficulty. The -1 limit
        // keeps trailing empty fields, so the count of seven stays exact.
        String[] parts = key.split("\\|", -1);
        if (parts.length != 7) {
            return null;
        }
        try {
            return new QuizAnswerScope(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), parts[2], parts[3],
                    parts[4], parts[5].equals("-") ? null : Integer.valueOf(parts[5]), parts[6].equals("-") ? null : parts[6]);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * A first local document: rules and reward profile from config (minutes become seconds), the
     * answer reveal time, one LOCAL level per scope key, and the content hashes.
     */
    public static QuizConfigDocument buildLocalState(String installId, long nowMs, QuizConfig config,
                                                     int answerDisplaySec, List<String> scopes, boolean migrated) {
        // The reveal time is clamped to 5..120 seconds: 3 becomes 5, and 200 becomes 120.
        FeedbackRules feedback = new FeedbackRules(config.feedbackExtraHoldSec,
                Math.max(5, Math.min(120, answerDisplaySec)), false, new JSONObject());
        QuizRules rules = new QuizRules(config.pullCount, config.defaultTimeLimitSec, feedback, config.shuffleOptions,
                config.showPinyin, new ArrayList<>(java.util.Arrays.asList(QuizAnswerScope2.WRONG, QuizAnswerScope2.PUBLIC,
                QuizAnswerScope2.PERSONAL)), new ArrayList<>(),
                new QuizLegacyRules(config.minCorrectCount, config.minutesPerPoint, config.minutesPerQuestion,
                        config.pointsPerQuestion, new JSONObject()),
                new ExtraPracticeRules(config.extraPracticeEnabled, new JSONObject()), new JSONObject());
        // Minutes become seconds; the earning cap is clamped to 60..10800 s, so maxEarnedMinutes
        // 240 (14400 s) is stored as 10800. buildQuizSettings divides it back into minutes.
        QuizRewardProfile profile = new QuizRewardProfile(
                new QuizDifficultySeconds(config.easyRewardMinutes * 60, config.mediumRewardMinutes * 60,
                        config.hardRewardMinutes * 60, new JSONObject()),
                new QuizDifficultySeconds(config.easyPenaltyMinutes * 60, config.mediumPenaltyMinutes * 60,
                        config.hardPenaltyMinutes * 60, new JSONObject()),
                Math.max(60, Math.min(10800, config.maxEarnedMinutes * 60)), config.minUnlockMinutes * 60);
        ArrayList<QuizLevelDoc> levels = new ArrayList<>();
        // Keys that scopeFromKey cannot parse are skipped silently, and sortNo is the count of
        // levels already added. The sort numbers therefore stay 0, 1, 2, ... with no gaps even
        // when a key is dropped.
        for (String key : scopes) {
            QuizAnswerScope scope = scopeFromKey(key);
            if (scope != null) {
                levels.add(localLevel(scope, levels.size()));
            }
        }
        // The timestamp is always written in UTC, whatever the device's zone.
        String updatedAt = isoTime(nowMs);
        JSONObject extensions = new JSONObject();
        try {
            // An empty local object is written so that later reads find extensions.local; with no
            // levelPackages array inside it, parseLevelPackages reports NoLevelPackages.
            extensions.put("local", new JSONObject());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // Revision starts at 0. migrated picks LOCAL_MIGRATED with MIGRATION over LOCAL with
        // TV_LOCAL_EDIT, and the question policy allows every QuestionType.
        QuizConfigDocument doc = new QuizConfigDocument(1, "quizcfg:local:" + installId, 0L, "", "",
                migrated ? StorageMode.LOCAL_MIGRATED : StorageMode.LOCAL, updatedAt,
                migrated ? HandoffMode.MIGRATION : HandoffMode.TV_LOCAL_EDIT, true, rules,
                new QuizReward(RewardMode.DIFFICULTY_SECONDS, new QuizRewardProfiles(profile, 0), new JSONObject()),
                new QuizQuota(0, QuotaEnforcement.LOCAL, new JSONObject()),
                new QuizCalendar("Asia/Shanghai", new ArrayList<>(java.util.Arrays.asList(6, 7)), new JSONObject()),
                new QuizQuestionPolicy(new ArrayList<>(java.util.Arrays.asList(QuestionType.values())),
                        GradingSource.LOCAL_OR_SERVER, new JSONObject()),
                new QuizRequirements(new ArrayList<>(), new ArrayList<>(), new JSONObject()),
                levels, extensions, new JSONObject());
        // Hashing comes last because both hashes cover the content assembled above.
        return withComputedFields(doc);
    }

    private static QuizLevelDoc localLevel(QuizAnswerScope scope, int sortNo) {
        // Each run of non-alphanumeric characters becomes one dash and the result is lowercased.
        // For example, a key "3|1|MATH|PEP|U|-|-" gives "local:3-1-math-pep-u-", because the
        // trailing "|-|-" collapses into a single dash.
        String levelId = "local:" + scope.toKey().replaceAll("[^A-Za-z0-9]+", "-").toLowerCase(java.util.Locale.ROOT);
        // The display name is the subject and grade, such as "MATH 3", and the level starts
        // enabled.
        return new QuizLevelDoc(levelId, LevelOrigin.LOCAL, scope.subject + " " + scope.grade, true, sortNo,
                new ArrayList<>(Collections.singletonList(QuestionSource.LOCAL)),
                new ArrayList<>(Collections.singletonList(scope.subject)), scope.scopeType,
                scope.unitNo != null ? new ArrayList<>(Collections.singletonList(scope.unitNo)) : new ArrayList<>(),
                new ArrayList<>(), scope.grade, scope.semester, null, scope.textbook, scope.difficulty, null,
                new ArrayList<>(), null, null,
                new QuizLocalScope(scope.grade, scope.semester, scope.subject, scope.textbook, scope.scopeType,
                        scope.unitNo, scope.difficulty, new JSONObject()),
                new JSONObject());
    }

    private static String isoTime(long nowMs) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe; the
        // output has whole seconds and no milliseconds.
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(new java.util.Date(nowMs));
    }

    /** Stamps levelsEtag from the levels, then etag from the content. */
    public static QuizConfigDocument withComputedFields(QuizConfigDocument doc) {
        // The order matters: levelsEtag is set first, and contentHash is then taken over the copy
        // that already carries it, so etag changes whenever the level list does.
        QuizConfigDocument listed = QuizConfigDocument.copy(doc, 0L, QuizJsonHashing.listHash(doc.levels), null, null,
                null, null, null, null, null, 0x3FFF7);
        return QuizConfigDocument.copy(listed, 0L, null, QuizJsonHashing.contentHash(listed), null, null, null,
                null, null, null, 0x3FFEF);
    }

    /** Problems a local document may carry and still be read: none beyond the validator's. */
    public static List<ResourceLimit> collectValidationErrors(QuizConfigDocument doc) {
        // Only a BrokenResult yields errors. NoLevelPackages and a PresentResult pass, even one
        // over the limit of 20, so overLimit never blocks a write.
        ActionResult packages = parseLevelPackages(doc);
        return packages instanceof BrokenResult ? toLimits(((BrokenResult) packages).errors) : Collections.emptyList();
    }

    /** Every problem that keeps a local document from being written. */
    public static List<ResourceLimit> mergeLevelLists(QuizConfigDocument doc) {
        // The validator's list is copied into a fresh ArrayList so that package errors can be
        // appended to it.
        ArrayList<ResourceLimit> errors = new ArrayList<ResourceLimit>(CurriculumValidator.validate(doc, true));
        errors.addAll(collectValidationErrors(doc));
        return errors;
    }

    private static List<ResourceLimit> toLimits(List errors) {
        ArrayList<ResourceLimit> out = new ArrayList<>();
        for (Object error : errors) {
            // All package errors share one path, and the message is the raw error text, for
            // example "levelPackages[2]:INVALID".
            out.add(new ResourceLimit("extensions.local.levelPackages", String.valueOf(error), null, null));
        }
        return out;
    }

    /** The level packages of a document, read from extensions.local.levelPackages. */
    public static ActionResult parseLevelPackages(QuizConfigDocument doc) {
        JSONObject local = doc.extensions.optJSONObject("local");
        // A missing local object and a missing or non-array levelPackages both mean no packages.
        // An empty array is a PresentResult with zero packages, so resolveLevelPackages will not
        // regenerate them.
        JSONArray array = local != null ? local.optJSONArray(PACKAGES_KEY) : null;
        if (array == null) {
            return NoLevelPackages.INSTANCE;
        }
        ArrayList<QuizLevelPackage> packages = new ArrayList<>();
        ArrayList<String> errors = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // Entries that are not objects and packages that fail to parse are both reported by
            // index. Every entry is checked before returning, so one bad entry rejects the whole
            // set.
            QuizLevelPackage pkg = item != null ? packageFromJson(item) : null;
            if (pkg == null) {
                errors.add("levelPackages[" + i + "]:INVALID");
            } else {
                packages.add(pkg);
            }
        }
        if (!errors.isEmpty()) {
            return new BrokenResult(errors);
        }
        // Packages are still returned when there are more than 20 (say 21); only the overLimit
        // flag is raised.
        return new PresentResult(packages, packages.size() > 20);
    }

    private static QuizLevelPackage packageFromJson(JSONObject json) {
        String id = json.optString("id", "");
        String name = json.optString("name", "");
        JSONArray sources = json.optJSONArray("sources");
        // id and a sources array are required; name may be empty.
        if (id.isEmpty() || sources == null) {
            return null;
        }
        ArrayList<ItemRef> refs = new ArrayList<>();
        // Any unreadable source rejects the whole package rather than just that source.
        for (int i = 0; i < sources.length(); i++) {
            JSONObject source = sources.optJSONObject(i);
            if (source == null) {
                return null;
            }
            String type = source.optString("type", "");
            if (type.equals("course")) {
                JSONObject scope = source.optJSONObject("scope");
                QuizAnswerScope answerScope = scope != null ? scopeFromJson(scope) : null;
                // answerKind defaults to "ANY" and must match an enum constant name exactly,
                // including case.
                AnswerKindFilter kind = enumOf(AnswerKindFilter.values(), source.optString("answerKind", "ANY"));
                if (answerScope == null || kind == null) {
                    return null;
                }
                refs.add(new Course(answerScope, kind, 0));
            } else if (type.equals("collection")) {
                // The collection id is not checked here, so an empty id is accepted.
                refs.add(new CollectionScope(source.optString("id", "")));
            } else if (type.equals("preset")) {
                PresetBank bank = enumOf(PresetBank.values(), source.optString("bank", ""));
                if (bank == null) {
                    return null;
                }
                refs.add(new PresetScope(bank));
            } else if (type.equals("none")) {
                refs.add(NoRef.INSTANCE);
            } else {
                return null;
            }
        }
        // enabled defaults to true when absent.
        return new QuizLevelPackage(id, name, refs, json.optBoolean("enabled", true));
    }

    /**
     * Matches by exact constant name, case included, and gives null for an unknown name, where
     * Enum.valueOf would throw.
     */
    private static <E extends Enum<E>> E enumOf(E[] values, String name) {
        for (E value : values) {
            if (value.name().equals(name)) {
                return value;
            }
        }
        return null;
    }

    private static JSONObject packageToJson(QuizLevelPackage pkg) throws JSONException {
        JSONArray sources = new JSONArray();
        for (ItemRef ref : pkg.sources) {
            if (ref instanceof Course) {
                // The type strings and field names must match those packageFromJson reads. Any ref
                // other than Course, CollectionScope or PresetScope is written as "none".
                sources.put(new JSONObject().put("type", "course").put("scope", ((Course) ref).scope.toJson())
                        .put("answerKind", ((Course) ref).answerKind.name()));
            } else if (ref instanceof CollectionScope) {
                sources.put(new JSONObject().put("type", "collection").put("id", ((CollectionScope) ref).collectionId));
            } else if (ref instanceof PresetScope) {
                sources.put(new JSONObject().put("type", "preset").put("bank", ((PresetScope) ref).bank.name()));
            } else {
                sources.put(new JSONObject().put("type", "none"));
            }
        }
        return new JSONObject().put("id", pkg.id).put("name", pkg.name).put("enabled", pkg.enabled).put("sources", sources);
    }

    /** The document with its extensions.local.levelPackages replaced, hashes recomputed. */
    public static QuizConfigDocument withLevelPackages(QuizConfigDocument doc, List<QuizLevelPackage> packages) {
        try {
            // The extensions are copied through their text, a deep copy, so the caller's document
            // is not modified; other keys under extensions and local are kept.
            JSONObject extensions = new JSONObject(doc.extensions.toString());
            JSONObject local = extensions.optJSONObject("local");
            local = local != null ? local : new JSONObject();
            JSONArray array = new JSONArray();
            for (QuizLevelPackage pkg : packages) {
                array.put(packageToJson(pkg));
            }
            local.put(PACKAGES_KEY, array);
            extensions.put("local", local);
            // The hashes are recomputed after the packages go in, so etag reflects them.
            return withComputedFields(QuizConfigDocument.copy(doc, 0L, null, null, null, null, null, null, null,
                    extensions, 0x2FFFF));
        } catch (JSONException e) {
            // A JSONException is turned into an unchecked exception, so callers do not have to
            // declare it.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Gives the local document one package per LOCAL level (a Course over its local scope) and
     * saves it. EmptyPackages when it has no such level, UnreadableResult2 when it cannot be
     * loaded or saved or its stored packages cannot be read.
     */
    public static PackageResult resolveLevelPackages(long nowMs) {
        QuizDocStore store = QuizDocRepository.store;
        // The store lock is held from load to save so that the revision handed to
        // saveLocalDocument is still the one this document was loaded at.
        synchronized (store.lock) {
            LoadResult loaded = store.loadDocument(nowMs);
            if (!(loaded instanceof DocumentOk)) {
                // Errors from an unreadable document pass through; any other load failure becomes
                // the single code "quiz.doc.local:UNAVAILABLE".
                List errors = loaded instanceof UnreadableResult ? ((UnreadableResult) loaded).errors
                        : Collections.singletonList("quiz.doc.local:UNAVAILABLE");
                return new UnreadableResult2(errors);
            }
            QuizConfigDocument doc = ((DocumentOk) loaded).document;
            ActionResult existing = parseLevelPackages(doc);
            if (existing instanceof BrokenResult) {
                return new UnreadableResult2(((BrokenResult) existing).errors);
            }
            // Stored packages are returned as they are, and false marks that nothing was saved on
            // this call.
            if (existing instanceof PresentResult) {
                PresentResult present = (PresentResult) existing;
                return new QuizDocumentOk(doc, present.packages, false, present.overLimit);
            }
            ArrayList<QuizLevelPackage> packages = new ArrayList<>();
            for (QuizLevelDoc level : doc.levels) {
                QuizLocalScope local = level.localScope;
                // Only LOCAL levels that carry a localScope become packages; cloud levels and
                // levels without a scope are skipped.
                if (level.origin != LevelOrigin.LOCAL || local == null) {
                    continue;
                }
                QuizAnswerScope scope = new QuizAnswerScope(local.grade, local.semester, local.subject, local.textbook,
                        local.scopeType, local.unitNo, local.difficulty);
                // The package reuses the level's id, name and enabled flag, so each generated
                // package matches its level one to one.
                packages.add(new QuizLevelPackage(level.levelId, level.name,
                        new ArrayList<ItemRef>(Collections.singletonList(new Course(scope, AnswerKindFilter.ANY, 0))),
                        level.enabled));
            }
            if (packages.isEmpty()) {
                return EmptyPackages.INSTANCE;
            }
            QuizConfigDocument updated = withLevelPackages(doc, packages);
            // The loaded revision is passed as the base of the save. A failure is reported through
            // the SaveResult's text, such as "quiz.doc.local:NoMigration".
            SaveResult saved = store.saveLocalDocument(updated, doc.revision, HandoffMode.TV_LOCAL_EDIT, nowMs);
            if (!(saved instanceof ValidDocument)) {
                return new UnreadableResult2(Collections.singletonList("quiz.doc.local:" + saved));
            }
            // Returns the document as the store saved it, and true marks the packages as created
            // on this call.
            return new QuizDocumentOk(((ValidDocument) saved).document, packages, true, packages.size() > 20);
        }
    }

    /**
     * The QuizConfig of a round on this document: its rules, the default reward profile in whole
     * minutes, and the legacy values where present; null without a default profile.
     */
    public static QuizConfig buildQuizSettings(QuizConfigDocument doc) {
        QuizRules rules = doc.rules;
        // A document without a default reward profile yields no config at all.
        QuizRewardProfile profile = doc.reward.profiles.defaultProfile;
        if (profile == null) {
            return null;
        }
        QuizLegacyRules legacy = rules.legacy;
        // The legacy values fall back to 5, 1, 5 and 1 when absent. Seconds become whole minutes
        // by integer division (90 s gives 1), and the earning cap is clamped to 1..180 minutes:
        // 10800 s gives 180, and 30 s gives 0, which is raised to 1.
        return new QuizConfig(rules.timeLimitSec, legacy != null ? legacy.minutesPerPoint : 5,
                legacy != null ? legacy.minCorrectCount : 1, Math.max(1, Math.min(180, profile.maxEarnedSeconds / 60)),
                rules.shuffleOptions, rules.feedback.answerRevealSec, rules.feedback.extraHoldSec, rules.questionCount,
                legacy != null ? legacy.minutesPerQuestion : 5, legacy != null ? legacy.pointsPerQuestion : 1,
                profile.correctSeconds.easy / 60, profile.correctSeconds.medium / 60, profile.correctSeconds.hard / 60,
                profile.penaltySeconds.easy / 60, profile.penaltySeconds.medium / 60, profile.penaltySeconds.hard / 60,
                profile.minUnlockSeconds / 60, rules.extraPractice.enabled, rules.showPinyin);
    }
}
