/*
 * Decides whether a quiz round may start, and returns either a ReadyResult holding a QuizRoundPlan
 * or a RejectedResult with a short code. planCloudQuiz takes a snapshot of the TV policy state.
 * When cloud mode is active it returns a fixed one-level plan at once. Otherwise it loads a stored
 * document under the store lock, resolves the active cloud envelope, and runs a chain of checks:
 * member binding, origin, validation, TV capability, enabled flag, question count, learner id,
 * calendar and reward profile. It then turns each enabled level into a QuizCloudLevel. The first
 * failed check ends the call, so each later check assumes the earlier ones passed. findMemberId
 * parses member ids out of document ids for the binding checks.
 */
package app.quiz;

import android.content.SharedPreferences;
import android.util.Log;

import app.brightness.AppUtils;
import app.drag.child.PolicyHelpers;
import app.policy.KeyValueStore;
import app.policy.PolicyUiState;
import app.policy.TvPolicy;

import com.tencent.mmkv.MMKV;

import collections.ArrayUtils;
import collections.Collections2;
import collections.ListUtils;
import errors.IllegalBranchException;
import quiz.CurriculumValidator;
import quiz.DayType;
import quiz.LevelOrigin;
import quiz.QuestionSource;
import quiz.QuestionType;
import quiz.QuizConfig;
import quiz.QuizConfigDocument;
import quiz.QuizLevelDoc;
import quiz.QuizRewardProfile;
import quiz.QuizRewardProfiles;
import quiz.QuizRules;
import quiz.StorageMode;
import results.Result;
import runtime.Intrinsics;
import runtime.RegexPattern;
import text.regex.NumberParser;
import text.regex.RegexMatch;
import text.regex.StringUtils;
import util.ResultUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云端出题计划：只有 origin=CLOUD 的云端文档能生成计划。
 */
public abstract class CloudQuizPlanner {

    /** 云端托管时默认关卡使用的题库科目。 */
    public static final List adultSubjects = PolicyHelpers.singletonListOf("ADULT");

    /**
     * Question type names given to the single default level that the cloud-active branch builds.
     */
    public static final List questionModes = ArrayUtils.asList(new String[]{"SINGLE", "MULTIPLE"});

    /**
     * The pattern is anchored and both groups accept digits only, so signs, spaces or extra
     * segments fail to match. For example, "quizcfg:family:12:member:34" matches, but
     * "quizcfg:family:12:member:34:x" does not.
     */
    public static final RegexPattern memberKeyPattern = new RegexPattern("^quizcfg:family:([0-9]+):member:([0-9]+)$");

    /**
     * Extracts the {familyId, memberId} pair from a cloud document_id of the form
     * {@code quizcfg:family:{familyId}:member:{memberId}}.
     * Returns the memberId, or null if the format is unrecognizable or either id is not positive.
     */
    public static Long findMemberId(QuizConfigDocument document) {
        String documentId = document.documentId;
        RegexMatch match = memberKeyPattern.match(documentId);
        if (match == null) return null;
        List groups = match.groups();
        // The family id is parsed only so the code can require it to be positive. A null parse
        // result for either id rejects the whole document id.
        Long familyId = NumberParser.parseLong((String) groups.get(1));
        if (familyId == null) return null;
        long familyIdRaw = familyId.longValue();
        Long memberId = NumberParser.parseLong((String) groups.get(2));
        if (memberId == null) return null;
        long memberIdRaw = memberId.longValue();
        // Both ids must be above zero. "quizcfg:family:12:member:34" yields 34, while
        // "quizcfg:family:0:member:34" matches the pattern but still yields null.
        if (familyIdRaw > 0 && memberIdRaw > 0) return memberId;
        return null;
    }

