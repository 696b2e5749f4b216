/*
 * Turns a JSON text into a QuizConfigDocument and back again. parse checks for empty or malformed
 * input, then parseDocument walks the root and hands each nested object to a private parser, and
 * those parsers share the read helpers. Every reader adds path/code ResourceLimit records to one
 * shared list instead of throwing, so a single pass reports every problem it reaches. A Success
 * comes back only when every required part is present and the list is still empty. Each parser
 * keeps the keys outside its known-key set as extras, and each serializer starts from a deep copy
 * of those extras and puts the known keys over them, so unrecognised data survives a round trip.
 */
package quiz;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/* Parser and serializer for plan documents.
 *
 * Every problem found while parsing is collected as a path/code pair. Keys that are not
 * known for an object are kept as its extras and written back on serialization.
 */
public abstract class PlanDocumentJson {

    private static final String ROOT_PATH = "";

    // ----- known keys per object; all other keys are kept as extras -----
    public static final Set<String> DOCUMENT_KEYS = I3.G_2.V(new String[]{
            "schemaVersion", "documentId", "revision", "levelsEtag", "etag", "origin",
            "updatedAt", "updatedBy", "enabled", "rules", "reward", "quota", "calendar",
            "questionPolicy", "requirements", "levels", "extensions"});

    public static final Set<String> RULES_KEYS = I3.G_2.V(new String[]{
            "questionCount", "timeLimitSec", "feedback", "shuffleOptions", "showPinyin",
            "sourceOrder", "subjects", "legacy", "extraPractice"});

    /**
     * Only "enabled" is consumed from an extraPractice object, and everything else it holds goes
     * to its extras.
     */
    public static final Set<String> EXTRA_PRACTICE_KEYS = Z3.a_2.I("enabled");

    public static final Set<String> FEEDBACK_KEYS = I3.G_2.V(new String[]{
            "extraHoldSec", "answerRevealSec", "autoNext"});

    public static final Set<String> LEGACY_KEYS = I3.G_2.V(new String[]{
            "minCorrectCount", "minutesPerPoint", "minutesPerQuestion", "pointsPerQuestion"});

    public static final Set<String> REWARD_KEYS = I3.G_2.V(new String[]{"mode", "profiles"});

    public static final Set<String> PROFILE_KEYS = I3.G_2.V(new String[]{"default", "weekday", "weekend"});

    public static final Set<String> DAY_PROFILE_KEYS = I3.G_2.V(new String[]{
            "correctSeconds", "penaltySeconds", "maxEarnedSeconds", "minUnlockSeconds"});

    /**
     * Shared by the correctSeconds and penaltySeconds objects of a day profile, because
     * readDifficultyTimes parses both of them with the same three keys.
     */
    public static final Set<String> DIFFICULTY_KEYS = I3.G_2.V(new String[]{"EASY", "MEDIUM", "HARD"});

    public static final Set<String> QUOTA_KEYS = I3.G_2.V(new String[]{"dailyMaxSeconds", "enforcedBy"});

    public static final Set<String> CALENDAR_KEYS = I3.G_2.V(new String[]{"timezone", "weekendDays"});

    public static final Set<String> QUESTION_POLICY_KEYS = I3.G_2.V(new String[]{"allowedTypes", "judgeMode"});

    public static final Set<String> REQUIREMENTS_KEYS = I3.G_2.V(new String[]{"required", "optional"});

    /**
     * Level keys. sourceScopes and runScope are listed here, but they are kept whole as deep
     * copies on the level rather than split into known keys and extras.
     */
    public static final Set<String> LEVEL_KEYS = I3.G_2.V(new String[]{
            "levelId", "origin", "name", "enabled", "sortNo", "sources", "subjects", "scopeType",
            "unitNos", "unitGroups", "grade", "semester", "textbookId", "textbook", "difficulty",
            "advisoryQuestionCount", "questionTypes", "sourceScopes", "runScope", "localScope"});

    /**
     * Keys consumed by parseLocalScope. Anything else inside a localScope object becomes that
     * scope's extras.
     */
    public static final Set<String> LOCAL_SCOPE_KEYS = I3.G_2.V(new String[]{
            "grade", "semester", "subject", "textbook", "scopeType", "unitNo", "difficulty"});

    // ===== Parsing helpers =====

    public static String readString(JSONObject bag, String key, String path, ArrayList<ResourceLimit> out) {
        // An absent key and an explicit JSON null are treated alike and reported as MISSING. A
        // present non-string value such as 5 or true is reported as NOT_STRING, with no conversion
        // attempted. Either way null is returned, so callers test the result for null and never
        // inspect the list.
        if (!bag.has(key) || bag.isNull(key)) {
            out.add(new ResourceLimit(joinPath(path, key), "MISSING", null, null));
            return null;
        }
        Object v = bag.opt(key);
        if (!(v instanceof String)) {
            out.add(new ResourceLimit(joinPath(path, key), "NOT_STRING", null, null));
            return null;
        }
        return (String) v;
    }

    public static String readOptionalString(JSONObject bag, String key, String path,
                                            ArrayList<ResourceLimit> out) {
        // The optional readers differ from the required ones only here: an absent or null key
        // gives null silently, while a value of the wrong type is still reported.
        if (!bag.has(key) || bag.isNull(key)) return null;
        Object v = bag.opt(key);
        if (!(v instanceof String)) {
            out.add(new ResourceLimit(joinPath(path, key), "NOT_STRING", null, null));
            return null;
        }
        return (String) v;
    }

    public static Integer readRequiredInt(JSONObject bag, String key, String path,
                                          ArrayList<ResourceLimit> out) {
        if (!bag.has(key) || bag.isNull(key)) {
            out.add(new ResourceLimit(joinPath(path, key), "MISSING", null, null));
            return null;
        }
        Object v = bag.opt(key);
        // JSON numbers can arrive as Integer, Long, Double or BigDecimal, so any Number passes the
        // type test. isSafeInt then decides whether the value is whole and within int range before
        // intValue is applied.
        if (!(v instanceof Number) || !isSafeInt((Number) v)) {
            out.add(new ResourceLimit(joinPath(path, key), "NOT_INTEGER", null, null));
            return null;
        }
        return ((Number) v).intValue();
    }

    public static Integer readOptionalInt(JSONObject bag, String key, String path,
                                          ArrayList<ResourceLimit> out) {
        if (!bag.has(key) || bag.isNull(key)) return null;
        Object v = bag.opt(key);
        if (!(v instanceof Number) || !isSafeInt((Number) v)) {
            out.add(new ResourceLimit(joinPath(path, key), "NOT_INTEGER", null, null));
            return null;
        }
        return ((Number) v).intValue();
    }

    public static Boolean readRequiredBoolean(JSONObject bag, String key, String path,
                                              ArrayList<ResourceLimit> out) {
        if (!bag.has(key) || bag.isNull(key)) {
            out.add(new ResourceLimit(joinPath(path, key), "MISSING", null, null));
            return null;
        }
        Object v = bag.opt(key);
        if (!(v instanceof Boolean)) {
            out.add(new ResourceLimit(joinPath(path, key), "NOT_BOOLEAN", null, null));
            return null;
        }
        return (Boolean) v;
    }

