package quiz;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 体力题会话 JSON 的解析、校验和序列化。
 */
public abstract class SessionJsonCodec {
    /**
     * Shared bounds object built from 5, 1800 and 1. readConfig checks defaultTimeLimitSec with
     * its a method, and parseItems checks each item's timeLimitSec the same way and compares
     * recommendedTimeSec against its i and j fields, so changing it moves all three limits
     * together.
     */
    public static final c4.g_2 timeLimitRange = new c4.g_2(5, 1800, 1);
    /**
     * Accepted values for an item's difficulty. An empty difficulty skips this check, while
     * read-aloud and dictation items separately demand one of the same three words.
     */
    public static final Set difficulties = I3.G_2.V(new String[]{"easy", "medium", "hard"});
    /**
     * Statuses in which a session must carry a run object. For any other status parseSession
     * rejects a present run, so the two checks together make run presence follow status exactly.
     */
    public static final Set activeStatuses = I3.G_2.V(new SessionStatus[]{
            SessionStatus.RUNNING,
            SessionStatus.SETTLING,
            SessionStatus.STARTING,
            SessionStatus.START_FAILED
    });
    /**
     * Session ids are "sess_" followed by 8 to 64 letters, digits, underscores or hyphens, for
     * example "sess_ab12CD34".
     */
    public static final X3.t_2 sessionIdPattern = new X3.t_2("sess_[A-Za-z0-9_-]{8,64}");
    /**
     * Question ids start with a letter and continue with 7 to 63 letters, digits, underscores or
     * hyphens, making them 8 to 64 characters long in total; "q1" is too short.
     */
    public static final X3.t_2 questionIdPattern = new X3.t_2("[A-Za-z][A-Za-z0-9_-]{7,63}");
    /**
     * Source names are lowercase: a letter, then up to 23 lowercase letters, digits, underscores
     * or hyphens, for at most 24 characters.
     */
    public static final X3.t_2 sourcePattern = new X3.t_2("[a-z][a-z0-9_-]{0,23}");
    /**
     * Language tags are two or three lowercase letters with an optional hyphenated suffix of 2 to
     * 8 letters, such as "en" or "zh-Hans".
     */
    public static final X3.t_2 languagePattern = new X3.t_2("[a-z]{2,3}(-[A-Za-z]{2,8})?");
    /**
     * Run start dates are shaped as four, two and two digits joined by hyphens. Only the digit
     * layout is checked here, not whether the month or day exists.
     */
    public static final X3.t_2 datePattern = new X3.t_2("\\d{4}-\\d{2}-\\d{2}");
    /**
     * Entity tags for docEtag and levelsEtag take the form "sha256:" followed by exactly 64
     * lowercase hex digits; uppercase hex does not match this pattern.
     */
    public static final X3.t_2 sha256Pattern = new X3.t_2("^sha256:[0-9a-f]{64}$");
    /**
     * Accepted non-empty dayType values. parseSession reports any other non-empty value and stores
     * the empty string in its place.
     */
    public static final Set dayTypes = I3.G_2.V(new String[]{"WEEKDAY", "WEEKEND"});
    /**
     * Prepared level ids are "cloud:" followed by an optional minus sign and 1 to 18 digits, for
     * example "cloud:1024". Eighteen decimal digits always fit in a long.
     */
    public static final X3.t_2 cloudIdPattern = new X3.t_2("cloud:-?[0-9]{1,18}");
    /**
     * Local level ids are 1 to 40 letters, digits, underscores or hyphens, with no prefix.
     */
    public static final X3.t_2 localLevelIdPattern = new X3.t_2("^[A-Za-z0-9_-]{1,40}$");
    /**
     * Local subject user ids use the same character set as local level ids but allow up to 80
     * characters.
     */
    public static final X3.t_2 localSubjectUserIdPattern = new X3.t_2("^[A-Za-z0-9_-]{1,80}$");
    /**
     * Cloud run uids need 8 to 80 characters from the same set. When a uid is present,
     * parseSession also demands a token, a positive token expiry and a cloudRunRequest object.
     */
    public static final X3.t_2 cloudRunUidPattern = new X3.t_2("^[A-Za-z0-9_-]{8,80}$");