    /**
     * nowEpochMillis chooses the day type through the document calendar and is passed to the local
     * document load. Each path returns a ReadyResult or RejectedResult, except two. An unexpected
     * day-type ordinal throws IllegalBranchException. A JSONException from building the default
     * scope is rethrown unchecked.
     */
    public static RoundOutcome planCloudQuiz(long nowEpochMillis) {
        // The snapshot is read once here and reused later for the member-switch check, against the
        // envelope's document member.
        PolicyUiState state = (PolicyUiState) TvPolicy.INSTANCE.getStateFlow().getValue();

        if (isAdultActive(state)) {
            Long memberId = state.cloudActiveMemberId;
            // A missing or non-positive active member id collapses to 0. That rejects with
            // MEMBER_UNKNOWN instead of building a plan for no member.
            long memberIdValue = (memberId == null || memberId.longValue() <= 0) ? 0L : memberId.longValue();
            if (memberIdValue <= 0) return new RejectedResult("MEMBER_UNKNOWN");
            JSONObject subjectScope;
            try {
                // Builds the default level's scope object, {"subjects":["ADULT"]}. put declares
                // JSONException, and rethrow passes it on without a checked declaration.
                subjectScope = new JSONObject().put("subjects", new JSONArray().put("ADULT"));
            } catch (JSONException e) {
                throw rethrow(e);
            }
            // The cloud-active plan has no document, learner id, day type or profile. It holds
            // only the member id, a fixed config and one default level "cloud:0" with QB id 0,
            // five questions and five visible.
            return new ReadyResult(new QuizRoundPlan(
                    null,
                    memberIdValue,
                    null,
                    new QuizConfig(524159),
                    null,
                    null,
                    PolicyHelpers.singletonListOf(
                            new QuizCloudLevel("cloud:0", 0L, "\u8da3\u5473\u9898\u5e93", 5, adultSubjects, questionModes,
                                    subjectScope, 5, null, null)),
                    false,
                    null,
                    null,
                    null,
                    3072));
        }

        QuizDocStore store = QuizDocRepository.store;
        QuizConfigDocument doc = null;
        // The key lookup and the document load happen together while holding store.lock, so other
        // code that synchronizes on that lock cannot interleave between them.
        synchronized (store.lock) {
            // When the key-value store is not ready, nothing is read, doc stays null, and the call
            // rejects with NO_ACTIVE_DOCUMENT.
            if (KeyValueStore.ready) {
                String docId = QuizStore3.userScopedKey("quiz.doc.active");
                
                Intrinsics.checkNotNullParameter("key", docId);
                MMKV mmkv = KeyValueStore.mmkv;
                String raw;
                // MMKV is tried first. SharedPreferences is consulted only when MMKV is absent or
                // has no value for the key. Only the presence of a raw value matters here; its
                // content is not parsed.
                if (mmkv == null || (raw = mmkv.decodeString(docId, null)) == null) {
                    SharedPreferences sp = KeyValueStore.prefs;
                    raw = (sp != null) ? sp.getString(docId, null) : null;
                }
                if (raw != null) {
                    // With an active-document key present, the store's active document is loaded.
                    // Without one, only the unbound branch below can produce a document.
                    doc = store.loadActiveDocument();
                } else {
                    // Policy state is read again here rather than reusing the snapshot taken at
                    // the start.
                    PolicyUiState tvState = (PolicyUiState) TvPolicy.INSTANCE.getStateFlow().getValue();

                    // Bound devices must never fall back to a local quiz document;
                    // only an unbound device may load one.
                    if (!tvState.bound) {
                        // Any LoadResult other than DocumentOk leaves doc null, which then
                        // rejects with NO_ACTIVE_DOCUMENT.
                        LoadResult result = store.loadDocument(nowEpochMillis);
                        QuizConfigDocument localDoc = null;
                        if (result instanceof DocumentOk) {
                            localDoc = ((DocumentOk) result).document;
                        }
                        doc = localDoc;
                    } else {
                        Log.w("QuizDocStore", "bound device has no active quiz document; local fallback refused");
                    }
                }
            }
        }

        if (doc == null) return new RejectedResult("NO_ACTIVE_DOCUMENT");

        // Load the cloud envelope to get learnerId
        ActiveCloudQuizDocument active = QuizDocRepository.resolveActiveDocument();
        // Cloud origin must have an active cloud envelope; deny when it is missing.
        if (active == null) return new RejectedResult("CLOUD_ENVELOPE_MISSING");

        // Cross-check documentId member against active binding to prevent
        // starting a quiz while a member switch is pending.
        Long docMemberId = findMemberId(active.cloud.document);
        // The check runs only when both ids are known. A document member of 34 with an active
        // binding of 35 rejects, but a null binding or an unparseable document id lets the call
        // continue.
        Long activeBinding = state.cloudActiveMemberId;
        if (docMemberId != null && activeBinding != null && !docMemberId.equals(activeBinding)) {
            return new RejectedResult("MEMBER_SWITCH_PENDING");
        }

        long learnerId = active.learnerId;
        CloudQuizDocument cloud = active.cloud;
        QuizConfigDocument document = cloud.document;
        StorageMode origin = document.origin;
        List documentLevels = document.levels;
        QuizRules rules = document.rules;

        if (origin != StorageMode.CLOUD) return new RejectedResult("NOT_CLOUD_DOCUMENT");

        Set localScopeTypes = CurriculumValidator.localScopeTypes;
        // Any validation error rejects the whole document. The error list is logged, not returned
        // to the caller.
        ArrayList validationErrors = CurriculumValidator.validate(document, false);
        if (!validationErrors.isEmpty()) {
            Log.e("QuizCloudPlanner", "cloud quiz document failed validation: " + validationErrors);
            return new RejectedResult("DOCUMENT_INVALID");
        }
        // The capability check runs only after validation passes and is likewise all-or-nothing.
        ArrayList capabilityErrors = checkTvCapabilities(document);
        if (!capabilityErrors.isEmpty()) {
            Log.e("QuizCloudPlanner", "cloud quiz document exceeds TV capabilities: " + capabilityErrors);
            return new RejectedResult("DOCUMENT_UNSUPPORTED");
        }
        if (!document.enabled) return new RejectedResult("DISABLED");
        int effectiveQuestionCount = rules.questionCount;
        // The accepted range is 1 to 1000 inclusive, so 0 or 1001 rejects.
        if (!(1 <= effectiveQuestionCount && effectiveQuestionCount < 1001)) return new RejectedResult("QUESTION_COUNT_UNSUPPORTED");

        // Resolve the member binding for the plan
        Long planMemberId = findMemberId(document);
        // Here the plan member comes from the document id. The cloud-active branch takes it from
        // the policy state instead.
        if (planMemberId == null) return new RejectedResult("MEMBER_UNKNOWN");
        long planMemberIdValue = planMemberId.longValue();

        // A learner id of 0 or less rejects with MEMBER_UNKNOWN, the same code used for an
        // unparseable member id.
        Long safeLearnerId = (learnerId > 0) ? Long.valueOf(learnerId) : null;

        if (safeLearnerId == null) return new RejectedResult("MEMBER_UNKNOWN");

        // Every Throwable from getDayType is turned into a failure Result. A calendar problem
        // therefore becomes a logged DOCUMENT_INVALID rejection instead of an exception leaving
        // the planner.
        Object dayTypeResult; try { dayTypeResult = PolicyHelpers.getDayType(document.calendar, nowEpochMillis); } catch (Throwable t) { dayTypeResult = ResultUtils.toFailure(t); }
        Throwable dayTypeError = Result.exceptionOrNull(dayTypeResult);
        if (dayTypeError != null) {
            Log.e("QuizCloudPlanner", "cloud quiz calendar timezone is unsupported", dayTypeError);
            return new RejectedResult("DOCUMENT_INVALID");
        }
        // Reached only when no failure was recorded, so the result holds a DayType.
        DayType dayType = (DayType) dayTypeResult;

        QuizRewardProfiles rewardManifest = document.reward.profiles;
        // Ordinal 0 selects weekdayProfile and ordinal 1 selects weekendProfile; any other ordinal
        // throws. A null day profile falls back to defaultProfile, and if that is also null the
        // document is rejected.
        int dayIndex = dayType.ordinal();
        QuizRewardProfile profile;
        if (dayIndex != 0) {
            if (dayIndex != 1) throw new IllegalBranchException(0);
            profile = rewardManifest.weekendProfile;
        } else {
            profile = rewardManifest.weekdayProfile;
        }
        if (profile == null) profile = rewardManifest.defaultProfile;

        if (profile == null) return new RejectedResult("DOCUMENT_INVALID");

        int sourceCount = documentLevels.size();
        ArrayList outLevels = new ArrayList(sourceCount);
        // Levels are processed in the order FileOrderComparator gives. Disabled levels are skipped
        // without any checks, but a single enabled non-cloud level rejects the whole plan.
        List sortedLevels = ListUtils.sortedWith(documentLevels, new FileOrderComparator(0));
        for (Object sourceObj : sortedLevels) {
            QuizLevelDoc level = (QuizLevelDoc) sourceObj;
            if (!level.enabled) continue;
            if (level.origin != LevelOrigin.CLOUD) {
                Log.e("QuizCloudPlanner", "cloud document carries a non-cloud level: " + level.levelId);
                return new RejectedResult("LEVEL_ORIGIN_INVALID");
            }
            // Each enabled level needs a status object under its levelId in cloud.levelStatus,
            // with a non-zero qbLevelId. Either one missing rejects with LEVEL_STATUS_MISSING.
            JSONObject status = cloud.levelStatus.optJSONObject(level.levelId);
            if (status == null) {
                Log.e("QuizCloudPlanner", "cloud level has no availability status: " + level.levelId);
                return new RejectedResult("LEVEL_STATUS_MISSING");
            }
            long qbLevelId = status.optLong("qbLevelId", 0);
            if (qbLevelId == 0) {
                Log.e("QuizCloudPlanner", "cloud level status has no QB id: " + level.levelId);
                return new RejectedResult("LEVEL_STATUS_MISSING");
            }
            int availableCount = status.optInt("availableCount", 0);
            // The status questionCount replaces the document's count only when present. Either way
            // the value must fall in 1 to 1000.
            int effectiveLevelQuestionCount = status.optInt("questionCount", rules.questionCount);
            if (!(1 <= effectiveLevelQuestionCount && effectiveLevelQuestionCount < 1001)) {
                Log.e("QuizCloudPlanner", "cloud level question count is unsupported: " + level.levelId);
                return new RejectedResult("QUESTION_COUNT_UNSUPPORTED");
            }
            boolean runScopeMissing = level.runScope == null;
            String id = level.levelId;
            String name = level.name;
            
            Iterable sources = level.sources;
            // Source and question-type enums are passed on as their constant names. The expected
            // size only presizes each list.
            int sourceCollectionSize = Collections2.collectionSizeOrDefault(sources, 10);
            ArrayList sourceNames = new ArrayList(sourceCollectionSize);
            for (Object sourceValue : sources) {
                String sourceName = ((QuestionSource) sourceValue).name();
                sourceNames.add(sourceName);
            }

            Iterable types = level.questionTypes;
            int typeCollectionSize = Collections2.collectionSizeOrDefault(types, 10);
            ArrayList typeNames = new ArrayList(typeCollectionSize);
            for (Object typeValue : types) {
                String typeName = ((QuestionType) typeValue).name();
                typeNames.add(typeName);
            }

            JSONObject runScope = level.runScope;
            boolean available = status.optBoolean("available", false);
            // The visible count is availableCount only when a run scope exists and the status says
            // available. With available=true and availableCount=12 it gives 12. The same status
            // without a runScope gives 0, and a missing available flag counts as false.
            int visibleQuestionCount = (runScopeMissing || !available) ? 0 : availableCount;
            // A blank status reason becomes null, except when the run scope is missing, where a
            // fixed message is put in its place. A non-blank reason from the status is always
            // kept.
            String reason = status.optString("unavailableReason", "");
            if (StringUtils.isBlank(reason) && runScopeMissing) {
                reason = "\u9898\u5e93\u670d\u52a1\u672a\u8fd4\u56de\u51fa\u9898\u8303\u56f4\uff0c\u8bf7\u5347\u7ea7\u9898\u5e93\u670d\u52a1\u540e\u518d\u8bd5";
            } else if (StringUtils.isBlank(reason)) {
                reason = null;
            }
            
            Integer grade = level.grade;
            outLevels.add(new QuizCloudLevel(id, qbLevelId, name, effectiveLevelQuestionCount,
                    sourceNames, typeNames, runScope,
                    visibleQuestionCount,
                    reason, grade));
        }

        JSONObject checkin = cloud.checkin;
        // Reward seconds become whole minutes by integer division, dropping remainders: a
        // correctSeconds.easy of 150 gives 2. The max earned minutes also pass through coerceInInt
        // with bounds 1 and 180. When legacy rules are missing, their four values default to 5, 1,
        // 5 and 1.
        QuizConfig config = new QuizConfig(
                rules.timeLimitSec,
                (rules.legacy != null) ? rules.legacy.minutesPerPoint : 5,
                (rules.legacy != null) ? rules.legacy.minCorrectCount : 1,
                AppUtils.coerceInInt((profile.maxEarnedSeconds / 60), 1, 180),
                rules.shuffleOptions,
                30,
                rules.feedback.extraHoldSec,
                rules.questionCount,
                (rules.legacy != null) ? rules.legacy.minutesPerQuestion : 5,
                (rules.legacy != null) ? rules.legacy.pointsPerQuestion : 1,
                profile.correctSeconds.easy / 60,
                profile.correctSeconds.medium / 60,
                profile.correctSeconds.hard / 60,
                profile.penaltySeconds.easy / 60,
                profile.penaltySeconds.medium / 60,
                profile.penaltySeconds.hard / 60,
                profile.minUnlockSeconds / 60,
                rules.extraPractice.enabled,
                rules.showPinyin);

        // A missing blocked flag means not blocked, and a blank check-in message becomes null.
        // checkin itself is dereferenced, so it must be non-null.
        boolean checkinBlocked = checkin.optBoolean("blocked", false);
        String checkinMessage = checkin.optString("message", "");
        String safeCheckinMessage = StringUtils.isBlank(checkinMessage) ? null : checkinMessage;
        Integer learnerGrade = cloud.learnerGrade;
        
        return new ReadyResult(new QuizRoundPlan(
                document,
                planMemberIdValue,
                safeLearnerId,
                config,
                dayType,
                profile,
                outLevels,
                checkinBlocked,
                safeCheckinMessage,
                learnerGrade,
                cloud.excludedLevelCount,
                512));
    }