    // Reads the optional "enabled" flag of an object.
    public static Boolean readOptionalBoolean(JSONObject bag, String path,
                                              ArrayList<ResourceLimit> out) {
        // The key is fixed to "enabled", so this reader serves only extraPractice objects and
        // levels. Its problem path comes from the caller's prefix, for example
        // rules.extraPractice.enabled.
        if (!bag.has("enabled") || bag.isNull("enabled")) return null;
        Object v = bag.opt("enabled");
        if (!(v instanceof Boolean)) {
            out.add(new ResourceLimit(joinPath(path, "enabled"), "NOT_BOOLEAN", null, null));
            return null;
        }
        return (Boolean) v;
    }

    public static JSONObject readRequiredObject(JSONObject bag, String key, String path,
                                                ArrayList<ResourceLimit> out) {
        if (!bag.has(key) || bag.isNull(key)) {
            out.add(new ResourceLimit(joinPath(path, key), "MISSING", null, null));
            return null;
        }
        Object v = bag.opt(key);
        // A JSONArray found here also fails this test and is reported as NOT_OBJECT, not under a
        // separate code.
        if (!(v instanceof JSONObject)) {
            out.add(new ResourceLimit(joinPath(path, key), "NOT_OBJECT", null, null));
            return null;
        }
        return (JSONObject) v;
    }

    public static JSONObject readOptionalObject(JSONObject bag, String key, String path,
                                                ArrayList<ResourceLimit> out) {
        if (!bag.has(key) || bag.isNull(key)) return null;
        Object v = bag.opt(key);
        if (!(v instanceof JSONObject)) {
            out.add(new ResourceLimit(joinPath(path, key), "NOT_OBJECT", null, null));
            return null;
        }
        return (JSONObject) v;
    }

    public static JSONArray readRequiredArray(JSONObject bag, String key, String path,
                                              ArrayList<ResourceLimit> out) {
        if (!bag.has(key) || bag.isNull(key)) {
            out.add(new ResourceLimit(joinPath(path, key), "MISSING", null, null));
            return null;
        }
        Object v = bag.opt(key);
        if (!(v instanceof JSONArray)) {
            out.add(new ResourceLimit(joinPath(path, key), "NOT_ARRAY", null, null));
            return null;
        }
        return (JSONArray) v;
    }

    public static JSONArray readOptionalArray(JSONObject bag, String key, String path,
                                              ArrayList<ResourceLimit> out) {
        if (!bag.has(key) || bag.isNull(key)) return null;
        Object v = bag.opt(key);
        if (!(v instanceof JSONArray)) {
            out.add(new ResourceLimit(joinPath(path, key), "NOT_ARRAY", null, null));
            return null;
        }
        return (JSONArray) v;
    }

    public static boolean isSafeInt(Number n) {
        // Tests for a whole number and for int range at once. 3.0 gives long 3 and double 3.0,
        // which match, so it passes. 3.5 gives 3 against 3.5 and fails. 3000000000 is whole but
        // lies above Integer.MAX_VALUE, so it fails too.
        long l = n.longValue();
        double d = n.doubleValue();
        return d == (double) l && l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE;
    }

    public static String joinPath(String prefix, String key) {
        // Builds dotted problem paths: ("rules", "feedback") gives rules.feedback. A prefix with
        // no characters returns the key alone, so top-level problems carry bare names such as
        // documentId. Callers append array positions as [i], as in levels[2].sources[0].
        return prefix.isEmpty() ? key : prefix + "." + key;
    }

    public static ArrayList<String> readUpperStringList(JSONArray arr, String path,
                                                        ArrayList<ResourceLimit> out) {
        // All or nothing. The loop goes on after a non-string element so that each bad index gets
        // its own problem, but any failure makes the method return null instead of a partial list.
        // For ["a", 3], a NOT_STRING problem is added at path[1] and null is returned.
        ArrayList<String> result = new ArrayList<>(arr.length());
        boolean ok = true;
        for (int i = 0; i < arr.length(); i++) {
            Object v = arr.opt(i);
            if (!(v instanceof String)) {
                out.add(new ResourceLimit(path + "[" + i + "]", "NOT_STRING", null, null));
                ok = false;
                continue;
            }
            // Each accepted element goes through f4.h_2.W0 and is then upper-cased with
            // Locale.ROOT, so the result does not depend on the default locale of the device.
            result.add(f4.h_2.W0((String) v).toString().toUpperCase(Locale.ROOT));
        }
        return ok ? result : null;
    }

    public static ArrayList<Integer> readIntList(JSONArray arr, String path,
                                                 ArrayList<ResourceLimit> out) {
        // Same all-or-nothing pattern, using isSafeInt. [1, 2.5, 7] records NOT_INTEGER at path[1]
        // and returns null, while [1, 2, 7] returns those three ints.
        ArrayList<Integer> result = new ArrayList<>(arr.length());
        boolean ok = true;
        for (int i = 0; i < arr.length(); i++) {
            Object v = arr.opt(i);
            if (!(v instanceof Number) || !isSafeInt((Number) v)) {
                out.add(new ResourceLimit(path + "[" + i + "]", "NOT_INTEGER", null, null));
                ok = false;
                continue;
            }
            result.add(((Number) v).intValue());
        }
        return ok ? result : null;
    }

    public static QuizDifficultySeconds readDifficultyTimes(JSONObject bag, String path,
                                                            ArrayList<ResourceLimit> out) {
        // All three are read before the null check, so an object missing both EASY and HARD
        // reports both, not just the first.
        Integer easy = readRequiredInt(bag, "EASY", path, out);
        Integer medium = readRequiredInt(bag, "MEDIUM", path, out);
        Integer hard = readRequiredInt(bag, "HARD", path, out);
        if (easy == null || medium == null || hard == null) return null;
        JSONObject extra = copyExcluding(bag, DIFFICULTY_KEYS);
        return new QuizDifficultySeconds(easy, medium, hard, extra);
    }

    public static QuizRewardProfile readDayProfile(JSONObject bag, String path,
                                                   ArrayList<ResourceLimit> out) {
        // Both nested objects are fetched, and both int fields read, before anything is checked,
        // so one call reports every problem in the profile. Nested paths extend the prefix, as in
        // reward.profiles.weekday.correctSeconds.EASY.
        JSONObject correctBag = readRequiredObject(bag, "correctSeconds", path, out);
        JSONObject penaltyBag = readRequiredObject(bag, "penaltySeconds", path, out);
        QuizDifficultySeconds correct = correctBag == null
                ? null
                : readDifficultyTimes(correctBag, joinPath(path, "correctSeconds"), out);
        QuizDifficultySeconds penalty = penaltyBag == null
                ? null
                : readDifficultyTimes(penaltyBag, joinPath(path, "penaltySeconds"), out);
        Integer maxEarned = readRequiredInt(bag, "maxEarnedSeconds", path, out);
        Integer minUnlock = readRequiredInt(bag, "minUnlockSeconds", path, out);
        // A profile is built only when all four parts are valid. Any failure gives null, and the
        // problems are already in the list.
        if (correct == null || penalty == null || maxEarned == null || minUnlock == null) return null;
        JSONObject extra = copyExcluding(bag, DAY_PROFILE_KEYS);
        return new QuizRewardProfile(correct, penalty, maxEarned, minUnlock, extra);
    }