    /**
     * @param raw 会话 JSON
     * @return 成功时为 QuizSuccess；否则为包含校验错误的 QuizFailure
     */
    public static QuizResult parseSession(String raw) {
        // Input that f4.h_2.C0 flags fails at once with a single message, before any parsing is
        // attempted.
        if (f4.h_2.C0(raw)) {
            return new QuizFailure(i3.r.M("session: empty"));
        }
        // The limit counts UTF-16 chars rather than bytes: 4194304 is 4 × 1024 × 1024. It is
        // checked before parsing, so oversized text never reaches the JSON parser.
        if (raw.length() > 4194304) {
            return new QuizFailure(i3.r.M("session: too large"));
        }
        JSONObject json;
        // Any parse error, including a top-level value that is not an object, ends parsing
        // immediately. Only after this point are problems accumulated rather than returned one at
        // a time.
        try {
            json = new JSONObject(raw);
        } catch (Throwable e) {
            return new QuizFailure(i3.r.M("session: invalid json"));
        }
        // From here every problem is appended to this list and parsing carries on, so one bad
        // document yields all its messages in one failure. Each getRequired* call adds a "missing"
        // or type message and returns null, and later checks test for null before using the value.
        ArrayList errors = new ArrayList<>();
        Integer schemaVersion = getRequiredInt(json, "schemaVersion", "session", errors);
        String id = getRequiredString(json, "id", "session", errors);
        String source = getRequiredString(json, "source", "session", errors);
        Long createdAt = getRequiredLong(json, "createdAt", "session", errors);
        Long updatedAt = getRequiredLong(json, "updatedAt", "session", errors);
        Long expiresAt = getRequiredLong(json, "expiresAt", "session", errors);
        String statusStr = getRequiredString(json, "status", "session", errors);
        String language = getRequiredString(json, "language", "session", errors);
        JSONObject configJson = getRequiredObject(json, "config", errors);
        // docRevision goes through getOptionalLong, which yields 0 without an error for an absent,
        // null, non-numeric or fractional value. Only a negative integer is reported further down.
        long docRevision = getOptionalLong("docRevision", json);
        // optString returns the default "" when the key is absent and the text of a non-string
        // value otherwise. These three fields are therefore never null, and an empty value means
        // "not set" to the later pattern checks.
        String docEtag = json.optString("docEtag", "");
        String levelsEtag = json.optString("levelsEtag", "");
        String dayType = json.optString("dayType", "");
        QuizRewardProfile rewardProfile;
        // The reward profile is all or nothing. If either difficulty table is missing or
        // incomplete, or either limit is absent or not an integer, rewardProfile stays null. An
        // absent key or an explicit JSON null means no profile and adds no error.
        if (json.has("rewardProfile") && !json.isNull("rewardProfile")) {
            JSONObject rewardJson = json.optJSONObject("rewardProfile");
            if (rewardJson == null) {
                errors.add("session.rewardProfile: not an object");
                rewardProfile = null;
            } else {
                QuizDifficultySeconds correctSeconds = parseDifficultyMinutes(rewardJson, "correctSeconds", errors);
                if (correctSeconds == null) {
                    rewardProfile = null;
                } else {
                    QuizDifficultySeconds penaltySeconds = parseDifficultyMinutes(rewardJson, "penaltySeconds", errors);
                    if (penaltySeconds == null) {
                        rewardProfile = null;
                    } else {
                        // Both limits use getOptionalInt, so omitting one adds no error yet still
                        // leaves rewardProfile null, because both must be present to build the
                        // profile.
                        Integer maxEarnedSeconds = getOptionalInt(rewardJson, "maxEarnedSeconds", "session.rewardProfile", errors);
                        Integer minUnlockSeconds = getOptionalInt(rewardJson, "minUnlockSeconds", "session.rewardProfile", errors);
                        rewardProfile = maxEarnedSeconds != null && minUnlockSeconds != null
                                ? new QuizRewardProfile(correctSeconds, penaltySeconds, maxEarnedSeconds, minUnlockSeconds)
                                : null;
                    }
                }
            }
        } else {
            rewardProfile = null;
        }
        Long cloudMemberId;
        // org.json's isNull is true for a missing key as well as for JSON null, so an absent id
        // and an explicit null both yield null here. Zero, negative values and anything optLong
        // cannot turn into a number also become null, without an error.
        if (!json.isNull("cloudMemberId")) {
            long value = json.optLong("cloudMemberId", 0L);
            cloudMemberId = value > 0L ? Long.valueOf(value) : null;
        } else {
            cloudMemberId = null;
        }
        Long qbLearnerId;
        if (!json.isNull("qbLearnerId")) {
            long value = json.optLong("qbLearnerId", 0L);
            qbLearnerId = value > 0L ? Long.valueOf(value) : null;
        } else {
            qbLearnerId = null;
        }
        String preparedLevelId;
        // The assignment inside the condition runs only when the key holds a non-null value. An
        // empty string is folded into null, so later checks only ever see null or non-empty text;
        // the pattern checks for these ids run once the session's core fields are known.
        if (json.isNull("preparedLevelId")
                || (preparedLevelId = json.optString("preparedLevelId", "")).length() <= 0) {
            preparedLevelId = null;
        }
        String localLevelId;
        if (json.isNull("localLevelId")
                || (localLevelId = json.optString("localLevelId", "")).length() <= 0) {
            localLevelId = null;
        }
        String localSubjectUserId;
        if (json.isNull("localSubjectUserId")
                || (localSubjectUserId = json.optString("localSubjectUserId", "")).length() <= 0) {
            localSubjectUserId = null;
        }
        String cloudRunUid;
        if (json.isNull("cloudRunUid")
                || (cloudRunUid = json.optString("cloudRunUid", "")).length() <= 0) {
            cloudRunUid = null;
        }
        String cloudRunToken;
        // The run token is kept as given; apart from the empty-to-null fold here, it is only
        // limited to 256 characters further down.
        if (json.isNull("cloudRunToken")
                || (cloudRunToken = json.optString("cloudRunToken", "")).length() <= 0) {
            cloudRunToken = null;
        }
        // A token expiry that is missing or not an integer becomes 0. When cloudRunUid is set,
        // that 0 is reported as a missing expiry.
        long cloudRunTokenExpiresAt = getOptionalLong("cloudRunTokenExpiresAt", json);
        // Both objects come through getOptionalObject, so the session holds its own copies rather
        // than objects shared with the parsed document. A value of the wrong type is reported as
        // "session.<key>: invalid".
        JSONObject cloudAutoExtraPrompt = getOptionalObject(json, "cloudAutoExtraPrompt", errors);
        JSONObject cloudRunRequest = getOptionalObject(json, "cloudRunRequest", errors);
        JSONArray itemsJson = getRequiredArray(json, "items", "session", errors);
        // Config and items are parsed after all top-level fields have been read, and parseItems
        // receives the same list. Because parseItems returns null whenever that list holds any
        // message, an earlier top-level error also leaves items null.
        QuizConfig config = configJson != null ? readConfig(configJson, errors) : null;
        ArrayList items = itemsJson != null ? parseItems(itemsJson, errors) : null;
        QuizRun run;
        // The run block is read only when "run" holds a non-null value. getRequiredObject reports
        // a non-object here as "session.run: not an object", since that helper always uses the
        // "session." prefix.
        if (json.has("run") && !json.isNull("run")) {
            JSONObject runJson = getRequiredObject(json, "run", errors);
            if (runJson != null) {
                Long startedAt = getRequiredLong(runJson, "startedAt", "run", errors);
                String startedDate = getRequiredString(runJson, "startedDate", "run", errors);
                Integer index = getRequiredInt(runJson, "index", "run", errors);
                Integer correctCount = getRequiredInt(runJson, "correctCount", "run", errors);
                Integer earnedPoints = getRequiredInt(runJson, "earnedPoints", "run", errors);
                Integer earnedMinutes = getRequiredInt(runJson, "earnedMinutes", "run", errors);
                // Fields read with optInt, optLong or optBoolean default to 0 or false when absent
                // and never add a type message. Their ranges are checked only once every required
                // run field is present.
                int earnedSeconds = runJson.optInt("earnedSeconds", 0);
                Long deadlineAt = getRequiredLong(runJson, "deadlineAt", "run", errors);
                long savedRemainingMs = runJson.optLong("savedRemainingMs", 0L);
                long savedAt = runJson.optLong("savedAt", 0L);
                boolean feedbackOpen = runJson.optBoolean("feedbackOpen", false);
                long feedbackRemainingMs = runJson.optLong("feedbackRemainingMs", 0L);
                String startErrorCode = runJson.optString("startErrorCode", "");
                // A code or message flagged by f4.h_2.C0 becomes null, matching how
                // serializeSession writes a missing code or message as JSON null.
                if (f4.h_2.C0(startErrorCode)) {
                    startErrorCode = null;
                }
                String startErrorMessage = runJson.optString("startErrorMessage", "");
                if (f4.h_2.C0(startErrorMessage)) {
                    startErrorMessage = null;
                }
                // A negative configVersion is replaced with 0 when the run is built rather than
                // being reported.
                long configVersion = runJson.optLong("configVersion", 0L);
                ArrayList submissions = new ArrayList<>();
                JSONArray submissionsJson;
                // An absent or null submissions key means an empty list. Any other non-array value
                // is reported and leaves the run with no submissions.
                if (runJson.has("submissions") && !runJson.isNull("submissions")) {
                    Object value = runJson.opt("submissions");
                    if (value instanceof JSONArray) {
                        submissionsJson = (JSONArray) value;
                    } else {
                        errors.add("submissions: not an array");
                        submissionsJson = null;
                    }
                } else {
                    submissionsJson = null;
                }
                if (submissionsJson != null) {
                    int length = submissionsJson.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject submissionJson = submissionsJson.optJSONObject(i);
                        if (submissionJson == null) {
                            errors.add("run.submissions[" + i + "]: not an object");
                        } else {
                            // Message paths name the submission's position, so a bad flag in the
                            // third entry reads "run.submissions[2].correct: not a boolean".
                            String path = "run.submissions[" + i + "]";
                            String questionId = getRequiredString(submissionJson, "questionId", path, errors);
                            // isNull is also true for a missing key, so an absent selectedIndex
                            // and an explicit null both give null. Only a present value goes
                            // through the integer check.
                            Integer selectedIndex = submissionJson.isNull("selectedIndex") ? null
                                    : getRequiredInt(submissionJson, "selectedIndex", path, errors);
                            JSONArray selectedIndicesJson = getOptionalArray(submissionJson, "selectedIndices", path, errors);
                            ArrayList selectedIndices = new ArrayList<>();
                            // Each element must be a whole number: 2 and 2.0 pass, while 2.5 or
                            // "2" are reported. A rejected element also leaves the list shorter
                            // than the array, which adds the extra "invalid" message, so one bad
                            // element yields two messages.
                            if (selectedIndicesJson != null) {
                                int count = selectedIndicesJson.length();
                                for (int k = 0; k < count; k++) {
                                    Object value = selectedIndicesJson.opt(k);
                                    Number number;
                                    if (value instanceof Number
                                            && (number = (Number) value).doubleValue() == number.longValue()) {
                                        selectedIndices.add(Integer.valueOf(number.intValue()));
                                    } else {
                                        errors.add(path + ".selectedIndices[" + k + "]: not an integer");
                                    }
                                }
                                if (selectedIndices.size() != selectedIndicesJson.length()) {
                                    errors.add(path + ".selectedIndices: invalid");
                                }
                                // The size comparison after I3.p_2.B0 reports repeated indices,
                                // for example [1, 3, 1].
                                if (I3.p_2.B0(selectedIndices).size() != selectedIndices.size()) {
                                    errors.add(path + ".selectedIndices: duplicate");
                                }
                                I3.t_2.v0(selectedIndices);
                            }
                            Boolean correct = getRequiredBoolean(submissionJson, "correct", path, errors);
                            Boolean timedOut = getRequiredBoolean(submissionJson, "timedOut", path, errors);
                            Long answeredAt = getRequiredLong(submissionJson, "answeredAt", path, errors);
                            Long feedbackHoldMs;
                            if (submissionJson.has("feedbackHoldMs") && !submissionJson.isNull("feedbackHoldMs")) {
                                feedbackHoldMs = getRequiredLong(submissionJson, "feedbackHoldMs", path, errors);
                            } else {
                                feedbackHoldMs = null;
                            }
                            // feedbackHoldMs must lie between 0 and QuizLimits.upperBound,
                            // both ends included.
                            if (feedbackHoldMs != null) {
                                long holdMs = feedbackHoldMs;
                                if (0L > holdMs || holdMs > QuizLimits.upperBound) {
                                    errors.add(path + ".feedbackHoldMs: out of range");
                                }
                            }
                            // optInt yields 0 when these keys are absent, which matches
                            // serializeSession writing them only when they are positive. The
                            // accepted range is 0 to 10800 seconds (three hours).
                            int rewardSeconds = submissionJson.optInt("rewardSeconds", 0);
                            int penaltySeconds = submissionJson.optInt("penaltySeconds", 0);
                            // score and textAnswer are optional: an absent or null value is not
                            // reported. A present score must be an integer accepted by the object
                            // built from 0, 100 and 1, and a present textAnswer must be a string
                            // that AnswerText.isLowercaseAscii accepts.
                            Integer score = getOptionalInt(submissionJson, "score", path, errors);
                            if (score != null && !new c4.g_2(0, 100, 1).a(score)) {
                                errors.add(path + ".score: out of range");
                            }
                            String textAnswer = getOptionalString(submissionJson, "textAnswer", path, errors);
                            if (textAnswer != null && !AnswerText.isLowercaseAscii(textAnswer)) {
                                errors.add(path + ".textAnswer: invalid");
                            }
                            if (rewardSeconds < 0 || rewardSeconds >= 10801) {
                                errors.add(path + ".rewardSeconds: out of range");
                            }
                            if (penaltySeconds < 0 || penaltySeconds >= 10801) {
                                errors.add(path + ".penaltySeconds: out of range");
                            }
                            // A submission missing any of these four fields is dropped. Its
                            // "missing" message is already in errors, so the whole session fails
                            // rather than silently losing the submission.
                            if (questionId != null && correct != null && timedOut != null && answeredAt != null) {
                                submissions.add(new QuizSubmission(questionId, selectedIndex, correct, timedOut,
                                        answeredAt, feedbackHoldMs, selectedIndices, rewardSeconds, penaltySeconds,
                                        score, textAnswer));
                            }
                        }
                    }
                }
                // The range checks run only when every required run field parsed. Otherwise their
                // messages are already recorded and run stays null, which for an active status
                // also triggers "session.run: required for status".
                if (startedAt != null && startedDate != null && index != null && correctCount != null
                        && earnedPoints != null && earnedMinutes != null && deadlineAt != null) {
                    if (!datePattern.e(startedDate)) {
                        errors.add("run.startedDate: invalid");
                    }
                    // Both timestamps must be positive and the deadline cannot precede the start;
                    // a deadlineAt equal to startedAt is accepted.
                    if (startedAt <= 0L || deadlineAt <= 0L || deadlineAt < startedAt) {
                        errors.add("run.deadlineAt: invalid");
                    }
                    if (!new c4.g_2(0, 1000, 1).a(index)) {
                        errors.add("run.index: out of range");
                    }
                    if (!new c4.g_2(0, 1000, 1).a(correctCount) || !new c4.g_2(0, 5000, 1).a(earnedPoints)) {
                        errors.add("run.score: out of range");
                    }
                    if (!new c4.g_2(0, 180, 1).a(earnedMinutes)) {
                        errors.add("run.earnedMinutes: out of range");
                    }
                    if (earnedSeconds < 0 || earnedSeconds >= 10801) {
                        errors.add("run.earnedSeconds: out of range");
                    }
                    if (savedRemainingMs < 0L || savedAt < 0L) {
                        errors.add("run.saved: invalid");
                    }
                    if (feedbackRemainingMs < 0L) {
                        errors.add("run.feedbackRemainingMs: invalid");
                    }
                    // An open feedback state needs at least one submission, so feedbackOpen true
                    // with an empty list is reported.
                    if (feedbackOpen && submissions.isEmpty()) {
                        errors.add("run.feedbackOpen: missing submission");
                    }
                    // The error code and message pass through f4.h_2.V0 with 32 and 160 before
                    // storage, and the negative configVersion clamp happens here as well.
                    String startErrorCode2 = startErrorCode != null ? f4.h_2.V0(32, startErrorCode) : null;
                    String startErrorMessage2 = startErrorMessage != null ? f4.h_2.V0(160, startErrorMessage) : null;
                    long configVersion2 = configVersion < 0L ? 0L : configVersion;
                    run = new QuizRun(startedAt, startedDate, index, correctCount, earnedPoints, earnedMinutes,
                            earnedSeconds, deadlineAt, savedRemainingMs, savedAt, feedbackOpen, feedbackRemainingMs,
                            startErrorCode2, startErrorMessage2, configVersion2, submissions);
                } else {
                    run = null;
                }
            } else {
                run = null;
            }
        } else {
            run = null;
        }
        // status must name a SessionStatus constant exactly, for example "RUNNING". valueOf is
        // case-sensitive, so "running" is reported as invalid.
        SessionStatus status;
        if (statusStr != null) {
            try {
                status = SessionStatus.valueOf(statusStr);
            } catch (Throwable e) {
                errors.add("session.status: invalid");
                status = null;
            }
        } else {
            status = null;
        }
        // schemaVersion is checked with the object built from 2, 7 and 1. A missing value is
        // reported under the same "unsupported" message.
        if (schemaVersion == null || !new c4.g_2(2, 7, 1).a(schemaVersion)) {
            errors.add("session.schemaVersion: unsupported");
        }
        if (id == null || !sessionIdPattern.e(id)) {
            errors.add("session.id: invalid");
        }
        if (source == null || !sourcePattern.e(source)) {
            errors.add("session.source: invalid");
        }
        if (language == null || !languagePattern.e(language)) {
            errors.add("session.language: invalid");
        }
        if (createdAt == null || createdAt <= 0L) {
            errors.add("session.createdAt: invalid");
        }
        if (updatedAt == null || updatedAt <= 0L) {
            errors.add("session.updatedAt: invalid");
        }
        if (expiresAt == null || expiresAt <= 0L) {
            errors.add("session.expiresAt: invalid");
        }
        // updatedAt may equal createdAt but not precede it. expiresAt is only checked for being
        // positive and is never compared with the other two timestamps.
        if (createdAt != null && updatedAt != null && updatedAt < createdAt) {
            errors.add("session.updatedAt: before createdAt");
        }
        QuizSession session;
        // These checks and the QuizSession construction require every core field. schemaVersion is
        // not among them, so a document without it still reaches this block, but it cannot succeed
        // because its error is already recorded.
        if (config != null && items != null && status != null && id != null && source != null && language != null
                && createdAt != null && updatedAt != null && expiresAt != null) {
            // Run presence must follow the status: RUNNING, SETTLING, STARTING and START_FAILED
            // need a run, and every other status forbids one.
            if (run != null && !activeStatuses.contains(status)) {
                errors.add("session.run: not allowed for status");
            }
            if (run == null && activeStatuses.contains(status)) {
                errors.add("session.run: required for status");
            }
            if (docRevision < 0L) {
                errors.add("session.docRevision: invalid");
            }
            // The etags and dayType are optional. The empty string means unset and skips the
            // check, while any other value must match.
            if (docEtag.length() > 0 && !sha256Pattern.e(docEtag)) {
                errors.add("session.docEtag: invalid");
            }
            if (levelsEtag.length() > 0 && !sha256Pattern.e(levelsEtag)) {
                errors.add("session.levelsEtag: invalid");
            }
            if (dayType.length() > 0 && !dayTypes.contains(dayType)) {
                errors.add("session.dayType: invalid");
            }
            // CurriculumValidator.validateProfile reports into its own list of ResourceLimit
            // objects. These are flattened here into "path: message" strings so that all errors
            // share one format.
            if (rewardProfile != null) {
                ArrayList issues = new ArrayList<>();
                CurriculumValidator.validateProfile("session.rewardProfile", rewardProfile, issues);
                for (Object issue : issues) {
                    ResourceLimit validationIssue = (ResourceLimit) issue;
                    errors.add(validationIssue.field + ": " + validationIssue.label);
                }
            }
            if (preparedLevelId != null && !cloudIdPattern.e(preparedLevelId)) {
                errors.add("session.preparedLevelId: invalid");
            }
            if (localLevelId != null && !localLevelIdPattern.e(localLevelId)) {
                errors.add("session.localLevelId: invalid");
            }
            if (localSubjectUserId != null && !localSubjectUserIdPattern.e(localSubjectUserId)) {
                errors.add("session.localSubjectUserId: invalid");
            }
            if (cloudRunUid != null && !cloudRunUidPattern.e(cloudRunUid)) {
                errors.add("session.cloudRunUid: invalid");
            }
            if (cloudRunToken != null && cloudRunToken.length() > 256) {
                errors.add("session.cloudRunToken: invalid");
            }
            if (cloudRunTokenExpiresAt < 0L) {
                errors.add("session.cloudRunTokenExpiresAt: invalid");
            }
            // A cloud run uid, even one that failed its pattern check above, requires the token, a
            // positive expiry and the request object.
            if (cloudRunUid != null) {
                if (cloudRunToken == null) {
                    errors.add("session.cloudRunToken: required");
                }
                if (cloudRunTokenExpiresAt <= 0L) {
                    errors.add("session.cloudRunTokenExpiresAt: required");
                }
                if (cloudRunRequest == null) {
                    errors.add("session.cloudRunRequest: required");
                }
            }
            if (cloudAutoExtraPrompt != null && cloudRunUid == null) {
                errors.add("session.cloudAutoExtraPrompt: not allowed without a cloud run");
            }
            // 答案未下发的题目只能由云端判分
            boolean hasUnanswered = false;
            for (Object item : items) {
                if (!((QuizItem) item).answerKnown) {
                    hasUnanswered = true;
                    break;
                }
            }
            // The raw cloudRunUid is tested here, so a uid that is present but rejected by its
            // pattern still satisfies this rule; its own pattern error keeps the session from
            // succeeding.
            if (hasUnanswered && cloudRunUid == null) {
                errors.add("session.cloudRunUid: required for unanswered items");
            }
            // The stored session is always stamped with schema version 7, while
            // originSchemaVersion keeps the version read from the document. The value 7 stands in
            // there only when schemaVersion was missing, a case already recorded as an error.
            int originSchemaVersion = schemaVersion != null ? schemaVersion.intValue() : 7;
            long revision = docRevision < 0L ? 0L : docRevision;
            // Each optional value is kept only when it passed its check and is otherwise replaced
            // with "" or null. A non-empty value that fails its check has already left an error,
            // so a session built with such replacements ends as a failure anyway.
            String validDocEtag = sha256Pattern.e(docEtag) ? docEtag : "";
            String validLevelsEtag = sha256Pattern.e(levelsEtag) ? levelsEtag : "";
            String validDayType = dayTypes.contains(dayType) ? dayType : "";
            String validPreparedLevelId = preparedLevelId != null && cloudIdPattern.e(preparedLevelId) ? preparedLevelId : null;
            String validLocalLevelId = localLevelId != null && localLevelIdPattern.e(localLevelId) ? localLevelId : null;
            String validLocalSubjectUserId = localSubjectUserId != null && localSubjectUserIdPattern.e(localSubjectUserId)
                    ? localSubjectUserId : null;
            String validCloudRunUid = cloudRunUid != null && cloudRunUidPattern.e(cloudRunUid) ? cloudRunUid : null;
            session = new QuizSession(7, originSchemaVersion, id, source, createdAt, updatedAt, expiresAt, status,
                    language, config, revision, validDocEtag, validLevelsEtag, validDayType, rewardProfile,
                    cloudMemberId, qbLearnerId, validPreparedLevelId, validLocalLevelId, validLocalSubjectUserId,
                    validCloudRunUid, cloudRunToken, cloudRunTokenExpiresAt, cloudAutoExtraPrompt, cloudRunRequest,
                    items, run);
        } else {
            session = null;
        }
        QuizResult result;
        // Run-level rules in SessionValidator.validateRun apply only to a session that passed
        // every check here. The "session: invalid" fallback covers a null session paired with an
        // empty error list.
        if (errors.isEmpty() && session != null) {
            ArrayList validationErrors = new ArrayList<>();
            SessionValidator.validateRun(session, validationErrors);
            result = validationErrors.isEmpty() ? new QuizSuccess(session) : new QuizFailure(validationErrors);
        } else {
            List failureErrors = errors.isEmpty() ? i3.r.M("session: invalid") : errors;
            result = new QuizFailure(failureErrors);
        }
        return result;
    }

    /**
     * @return 无校验错误时的配置，否则为 null
     */
    public static QuizConfig parseConfig(JSONObject json) {
        // Uses a fresh error list, so any message from readConfig turns the result into null,
        // including a range error on a config that was fully built. Callers get no reason for the
        // rejection.
        ArrayList errors = new ArrayList<>();
        QuizConfig quizConfig = readConfig(json, errors);
        if (errors.isEmpty()) {
            return quizConfig;
        }
        return null;
    }

    /**
     * Parses one item object by wrapping it in a one-element array and sending it through
     * parseItems with a fresh error list, so all item rules apply. Input flagged by f4.h_2.C0,
     * unparsable JSON and any validation message all give null. The messages themselves are
     * discarded.
     */
    public static QuizItem parseItem(String raw) {
        if (!f4.h_2.C0(raw)) {
            JSONArray items;
            try {
                items = new JSONArray().put(new JSONObject(raw));
            } catch (Throwable e) {
                items = null;
            }
            if (items != null) {
                QuizItem quizItem = null;
                ArrayList errors = new ArrayList<>();
                ArrayList parsed = parseItems(items, errors);
                if (parsed != null) {
                    QuizItem first = (QuizItem) I3.p_2.H0(parsed);
                    if (first != null && errors.isEmpty()) {
                        quizItem = first;
                    }
                }
                return quizItem;
            }
        }
        return null;
    }

    /**
     * Writes the session back in the shape parseSession reads. Missing optional values are written
     * as JSONObject.NULL rather than Java null, because org.json's put removes the key when given
     * null, and parseSession treats an absent key and a JSON null the same way. Any JSONException
     * from put is rethrown unchecked through rethrow.
     */
    public static String serializeSession(QuizSession session) {
        try {
            // status is written with name(), the exact form SessionStatus.valueOf expects on
            // reading. parseSession ignores originSchemaVersion, so a re-read session takes its
            // originSchemaVersion from the schemaVersion written here.
            JSONObject object = new JSONObject().put("schemaVersion", session.schemaVersion)
                    .put("originSchemaVersion", session.originSchemaVersion).put("id", session.id)
                    .put("source", session.source).put("createdAt", session.createdAt)
                    .put("updatedAt", session.updatedAt).put("expiresAt", session.expiresAt)
                    .put("status", session.status.name()).put("language", session.language)
                    .put("config", configToJson(session.config)).put("docRevision", session.docRevision)
                    .put("docEtag", session.docEtag).put("levelsEtag", session.levelsEtag)
                    .put("dayType", session.dayType);
            QuizRewardProfile rewardProfile = session.rewardProfile;
            Object rewardJson;
            if (rewardProfile != null) {
                rewardJson = new JSONObject().put("correctSeconds", difficultyMinutesToJson(rewardProfile.correctSeconds))
                        .put("penaltySeconds", difficultyMinutesToJson(rewardProfile.penaltySeconds))
                        .put("maxEarnedSeconds", rewardProfile.maxEarnedSeconds)
                        .put("minUnlockSeconds", rewardProfile.minUnlockSeconds);
            } else {
                rewardJson = JSONObject.NULL;
            }
            object.put("rewardProfile", rewardJson)
                    .put("cloudMemberId", session.cloudMemberId == null ? JSONObject.NULL : session.cloudMemberId)
                    .put("qbLearnerId", session.qbLearnerId == null ? JSONObject.NULL : session.qbLearnerId)
                    .put("preparedLevelId", session.preparedLevelId == null ? JSONObject.NULL : session.preparedLevelId)
                    .put("localLevelId", session.localLevelId == null ? JSONObject.NULL : session.localLevelId)
                    .put("localSubjectUserId", session.localSubjectUserId == null ? JSONObject.NULL : session.localSubjectUserId)
                    .put("cloudRunUid", session.cloudRunUid == null ? JSONObject.NULL : session.cloudRunUid)
                    .put("cloudRunToken", session.cloudRunToken == null ? JSONObject.NULL : session.cloudRunToken)
                    .put("cloudRunTokenExpiresAt", session.cloudRunTokenExpiresAt)
                    .put("cloudAutoExtraPrompt", session.cloudAutoExtraPrompt == null ? JSONObject.NULL : session.cloudAutoExtraPrompt)
                    .put("cloudRunRequest", session.cloudRunRequest == null ? JSONObject.NULL : session.cloudRunRequest);
            JSONArray jSONArray = new JSONArray();
            for (Object it : session.items) {
                jSONArray.put(itemToJson((QuizItem) it));
            }
            object.put("items", jSONArray);
            QuizRun it2 = session.run;
            Object runJson;
            if (it2 != null) {
                JSONObject run = new JSONObject().put("startedAt", it2.startedAt).put("startedDate", it2.startedDate)
                        .put("index", it2.index).put("correctCount", it2.correctCount)
                        .put("earnedPoints", it2.earnedPoints).put("earnedMinutes", it2.earnedMinutes)
                        .put("earnedSeconds", it2.earnedSeconds).put("deadlineAt", it2.deadlineAt)
                        .put("savedRemainingMs", it2.savedRemainingMs).put("savedAt", it2.savedAt)
                        .put("feedbackOpen", it2.feedbackOpen).put("feedbackRemainingMs", it2.feedbackRemainingMs)
                        .put("startErrorCode", it2.startErrorCode == null ? JSONObject.NULL : it2.startErrorCode)
                        .put("startErrorMessage", it2.startErrorMessage == null ? JSONObject.NULL : it2.startErrorMessage)
                        .put("configVersion", it2.configVersion);
                JSONArray submissions = new JSONArray();
                for (QuizSubmission it4 : (List<QuizSubmission>) it2.submissions) {
                    JSONObject jSONObject = new JSONObject().put("questionId", it4.questionId)
                            .put("selectedIndex", it4.selectedIndex == null ? JSONObject.NULL : it4.selectedIndex)
                            .put("correct", it4.correct).put("timedOut", it4.timedOut)
                            .put("answeredAt", it4.answeredAt)
                            .put("feedbackHoldMs", it4.feedbackHoldMs == null ? JSONObject.NULL : it4.feedbackHoldMs);
                    // selectedIndices, rewardSeconds, penaltySeconds, score and textAnswer are
                    // written only when set. parseSession reads their absence back as an empty
                    // list, zero or null, so the round trip keeps the values.
                    if (!it4.selectedIndices.isEmpty()) {
                        jSONObject.put("selectedIndices", new JSONArray(it4.selectedIndices));
                    }
                    if (it4.rewardSeconds > 0) {
                        jSONObject.put("rewardSeconds", it4.rewardSeconds);
                    }
                    if (it4.penaltySeconds > 0) {
                        jSONObject.put("penaltySeconds", it4.penaltySeconds);
                    }
                    Number number = it4.score;
                    if (number != null) {
                        jSONObject.put("score", number.intValue());
                    }
                    if (it4.textAnswer != null) {
                        jSONObject.put("textAnswer", it4.textAnswer);
                    }
                    submissions.put(jSONObject);
                }
                runJson = run.put("submissions", submissions);
            } else {
                runJson = JSONObject.NULL;
            }
            return object.put("run", runJson).toString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * extraPracticeEnabled is written only when false and showPinyin only when true. These are the
     * two cases that differ from readConfig's defaults of true and false, and every other field is
     * always written.
     */
    public static JSONObject configToJson(QuizConfig c) throws JSONException {
        JSONObject jSONObject = new JSONObject().put("defaultTimeLimitSec", c.defaultTimeLimitSec)
                .put("minutesPerPoint", c.minutesPerPoint).put("minCorrectCount", c.minCorrectCount)
                .put("maxEarnedMinutes", c.maxEarnedMinutes).put("shuffleOptions", c.shuffleOptions)
                .put("answerDisplaySec", c.answerDisplaySec).put("pullCount", c.pullCount)
                .put("minutesPerQuestion", c.minutesPerQuestion).put("pointsPerQuestion", c.pointsPerQuestion);
        jSONObject.put("feedbackExtraHoldSec", c.feedbackExtraHoldSec);
        jSONObject.put("easyRewardMinutes", c.easyRewardMinutes);
        jSONObject.put("mediumRewardMinutes", c.mediumRewardMinutes);
        jSONObject.put("hardRewardMinutes", c.hardRewardMinutes);
        jSONObject.put("easyPenaltyMinutes", c.easyPenaltyMinutes);
        jSONObject.put("mediumPenaltyMinutes", c.mediumPenaltyMinutes);
        jSONObject.put("hardPenaltyMinutes", c.hardPenaltyMinutes);
        jSONObject.put("minUnlockMinutes", c.minUnlockMinutes);
        if (!c.extraPracticeEnabled) {
            jSONObject.put("extraPracticeEnabled", false);
        }
        if (c.showPinyin) {
            jSONObject.put("showPinyin", true);
        }
        return jSONObject;
    }

    /**
     * Empty phonetic and meaning strings and an empty word list are left out. parseItems reads a
     * missing phonetic or meaning back as "" and a missing list as empty, so nothing is lost.
     */
    public static JSONObject dictationToJson(QuizDictationSpec d) throws JSONException {
        JSONObject json = new JSONObject().put("language", d.language);
        if (d.phonetic.length() > 0) {
            json.put("phonetic", d.phonetic);
        }
        if (d.meaning.length() > 0) {
            json.put("meaning", d.meaning);
        }
        if (!d.wordPhonetics.isEmpty()) {
            json.put("wordPhonetics", new JSONArray(d.wordPhonetics));
        }
        return json;
    }

    /**
     * Writes the easy/medium/hard triple that parseDifficultyMinutes reads back with its three
     * getOptionalInt calls.
     */
    public static JSONObject difficultyMinutesToJson(QuizDifficultySeconds v) throws JSONException {
        return new JSONObject().put("easy", v.easy).put("medium", v.medium).put("hard", v.hard);
    }

    /**
     * The branch order decides the written shape: withheld answers first, so no answer field is
     * ever written for them, then read-aloud, dictation, multiple choice and finally single
     * choice. A single-choice item gets no type or presentation, and parseItems infers SINGLE for
     * it because the presentation defaults to CHOICE and answerIndices is absent.
     */
    public static JSONObject itemToJson(QuizItem it) throws JSONException {
        QuizDictationSpec quizDictationSpec = it.dictation;
        JSONObject json = new JSONObject().put("questionId", it.questionId).put("prompt", it.prompt)
                .put("options", new JSONArray(it.options));
        // An item whose answer is withheld writes answerKnown false together with its type and
        // presentation, but neither answerIndex nor answerIndices, since parseItems rejects answer
        // fields on such items. A dictation item still needs its spec, and its absence throws.
        if (!it.answerKnown) {
            json.put("answerKnown", false);
            json.put("type", it.answerKind.wireName);
            json.put("presentation", it.presentation.wireName);
            if (it.isDictation()) {
                if (quizDictationSpec == null) {
                    throw new IllegalStateException("dictation item missing its spec");
                }
                json.put("dictation", dictationToJson(quizDictationSpec));
            }
        } else if (it.isReadAloud()) {
            // Read-aloud items carry passScore and maxRecordSec inside the readAloud object. As
            // with dictation, a missing spec throws IllegalStateException instead of producing an
            // incomplete item.
            json.put("type", "read_aloud");
            json.put("presentation", "read_aloud");
            QuizReadAloudSpec r2 = it.readAloud;
            if (r2 == null) {
                throw new IllegalStateException("read-aloud item missing its spec");
            }
            JSONObject readAloudJson = new JSONObject().put("language", r2.language);
            if (r2.phonetic.length() > 0) {
                readAloudJson.put("phonetic", r2.phonetic);
            }
            if (r2.meaning.length() > 0) {
                readAloudJson.put("meaning", r2.meaning);
            }
            if (!r2.wordPhonetics.isEmpty()) {
                readAloudJson.put("wordPhonetics", new JSONArray(r2.wordPhonetics));
            }
            readAloudJson.put("passScore", r2.passScore).put("maxRecordSec", r2.maxRecordSec);
            json.put("readAloud", readAloudJson);
        } else if (it.isDictation()) {
            json.put("type", "dictation");
            json.put("presentation", "dictation");
            if (quizDictationSpec == null) {
                throw new IllegalStateException("dictation item missing its spec");
            }
            json.put("dictation", dictationToJson(quizDictationSpec));
        } else if (it.isMultiple()) {
            json.put("type", it.answerKind.wireName);
            json.put("presentation", it.presentation.wireName);
            json.put("answerIndices", new JSONArray(it.answerIndices));
        } else {
            json.put("answerIndex", it.answerIndex);
        }
        // serverJudged is written only when true, matching the false default in parseItems.
        if (it.serverJudged) {
            json.put("serverJudged", true);
        }
        json.put("explanation", it.explanation).put("subject", it.subject).put("grade", it.grade)
                .put("difficulty", it.difficulty);
        // Scope fields are written only when set. Items without a scope therefore round-trip
        // without triggering parseItems' rule that any scope field requires the five mandatory
        // ones.
        if (it.scopeGrade != null) {
            json.put("scopeGrade", it.scopeGrade.intValue());
        }
        if (it.scopeSemester != null) {
            json.put("scopeSemester", it.scopeSemester.intValue());
        }
        if (it.scopeSubject.length() > 0) {
            json.put("scopeSubject", it.scopeSubject);
        }
        if (it.scopeTextbook.length() > 0) {
            json.put("scopeTextbook", it.scopeTextbook);
        }
        if (it.scopeType.length() > 0) {
            json.put("scopeType", it.scopeType);
        }
        if (it.scopeUnitNo != null) {
            json.put("scopeUnitNo", it.scopeUnitNo.intValue());
        }
        json.put("points", it.points).put("timeLimitSec", it.timeLimitSec)
                .put("recommendedTimeSec", it.recommendedTimeSec).put("cacheId", it.cacheId)
                .put("sourceKind", it.sourceKind).put("sourceRef", it.sourceRef);
        if (!it.optionOrder.isEmpty()) {
            json.put("optionOrder", new JSONArray(it.optionOrder));
        }
        QuizVisual visual = it.visual;
        if (visual != null) {
            // The visual is always written with schema 2 and required true, whatever the parsed
            // visual held, followed by its rich asset metadata.
            JSONObject visualJson = new JSONObject().put("schema", 2).put("mode", visual.mode).put("required", true);
            QuizRichVisual rich = visual.rich;
            visualJson.put("rich",
                    new JSONObject().put("assetId", rich.assetId).put("sha256", rich.sha256).put("kind", rich.kind)
                            .put("mime", rich.mime).put("width", rich.width).put("height", rich.height)
                            .put("altText", rich.altText).put("essential", rich.essential));
            json.put("visual", visualJson);
        }
        if (it.hasListen) {
            json.put("hasListen", true);
        }
        if (it.listenText.length() > 0) {
            json.put("listenText", it.listenText);
        }
        // Pinyin lists are written only when non-empty. optionPinyin holds one pinyin array per
        // option, in option order, and parseItems accepts it only when its length matches the
        // option count.
        if (!it.promptPinyin.isEmpty()) {
            json.put("promptPinyin", pinyinToJson(it.promptPinyin));
        }
        if (!it.optionPinyin.isEmpty()) {
            JSONArray array = new JSONArray();
            for (Object optionSpans : it.optionPinyin) {
                array.put(pinyinToJson((List) optionSpans));
            }
            json.put("optionPinyin", array);
        }
        if (!it.explanationPinyin.isEmpty()) {
            json.put("explanationPinyin", pinyinToJson(it.explanationPinyin));
        }
        if (!it.listenTextPinyin.isEmpty()) {
            json.put("listenTextPinyin", pinyinToJson(it.listenTextPinyin));
        }
        return json;
    }

    /**
     * Each span becomes a two-element array [index, pinyin], which is the pair shape parsePinyin
     * checks for.
     */
    public static JSONArray pinyinToJson(List spans) {
        JSONArray result = new JSONArray();
        for (PinyinSpan span : (List<PinyinSpan>) spans) {
            result.put(new JSONArray().put(span.index).put(span.pinyin));
        }
        return result;
    }

    /**
     * An absent key or JSON null gives null with no message; only a present value of the wrong
     * type is reported.
     */
    public static JSONArray getOptionalArray(JSONObject json, String key, String path, ArrayList errors) {
        if (json.has(key) && !json.isNull(key)) {
            Object value = json.opt(key);
            if (!(value instanceof JSONArray)) {
                errors.add(path + "." + key + ": not an array");
                return null;
            }
            return (JSONArray) value;
        }
        return null;
    }

    /**
     * Only a JSON true or false is accepted. A string such as "true" is reported as not a boolean
     * rather than converted.
     */
    public static Boolean getOptionalBoolean(JSONObject json, String key, String path, ArrayList errors) {
        if (json.has(key) && !json.isNull(key)) {
            Object value = json.opt(key);
            if (!(value instanceof Boolean)) {
                errors.add(path + "." + key + ": not a boolean");
                return null;
            }
            return (Boolean) value;
        }
        return null;
    }

    /**
     * A present value must be a whole number: 3 and 3.0 pass, while 3.5 or the string "3" add "not
     * an integer". An absent or null value returns null without a message, so callers substitute
     * their own default.
     */
    public static Integer getOptionalInt(JSONObject json, String key, String path, ArrayList errors) {
        if (json.has(key) && !json.isNull(key)) {
            Object value = json.opt(key);
            if (value instanceof Number) {
                Number number = (Number) value;
                if (number.doubleValue() == number.longValue()) {
                    return number.intValue();
                }
            }
            errors.add(path + "." + key + ": not an integer");
        }
        return null;
    }

    /**
     * Unlike the other helpers, this one takes the key first, reports nothing and never returns
     * null. Any absent, null, non-numeric or fractional value becomes 0, so callers must treat 0
     * as "not set".
     */
    public static long getOptionalLong(String key, JSONObject json) {
        if (json.has(key) && !json.isNull(key)) {
            Object value = json.opt(key);
            if (value instanceof Number) {
                Number number = (Number) value;
                if (number.doubleValue() == number.longValue()) {
                    return number.longValue();
                }
            }
        }
        return 0L;
    }

    /**
     * No conversion is attempted, so a number where a string is expected is reported as "not a
     * string".
     */
    public static String getOptionalString(JSONObject json, String key, String path, ArrayList errors) {
        if (json.has(key) && !json.isNull(key)) {
            Object value = json.opt(key);
            if (!(value instanceof String)) {
                errors.add(path + "." + key + ": not a string");
                return null;
            }
            return (String) value;
        }
        return null;
    }

    /**
     * Reads the five required fields first. If any of them is missing or mistyped, the method
     * returns null, but only after the optional fields have been read, so their type errors are
     * recorded too. Otherwise it always returns a config, even when range errors are in the list,
     * and callers decide by inspecting the list.
     */
    public static QuizConfig readConfig(JSONObject json, ArrayList errors) {
        Integer defaultTimeLimitSec = getRequiredInt(json, "defaultTimeLimitSec", "config", errors);
        Integer minutesPerPoint = getRequiredInt(json, "minutesPerPoint", "config", errors);
        Integer minCorrectCount = getRequiredInt(json, "minCorrectCount", "config", errors);
        Integer maxEarnedMinutes = getRequiredInt(json, "maxEarnedMinutes", "config", errors);
        Boolean shuffleOptions = getRequiredBoolean(json, "shuffleOptions", "config", errors);
        // answerDisplaySec defaults to 3 and passes through QuizLimits.normalizeDay. pullCount,
        // minutesPerQuestion and pointsPerQuestion are read with optInt and therefore never
        // produce a type error.
        int answerDisplaySec = QuizLimits.normalizeDay(json.optInt("answerDisplaySec", 3));
        Integer feedbackExtraHoldSec2 = getOptionalInt(json, "feedbackExtraHoldSec", "config", errors);
        int feedbackExtraHoldSec = feedbackExtraHoldSec2 == null ? 10 : feedbackExtraHoldSec2;
        int pullCount = json.optInt("pullCount", 5);
        // minutesPerQuestion falls back to minutesPerPoint when absent. The fallback of 5 applies
        // only when minutesPerPoint is also missing, and in that case the method returns null
        // anyway.
        int minutesPerQuestion = json.optInt("minutesPerQuestion", minutesPerPoint == null ? 5 : minutesPerPoint.intValue());
        int pointsPerQuestion = json.optInt("pointsPerQuestion", 1);
        Integer easyRewardMinutes2 = getOptionalInt(json, "easyRewardMinutes", "config", errors);
        int easyRewardMinutes = easyRewardMinutes2 == null ? 1 : easyRewardMinutes2;
        Integer mediumRewardMinutes2 = getOptionalInt(json, "mediumRewardMinutes", "config", errors);
        int mediumRewardMinutes = mediumRewardMinutes2 == null ? 2 : mediumRewardMinutes2;
        Integer hardRewardMinutes2 = getOptionalInt(json, "hardRewardMinutes", "config", errors);
        int hardRewardMinutes = hardRewardMinutes2 == null ? 5 : hardRewardMinutes2;
        Integer easyPenaltyMinutes2 = getOptionalInt(json, "easyPenaltyMinutes", "config", errors);
        int easyPenaltyMinutes = easyPenaltyMinutes2 == null ? 0 : easyPenaltyMinutes2;
        Integer mediumPenaltyMinutes2 = getOptionalInt(json, "mediumPenaltyMinutes", "config", errors);
        int mediumPenaltyMinutes = mediumPenaltyMinutes2 == null ? 0 : mediumPenaltyMinutes2;
        Integer hardPenaltyMinutes2 = getOptionalInt(json, "hardPenaltyMinutes", "config", errors);
        int hardPenaltyMinutes = hardPenaltyMinutes2 == null ? 0 : hardPenaltyMinutes2;
        Integer minUnlockMinutes2 = getOptionalInt(json, "minUnlockMinutes", "config", errors);
        int minUnlockMinutes = minUnlockMinutes2 == null ? 0 : minUnlockMinutes2;
        Boolean extraPracticeEnabled2 = getOptionalBoolean(json, "extraPracticeEnabled", "config", errors);
        boolean extraPracticeEnabled = extraPracticeEnabled2 == null ? true : extraPracticeEnabled2;
        Boolean showPinyin2 = getOptionalBoolean(json, "showPinyin", "config", errors);
        boolean showPinyin = showPinyin2 == null ? false : showPinyin2;
        if (defaultTimeLimitSec == null || minutesPerPoint == null || minCorrectCount == null || maxEarnedMinutes == null
                || shuffleOptions == null) {
            return null;
        }
        if (!timeLimitRange.a(defaultTimeLimitSec)) {
            errors.add("config.defaultTimeLimitSec: out of range");
        }
        if (!new c4.g_2(1, 30, 1).a(minutesPerPoint)) {
            errors.add("config.minutesPerPoint: out of range");
        }
        if (!new c4.g_2(1, 1000, 1).a(minCorrectCount)) {
            errors.add("config.minCorrectCount: out of range");
        }
        if (!new c4.g_2(1, 180, 1).a(maxEarnedMinutes)) {
            errors.add("config.maxEarnedMinutes: out of range");
        }
        if (1 > pullCount || pullCount >= 1001) {
            errors.add("config.pullCount: out of range");
        }
        if (1 > minutesPerQuestion || minutesPerQuestion >= 31) {
            errors.add("config.minutesPerQuestion: out of range");
        }
        // Only the value 1 is accepted for pointsPerQuestion. Its default is also 1, so omitting
        // it always passes.
        if (pointsPerQuestion != 1) {
            errors.add("config.pointsPerQuestion: must be 1");
        }
        // The j field of the object built from 0, 30 and 1 is the upper bound for all six reward
        // and penalty values; negative values are rejected directly.
        int maxMinutes = new c4.g_2(0, 30, 1).j;
        if (easyRewardMinutes > maxMinutes || easyRewardMinutes < 0) {
            errors.add("config.easyRewardMinutes: out of range");
        }
        if (mediumRewardMinutes > maxMinutes || mediumRewardMinutes < 0) {
            errors.add("config.mediumRewardMinutes: out of range");
        }
        if (hardRewardMinutes > maxMinutes || hardRewardMinutes < 0) {
            errors.add("config.hardRewardMinutes: out of range");
        }
        if (easyPenaltyMinutes > maxMinutes || easyPenaltyMinutes < 0) {
            errors.add("config.easyPenaltyMinutes: out of range");
        }
        if (mediumPenaltyMinutes > maxMinutes || mediumPenaltyMinutes < 0) {
            errors.add("config.mediumPenaltyMinutes: out of range");
        }
        if (hardPenaltyMinutes > maxMinutes || hardPenaltyMinutes < 0) {
            errors.add("config.hardPenaltyMinutes: out of range");
        }
        // The largest accepted minUnlockMinutes, 35791394, times 60 gives 2147483640, which still
        // fits in an int, while 35791395 times 60 does not. Likewise the largest accepted
        // feedbackExtraHoldSec, 2147483, times 1000 gives 2147483000, which fits, while 2147484
        // times 1000 does not.
        if (minUnlockMinutes < 0 || minUnlockMinutes >= 35791395) {
            errors.add("config.minUnlockMinutes: out of range");
        }
        if (feedbackExtraHoldSec < 0 || feedbackExtraHoldSec >= 2147484) {
            errors.add("config.feedbackExtraHoldSec: out of range");
        }
        return new QuizConfig(defaultTimeLimitSec.intValue(), minutesPerPoint.intValue(), minCorrectCount.intValue(),
                maxEarnedMinutes.intValue(), shuffleOptions.booleanValue(), answerDisplaySec, feedbackExtraHoldSec,
                pullCount, minutesPerQuestion, pointsPerQuestion, easyRewardMinutes, mediumRewardMinutes,
                hardRewardMinutes, easyPenaltyMinutes, mediumPenaltyMinutes, hardPenaltyMinutes, minUnlockMinutes,
                extraPracticeEnabled, showPinyin);
    }

    /**
     * The named field must be an object; otherwise "missing" is reported, even when the key holds
     * another type. All three difficulties must be integers to produce a result. A difficulty that
     * is merely absent is not reported, because getOptionalInt reports only wrongly typed values.
     * The path prefix is fixed to "session.rewardProfile.".
     */
    public static QuizDifficultySeconds parseDifficultyMinutes(JSONObject json, String field, ArrayList errors) {
        JSONObject json3 = json.optJSONObject(field);
        if (json3 == null) {
            errors.add("session.rewardProfile." + field + ": missing");
            return null;
        }
        Integer easy = getOptionalInt(json3, "easy", "session.rewardProfile.".concat(field), errors);
        Integer medium = getOptionalInt(json3, "medium", "session.rewardProfile.".concat(field), errors);
        Integer hard = getOptionalInt(json3, "hard", "session.rewardProfile.".concat(field), errors);
        if (easy != null && medium != null && hard != null) {
            return new QuizDifficultySeconds(easy.intValue(), medium.intValue(), hard.intValue());
        }
        return null;
    }

    /**
     * Builds the item list for an array of 1 to 1000 entries. Each entry is read in full,
     * cross-checked by answer kind and then constructed, and entries missing a required field are
     * skipped after their messages are recorded. The returned list is null whenever the shared
     * error list holds any message at the end, including messages the caller added before this
     * call.
     */
    public static ArrayList parseItems(JSONArray array, ArrayList errors) {
        // 非选择题没有答案下标时的占位值
        Integer noAnswerIndex = -1;
        int count = array.length();
        if (1 <= count && count < 1001) {
            ArrayList items = new ArrayList<>(array.length());
            // Holds the question ids seen so far. add returns false for a repeat, which is how
            // "questionId: duplicate" is detected across the whole array.
            Set questionIds = new LinkedHashSet<>();
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject json = array.optJSONObject(i);
                if (json == null) {
                    errors.add("items[" + i + "]: not an object");
                    continue;
                }
                String path = "items[" + i + "]";
                String questionId = getRequiredString(json, "questionId", path, errors);
                String prompt = getRequiredString(json, "prompt", path, errors);
                JSONArray optionsJson = getRequiredArray(json, "options", path, errors);
                Integer answerIndex = getOptionalInt(json, "answerIndex", path, errors);
                JSONArray answerIndicesJson = getOptionalArray(json, "answerIndices", path, errors);
                boolean hasAnswerIndex = json.has("answerIndex") && !json.isNull("answerIndex");
                boolean hasAnswerIndices = json.has("answerIndices") && !json.isNull("answerIndices");
                String typeName = getOptionalString(json, "type", path, errors);
                String presentationName = getOptionalString(json, "presentation", path, errors);
                Boolean answerKnownValue = getOptionalBoolean(json, "answerKnown", path, errors);
                boolean answerKnown = answerKnownValue != null ? answerKnownValue : true;
                Boolean serverJudgedValue = getOptionalBoolean(json, "serverJudged", path, errors);
                boolean serverJudged = serverJudgedValue != null ? serverJudgedValue : false;
                AnswerKind answerKind;
                // An unknown wire name is reported and leaves answerKind null, so the kind is then
                // inferred below as if no type had been given.
                if (typeName != null) {
                    answerKind = AnswerKind.fromWireName(typeName);
                    if (answerKind == null) {
                        errors.add(path + ".type: unsupported");
                    }
                } else {
                    answerKind = null;
                }
                PageMode presentation = PageMode.CHOICE;
                // The presentation name goes through f4.h_2.W0 and is lowercased with Locale.ROOT,
                // then matched against each PageMode wireName. An unknown name is reported
                // and CHOICE is kept, so the later checks still have a presentation to test.
                if (presentationName != null) {
                    PageMode defaultPresentation = presentation;
                    String wanted = f4.h_2.W0(presentationName).toString().toLowerCase(Locale.ROOT);
                    PageMode found = null;
                    for (Object entry : PageMode.entries) {
                        if (((PageMode) entry).wireName.equals(wanted)) {
                            found = (PageMode) entry;
                            break;
                        }
                    }
                    presentation = found;
                    if (presentation == null) {
                        errors.add(path + ".presentation: unsupported");
                        presentation = defaultPresentation;
                    }
                }
                QuizReadAloudSpec readAloud;
                // The readAloud spec is built only when passScore and maxRecordSec are both
                // integers. phonetic and meaning default to "", and the language defaults to "en"
                // when absent or empty. Whether the item may carry this spec at all is decided
                // later, once its kind is known.
                if (json.has("readAloud") && !json.isNull("readAloud")) {
                    JSONObject readAloudJson = json.optJSONObject("readAloud");
                    if (readAloudJson == null) {
                        errors.add(path + ".readAloud: not an object");
                        readAloud = null;
                    } else {
                        String languageValue = getOptionalString(readAloudJson, "language", path + ".readAloud", errors);
                        String language = "en";
                        if (languageValue != null) {
                            String lowered = f4.h_2.W0(languageValue).toString().toLowerCase(Locale.ROOT);
                            if (lowered.length() > 0) {
                                language = lowered;
                            }
                        }
                        String phonetic = getOptionalString(readAloudJson, "phonetic", path + ".readAloud", errors);
                        if (phonetic == null) {
                            phonetic = "";
                        }
                        String meaning = getOptionalString(readAloudJson, "meaning", path + ".readAloud", errors);
                        if (meaning == null) {
                            meaning = "";
                        }
                        Integer passScore = getRequiredInt(readAloudJson, "passScore", path + ".readAloud", errors);
                        Integer maxRecordSec = getRequiredInt(readAloudJson, "maxRecordSec", path + ".readAloud", errors);
                        if (phonetic.length() > 100) {
                            errors.add(path + ".readAloud.phonetic: too long");
                        }
                        if (meaning.length() > 200) {
                            errors.add(path + ".readAloud.meaning: too long");
                        }
                        if (passScore != null && maxRecordSec != null) {
                            ArrayList wordPhonetics = new ArrayList<>();
                            JSONArray wordPhoneticsJson = getOptionalArray(readAloudJson, "wordPhonetics", path + ".readAloud", errors);
                            if (wordPhoneticsJson != null) {
                                int wordCount = wordPhoneticsJson.length();
                                // Each wordPhonetics entry must be a string that, after f4.h_2.W0,
                                // is non-empty and at most 100 characters. Rejected entries are
                                // reported and left out of the list.
                                for (int k = 0; k < wordCount; k++) {
                                    Object value = wordPhoneticsJson.opt(k);
                                    if (!(value instanceof String)) {
                                        errors.add(path + ".readAloud.wordPhonetics[" + k + "]: not a string");
                                    } else {
                                        String word = f4.h_2.W0((String) value).toString();
                                        if (word.length() == 0) {
                                            errors.add(path + ".readAloud.wordPhonetics[" + k + "]: empty");
                                        } else if (word.length() > 100) {
                                            errors.add(path + ".readAloud.wordPhonetics[" + k + "]: too long");
                                        } else {
                                            wordPhonetics.add(word);
                                        }
                                    }
                                }
                            }
                            readAloud = new QuizReadAloudSpec(language, phonetic, meaning, passScore.intValue(),
                                    maxRecordSec.intValue(), wordPhonetics);
                        } else {
                            readAloud = null;
                        }
                    }
                } else {
                    readAloud = null;
                }
                QuizDictationSpec dictation;
                // The dictation spec mirrors the readAloud one but has no required numbers, so any
                // object value yields a spec. An object with no fields gives language "en", an
                // empty phonetic and meaning, and no word phonetics.
                if (json.has("dictation") && !json.isNull("dictation")) {
                    JSONObject dictationJson = json.optJSONObject("dictation");
                    if (dictationJson != null) {
                        String languageValue = getOptionalString(dictationJson, "language", path + ".dictation", errors);
                        String language = "en";
                        if (languageValue != null) {
                            String lowered = f4.h_2.W0(languageValue).toString().toLowerCase(Locale.ROOT);
                            if (lowered.length() > 0) {
                                language = lowered;
                            }
                        }
                        String phonetic = getOptionalString(dictationJson, "phonetic", path + ".dictation", errors);
                        if (phonetic == null) {
                            phonetic = "";
                        }
                        String meaning = getOptionalString(dictationJson, "meaning", path + ".dictation", errors);
                        if (meaning == null) {
                            meaning = "";
                        }
                        if (phonetic.length() > 100) {
                            errors.add(path + ".dictation.phonetic: too long");
                        }
                        if (meaning.length() > 200) {
                            errors.add(path + ".dictation.meaning: too long");
                        }
                        ArrayList wordPhonetics = new ArrayList<>();
                        JSONArray wordPhoneticsJson = getOptionalArray(dictationJson, "wordPhonetics", path + ".dictation", errors);
                        if (wordPhoneticsJson != null) {
                            int wordCount = wordPhoneticsJson.length();
                            for (int k = 0; k < wordCount; k++) {
                                Object value = wordPhoneticsJson.opt(k);
                                if (!(value instanceof String)) {
                                    errors.add(path + ".dictation.wordPhonetics[" + k + "]: not a string");
                                } else {
                                    String word = f4.h_2.W0((String) value).toString();
                                    if (word.length() == 0) {
                                        errors.add(path + ".dictation.wordPhonetics[" + k + "]: empty");
                                    } else if (word.length() > 100) {
                                        errors.add(path + ".dictation.wordPhonetics[" + k + "]: too long");
                                    } else {
                                        wordPhonetics.add(word);
                                    }
                                }
                            }
                        }
                        dictation = new QuizDictationSpec(language, phonetic, meaning, wordPhonetics);
                    } else {
                        errors.add(path + ".dictation: not an object");
                        dictation = null;
                    }
                } else {
                    dictation = null;
                }
                // explanation, listenText and the metadata strings are read with optString, so a
                // missing value becomes "" and a non-string value becomes its text, with no
                // message.
                String explanation = json.optString("explanation", "");
                Boolean hasListenValue = getOptionalBoolean(json, "hasListen", path, errors);
                boolean hasListen = hasListenValue != null ? hasListenValue : false;
                String listenText = json.optString("listenText", "");
                String subject = json.optString("subject", "");
                String grade = json.optString("grade", "");
                String difficulty = json.optString("difficulty", "");
                Integer scopeGrade = getOptionalInt(json, "scopeGrade", path, errors);
                Integer scopeSemester = getOptionalInt(json, "scopeSemester", path, errors);
                // Scope text fields are uppercased with Locale.ROOT so that the result does not
                // depend on the device locale. Under a Turkish default locale, plain toUpperCase
                // would turn "i" into a dotted capital I.
                String scopeSubject = f4.h_2.W0(json.optString("scopeSubject", "")).toString().toUpperCase(Locale.ROOT);
                String scopeTextbook = f4.h_2.W0(json.optString("scopeTextbook", "")).toString().toUpperCase(Locale.ROOT);
                String scopeType = f4.h_2.W0(json.optString("scopeType", "")).toString().toUpperCase(Locale.ROOT);
                Integer scopeUnitNo = getOptionalInt(json, "scopeUnitNo", path, errors);
                Integer points = getRequiredInt(json, "points", path, errors);
                Integer timeLimitSec = getRequiredInt(json, "timeLimitSec", path, errors);
                // recommendedTimeSec defaults to the item's own timeLimitSec. The fallback of 60
                // applies only when timeLimitSec is missing, and such an item is skipped below.
                int recommendedTimeSec = json.optInt("recommendedTimeSec", timeLimitSec != null ? timeLimitSec.intValue() : 60);
                String cacheId = f4.h_2.V0(64, json.optString("cacheId", ""));
                String sourceKind = f4.h_2.V0(32, json.optString("sourceKind", ""));
                String sourceRef = f4.h_2.V0(128, json.optString("sourceRef", ""));
                // A visual that VisualValidator.parseVisual rejects by throwing is dropped without
                // a message, and the item is kept without it. A non-object visual value is ignored
                // the same way.
                JSONObject visualJson = json.optJSONObject("visual");
                QuizVisual visual;
                if (visualJson == null) {
                    visual = null;
                } else {
                    try {
                        visual = VisualValidator.parseVisual(visualJson);
                    } catch (Throwable e) {
                        visual = null;
                    }
                }
                // An item missing any of these fields is skipped. Its message is already recorded,
                // so the list will be null anyway, and skipping avoids unboxing nulls below.
                if (questionId == null || prompt == null || optionsJson == null || points == null || timeLimitSec == null) {
                    continue;
                }
                ArrayList options = new ArrayList<>(optionsJson.length());
                int optionCount = optionsJson.length();
                for (int k = 0; k < optionCount; k++) {
                    Object option = optionsJson.opt(k);
                    // Non-string options are reported and left out, so the options list can be
                    // shorter than the JSON array.
                    if (!(option instanceof String)) {
                        errors.add(path + ".options[" + k + "]: not a string");
                    } else {
                        options.add(option);
                    }
                }
                if (!questionIds.add(questionId)) {
                    errors.add(path + ".questionId: duplicate");
                }
                if (!questionIdPattern.e(questionId)) {
                    errors.add(path + ".questionId: invalid");
                }
                AnswerKind multipleKind = AnswerKind.MULTIPLE;
                AnswerKind dictationKind = AnswerKind.DICTATION;
                AnswerKind readAloudKind = AnswerKind.READ_ALOUD;
                PageMode dictationPresentation = PageMode.DICTATION;
                PageMode readAloudPresentation = PageMode.READ_ALOUD;
                AnswerKind itemKind;
                // With no usable type, the kind comes from the presentation first and then from
                // the answer fields. An item with presentation "dictation" becomes DICTATION, one
                // with only "answerIndices": [0, 2] becomes MULTIPLE, and one with only
                // "answerIndex": 1 becomes SINGLE.
                if (answerKind == null) {
                    if (presentation == readAloudPresentation) {
                        itemKind = readAloudKind;
                    } else if (presentation == dictationPresentation) {
                        itemKind = dictationKind;
                    } else if (hasAnswerIndices) {
                        itemKind = multipleKind;
                    } else {
                        itemKind = AnswerKind.SINGLE;
                    }
                } else {
                    itemKind = answerKind;
                }
                // Either the kind or the presentation is enough to route an item into the
                // read-aloud or dictation rules below, and the four checks that follow report any
                // disagreement between the two. Dictation items are exempt from the prompt check
                // here because a withheld dictation prompt must be empty.
                boolean isReadAloud = itemKind == readAloudKind || presentation == readAloudPresentation;
                boolean isDictation = itemKind == dictationKind || presentation == dictationPresentation;
                if (!isDictation && (f4.h_2.C0(prompt) || prompt.length() > 200)) {
                    errors.add(path + ".prompt: invalid");
                }
                if (presentation == readAloudPresentation && itemKind != readAloudKind) {
                    errors.add(path + ".presentation: read-aloud requires type=read_aloud");
                }
                if (itemKind == readAloudKind && presentation != readAloudPresentation) {
                    errors.add(path + ".presentation: read-aloud required");
                }
                if (presentation == dictationPresentation && itemKind != dictationKind) {
                    errors.add(path + ".presentation: dictation requires type=dictation");
                }
                if (itemKind == dictationKind && presentation != dictationPresentation) {
                    errors.add(path + ".presentation: dictation required");
                }
                if (!isReadAloud && readAloud != null) {
                    errors.add(path + ".readAloud: only allowed for read-aloud");
                }
                if (!isDictation && dictation != null) {
                    errors.add(path + ".dictation: only allowed for dictation");
                }
                // Read-aloud and dictation items must have no options. Choice items need 2 to 6
                // options, none flagged by f4.h_2.C0 or longer than 60 characters, and no two may
                // be equal after lowercasing, so "Paris" and "paris" count as duplicates.
                if (isReadAloud) {
                    if (!options.isEmpty()) {
                        errors.add(path + ".options: read-aloud must be empty");
                    }
                } else if (isDictation) {
                    if (!options.isEmpty()) {
                        errors.add(path + ".options: dictation must be empty");
                    }
                } else {
                    int size = options.size();
                    if (2 > size || size >= 7) {
                        errors.add(path + ".options: count out of range");
                    }
                    for (Object option : options) {
                        String text = (String) option;
                        if (f4.h_2.C0(text) || text.length() > 60) {
                            errors.add(path + ".options: invalid text");
                            break;
                        }
                    }
                    ArrayList normalizedOptions = new ArrayList<>(options.size());
                    for (Object option : options) {
                        normalizedOptions.add(f4.h_2.W0((String) option).toString().toLowerCase(Locale.ROOT));
                    }
                    if (I3.p_2.i1(normalizedOptions).size() != options.size()) {
                        errors.add(path + ".options: duplicate");
                    }
                }
                ArrayList answerIndices = new ArrayList<>();
                if (isReadAloud) {
                    if (!answerKnown) {
                        errors.add(path + ".answerKnown: read-aloud answer is always known");
                    }
                    if (hasAnswerIndex || hasAnswerIndices) {
                        errors.add(path + ".answer: not allowed for read-aloud");
                    }
                    if (serverJudged) {
                        errors.add(path + ".serverJudged: not allowed for read-aloud");
                    }
                    if (hasListen || listenText.length() > 0) {
                        errors.add(path + ".listen: not allowed for read-aloud");
                    }
                    if (readAloud == null) {
                        errors.add(path + ".readAloud: required");
                    }
                    if (!"easy".equals(difficulty) && !"medium".equals(difficulty) && !"hard".equals(difficulty)) {
                        errors.add(path + ".difficulty: read-aloud requires easy, medium or hard");
                    }
                    // The spec's language must be "en", passScore must be 50 to 100, and
                    // maxRecordSec must be 5 to 30 seconds.
                    if (readAloud != null) {
                        int maxRecordSec = readAloud.maxRecordSec;
                        if (!"en".equals(readAloud.language)) {
                            errors.add(path + ".readAloud.language: unsupported");
                        }
                        int passScore = readAloud.passScore;
                        if (50 > passScore || passScore >= 101) {
                            errors.add(path + ".readAloud.passScore: out of range");
                        }
                        if (5 > maxRecordSec || maxRecordSec >= 31) {
                            errors.add(path + ".readAloud.maxRecordSec: out of range");
                        }
                        // Both time limits must leave at least two seconds beyond the recording.
                        // With maxRecordSec 30, timeLimitSec and recommendedTimeSec must each be
                        // at least 32.
                        if (timeLimitSec.intValue() < maxRecordSec + 2) {
                            errors.add(path + ".timeLimitSec: too short for recording");
                        }
                        if (recommendedTimeSec < maxRecordSec + 2) {
                            errors.add(path + ".recommendedTimeSec: too short for recording");
                        }
                    }
                } else if (isDictation) {
                    if (hasAnswerIndex || hasAnswerIndices) {
                        errors.add(path + ".answer: not allowed for dictation");
                    }
                    if (hasListen || listenText.length() > 0) {
                        errors.add(path + ".listen: not allowed for dictation");
                    }
                    if (dictation == null) {
                        errors.add(path + ".dictation: required");
                    }
                    if (!"easy".equals(difficulty) && !"medium".equals(difficulty) && !"hard".equals(difficulty)) {
                        errors.add(path + ".difficulty: dictation requires easy, medium or hard");
                    }
                    // A dictation answer may be withheld only on a server-judged item, and then
                    // the prompt must be empty. A known prompt must pass
                    // AnswerText.isValidText, and a non-empty wordPhonetics list must have
                    // one entry per word that AnswerText.countWords finds in it.
                    if (!answerKnown && !serverJudged) {
                        errors.add(path + ".serverJudged: required for a withheld dictation answer");
                    }
                    if (answerKnown) {
                        if (!AnswerText.isValidText(prompt)) {
                            errors.add(path + ".prompt: invalid dictation spelling");
                        }
                    } else if (prompt.length() > 0) {
                        errors.add(path + ".prompt: must be empty before the server reveals it");
                    }
                    if (dictation != null) {
                        List wordPhonetics = dictation.wordPhonetics;
                        if (!"en".equals(dictation.language)) {
                            errors.add(path + ".dictation.language: unsupported");
                        }
                        if (f4.h_2.C0(dictation.meaning)) {
                            errors.add(path + ".dictation.meaning: required");
                        }
                        if (answerKnown && !wordPhonetics.isEmpty() && wordPhonetics.size() != AnswerText.countWords(prompt)) {
                            errors.add(path + ".dictation.wordPhonetics: word count mismatch");
                        }
                    }
                } else if (answerKnown) {
                    // For choice items with a known answer, each answerIndices entry must be a
                    // whole number from 0 to options.size() - 1. With three options, [0, 3]
                    // reports "out of range" and [1, 1] reports "duplicate".
                    if (answerIndicesJson != null) {
                        int indexCount = answerIndicesJson.length();
                        for (int k = 0; k < indexCount; k++) {
                            Object value = answerIndicesJson.opt(k);
                            Number number;
                            if (value instanceof Number
                                    && (number = (Number) value).doubleValue() == number.longValue()) {
                                answerIndices.add(Integer.valueOf(number.intValue()));
                            } else {
                                errors.add(path + ".answerIndices[" + k + "]: not an integer");
                            }
                        }
                        if (answerIndices.size() != answerIndicesJson.length()) {
                            errors.add(path + ".answerIndices: invalid");
                        }
                        for (Object value : answerIndices) {
                            int answer = ((Number) value).intValue();
                            if (answer < 0 || answer >= options.size()) {
                                errors.add(path + ".answerIndices: out of range");
                                break;
                            }
                        }
                        if (I3.p_2.B0(answerIndices).size() != answerIndices.size()) {
                            errors.add(path + ".answerIndices: duplicate");
                        }
                        I3.t_2.v0(answerIndices);
                    }
                } else if (hasAnswerIndex || hasAnswerIndices) {
                    errors.add(path + ".answer: not allowed before the server grades the item");
                }
                Integer resolvedAnswerIndex;
                if (!isReadAloud && !isDictation && answerKnown) {
                    // This switch uses the position of the constant in AnswerKind's declaration.
                    // Reordering those constants would change which items take the answerIndex
                    // branch and which take the answerIndices branch. Read-aloud, dictation and
                    // withheld-answer items skip the switch and get -1.
                    int ordinal = itemKind.ordinal();
                    if (ordinal == 0) {
                        if (hasAnswerIndices && !answerIndices.isEmpty()) {
                            errors.add(path + ".answerIndices: not allowed for single");
                        }
                        if (hasAnswerIndex && answerIndex != null) {
                            if (!i3.r.B(options).a(answerIndex)) {
                                errors.add(path + ".answerIndex: out of range");
                            }
                        } else {
                            errors.add(path + ".answerIndex: required");
                        }
                        resolvedAnswerIndex = answerIndex;
                    } else if (ordinal == 1) {
                        // Server-judged multiple choice only needs between 2 and options.size()
                        // chosen indices. Otherwise the count must run from 2 up to
                        // i3.r.C(options), there must be at least three options, and not every
                        // option may be chosen.
                        if (hasAnswerIndices && answerIndicesJson != null) {
                            if (serverJudged) {
                                int size = options.size();
                                int chosen = answerIndices.size();
                                if (2 > chosen || chosen > size) {
                                    errors.add(path + ".answerIndices: count out of range");
                                }
                            } else {
                                int lastIndex = i3.r.C(options);
                                int chosen = answerIndices.size();
                                if (2 > chosen || chosen > lastIndex) {
                                    errors.add(path + ".answerIndices: count out of range");
                                }
                                if (options.size() < 3) {
                                    errors.add(path + ".options: multiple-choice requires at least 3");
                                }
                                if (answerIndices.size() == options.size()) {
                                    errors.add(path + ".answerIndices: must leave a distractor");
                                }
                            }
                        } else {
                            errors.add(path + ".answerIndices: required");
                        }
                        // The resolved index comes from I3.p_2.H0 over answerIndices, or from
                        // answerIndex when that yields null. An explicit answerIndex that differs
                        // from the resolved one is reported as a mismatch.
                        resolvedAnswerIndex = (Integer) I3.p_2.H0(answerIndices);
                        if (resolvedAnswerIndex == null) {
                            resolvedAnswerIndex = answerIndex;
                        }
                        if (resolvedAnswerIndex != null && hasAnswerIndex && answerIndex != null
                                && !answerIndex.equals(resolvedAnswerIndex)) {
                            errors.add(path + ".answerIndex: mismatch");
                        }
                    } else {
                        resolvedAnswerIndex = noAnswerIndex;
                    }
                } else {
                    resolvedAnswerIndex = noAnswerIndex;
                }
                // Length limits for free text and metadata are: explanation 600, listenText 1000,
                // subject and grade 32, and difficulty 16 characters.
                if (explanation.length() > 600) {
                    errors.add(path + ".explanation: too long");
                }
                if (listenText.length() > 1000) {
                    errors.add(path + ".listenText: too long");
                }
                if (subject.length() > 32 || grade.length() > 32 || difficulty.length() > 16) {
                    errors.add(path + ".metadata: too long");
                }
                if (difficulty.length() > 0 && !difficulties.contains(difficulty)) {
                    errors.add(path + ".difficulty: invalid");
                }
                QuizAnswerScope scope;
                // Scope is all or nothing: setting any one field requires grade, semester,
                // subject, textbook and type, with the unit number optional. Even then, createCurriculumEntry may
                // reject the combination by returning null. When a scope is built, its values
                // replace the raw ones on the item.
                if (scopeGrade != null || scopeSemester != null || scopeSubject.length() > 0 || scopeTextbook.length() > 0
                        || scopeType.length() > 0 || scopeUnitNo != null) {
                    if (scopeGrade != null && scopeSemester != null && scopeSubject.length() != 0
                            && scopeTextbook.length() != 0 && scopeType.length() != 0) {
                        scope = app.drag.child.PolicyHelpers.createCurriculumEntry(scopeGrade, scopeSemester, scopeSubject, scopeTextbook, scopeType, scopeUnitNo, null);
                        if (scope == null) {
                            errors.add(path + ".scope: invalid");
                        }
                    } else {
                        errors.add(path + ".scope: incomplete");
                        scope = null;
                    }
                } else {
                    scope = null;
                }
                if (!new c4.g_2(5).a(points)) {
                    errors.add(path + ".points: out of range");
                }
                // The same object checks timeLimitSec and supplies the i and j bounds that
                // recommendedTimeSec is compared against directly.
                c4.g_2 timeRange = timeLimitRange;
                if (!timeRange.a(timeLimitSec.intValue())) {
                    errors.add(path + ".timeLimitSec: out of range");
                }
                if (recommendedTimeSec > timeRange.j || timeRange.i > recommendedTimeSec) {
                    errors.add(path + ".recommendedTimeSec: out of range");
                }
                // optionOrder entries that are not integers become -1. A non-empty order must have
                // one entry per option and match i3.r.B(options) under I3.p_2.i1; on a mismatch it
                // is reported and replaced with the empty list. An empty order is simply treated
                // as none.
                JSONArray optionOrderJson = json.optJSONArray("optionOrder");
                List emptyList = I3.w_2.i;
                List optionOrder;
                if (optionOrderJson != null) {
                    ArrayList order = new ArrayList<>(optionOrderJson.length());
                    int orderCount = optionOrderJson.length();
                    for (int k = 0; k < orderCount; k++) {
                        order.add(Integer.valueOf(optionOrderJson.optInt(k, -1)));
                    }
                    optionOrder = order;
                    if (!order.isEmpty()) {
                        if (order.size() != options.size()
                                || !I3.p_2.i1(order).equals(I3.p_2.i1(i3.r.B(options)))) {
                            errors.add(path + ".optionOrder: invalid");
                            optionOrder = emptyList;
                        }
                    } else {
                        optionOrder = emptyList;
                    }
                } else {
                    optionOrder = emptyList;
                }
                // parsePinyin never reports errors. optionPinyin is kept only when it has exactly
                // one entry per option, so a mismatched array is silently dropped rather than
                // failing the item.
                List promptPinyin = parsePinyin(json.optJSONArray("promptPinyin"), prompt);
                JSONArray optionPinyinJson = json.optJSONArray("optionPinyin");
                List optionPinyin;
                if (optionPinyinJson != null && !options.isEmpty() && optionPinyinJson.length() == options.size()) {
                    ArrayList perOption = new ArrayList<>(options.size());
                    int size = options.size();
                    for (int k = 0; k < size; k++) {
                        perOption.add(parsePinyin(optionPinyinJson.optJSONArray(k), (String) options.get(k)));
                    }
                    optionPinyin = perOption;
                } else {
                    optionPinyin = emptyList;
                }
                List explanationPinyin = parsePinyin(json.optJSONArray("explanationPinyin"), explanation);
                List listenTextPinyin = parsePinyin(json.optJSONArray("listenTextPinyin"), listenText);
                // Choice items store their resolved index, -1 marks read-aloud, dictation and
                // withheld-answer items, and 0 stands in when no index was resolved.
                int answerIndexValue = resolvedAnswerIndex != null ? resolvedAnswerIndex : 0;
                Integer itemScopeGrade = scopeGrade;
                if (scope != null) {
                    itemScopeGrade = scope.grade;
                }
                Integer itemScopeSemester = scope != null ? Integer.valueOf(scope.semester) : scopeSemester;
                String itemScopeSubject;
                if (scope == null || (itemScopeSubject = scope.subject) == null) {
                    itemScopeSubject = scopeSubject;
                }
                String itemScopeTextbook = scopeTextbook;
                if (scope != null && scope.textbook != null) {
                    itemScopeTextbook = scope.textbook;
                }
                String itemScopeType = scopeType;
                if (scope != null && scope.scopeType != null) {
                    itemScopeType = scope.scopeType;
                }
                Integer itemScopeUnitNo;
                if (scope == null || (itemScopeUnitNo = scope.unitNo) == null) {
                    itemScopeUnitNo = scopeUnitNo;
                }
                // Only MULTIPLE items keep their answerIndices; for every other kind the parsed
                // list is replaced by the empty list.
                List itemAnswerIndices = itemKind == multipleKind ? answerIndices : emptyList;
                items.add(new QuizItem(questionId, prompt, options, answerIndexValue, explanation, subject, grade,
                        difficulty, itemScopeGrade, itemScopeSemester, itemScopeSubject, itemScopeTextbook,
                        itemScopeType, itemScopeUnitNo, points.intValue(), timeLimitSec.intValue(), recommendedTimeSec,
                        cacheId, sourceKind, sourceRef, optionOrder, itemAnswerIndices, itemKind, presentation, visual,
                        answerKnown, serverJudged, hasListen, listenText, promptPinyin, optionPinyin,
                        explanationPinyin, listenTextPinyin, readAloud, dictation));
            }
            // This tests the whole shared list, not just messages from these items. When called
            // from parseSession, an earlier top-level error therefore also makes the result null.
            if (errors.isEmpty()) {
                return items;
            }
            return null;
        }
        // An empty array and one with more than 1000 entries both end here, before any item is
        // read.
        errors.add("items: count out of range");
        return null;
    }

    /**
     * A present object is copied by writing it to text and parsing it again, so later edits to
     * either copy do not reach the other. The JSONException that re-parsing may throw is rethrown
     * unchecked.
     */
    public static JSONObject getOptionalObject(JSONObject json, String key, ArrayList errors) {
        try {
            if (json.has(key) && !json.isNull(key)) {
                Object value = json.opt(key);
                if (!(value instanceof JSONObject)) {
                    errors.add("session." + key + ": invalid");
                    return null;
                }
                return new JSONObject(((JSONObject) value).toString());
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the empty list I3.w_2.i when the array is missing or empty, or when the text is
     * empty. It also returns that list as soon as any pair is malformed, so one bad pair discards
     * every span instead of keeping the valid ones.
     */
    public static List parsePinyin(JSONArray array, String text) {
        if (array != null && array.length() != 0 && text.length() != 0) {
            ArrayList spans = new ArrayList<>(array.length());
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONArray pair = array.optJSONArray(i);
                if (pair == null || pair.length() != 2) {
                    return I3.w_2.i;
                }
                int index = pair.optInt(0, -1);
                String pinyin = pair.optString(1, "");
                // The index must point inside text, not at the second half of a surrogate pair,
                // and at a code point for which Z3.a_2.w is true. For a two-character text, index
                // 2 falls outside and empties the result.
                if ((index >= 0 && index < text.length() && !Character.isLowSurrogate(text.charAt(index)))
                        ? !Z3.a_2.w(text.codePointAt(index)) : true) {
                    return I3.w_2.i;
                }
                // Pinyin strings hold 1 to 24 characters, and any character for which O0.s_2.K is
                // true rejects the whole list.
                if (pinyin.length() == 0 || pinyin.length() > 24) {
                    return I3.w_2.i;
                }
                boolean invalidChar = false;
                for (int k = 0; k < pinyin.length(); k++) {
                    if (O0.s_2.K(pinyin.charAt(k))) {
                        invalidChar = true;
                        break;
                    }
                }
                if (invalidChar) {
                    return I3.w_2.i;
                }
                spans.add(new PinyinSpan(index, pinyin));
            }
            // After sorting with SortKeyComparator(3), the count of indices is compared with the size
            // of I3.p_2.B0 over them. Two spans sharing an index make the result empty.
            List sorted = I3.p_2.Z0(spans, new SortKeyComparator(3));
            ArrayList indices = new ArrayList<>(sorted.size());
            for (Object span : sorted) {
                indices.add(Integer.valueOf(((PinyinSpan) span).index));
            }
            if (I3.p_2.B0(indices).size() == sorted.size()) {
                return sorted;
            }
        }
        return I3.w_2.i;
    }

    /**
     * Unlike the optional variant, an absent key or JSON null is reported as "missing".
     */
    public static JSONArray getRequiredArray(JSONObject json, String key, String path, ArrayList errors) {
        if (json.has(key) && !json.isNull(key)) {
            Object value = json.opt(key);
            if (!(value instanceof JSONArray)) {
                errors.add(path + "." + key + ": not an array");
                return null;
            }
            return (JSONArray) value;
        }
        errors.add(path + "." + key + ": missing");
        return null;
    }

    /**
     * Only a JSON true or false passes; an absent key or null is "missing", and any other type is
     * reported as not a boolean.
     */
    public static Boolean getRequiredBoolean(JSONObject json, String key, String path, ArrayList errors) {
        if (json.has(key) && !json.isNull(key)) {
            Object value = json.opt(key);
            if (!(value instanceof Boolean)) {
                errors.add(path + "." + key + ": not a boolean");
                return null;
            }
            return (Boolean) value;
        }
        errors.add(path + "." + key + ": missing");
        return null;
    }

    /**
     * An absent key and a JSON null both count as missing. A present value must be a whole number,
     * so 4.0 is accepted as 4 while 4.5 or "4" is reported as not an integer.
     */
    public static Integer getRequiredInt(JSONObject json, String key, String path, ArrayList errors) {
        if (json.has(key) && !json.isNull(key)) {
            Object value = json.opt(key);
            if (value instanceof Number) {
                Number number = (Number) value;
                if (number.doubleValue() == number.longValue()) {
                    return number.intValue();
                }
            }
            errors.add(path + "." + key + ": not an integer");
            return null;
        }
        errors.add(path + "." + key + ": missing");
        return null;
    }

    /**
     * Applies the same checks as getRequiredInt but keeps the full long, which the millisecond
     * timestamps need.
     */
    public static Long getRequiredLong(JSONObject json, String key, String path, ArrayList errors) {
        if (json.has(key) && !json.isNull(key)) {
            Object value = json.opt(key);
            if (value instanceof Number) {
                Number number = (Number) value;
                if (number.doubleValue() == number.longValue()) {
                    return number.longValue();
                }
            }
            errors.add(path + "." + key + ": not an integer");
            return null;
        }
        errors.add(path + "." + key + ": missing");
        return null;
    }

    /**
     * Unlike the other helpers, this one takes no path and always prefixes messages with
     * "session.". A bad run object or config object is therefore reported as "session.run" or
     * "session.config".
     */
    public static JSONObject getRequiredObject(JSONObject json, String key, ArrayList errors) {
        if (json.has(key) && !json.isNull(key)) {
            Object value = json.opt(key);
            if (!(value instanceof JSONObject)) {
                errors.add("session." + key + ": not an object");
                return null;
            }
            return (JSONObject) value;
        }
        errors.add("session." + key + ": missing");
        return null;
    }

    /**
     * No conversion from numbers or booleans is attempted; a present non-string value is reported.
     */
    public static String getRequiredString(JSONObject json, String key, String path, ArrayList errors) {
        if (json.has(key) && !json.isNull(key)) {
            Object value = json.opt(key);
            if (!(value instanceof String)) {
                errors.add(path + "." + key + ": not a string");
                return null;
            }
            return (String) value;
        }
        errors.add(path + "." + key + ": missing");
        return null;
    }

    // 不声明受检异常地原样重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept throwing a checked exception from a
        // method that does not declare it. The method never returns normally; its RuntimeException
        // return type lets callers write "throw rethrow(e)" so the compiler treats that branch as
        // ending.
        throw (T) thrown;
    }
}