    /**
     * In cloud mode, whether the active member is listed and marked as not a child: an adult gets
     * the fun question bank instead of a planned round. An unknown isChild does not count.
     */
    public static boolean isAdultActive(PolicyUiState state) {
        if (state.mode != app.policy.DataSource.CLOUD || state.cloudActiveMemberId == null) return false;
        for (Object member : state.cloudMembers) {
            app.policy.CloudMember cloudMember = (app.policy.CloudMember) member;
            if (cloudMember.memberId == state.cloudActiveMemberId.longValue()) return Boolean.FALSE.equals(cloudMember.isChild);
        }
        return false;
    }

    /** Question types the TV can present; the others (FILL) are beyond its capabilities. */
    public static final Set tvQuestionTypes = I3.G_2.V(new QuestionType[]{QuestionType.SINGLE, QuestionType.MULTIPLE, QuestionType.READ_ALOUD, QuestionType.DICTATION});

    /** Each enabled level asking for a question type the TV cannot present. */
    public static ArrayList checkTvCapabilities(QuizConfigDocument document) {
        ArrayList errors = new ArrayList();
        for (int i = 0; i < document.levels.size(); i++) {
            QuizLevelDoc level = document.levels.get(i);
            if (level.enabled && !tvQuestionTypes.containsAll(level.questionTypes)) {
                CurriculumValidator.addError("levels[" + i + "].questionTypes", "UNSUPPORTED", errors);
            }
        }
        return errors;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown unchanged.
        // The RuntimeException return type only lets callers write throw rethrow(e); the method
        // never returns normally.
        throw (T) thrown;
    }
}