    // Trims and upper-cases; a blank value gives null.
    public static String normalizeEnumName(String s) {
        // Used for the level's scopeType, textbook and difficulty and for the local scope's
        // difficulty. These values stay strings and are never checked against a set of allowed
        // names, so any non-blank text is accepted once normalised.
        if (s == null) return null;
        String upper = f4.h_2.W0(s).toString().toUpperCase(Locale.ROOT);
        if (upper.isEmpty()) return null;
        return upper;
    }

    // Reads a required string and maps it to an enum constant by trimmed, upper-cased name.
    private static <E extends Enum<E>> E readEnum(JSONObject bag, String key, String path, E[] values,
                                                 ArrayList<ResourceLimit> out) {
        // readString reports absence as MISSING and a wrong type as NOT_STRING. Only a string that
        // matches no constant gets UNKNOWN_VALUE, so each bad key produces exactly one problem.
        String raw = readString(bag, key, path, out);
        if (raw == null) return null;
        E value = resolveEnum(values, raw);
        if (value == null) {
            out.add(new ResourceLimit(joinPath(path, key), "UNKNOWN_VALUE", null, null));
        }
        return value;
    }

    private static <E extends Enum<E>> E resolveEnum(E[] values, String raw) {
        // The input is normalised but the constant names are used as declared, so a match needs
        // the normalised text to equal name() exactly. The serializers write name(), which
        // therefore reads back to the same constant.
        String wanted = f4.h_2.W0(raw).toString().toUpperCase(Locale.ROOT);
        for (E v : values) {
            if (v.name().equals(wanted)) return v;
        }
        return null;
    }

    /**
     * Builds the extras for one object: every key outside knownKeys, with nested objects and
     * arrays deep-copied so that later changes to the parsed tree do not reach the stored extras.
     * Any throwable from put is passed unchanged to rethrow.
     */
    public static JSONObject copyExcluding(JSONObject source, Set<String> knownKeys) {
        try {
            JSONObject result = new JSONObject();
            Iterator<String> it = source.keys();
            while (it.hasNext()) {
                String k = it.next();
                // Matching is exact and case-sensitive, so a root key spelled "Rules" would be
                // kept as an extra rather than parsed.
                if (!knownKeys.contains(k)) {
                    Object v = source.opt(k);
                    result.put(k, deepCopyValue(v));
                }
            }
            return result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Copies every key. It is used for extension and scope data and as the base of every
     * serialized object, so later puts never modify the extras held by the parsed document.
     */
    public static JSONObject deepCopyObject(JSONObject source) {
        try {
            JSONObject result = new JSONObject();
            Iterator<String> it = source.keys();
            while (it.hasNext()) {
                String k = it.next();
                result.put(k, deepCopyValue(source.opt(k)));
            }
            return result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static Object deepCopyValue(Object v) {
        // Recursion follows nested objects and arrays to any depth. Strings, numbers, booleans and
        // JSONObject.NULL are returned as the same reference.
        if (v instanceof JSONObject) return deepCopyObject((JSONObject) v);
        if (v instanceof JSONArray) {
            JSONArray src = (JSONArray) v;
            JSONArray dst = new JSONArray();
            for (int i = 0; i < src.length(); i++) dst.put(deepCopyValue(src.opt(i)));
            return dst;
        }
        return v;
    }

    // ===== parse =====

    public static ParseResult parse(String json) {
        // When f4.h_2.C0 reports true for the input, parsing is skipped and a single EMPTY problem
        // under the path "document" is returned.
        if (f4.h_2.C0(json)) {
            return new QuizValidationFailure(i3.r.M(
                    new ResourceLimit("document", "EMPTY", null, null)));
        }
        Object parsed;
        // A failure of the JSONObject constructor, including text whose top level is an array, is
        // caught and handed to r0.c_2.r instead of escaping. The check below turns that case into
        // a single INVALID_JSON problem.
        try {
            parsed = new JSONObject(json);
        } catch (Throwable t) {
            parsed = r0.c_2.r(t);
        }
        if (H3.j_2.a(parsed) != null) {
            return new QuizValidationFailure(i3.r.M(
                    new ResourceLimit("document", "INVALID_JSON", null, null)));
        }
        return parseDocument((JSONObject) parsed);
    }

    public static ParseResult parseDocument(JSONObject bag) {
        // One list collects the problems from every reader and sub-parser, and nothing returns
        // early, so every part of the document is examined.
        ArrayList<ResourceLimit> errors = new ArrayList<>();

        Integer schemaVersion = readRequiredInt(bag, "schemaVersion", ROOT_PATH, errors);
        // Only version 1 is accepted. Any other whole number adds UNSUPPORTED_SCHEMA, but parsing
        // continues so the rest of the document is still checked.
        if (schemaVersion != null && schemaVersion != 1) {
            errors.add(new ResourceLimit("schemaVersion", "UNSUPPORTED_SCHEMA", null, null));
        }
        String documentId = readString(bag, "documentId", ROOT_PATH, errors);
        Long revision = null;
        // revision is read inline rather than through readRequiredInt because it is a long. The
        // whole-number test compares doubleValue with longValue and has no int range check, so
        // 5000000000 is accepted while 1.5 gives NOT_INTEGER.
        if (!bag.has("revision") || bag.isNull("revision")) {
            errors.add(new ResourceLimit(joinPath(ROOT_PATH, "revision"), "MISSING", null, null));
        } else {
            Object rv = bag.opt("revision");
            if (!(rv instanceof Number) || ((Number) rv).doubleValue() != ((Number) rv).longValue()) {
                errors.add(new ResourceLimit(joinPath(ROOT_PATH, "revision"), "NOT_INTEGER", null, null));
            } else {
                revision = ((Number) rv).longValue();
            }
        }
        String levelsEtag = readString(bag, "levelsEtag", ROOT_PATH, errors);
        String etag = readString(bag, "etag", ROOT_PATH, errors);
        StorageMode origin = readEnum(bag, "origin", ROOT_PATH, StorageMode.values(), errors);
        String updatedAt = readString(bag, "updatedAt", ROOT_PATH, errors);
        HandoffMode updatedBy = readEnum(bag, "updatedBy", ROOT_PATH, HandoffMode.values(), errors);
        Boolean enabled = readRequiredBoolean(bag, "enabled", ROOT_PATH, errors);

        // All sub-objects are fetched first and parsed afterwards. A null bag already has its
        // MISSING or NOT_OBJECT problem recorded, so its parser is skipped.
        JSONObject rulesBag = readRequiredObject(bag, "rules", ROOT_PATH, errors);
        JSONObject rewardBag = readRequiredObject(bag, "reward", ROOT_PATH, errors);
        JSONObject quotaBag = readRequiredObject(bag, "quota", ROOT_PATH, errors);
        JSONObject calendarBag = readRequiredObject(bag, "calendar", ROOT_PATH, errors);
        JSONObject questionPolicyBag = readRequiredObject(bag, "questionPolicy", ROOT_PATH, errors);
        JSONObject requirementsBag = readRequiredObject(bag, "requirements", ROOT_PATH, errors);
        JSONArray levelsArr = readRequiredArray(bag, "levels", ROOT_PATH, errors);
        JSONObject extensionsBag = readOptionalObject(bag, "extensions", ROOT_PATH, errors);

        QuizRules rules = rulesBag == null ? null : parseRules(rulesBag, errors);
        QuizReward reward = rewardBag == null ? null : parseReward(rewardBag, errors);
        QuizQuota quota = quotaBag == null ? null : parseQuota(quotaBag, errors);
        QuizCalendar calendar = calendarBag == null ? null : parseCalendar(calendarBag, errors);
        QuizQuestionPolicy questionPolicy = questionPolicyBag == null
                ? null
                : parseQuestionPolicy(questionPolicyBag, errors);
        QuizRequirements requirements = requirementsBag == null
                ? null
                : parseRequirements(requirementsBag, errors);
        List<QuizLevelDoc> levels = levelsArr == null ? null : parseLevels(levelsArr, errors);

        // extensions is stored as a deep copy. When it is absent the document gets a new empty
        // object, so serialization always writes an extensions key, even if the input had none.
        JSONObject extensions = extensionsBag == null ? null : deepCopyObject(extensionsBag);
        JSONObject extra = copyExcluding(bag, DOCUMENT_KEYS);

        // Non-null values alone are not enough. Optional parts such as rule subjects, legacy
        // values or requirement lists can add problems while their parsers still return objects,
        // which is why the list must also be empty below.
        boolean allRequired = schemaVersion != null
                && documentId != null
                && revision != null
                && levelsEtag != null
                && etag != null
                && origin != null
                && updatedAt != null
                && updatedBy != null
                && enabled != null
                && rules != null
                && reward != null
                && quota != null
                && calendar != null
                && questionPolicy != null
                && requirements != null
                && levels != null;

        if (allRequired && errors.isEmpty()) {
            QuizConfigDocument config = new QuizConfigDocument(
                    schemaVersion,
                    documentId,
                    revision,
                    levelsEtag,
                    etag,
                    origin,
                    updatedAt,
                    updatedBy,
                    enabled,
                    rules,
                    reward,
                    quota,
                    calendar,
                    questionPolicy,
                    requirements,
                    levels,
                    extensions != null ? extensions : new JSONObject(),
                    extra);
            return new Success(config);
        }
        // If a required value is null but no problem was recorded, a single generic INVALID
        // problem is returned, so a failure never carries an empty list.
        List<ResourceLimit> list = errors.isEmpty()
                ? i3.r.M(new ResourceLimit("document", "INVALID", null, null))
                : errors;
        return new QuizValidationFailure(list);
    }

    private static QuizRules parseRules(JSONObject bag, ArrayList<ResourceLimit> out) {
        // Paths here start from the literal "rules", because rules is reached only from the root.
        Integer questionCount = readRequiredInt(bag, "questionCount", "rules", out);
        Integer timeLimitSec = readRequiredInt(bag, "timeLimitSec", "rules", out);

        FeedbackRules feedback;
        JSONObject feedbackBag = readRequiredObject(bag, "feedback", "rules", out);
        // Feedback is built only when all three of its fields are valid, and its extras come from
        // the feedback object alone.
        if (feedbackBag == null) {
            feedback = null;
        } else {
            String p = joinPath("rules", "feedback");
            Integer extraHoldSec = readRequiredInt(feedbackBag, "extraHoldSec", p, out);
            Integer answerRevealSec = readRequiredInt(feedbackBag, "answerRevealSec", p, out);
            Boolean autoNext = readRequiredBoolean(feedbackBag, "autoNext", p, out);
            if (extraHoldSec == null || answerRevealSec == null || autoNext == null) {
                feedback = null;
            } else {
                JSONObject extra = copyExcluding(feedbackBag, FEEDBACK_KEYS);
                feedback = new FeedbackRules(extraHoldSec, answerRevealSec, autoNext, extra);
            }
        }

        Boolean shuffleOptions = readRequiredBoolean(bag, "shuffleOptions", "rules", out);
        Boolean showPinyin = readRequiredBoolean(bag, "showPinyin", "rules", out);

        List<QuizAnswerScope2> sourceOrder = null;
        // sourceOrder is required and all or nothing. Each element must be a string naming a
        // QuizAnswerScope2 constant, and one bad element sets sourceOrder to null, which makes the
        // whole rules object null below.
        JSONArray sourceArr = readRequiredArray(bag, "sourceOrder", "rules", out);
        if (sourceArr != null) {
            String p = joinPath("rules", "sourceOrder");
            ArrayList<QuizAnswerScope2> items = new ArrayList<>(sourceArr.length());
            boolean ok = true;
            for (int i = 0; i < sourceArr.length(); i++) {
                Object raw = sourceArr.opt(i);
                String path = p + "[" + i + "]";
                if (!(raw instanceof String)) {
                    out.add(new ResourceLimit(path, "NOT_STRING", null, null));
                    ok = false;
                    continue;
                }
                QuizAnswerScope2 v = resolveEnum(QuizAnswerScope2.values(), (String) raw);
                if (v == null) {
                    out.add(new ResourceLimit(path, "UNKNOWN_VALUE", null, null));
                    ok = false;
                } else {
                    items.add(v);
                }
            }
            sourceOrder = ok ? items : null;
        }

        JSONArray subjectsArr = readOptionalArray(bag, "subjects", "rules", out);
        // subjects is optional. It stays I3.w_2.i when the key is absent, or when any element is
        // not a string; in that case problems are recorded and still block Success.
        List<String> subjects = I3.w_2.i;
        if (subjectsArr != null) {
            List<String> upper = readUpperStringList(subjectsArr, joinPath("rules", "subjects"), out);
            if (upper != null) subjects = upper;
        }

        QuizLegacyRules legacy;
        JSONObject legacyBag = readOptionalObject(bag, "legacy", "rules", out);
        if (legacyBag == null) {
            legacy = null;
        } else {
            String p = joinPath("rules", "legacy");
            // Each legacy value falls back to the literal shown when it is absent or invalid. For
            // example, {"minutesPerPoint": 10} gives 1, 10, 5 and 1 in constructor order. An
            // invalid value also records NOT_INTEGER, so the fallback shapes only the object, not
            // the outcome of the parse.
            Integer minCorrect = readOptionalInt(legacyBag, "minCorrectCount", p, out);
            Integer minutesPerPoint = readOptionalInt(legacyBag, "minutesPerPoint", p, out);
            Integer minutesPerQuestion = readOptionalInt(legacyBag, "minutesPerQuestion", p, out);
            Integer pointsPerQuestion = readOptionalInt(legacyBag, "pointsPerQuestion", p, out);
            JSONObject extra = copyExcluding(legacyBag, LEGACY_KEYS);
            legacy = new QuizLegacyRules(
                    minCorrect != null ? minCorrect : 1,
                    minutesPerPoint != null ? minutesPerPoint : 5,
                    minutesPerQuestion != null ? minutesPerQuestion : 5,
                    pointsPerQuestion != null ? pointsPerQuestion : 1,
                    extra);
        }

        ExtraPracticeRules extraPractice;
        JSONObject extraPracticeBag = readOptionalObject(bag, "extraPractice", "rules", out);
        // An absent extraPractice uses the no-argument constructor. One that is present without an
        // enabled value defaults to true, and its other keys become extras.
        if (extraPracticeBag == null) {
            extraPractice = new ExtraPracticeRules();
        } else {
            Boolean enabledValue = readOptionalBoolean(extraPracticeBag,
                    joinPath("rules", "extraPractice"), out);
            JSONObject extra = copyExcluding(extraPracticeBag, EXTRA_PRACTICE_KEYS);
            extraPractice = new ExtraPracticeRules(enabledValue != null ? enabledValue : true, extra);
        }

        // Only these six are required. At this point subjects, legacy and extraPractice always
        // hold a value or an allowed null.
        if (questionCount == null || timeLimitSec == null || feedback == null
                || shuffleOptions == null || showPinyin == null || sourceOrder == null) {
            return null;
        }
        JSONObject extra = copyExcluding(bag, RULES_KEYS);
        return new QuizRules(
                questionCount,
                timeLimitSec,
                feedback,
                shuffleOptions,
                showPinyin,
                sourceOrder,
                subjects,
                legacy,
                extraPractice,
                extra);
    }

    private static QuizReward parseReward(JSONObject bag, ArrayList<ResourceLimit> out) {
        // mode is the only required field. profiles is still parsed when mode fails, so its
        // problems are reported too.
        RewardMode mode = readEnum(bag, "mode", "reward", RewardMode.values(), out);
        JSONObject profilesBag = readOptionalObject(bag, "profiles", "reward", out);
        QuizRewardProfiles profiles;
        if (profilesBag == null) {
            // every member takes its default
            profiles = new QuizRewardProfiles(null, 15);
        } else {
            String p = joinPath("reward", "profiles");
            // default, weekday and weekend are each optional and parsed independently. An invalid
            // one stays null in QuizRewardProfiles while its problems block Success.
            JSONObject defaultBag = readOptionalObject(profilesBag, "default", p, out);
            QuizRewardProfile def = defaultBag == null ? null :
                    readDayProfile(defaultBag, joinPath(p, "default"), out);
            JSONObject weekdayBag = readOptionalObject(profilesBag, "weekday", p, out);
            QuizRewardProfile weekday = weekdayBag == null ? null :
                    readDayProfile(weekdayBag, joinPath(p, "weekday"), out);
            JSONObject weekendBag = readOptionalObject(profilesBag, "weekend", p, out);
            QuizRewardProfile weekend = weekendBag == null ? null :
                    readDayProfile(weekendBag, joinPath(p, "weekend"), out);
            JSONObject extra = copyExcluding(profilesBag, PROFILE_KEYS);
            profiles = new QuizRewardProfiles(def, weekday, weekend, extra);
        }
        // A failed profile does not make this return null; only a missing or unknown mode does.
        if (mode == null) return null;
        JSONObject extra = copyExcluding(bag, REWARD_KEYS);
        return new QuizReward(mode, profiles, extra);
    }

    private static QuizQuota parseQuota(JSONObject bag, ArrayList<ResourceLimit> out) {
        // Both fields are read before the check, so each missing one is reported. dailyMaxSeconds
        // gets no range check here, so zero or negative ints pass.
        Integer dailyMax = readRequiredInt(bag, "dailyMaxSeconds", "quota", out);
        QuotaEnforcement enforcedBy = readEnum(bag, "enforcedBy", "quota",
                QuotaEnforcement.values(), out);
        if (dailyMax == null || enforcedBy == null) return null;
        JSONObject extra = copyExcluding(bag, QUOTA_KEYS);
        return new QuizQuota(dailyMax, enforcedBy, extra);
    }

    private static QuizCalendar parseCalendar(JSONObject bag, ArrayList<ResourceLimit> out) {
        String timezone = readString(bag, "timezone", "calendar", out);
        // weekendDays must be an array of whole ints, and the values themselves get no range
        // check. An empty array gives an empty list. The timezone string is taken as is.
        JSONArray weekendArr = readRequiredArray(bag, "weekendDays", "calendar", out);
        List<Integer> weekendDays = null;
        if (weekendArr != null) {
            String p = joinPath("calendar", "weekendDays");
            weekendDays = readIntList(weekendArr, p, out);
        }
        if (timezone == null || weekendDays == null) return null;
        JSONObject extra = copyExcluding(bag, CALENDAR_KEYS);
        return new QuizCalendar(timezone, weekendDays, extra);
    }

    private static QuizQuestionPolicy parseQuestionPolicy(JSONObject bag, ArrayList<ResourceLimit> out) {
        // allowedTypes uses the same all-or-nothing enum-list pattern as sourceOrder, with
        // QuestionType constants. An empty array is accepted as an empty list.
        JSONArray allowedArr = readRequiredArray(bag, "allowedTypes", "questionPolicy", out);
        List<QuestionType> allowed = null;
        if (allowedArr != null) {
            String p = joinPath("questionPolicy", "allowedTypes");
            ArrayList<QuestionType> items = new ArrayList<>(allowedArr.length());
            boolean ok = true;
            for (int i = 0; i < allowedArr.length(); i++) {
                Object raw = allowedArr.opt(i);
                String path = p + "[" + i + "]";
                if (!(raw instanceof String)) {
                    out.add(new ResourceLimit(path, "NOT_STRING", null, null));
                    ok = false;
                    continue;
                }
                QuestionType v = resolveEnum(QuestionType.values(), (String) raw);
                if (v == null) {
                    out.add(new ResourceLimit(path, "UNKNOWN_VALUE", null, null));
                    ok = false;
                } else {
                    items.add(v);
                }
            }
            allowed = ok ? items : null;
        }
        GradingSource judgeMode = readEnum(bag, "judgeMode", "questionPolicy",
                GradingSource.values(), out);
        if (allowed == null || judgeMode == null) return null;
        JSONObject extra = copyExcluding(bag, QUESTION_POLICY_KEYS);
        return new QuizQuestionPolicy(allowed, judgeMode, extra);
    }

    private static QuizRequirements parseRequirements(JSONObject bag, ArrayList<ResourceLimit> out) {
        // Unlike the other parsers, this one never returns null. A missing or rejected list leaves
        // I3.w_2.i in place, and any element problem is recorded, so the document as a whole still
        // fails.
        JSONArray requiredArr = readOptionalArray(bag, "required", "requirements", out);
        List<ItemType> required = I3.w_2.i;
        if (requiredArr != null) {
            String p = joinPath("requirements", "required");
            ArrayList<ItemType> items = new ArrayList<>(requiredArr.length());
            boolean ok = true;
            for (int i = 0; i < requiredArr.length(); i++) {
                Object raw = requiredArr.opt(i);
                String path = p + "[" + i + "]";
                if (!(raw instanceof String)) {
                    out.add(new ResourceLimit(path, "NOT_STRING", null, null));
                    ok = false;
                    continue;
                }
                ItemType v = resolveEnum(ItemType.values(), (String) raw);
                if (v == null) {
                    out.add(new ResourceLimit(path, "UNKNOWN_VALUE", null, null));
                    ok = false;
                } else {
                    items.add(v);
                }
            }
            if (ok) required = items;
        }
        JSONArray optionalArr = readOptionalArray(bag, "optional", "requirements", out);
        // optional repeats the logic of required, with its own path and its own fallback.
        List<ItemType> optional = I3.w_2.i;
        if (optionalArr != null) {
            String p = joinPath("requirements", "optional");
            ArrayList<ItemType> items = new ArrayList<>(optionalArr.length());
            boolean ok = true;
            for (int i = 0; i < optionalArr.length(); i++) {
                Object raw = optionalArr.opt(i);
                String path = p + "[" + i + "]";
                if (!(raw instanceof String)) {
                    out.add(new ResourceLimit(path, "NOT_STRING", null, null));
                    ok = false;
                    continue;
                }
                ItemType v = resolveEnum(ItemType.values(), (String) raw);
                if (v == null) {
                    out.add(new ResourceLimit(path, "UNKNOWN_VALUE", null, null));
                    ok = false;
                } else {
                    items.add(v);
                }
            }
            if (ok) optional = items;
        }
        JSONObject extra = copyExcluding(bag, REQUIREMENTS_KEYS);
        return new QuizRequirements(required, optional, extra);
    }

    private static List<QuizLevelDoc> parseLevels(JSONArray arr, ArrayList<ResourceLimit> out) {
        // Stops at the first level that cannot be built and returns null, so problems in later
        // levels are not reported in that pass. An empty array gives an empty list.
        ArrayList<QuizLevelDoc> levels = new ArrayList<>(arr.length());
        for (int i = 0; i < arr.length(); i++) {
            // optJSONObject gives null for any element that is not an object, including JSON null,
            // and that is reported as NOT_OBJECT.
            JSONObject bag = arr.optJSONObject(i);
            String path = "levels[" + i + "]";
            if (bag == null) {
                out.add(new ResourceLimit(path, "NOT_OBJECT", null, null));
                return null;
            }
            // levelId, origin and sources are the required fields of a level. The lists and scope
            // objects below are read either way, so their problems are collected too.
            String id = readString(bag, "levelId", path, out);
            LevelOrigin origin = readEnum(bag, "origin", path, LevelOrigin.values(), out);
            List<QuestionSource> sources = null;
            JSONArray sourcesArr = readRequiredArray(bag, "sources", path, out);
            if (sourcesArr != null) {
                ArrayList<QuestionSource> items = new ArrayList<>(sourcesArr.length());
                String p = joinPath(path, "sources");
                boolean ok = true;
                for (int j = 0; j < sourcesArr.length(); j++) {
                    Object raw = sourcesArr.opt(j);
                    String sp = p + "[" + j + "]";
                    if (!(raw instanceof String)) {
                        out.add(new ResourceLimit(sp, "NOT_STRING", null, null));
                        ok = false;
                        continue;
                    }
                    QuestionSource v = resolveEnum(QuestionSource.values(), (String) raw);
                    if (v == null) {
                        out.add(new ResourceLimit(sp, "UNKNOWN_VALUE", null, null));
                        ok = false;
                    } else {
                        items.add(v);
                    }
                }
                sources = ok ? items : null;
            }
            // subjects, unitNos, unitGroups and questionTypes are optional lists. Each falls back
            // to I3.w_2.i when absent or when any element fails, with the element problems still
            // recorded.
            JSONArray subjectsArr = readOptionalArray(bag, "subjects", path, out);
            List<String> subjects = I3.w_2.i;
            if (subjectsArr != null) {
                List<String> upper = readUpperStringList(subjectsArr, joinPath(path, "subjects"), out);
                if (upper != null) subjects = upper;
            }
            JSONArray unitNosArr = readOptionalArray(bag, "unitNos", path, out);
            List<Integer> unitNos = I3.w_2.i;
            if (unitNosArr != null) {
                List<Integer> items = readIntList(unitNosArr, joinPath(path, "unitNos"), out);
                if (items != null) unitNos = items;
            }
            JSONArray unitGroupsArr = readOptionalArray(bag, "unitGroups", path, out);
            List<Integer> unitGroups = I3.w_2.i;
            if (unitGroupsArr != null) {
                List<Integer> items = readIntList(unitGroupsArr, joinPath(path, "unitGroups"), out);
                if (items != null) unitGroups = items;
            }
            JSONArray questionTypesArr = readOptionalArray(bag, "questionTypes", path, out);
            List<QuestionType> questionTypes = I3.w_2.i;
            if (questionTypesArr != null) {
                ArrayList<QuestionType> items = new ArrayList<>(questionTypesArr.length());
                String p = joinPath(path, "questionTypes");
                boolean ok = true;
                for (int j = 0; j < questionTypesArr.length(); j++) {
                    Object raw = questionTypesArr.opt(j);
                    String sp = p + "[" + j + "]";
                    if (!(raw instanceof String)) {
                        out.add(new ResourceLimit(sp, "NOT_STRING", null, null));
                        ok = false;
                        continue;
                    }
                    QuestionType v = resolveEnum(QuestionType.values(), (String) raw);
                    if (v == null) {
                        out.add(new ResourceLimit(sp, "UNKNOWN_VALUE", null, null));
                        ok = false;
                    } else {
                        items.add(v);
                    }
                }
                if (ok) questionTypes = items;
            }
            // sourceScopes and runScope are kept whole as deep copies, and their contents are not
            // checked.
            JSONObject sourceScopes = readOptionalObject(bag, "sourceScopes", path, out);
            JSONObject runScope = readOptionalObject(bag, "runScope", path, out);
            JSONObject localScopeBag = readOptionalObject(bag, "localScope", path, out);
            // A localScope missing any required key gives null, with problems recorded. The level
            // is still built with a null localScope, but those problems prevent Success.
            QuizLocalScope localScope = localScopeBag == null ? null
                    : parseLocalScope(localScopeBag, joinPath(path, "localScope"), out);
            QuizLevelDoc level = null;
            // The remaining optional fields are read only for a level whose required fields
            // passed, so their type problems are reported only in that case.
            if (id != null && origin != null && sources != null) {
                String name = readOptionalString(bag, "name", path, out);
                if (name == null) name = "";
                Boolean levelEnabled = readOptionalBoolean(bag, path, out);
                Integer sortNoValue = readOptionalInt(bag, "sortNo", path, out);
                // A missing sortNo falls back to the array index, so the third level without a
                // sortNo gets 2.
                int sortNo = sortNoValue != null ? sortNoValue : i;
                String scopeType = normalizeEnumName(readOptionalString(bag, "scopeType", path, out));
                Integer grade = readOptionalInt(bag, "grade", path, out);
                Integer semester = readOptionalInt(bag, "semester", path, out);
                // textbookId is read as a long through readLongField. That method expects the key
                // to be present and non-null, which is tested here.
                Long textbookId = bag.has("textbookId") && !bag.isNull("textbookId")
                        ? readLongField(bag, "textbookId", path, out) : null;
                String textbook = normalizeEnumName(readOptionalString(bag, "textbook", path, out));
                String difficulty = normalizeEnumName(readOptionalString(bag, "difficulty", path, out));
                Integer advisoryQuestionCount = readOptionalInt(bag, "advisoryQuestionCount", path, out);
                JSONObject extra = copyExcluding(bag, LEVEL_KEYS);
                level = new QuizLevelDoc(
                        id,
                        origin,
                        name,
                        levelEnabled != null ? levelEnabled : true,
                        sortNo,
                        sources,
                        subjects,
                        scopeType,
                        unitNos,
                        unitGroups,
                        grade,
                        semester,
                        textbookId,
                        textbook,
                        difficulty,
                        advisoryQuestionCount,
                        questionTypes,
                        sourceScopes != null ? deepCopyObject(sourceScopes) : null,
                        runScope != null ? deepCopyObject(runScope) : null,
                        localScope,
                        extra);
            }
            // A single null level aborts the whole list, and that in turn makes parseDocument
            // fail.
            if (level == null) return null;
            levels.add(level);
        }
        return levels;
    }

    private static QuizLocalScope parseLocalScope(JSONObject bag, String path,
                                                  ArrayList<ResourceLimit> out) {
        // The five required keys are read first. The optional unitNo and difficulty are read only
        // once all five pass.
        Integer grade = readRequiredInt(bag, "grade", path, out);
        Integer semester = readRequiredInt(bag, "semester", path, out);
        String subject = readString(bag, "subject", path, out);
        String textbook = readString(bag, "textbook", path, out);
        String scopeType = readString(bag, "scopeType", path, out);
        if (grade == null || semester == null || subject == null
                || textbook == null || scopeType == null) {
            return null;
        }
        Integer unitNo = readOptionalInt(bag, "unitNo", path, out);
        String difficulty = normalizeEnumName(readOptionalString(bag, "difficulty", path, out));
        JSONObject extra = copyExcluding(bag, LOCAL_SCOPE_KEYS);
        // subject, textbook and scopeType go through f4.h_2.W0 and are upper-cased like the list
        // values. difficulty goes through normalizeEnumName, which also turns blank text into
        // null.
        return new QuizLocalScope(
                grade,
                semester,
                f4.h_2.W0(subject).toString().toUpperCase(Locale.ROOT),
                f4.h_2.W0(textbook).toString().toUpperCase(Locale.ROOT),
                f4.h_2.W0(scopeType).toString().toUpperCase(Locale.ROOT),
                unitNo,
                difficulty,
                extra);
    }

    private static Long readLongField(JSONObject bag, String key, String path,
                                      ArrayList<ResourceLimit> out) {
        // Same whole-number test as revision, with no int range limit. Only called after the
        // caller has confirmed the key is present and not null.
        Object v = bag.opt(key);
        if (!(v instanceof Number) || ((Number) v).doubleValue() != ((Number) v).longValue()) {
            out.add(new ResourceLimit(joinPath(path, key), "NOT_INTEGER", null, null));
            return null;
        }
        return ((Number) v).longValue();
    }

    // ===== serialization =====

    public static String toJsonString(QuizConfigDocument config) {
        // Serializes through toJsonObject, and the resulting text can be passed back to parse.
        JSONObject json = toJsonObject(config);
        return json.toString();
    }

    public static JSONObject toJsonObject(QuizConfigDocument config) {
        try {
            // Every output object is built the same way: first a deep copy of the stored extras
            // (here config.extraTopLevel), then the known keys put over it. A known key therefore always wins
            // over an extra of the same name, and the stored document is never modified.
            JSONObject root = deepCopyObject(config.extraTopLevel);
            root.put("schemaVersion", config.schemaVersion);
            root.put("documentId", config.documentId);
            root.put("revision", config.revision);
            root.put("levelsEtag", config.levelsEtag);
            root.put("etag", config.etag);
            // Enums are written by name(), which resolveEnum reads back to the same constant.
            root.put("origin", config.origin.name());
            root.put("updatedAt", config.updatedAt);
            root.put("updatedBy", config.updatedBy.name());
            root.put("enabled", config.enabled);

            QuizRules rules = config.rules;
            JSONObject rulesJson = deepCopyObject(rules.extra);
            rulesJson.put("questionCount", rules.questionCount);
            rulesJson.put("timeLimitSec", rules.timeLimitSec);
            JSONObject feedbackJson = deepCopyObject(rules.feedback.extra);
            feedbackJson.put("extraHoldSec", rules.feedback.extraHoldSec);
            feedbackJson.put("answerRevealSec", rules.feedback.answerRevealSec);
            feedbackJson.put("autoNext", rules.feedback.autoNext);
            rulesJson.put("feedback", feedbackJson);
            rulesJson.put("shuffleOptions", rules.shuffleOptions);
            rulesJson.put("showPinyin", rules.showPinyin);
            rulesJson.put("sourceOrder", enumNamesToJson(rules.sourceOrder));
            // new JSONArray(collection) writes the string list as is. The subjects were
            // upper-cased at parse time and are not normalised again here.
            rulesJson.put("subjects", new JSONArray(rules.subjects));
            QuizLegacyRules legacy = rules.legacy;
            // legacy is written only when present, so a parsed document without it produces no
            // legacy key.
            if (legacy != null) {
                JSONObject legacyJson = deepCopyObject(legacy.extra);
                legacyJson.put("minCorrectCount", legacy.minCorrectCount);
                legacyJson.put("minutesPerPoint", legacy.minutesPerPoint);
                legacyJson.put("minutesPerQuestion", legacy.minutesPerQuestion);
                legacyJson.put("pointsPerQuestion", legacy.pointsPerQuestion);
                rulesJson.put("legacy", legacyJson);
            }
            // extraPractice is written only when it is disabled or carries extra keys.
            ExtraPracticeRules extraPractice = rules.extraPractice;
            if (!extraPractice.enabled || extraPractice.extra.length() > 0) {
                JSONObject extraJson = deepCopyObject(extraPractice.extra);
                extraJson.put("enabled", extraPractice.enabled);
                rulesJson.put("extraPractice", extraJson);
            }
            root.put("rules", rulesJson);

            QuizReward reward = config.reward;
            JSONObject rewardJson = deepCopyObject(reward.extra);
            rewardJson.put("mode", reward.mode.name());
            QuizRewardProfiles profiles = reward.profiles;
            JSONObject profilesJson = deepCopyObject(profiles.extra);
            // Missing day profiles are written as explicit JSON null. Parsing treats null like an
            // absent key, so they read back as null.
            profilesJson.put("default", profiles.defaultProfile != null ? dayProfileToJson(profiles.defaultProfile) : JSONObject.NULL);
            profilesJson.put("weekday", profiles.weekdayProfile != null ? dayProfileToJson(profiles.weekdayProfile) : JSONObject.NULL);
            profilesJson.put("weekend", profiles.weekendProfile != null ? dayProfileToJson(profiles.weekendProfile) : JSONObject.NULL);
            rewardJson.put("profiles", profilesJson);
            root.put("reward", rewardJson);

            QuizQuota quota = config.quota;
            JSONObject quotaJson = deepCopyObject(quota.extra);
            quotaJson.put("dailyMaxSeconds", quota.dailyMaxSeconds);
            quotaJson.put("enforcedBy", quota.enforcedBy.name());
            root.put("quota", quotaJson);

            QuizCalendar calendar = config.calendar;
            JSONObject calendarJson = deepCopyObject(calendar.extra);
            calendarJson.put("timezone", calendar.timezone);
            // weekendDays and the other int lists go through intsToJson.
            calendarJson.put("weekendDays", intsToJson(calendar.weekendDays));
            root.put("calendar", calendarJson);

            QuizQuestionPolicy policy = config.questionPolicy;
            JSONObject policyJson = deepCopyObject(policy.extra);
            policyJson.put("allowedTypes", enumNamesToJson(policy.allowedTypes));
            policyJson.put("judgeMode", policy.judgeMode.name());
            root.put("questionPolicy", policyJson);

            QuizRequirements reqs = config.requirements;
            JSONObject reqsJson = deepCopyObject(reqs.extra);
            reqsJson.put("required", enumNamesToJson(reqs.required));
            reqsJson.put("optional", enumNamesToJson(reqs.optional));
            root.put("requirements", reqsJson);

            JSONArray levelsArr = new JSONArray();
            // Levels keep their list order. sortNo is written explicitly, so a level whose sortNo
            // came from its index keeps that number on the next parse, even if the levels are
            // reordered.
            for (QuizLevelDoc level : config.levels) {
                levelsArr.put(levelToJson(level));
            }
            root.put("levels", levelsArr);
            // extensions is always written, as an empty object when the input had none.
            root.put("extensions", deepCopyObject(config.extensions));
            return root;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Unset optional scalar fields are written as JSON null, so every level carries the same keys.
     * sourceScopes, runScope and localScope are instead left out when null.
     */
    public static JSONObject levelToJson(QuizLevelDoc level) {
        try {
            JSONObject json = deepCopyObject(level.extra);
            json.put("levelId", level.levelId);
            json.put("origin", level.origin.name());
            json.put("name", level.name);
            json.put("enabled", level.enabled);
            json.put("sortNo", level.sortNo);
            json.put("sources", enumNamesToJson(level.sources));
            json.put("subjects", new JSONArray(level.subjects));
            // A null scopeType comes from an absent or blank value at parse time, and the null
            // written here reads back as absent.
            json.put("scopeType", level.scopeType != null ? level.scopeType : JSONObject.NULL);
            json.put("unitNos", intsToJson(level.unitNos));
            json.put("unitGroups", intsToJson(level.unitGroups));
            json.put("grade", level.grade != null ? level.grade : JSONObject.NULL);
            json.put("semester", level.semester != null ? level.semester : JSONObject.NULL);
            json.put("textbookId", level.textbookId != null ? level.textbookId : JSONObject.NULL);
            json.put("textbook", level.textbook != null ? (Object) level.textbook : JSONObject.NULL);
            json.put("difficulty", level.difficulty != null ? (Object) level.difficulty : JSONObject.NULL);
            json.put("advisoryQuestionCount", level.advisoryQuestionCount != null ? level.advisoryQuestionCount : JSONObject.NULL);
            json.put("questionTypes", enumNamesToJson(level.questionTypes));
            if (level.sourceScopes != null) json.put("sourceScopes", deepCopyObject(level.sourceScopes));
            if (level.runScope != null) json.put("runScope", deepCopyObject(level.runScope));
            QuizLocalScope local = level.localScope;
            if (local != null) {
                // localScope is rebuilt from its extras plus its seven known keys, with unitNo and
                // difficulty written as JSON null when unset.
                JSONObject localJson = deepCopyObject(local.extra);
                localJson.put("grade", local.grade);
                localJson.put("semester", local.semester);
                localJson.put("subject", local.subject);
                localJson.put("textbook", local.textbook);
                localJson.put("scopeType", local.scopeType);
                localJson.put("unitNo", local.unitNo != null ? local.unitNo : JSONObject.NULL);
                localJson.put("difficulty", local.difficulty != null ? (Object) local.difficulty : JSONObject.NULL);
                json.put("localScope", localJson);
            }
            return json;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Mirrors readDayProfile. Each difficulty object starts from its own extras and receives EASY,
     * MEDIUM and HARD, and the profile's extras receive the two nested objects and the two int
     * fields.
     */
    public static JSONObject dayProfileToJson(QuizRewardProfile profile) throws JSONException {
        JSONObject json = deepCopyObject(profile.extra);
        JSONObject correct = deepCopyObject(profile.correctSeconds.extra);
        correct.put("EASY", profile.correctSeconds.easy);
        correct.put("MEDIUM", profile.correctSeconds.medium);
        correct.put("HARD", profile.correctSeconds.hard);
        json.put("correctSeconds", correct);
        JSONObject penalty = deepCopyObject(profile.penaltySeconds.extra);
        penalty.put("EASY", profile.penaltySeconds.easy);
        penalty.put("MEDIUM", profile.penaltySeconds.medium);
        penalty.put("HARD", profile.penaltySeconds.hard);
        json.put("penaltySeconds", penalty);
        json.put("maxEarnedSeconds", profile.maxEarnedSeconds);
        json.put("minUnlockSeconds", profile.minUnlockSeconds);
        return json;
    }

    public static JSONArray enumNamesToJson(List<? extends Enum<?>> values) {
        JSONArray arr = new JSONArray();
        // Writes the name() of each constant in list order, and an empty list gives an empty
        // array.
        for (Enum<?> v : values) arr.put(v.name());
        return arr;
    }

    public static JSONArray intsToJson(List<? extends Number> values) {
        JSONArray arr = new JSONArray();
        // intValue leaves Integer elements unchanged, while other Number types would be cut down
        // to int.
        for (Number v : values) arr.put(v.intValue());
        return arr;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T erases to Throwable, so the cast never fails at run time and the original exception is
        // thrown unchanged. The RuntimeException return type lets callers write throw rethrow(t),
        // so the compiler sees that path end there.
        throw (T) thrown;
    }
}
