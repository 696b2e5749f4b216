/*
 * Collects static helpers that validate and convert family, quiz and schedule data, hash and check
 * six-digit PINs, and move a family snapshot into the family and subject stores. The JSON readers
 * give up on a whole input as soon as one field is out of range or of the wrong type, returning
 * null, while the writers emit the same keys those readers look up. createPinHash pairs a random
 * salt with a hash from derivePinHash, which verifyPin recomputes using the iteration count its
 * caller passes. runFamilyMigration writes a migration marker before and after the family, config,
 * runtime and active-subject documents, so a run that stops partway resumes with the same ids. The
 * remaining methods serve layout, span, rounding and coroutine plumbing.
 */
package app.family;

import app.bridge.CommandBridge;

import app.policy.ActivationMode;
import app.policy.ActiveSubjectRecord;
import app.policy.AccountStatus;
import app.policy.AccountStatus2;
import app.policy.Allowance;
import app.policy.ControlOwner;
import app.policy.Corrupt3;
import app.policy.Credential;
import app.policy.DayGroup;
import app.policy.DayGroupsResult;
import app.policy.Failed;
import app.policy.FamilyDocument;
import app.policy.FamilyDocumentError;
import app.policy.FamilyDocumentState;
import app.policy.FamilyIndex;
import app.policy.FamilyMember;
import app.policy.FamilyOrigin;
import app.policy.FamilyMissing;
import app.policy.FamilyRecord;
import app.policy.FamilyUnavailable;
import app.policy.FamilySnapshot;
import app.policy.FamilySource;
import app.policy.IdValidator;
import app.policy.KeyComparator;
import app.policy.KeyValueStore;
import app.policy.LoadResult;
import app.policy.Loaded;
import app.policy.LoadedDocument;
import app.policy.LocalRuleSets;
import app.policy.LocalRules;
import app.policy.Migrated;
import app.policy.Corrupt2;
import app.policy.MigrationMarker;
import app.policy.MigrationOutcome;
import app.policy.MigrationSuccess;
import app.policy.Missing;
import app.policy.PayloadDecoder;
import app.support.ResultUtils;
import app.policy.PolicyStore;
import app.policy.RuntimeSnapshot;
import app.policy.SavedStudyRound;
import app.policy.StorageUnavailable;
import app.policy.SubjectConfigDocument;
import app.policy.SubjectRef;
import app.policy.SubjectRuntimeDocument;
import app.policy.SubjectSource;
import app.policy.SwitchProtection;
import app.policy.TransferState;
import app.policy.Unsupported;
import app.policy.UnsupportedVersion;

import quiz.QuizAnswerScope;
import quiz.QuizDifficultySeconds;
import quiz.QuizItem;
import quiz.QuizLimits;
import quiz.QuizRewardProfile;
import quiz.QuizSubmission;
import quiz.RemoteQuizConfig;
import quiz.ScoreSummary;
import quiz.SourceType;
import quiz.QuizTextParser;

import G0.l_2;

import H0.o_2;
import H0.t_2;

import I3.B_2;
import I3.p_2;
import I3.q_2;
import I3.w_2;

import K1.h_2;

import N3.d_2;

import O.V_2;
import O.a0_2;
import O.i0_2;
import O.n0_2;
import O.n_2;
import O.r0_2;
import O.s0_2;
import O.s_2;

import P.M_2;

import Q.e_2;

import W0.k_2;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import app.graphics.c_2;
import app.graphics.g_2;

import app.drag.child.r;

import j.F_2;

import j0.b_2;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import x0.K_2;
import x0.e0_2;
import x0.v_2;

import z0.f0_2;

public abstract class FamilySupportKt implements h_2 {
    public static String currentSessionId;
    public static long lastSyncTime;
    public static String deviceToken;
    public static volatile String activeFamilyId;
    public static CommandBridge sharedStorage;
    public static Boolean cachedFlag;
    public static g_2 themeColors;
    public static c_2 settingsStore;
    public static b_2 promptCache;

    /**
     * Builds a fresh code from twelve random decimal digits. The digits are drawn from
     * SecureRandom one at a time, so leading zeros are kept and every digit is equally likely.
     */
    public static String generateGroupedCode() {
        Random random = new SecureRandom();
        StringBuilder builder = new StringBuilder(12);
        for (int i = 0; i < 12; i++) {
            builder.append("0123456789".charAt(random.nextInt(10)));
        }
        String raw = builder.toString();
        StringBuilder filtered = new StringBuilder();
        int length = raw.length();
        for (int k = 0; k < length; k++) {
            char c = raw.charAt(k);
            if (Character.isLetterOrDigit(c)) {
                filtered.append(c);
            }
        }
        String upper = filtered.toString().toUpperCase(Locale.ROOT);
        // The twelve-character string is handed to helpers together with 4 and "-", and their
        // result is returned. normalizeCode strips every non-letter, non-digit character, so it
        // accepts the output again whatever separators end up in it.
        return p_2.M0(f4.h_2.q0(upper, 4), "-", null, null, null, 62);
    }

    /**
     * Accepts a typed code in any case and with any punctuation or spaces. Only letters and digits
     * are kept, and the result must be exactly twelve characters that all pass the digit check.
     * For example, "1234-5678-9012" becomes "123456789012", while an eleven-digit input or one
     * containing a letter yields null.
     */
    public static String normalizeCode(String input) {
        String upper = input.toUpperCase(Locale.ROOT);
        StringBuilder builder = new StringBuilder();
        int length = upper.length();
        int index = 0;
        for (int k = 0; k < length; k++) {
            char c = upper.charAt(k);
            if (Character.isLetterOrDigit(c)) {
                builder.append(c);
            }
        }
        String code = builder.toString();
        // Length is checked after filtering, so separators never count toward the twelve
        // characters.
        if (code.length() == 12) {
            for (; index < code.length(); index++) {
                if (!f4.h_2.s0("0123456789", code.charAt(index))) {
                    return null;
                }
            }
            return code;
        }
        return null;
    }

    /**
     * Returns "" for a JSON null value and also for a value whose text is the literal "null".
     * Otherwise the trimmed text is passed with the limit 120 to a helper whose result is
     * returned.
     */
    public static String readLimitedString(String key, JSONObject jsonObject) {
        if (!jsonObject.isNull(key)) {
            String trimmedString = R2.p_2.w(jsonObject, key, "", "optString(...)");
            if (!Objects.equals(trimmedString, "null")) {
                return f4.h_2.V0(120, trimmedString);
            }
        }
        return "";
    }

    /**
     * Turns a settings object into a RemoteQuizConfig, or null when anything is invalid. Invalid
     * means an empty or null object, an unknown source, a missing "enabled" key, any numeric field
     * outside its range, or a scope that is present but cannot be parsed. Optional fields fall
     * back to defaults rather than failing, and the three version counters are clamped so
     * negatives become 0.
     */
    public static RemoteQuizConfig parseSettingsConfig(JSONObject jsonObject) {
        if (jsonObject != null && jsonObject.length() != 0) {
            String optString = jsonObject.optString("source", "");
            Locale root = Locale.ROOT;
            String upperLocalized = R2.p_2.G(root, "ROOT", optString, root, "toUpperCase(...)");
            SourceType source;
            // The source string must match LOCAL or CLOUD after the case-conversion helper, so an
            // empty or absent source returns null.
            if (upperLocalized.equals("LOCAL")) {
                source = SourceType.LOCAL;
            } else {
                if (!upperLocalized.equals("CLOUD")) {
                    return null;
                }
                source = SourceType.CLOUD;
            }
            // The "enabled" key must exist even though a non-boolean value under it falls back to
            // true.
            if (jsonObject.has("enabled")) {
                boolean optBoolean = jsonObject.optBoolean("enabled", true);
                int optInt = jsonObject.optInt("pullCount", -1);
                // Accepted ranges are 1..1000 for pullCount, 1..30 for minutesPerQuestion, 5..1800
                // for defaultTimeLimitSec, 1..120 for answerDisplaySec and 1..180 for
                // maxEarnedMinutes. A missing key reads as -1 and fails its check.
                if (1 <= optInt && optInt < 1001) {
                    int optInt2 = jsonObject.optInt("minutesPerQuestion", -1);
                    // pointsPerQuestion may be absent, which reads as 1, but any value other than
                    // 1 rejects the whole config.
                    if (1 <= optInt2 && optInt2 < 31 && jsonObject.optInt("pointsPerQuestion", 1) == 1) {
                        int optInt3 = jsonObject.optInt("defaultTimeLimitSec", -1);
                        if (5 <= optInt3 && optInt3 < 1801) {
                            int optInt4 = jsonObject.optInt("answerDisplaySec", -1);
                            if (1 <= optInt4 && optInt4 < 121) {
                                int maxEarned = jsonObject.optInt("maxEarnedMinutes", -1);
                                if (1 <= maxEarned && maxEarned < 181) {
                                    Long familyId;
                                    // A missing, null, zero or negative familyId becomes null
                                    // instead of failing the parse.
                                    if (jsonObject.has("familyId") && !jsonObject.isNull("familyId")) {
                                        long optLong = jsonObject.optLong("familyId", 0L);
                                        familyId = optLong;
                                        if (optLong <= 0L) {
                                            familyId = null;
                                        }
                                    } else {
                                        familyId = null;
                                    }
                                    boolean hasScope = jsonObject.has("scope");
                                    QuizAnswerScope curriculumEntry;
                                    // hasScope records that the key exists even when its value is
                                    // JSON null. A non-null scope that is not an object, or that
                                    // scopeFromJson cannot read, rejects the config.
                                    if (hasScope && !jsonObject.isNull("scope")) {
                                        curriculumEntry = jsonObject.optJSONObject("scope") != null ? app.quiz.QuizStore4.scopeFromJson(jsonObject.optJSONObject("scope")) : null;
                                        if (curriculumEntry == null) {
                                            return null;
                                        }
                                    } else {
                                        curriculumEntry = null;
                                    }
                                    String deviceNo = jsonObject.optString("deviceNo", "");
                                    int displaySeconds = QuizLimits.normalizeDay(optInt4);
                                    boolean shuffleOptions = jsonObject.optBoolean("shuffleOptions", true);
                                    JSONObject sessionConfig = jsonObject.optJSONObject("sessionConfig");
                                    long version = jsonObject.optLong("version", 0L);
                                    // Negative versions are clamped to 0; for example, version -3
                                    // is stored as 0.
                                    long long1 = version < 0L ? 0L : version;
                                    long appliedVersion = jsonObject.optLong("appliedVersion", 0L);
                                    long long2 = appliedVersion < 0L ? 0L : appliedVersion;
                                    long localVersion = jsonObject.optLong("localVersion", 0L);
                                    long long3 = localVersion >= 0L ? localVersion : 0L;
                                    boolean localUploaded = jsonObject.optBoolean("localUploaded", false);
                                    String reportSource = jsonObject.optString("reportSource", "");
                                    return new RemoteQuizConfig(deviceNo, familyId, optBoolean, source, optInt, optInt2,
                                            optInt3, displaySeconds, shuffleOptions, maxEarned, curriculumEntry, hasScope,
                                            sessionConfig, long1, long2, long3, localUploaded, reportSource);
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
     * Returns the pair (familyId, userId) only when both ids pass IdValidator. The literal "index"
     * is refused as a family id even if it is otherwise valid; anything else yields null.
     */
    public static H3.g_2 validatedIdPair(String familyId, String userId) {
        if (IdValidator.isValidId(familyId) && !familyId.equals("index") && IdValidator.isValidMemberId(userId)) {
            return new H3.g_2(familyId, userId);
        }
        return null;
    }

    /**
     * Rounds half up with Math.round and saturates instead of wrapping. For example, 2.5 gives 3,
     * -2.5 gives -2, and 3.0E9 gives Integer.MAX_VALUE. NaN throws.
     */
    public static int roundToInt(double n) {
        if (Double.isNaN(n)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // These bounds are checked before the long result of Math.round is narrowed, because the
        // cast would otherwise wrap large values.
        if (n > 2.147483647E9) {
            return Integer.MAX_VALUE;
        }
        if (n < -2.147483648E9) {
            return Integer.MIN_VALUE;
        }
        return (int) Math.round(n);
    }

    /**
     * Math.round(float) already saturates at the int range, so only NaN needs a separate check.
     */
    public static int roundFloatToInt(float n) {
        if (Float.isNaN(n)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(n);
    }

    /**
     * Scores a quiz round. Submissions are matched to items by questionId; a correct answer that
     * did not time out adds the item's difficulty-based reward, and every other matched submission
     * adds a penalty. The net is then floored at 0, capped, and tested against the profile's
     * minimum unlock time.
     */
    public static ScoreSummary computeScoreSummary(List<QuizItem> items, List<QuizSubmission> submissions,
            QuizRewardProfile profile, boolean capped) {
        int mapCapacity = B_2.h0(q_2.t0(items, 10));
        int capacity = mapCapacity < 16 ? 16 : mapCapacity;
        // Items are indexed by questionId; when two items share an id, the later one wins.
        LinkedHashMap<Object, QuizItem> itemsById = new LinkedHashMap<>(capacity);
        Iterator<QuizItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            QuizItem item = iterator.next();
            itemsById.put(item.questionId, item);
        }
        // Only the first submission for each questionId counts, so answering a question again
        // cannot add its reward twice.
        HashSet<Object> seen = new HashSet<>();
        ArrayList<QuizSubmission> uniqueSubmissions = new ArrayList<>();
        Iterator<QuizSubmission> submissionIterator = submissions.iterator();
        while (submissionIterator.hasNext()) {
            QuizSubmission submission = submissionIterator.next();
            if (seen.add(submission.questionId)) {
                uniqueSubmissions.add(submission);
            }
        }
        int size = uniqueSubmissions.size();
        int index = 0;
        int correctCount = 0;
        int gainSeconds = 0;
        int lossSeconds = 0;
        while (index < size) {
            QuizSubmission submission = uniqueSubmissions.get(index);
            index++;
            QuizItem item = itemsById.get(submission.questionId);
            // A submission whose question is not among the items is ignored and counts neither as
            // correct nor as a penalty.
            if (item == null) {
                continue;
            }
            String difficulty = item.difficulty;
            if (submission.correct && !submission.timedOut) {
                correctCount++;
                QuizDifficultySeconds gain = profile.correctSeconds;
                String level = QuizTextParser.normalizeDifficulty(difficulty);
                // Any normalized difficulty other than "easy" or "hard" uses the medium amount.
                gainSeconds += level.equals("easy") ? gain.easy : level.equals("hard") ? gain.hard : gain.medium;
                continue;
            }
            // A correct answer that timed out is penalised exactly like a wrong one.
            QuizDifficultySeconds loss = profile.penaltySeconds;
            String level = QuizTextParser.normalizeDifficulty(difficulty);
            lossSeconds += level.equals("easy") ? loss.easy : level.equals("hard") ? loss.hard : loss.medium;
        }
        int netSeconds = gainSeconds - lossSeconds;
        if (netSeconds < 0) {
            netSeconds = 0;
        }
        // Worked example: gains of 30 and 60 with a penalty of 45 give a net of 45. With capped
        // set and maxEarnedSeconds 40, the cap is 40. Without capped, the cap is min(45, 10800).
        int capSeconds = capped ? Math.min(netSeconds, profile.maxEarnedSeconds) : Math.min(netSeconds, 10800);
        int minimumSeconds = profile.minUnlockSeconds;
        boolean unlocked;
        // A minimum of 0 always unlocks. Otherwise, with minUnlockSeconds 60 and a cap of 40,
        // unlocked is false and the reward passed as the last argument is 0.
        if (minimumSeconds != 0 && capSeconds < minimumSeconds) {
            unlocked = false;
        } else {
            unlocked = true;
        }
        return new ScoreSummary(correctCount, gainSeconds, lossSeconds, netSeconds, capSeconds, minimumSeconds,
                unlocked, unlocked ? capSeconds : 0);
    }

    /**
     * The one switch protection that the given members' own switch-PIN settings agree on
     * (SwitchProtectionStore.migrate), or null when the list is empty or two members differ.
     */
    public static app.policy.SwitchProtection protectionFromMembers(List members) {
        app.policy.SwitchProtection agreed = null;
        for (Object item : members) {
            FamilyMember member = (FamilyMember) item;
            // The required flag is taken from each member here, unlike parseSwitchProtection,
            // which builds every member's value as required.
            app.policy.SwitchProtection own = new app.policy.SwitchProtection(member.switchPinRequired,
                    member.switchPinExemptDays, member.switchPinExemptStartMinute, member.switchPinExemptEndMinute);
            // The first member sets the agreed value, and a later member that differs by
            // SwitchProtection.equals ends the scan with null.
            if (agreed != null && !agreed.equals(own)) {
                return null;
            }
            agreed = own;
        }
        return agreed;
    }

    public static Set singletonSet(Object value) {
        return Collections.singleton(value);
    }

    public static final H3.g_2 pairOf(Object first, Object second) {
        return new H3.g_2(first, second);
    }

    /**
     * Writes one object per allowance with startMinute and endMinute, in list order; parseWindows
     * reads the same keys back.
     */
    public static final JSONArray toWindowsJson(List<Allowance> list) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (Allowance allowance : list) {
            jsonArray.put(new JSONObject().put("startMinute", allowance.startMinute).put("endMinute", allowance.endMinute));
        }
        return jsonArray;
    }

    /**
     * A null array gives the w_2.i value, whereas any malformed element makes the whole result
     * null. Callers such as parseDayGroups treat null as invalid input.
     */
    public static final List parseWindows(JSONArray jsonArray) {
        if (jsonArray == null) {
            return w_2.i;
        }
        J3.c_2 builder = i3.r.r();
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            Object element = jsonArray.opt(i);
            // A non-object element, or an object missing either key, rejects every window in the
            // array, not just that one.
            if (!(element instanceof JSONObject)) {
                return null;
            }
            JSONObject window = (JSONObject) element;
            if (!window.has("startMinute") || !window.has("endMinute")) {
                return null;
            }
            // optInt yields 0 for a value that is not numeric, so "startMinute":"x" becomes 0
            // rather than failing here.
            builder.add(new Allowance(window.optInt("startMinute"), window.optInt("endMinute")));
        }
        return i3.r.k(builder);
    }

    /**
     * Recomputes the hash of pin with the given salt and iteration count and compares it with
     * expectedHash. An empty salt or hash is always a mismatch. To match a credential from
     * createPinHash, callers must pass 10000 iterations.
     */
    public static boolean verifyPin(int iterations, String pin, String salt, String expectedHash) {
        if (salt.length() != 0 && expectedHash.length() != 0) {
            Object result;
            try {
                result = derivePinHash(iterations, pin, salt);
            } catch (Throwable e) {
                result = r0.c_2.r(e);
            }
            // Any exception from derivePinHash, such as an odd-length or non-hex salt, is caught
            // above. It turns into an H3.i_2 result, which is treated as no hash and makes the
            // check fail.
            String hash = (String) (result instanceof H3.i_2 ? null : result);
            if (hash != null) {
                Charset charset = f4.a_2.a;
                byte[] bytes = hash.getBytes(charset);
                byte[] expectedBytes = expectedHash.getBytes(charset);
                // MessageDigest.isEqual takes time that does not depend on where the first
                // differing byte is.
                return MessageDigest.isEqual(bytes, expectedBytes);
            }
        }
        return false;
    }

    /**
     * Maps a rectangle through coordinates.g one corner at a time and rebuilds it from the mapped
     * top-left and bottom-right. Each corner travels as a long holding the x float bits in the
     * high 32 bits and the y float bits in the low 32 bits.
     */
    public static final g0.c_2 transformRect(v_2 coordinates) {
        g0.c_2 rect = e0_2.f(coordinates);
        long topLeft = coordinates.g(rect.e());
        float right = rect.c;
        float bottom = rect.d;
        // Packs (right, bottom) into an offset the same way as the top-left corner.
        long bottomRight = coordinates.g((long) Float.floatToRawIntBits(right) << 32
                | Float.floatToRawIntBits(bottom) & 0xffffffffL);
        // Unpacks both offsets: the high half is read as x and the low half as y.
        return new g0.c_2(Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (topLeft & 0xffffffffL)),
                Float.intBitsToFloat((int) (bottomRight >> 32)), Float.intBitsToFloat((int) (bottomRight & 0xffffffffL)));
    }

    /**
     * Walks the semantics tree from semanticsNode and reports to sink each visible node with a
     * non-empty area that has both a scroll action and a positive scroll range, together with its
     * nesting depth. Nodes that do not scroll are looked through: their children are searched at
     * the same depth. A reported node's subtree is walked by a recursive call at depth + 1.
     */
    public static final void collectPaintedNodes(o_2 semanticsNode, int depth, G0.j_2 sink) {
        e_2 stack = new e_2(new o_2[16]);
        List children = semanticsNode.i(false, false);
        while (true) {
            stack.d(stack.k, children);
            while (true) {
                int size = stack.k;
                // The loop ends only when nothing is left to pop. Children of a popped node are
                // queued by the outer loop, which adds the pending list before popping again.
                if (size == 0) {
                    return;
                }
                size--;
                o_2 child = (o_2) stack.k(size);
                boolean hidden = H0.r.e(child);
                H0.j_2 config = child.d;
                F_2 properties = config.i;
                // A hidden node, or one with the t_2.i property, is dropped together with its
                // whole subtree, because its children are never queued.
                if (!hidden && !properties.c(t_2.i)) {
                    f0_2 coordinator = child.d();
                    if (coordinator == null) {
                        throw R2.p_2.l("Expected semantics node to have a coordinator.");
                    }
                    k_2 bounds = M_2.S(e0_2.f(coordinator));
                    // Zero-width or zero-height bounds also drop the node and its subtree.
                    if (bounds.a < bounds.c && bounds.b < bounds.d) {
                        W3.e_2 scrollAction = (W3.e_2) config.i.g(H0.i_2.e);
                        H0.h_2 scrollRange = (H0.h_2) properties.g(t_2.t);
                        // The scroll range's value must be strictly positive; a range of 0 makes
                        // the node count as not scrollable, so its children are searched instead.
                        if (scrollAction != null && scrollRange != null
                                && ((Number) scrollRange.b.b()).floatValue() > 0.0F) {
                            int childDepth = depth + 1;
                            sink.a(new l_2(child, childDepth, bounds, coordinator));
                            collectPaintedNodes(child, childDepth, sink);
                            continue;
                        }
                        // Breaking to the outer loop queues this child's children, and popping
                        // then resumes from the end of the stack.
                        children = child.i(false, false);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Computes when a session ends, in epoch milliseconds. It starts from start + (budget + bonus
     * minutes) and takes the earliest of that and any positive hard or session limit, but never
     * returns earlier than one second after the start. A non-positive start or budget throws.
     */
    public static long computeDeadlineMillis(long startedAtEpochMs, long budgetSeconds, int bonusMinutes,
            Long hardLimit, Long sessionLimit) {
        if (startedAtEpochMs <= 0L) {
            throw new IllegalArgumentException("startedAtEpochMs must be positive");
        }
        if (budgetSeconds <= 0L) {
            throw new IllegalArgumentException("budgetSeconds must be positive");
        }
        // Negative bonus minutes count as 0. Example: start 1,000,000, budget 600 s and bonus 5
        // give (300 + 600) * 1000 + 1,000,000 = 1,900,000.
        long deadline = ((bonusMinutes < 0 ? 0 : bonusMinutes) * 60L + budgetSeconds) * 1000L + startedAtEpochMs;
        // A limit of 0 or below means no limit and is ignored, so it cannot pull the deadline to
        // the epoch.
        if (hardLimit != null) {
            if (hardLimit.longValue() <= 0L) {
                hardLimit = null;
            }
            if (hardLimit != null) {
                deadline = Math.min(deadline, hardLimit.longValue());
            }
        }
        if (sessionLimit.longValue() <= 0L) {
            sessionLimit = null;
        }
        if (sessionLimit != null) {
            deadline = Math.min(deadline, sessionLimit.longValue());
        }
        // Floor at start + 1000. With a session limit of 1,000,200 and start 1,000,000, the result
        // is 1,001,000.
        long earliest = startedAtEpochMs + 1000L;
        if (deadline < earliest) {
            return earliest;
        }
        return deadline;
    }

    /**
     * Wraps continuation in d_2 when its context is the M3.i_2.i value, and in N3.e_2 carrying the
     * context otherwise. It then calls function2 with the receiver and the wrapper.
     */
    public static Object executeWithContext(W3.e_2 function2, Object receiver, M3.c_2 continuation) {
        M3.h_2 context = continuation.j();
        O3.a_2 wrapped = context == M3.i_2.i ? new d_2(continuation) : new N3.e_2(continuation, context);
        X3.w_2.c(2, function2);
        return function2.f(receiver, wrapped);
    }

    /**
     * The modifier's bits in changed are masked by 6 and the content's bits by 0x30. When the
     * caller left a field at 0, the code fills it from composer.g or composer.i: 4 or 2 for the
     * modifier and 32 or 16 for the content.
     */
    public static final void renderProfileSection(a0.p_2 modifier, W.e_2 content, s_2 composer, int changed) {
        composer.d0(790527681);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(content) ? 32 : 16;
        }
        // The second argument is false only when the masked bits read 2 and 16 with bit 0 clear,
        // which are the values set when both g and i returned false. In that case the body is
        // skipped through W().
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            Object cachedState = composer.Q();
            V_2 empty = n_2.a;
            // When Q yields the n_2.a marker, a new holder is made and handed to m0. The second Q
            // call does the same for the callback, which is built around that holder. Keep the two
            // reads in this order.
            if (cachedState == empty) {
                V_2 policy = V_2.k;
                i0_2 mutableStateHolder = new i0_2(null, policy);
                composer.m0(mutableStateHolder);
                cachedState = mutableStateHolder;
            }
            a0_2 state = (a0_2) cachedState;
            Object cachedCallback = composer.Q();
            if (cachedCallback == empty) {
                cachedCallback = new C.w_2(3, state);
                composer.m0(cachedCallback);
            }
            W3.a_2 callback = (W3.a_2) cachedCallback;
            J.c_2 lookup = (J.c_2) H.l_2.b.current(composer);
            H.h_2 handler = r0.c_2.S(callback, composer, 2);
            // The content is provided with both the handler under J.g_2.b and the lookup under
            // J.g_2.a. renderStatusSection relies on this when it falls back to this method.
            O.b_2.b(new r0_2[]{J.g_2.b.a(handler), J.g_2.a.a(lookup)},
                    W.k_2.e(1070596993, new H.t_2(modifier, state, content, lookup, callback), composer), composer, 56);
        } else {
            composer.W();
        }
        // Registers an H.i_2 with the original arguments and the tag 4; renderStatusSection
        // registers the same shape with the tag 3.
        s0_2 scopeUpdate = composer.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new H.i_2(modifier, content, changed, 4);
        }
    }

    /**
     * Chooses a renderer according to which of J.g_2.a and J.g_2.b the composer already provides.
     * When both are present it lays out the content directly; with one it delegates to the
     * matching helper; with none it calls renderProfileSection, which provides both and so lets
     * nested calls take the first branch.
     */
    public static final void renderStatusSection(a0.p_2 modifier, W.e_2 content, s_2 composer, int changed) {
        composer.d0(155925518);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(content) ? 32 : 16;
        }
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            boolean hasLookup = composer.k(J.g_2.a) != null;
            boolean hasHandler = composer.k(J.g_2.b) != null;
            if (hasLookup && hasHandler) {
                composer.c0(-1977156178);
                K_2 measurePolicy = u.l_2.d(a0.c_2.i, true);
                long key = composer.T;
                // Folds the 64-bit key into an int by XOR-ing its high and low halves.
                int compositeKey = (int) (key >>> 32 ^ key);
                n0_2 locals = composer.m();
                a0.p_2 materialized = a0.a_2.c(composer, modifier);
                z0.i_2 constructor = z0.j_2.b;
                composer.f0();
                if (composer.S) {
                    composer.l(constructor);
                } else {
                    composer.p0();
                }
                O.b_2.F(composer, z0.j_2.f, measurePolicy);
                O.b_2.F(composer, z0.j_2.e, locals);
                z0.h_2 setCompositeKey = z0.j_2.g;
                if (composer.S || !Objects.equals(composer.Q(), compositeKey)) {
                    e1.b_2.G(compositeKey, composer, compositeKey, setCompositeKey);
                }
                O.b_2.F(composer, z0.j_2.d, materialized);
                // dirty >> 3 & 0xe moves the content's 0x30 bits down to 0x6, which is where
                // content.f expects its own change bits.
                content.f(composer, dirty >> 3 & 0xe);
                composer.q(true);
                composer.q(false);
            } else if (hasLookup) {
                composer.c0(-1976965962);
                // dirty & 0x7e passes the modifier and content bits on but drops bit 0.
                r0.c_2.b(modifier, content, composer, dirty & 0x7e);
                composer.q(false);
            } else if (hasHandler) {
                composer.c0(-1976815178);
                H.q_2.d(modifier, content, composer, dirty & 0x7e);
                composer.q(false);
            } else {
                composer.c0(-1976684761);
                renderProfileSection(modifier, content, composer, dirty & 0x7e);
                composer.q(false);
            }
        } else {
            composer.W();
        }
        s0_2 scopeUpdate = composer.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new H.i_2(modifier, content, changed, 3);
        }
    }

    /**
     * Reads an integer field. A missing or JSON-null key gives defaultValue. A value that is whole
     * and at least -1 is returned. Anything else gives null: a string, 2.5, -2, or a number too
     * large for int, whose intValue no longer equals its double value.
     */
    public static final Integer optIntField(JSONObject jsonObject, String key, int defaultValue) {
        if (jsonObject.has(key) && !jsonObject.isNull(key)) {
            Object opt = jsonObject.opt(key);
            if (opt instanceof Number) {
                Number number = (Number) opt;
                double doubleValue = number.doubleValue();
                int intValue = number.intValue();
                if (doubleValue == intValue && -1 <= intValue && intValue <= Integer.MAX_VALUE) {
                    return intValue;
                }
            }
            return null;
        }
        return defaultValue;
    }

    /**
     * Serialises day groups with the keys parseDayGroups reads. Null limits are written as JSON
     * null so the key is still present, and windows are always written under entertainmentWindows.
     */
    public static final JSONArray toDayGroupsJson(List<DayGroup> list) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (DayGroup dayGroup : list) {
            JSONArray days = new JSONArray();
            Iterator iterator = dayGroup.days.iterator();
            while (iterator.hasNext()) {
                days.put(((Number) iterator.next()).intValue());
            }
            JSONObject withDays = new JSONObject().put("days", days);
            Object studyLimit = dayGroup.studyDailyLimitMinutes;
            // Writing JSONObject.NULL keeps the key. With org.json, putting a Java null would
            // remove it instead.
            if (studyLimit == null) {
                studyLimit = JSONObject.NULL;
            }
            JSONObject withWindows = withDays.put("studyDailyLimitMinutes", studyLimit)
                    .put("entertainmentWindows", toWindowsJson(dayGroup.entertainmentWindows));
            Object entertainmentLimit = dayGroup.entertainmentDailyLimitMinutes;
            if (entertainmentLimit == null) {
                entertainmentLimit = JSONObject.NULL;
            }
            jsonArray.put(withWindows.put("entertainmentLimitMinutes", entertainmentLimit));
        }
        return jsonArray;
    }

    /**
     * Reads "dayGroups". A missing or null key gives a result flagged false with the w_2.i list. A
     * present but invalid value gives null. A valid value gives a result flagged true with the
     * groups sorted by KeyComparator(3). Valid means one to seven group objects whose days are
     * whole numbers 1 to 7, no day appears twice anywhere, and the groups together cover all seven
     * days.
     */
    public static final DayGroupsResult parseDayGroups(JSONObject jsonObject) {
        if (jsonObject.has("dayGroups") && !jsonObject.isNull("dayGroups")) {
            JSONArray groupsArray = jsonObject.optJSONArray("dayGroups");
            if (groupsArray != null) {
                int length = groupsArray.length();
                List list;
                parsed:
                {
                    invalid:
                    {
                        // Zero groups or more than seven groups make the input invalid.
                        if (1 <= length && length < 8) {
                            HashSet<Integer> seenDays = new HashSet<>();
                            ArrayList<DayGroup> parsedGroups = new ArrayList<>(groupsArray.length());
                            int groupCount = groupsArray.length();
                            int i = 0;
                            groupLoop:
                            while (i < groupCount) {
                                Object element = groupsArray.opt(i);
                                JSONObject groupObject;
                                if (element instanceof JSONObject) {
                                    groupObject = (JSONObject) element;
                                } else {
                                    groupObject = null;
                                }
                                if (groupObject != null) {
                                    JSONArray daysArray = groupObject.optJSONArray("days");
                                    if (daysArray != null) {
                                        ArrayList<Integer> days = new ArrayList<>(daysArray.length());
                                        int dayCount = daysArray.length();
                                        int j = 0;
                                        while (true) {
                                            // Reached after every day in this group has been read.
                                            // An empty days array rejects the whole input.
                                            if (j >= dayCount) {
                                                if (days.isEmpty()) {
                                                    break invalid;
                                                }
                                                List windows;
                                                // entertainmentWindows is preferred. A group without
                                                // it reads studyWindows instead, and when that key
                                                // is also absent, parseWindows(null) returns the
                                                // w_2.i value rather than failing.
                                                if (groupObject.has("entertainmentWindows")) {
                                                    windows = parseWindows(groupObject.optJSONArray("entertainmentWindows"));
                                                    if (windows == null) {
                                                        break invalid;
                                                    }
                                                } else {
                                                    windows = parseWindows(groupObject.optJSONArray("studyWindows"));
                                                    if (windows == null) {
                                                        break invalid;
                                                    }
                                                }
                                                // Both limits allow 0 to 1440. A result whose
                                                // enabled flag is false, such as one for a
                                                // non-numeric value or for 1441, rejects the whole
                                                // input.
                                                AccountStatus2 studyLimit = optLimitField(groupObject, "studyDailyLimitMinutes", 1440);
                                                if (!studyLimit.enabled) {
                                                    break invalid;
                                                }
                                                AccountStatus2 entertainmentLimit = optLimitField(groupObject, "entertainmentLimitMinutes", 1440);
                                                if (!entertainmentLimit.enabled) {
                                                    break invalid;
                                                }
                                                List sortedDays = p_2.Y0(days);
                                                Number studyValue = studyLimit.value;
                                                Integer studyMinutes = studyValue != null ? Integer.valueOf(studyValue.intValue()) : null;
                                                Number entertainmentValue = entertainmentLimit.value;
                                                Integer entertainmentMinutes = entertainmentValue != null
                                                        ? Integer.valueOf(entertainmentValue.intValue()) : null;
                                                parsedGroups.add(new DayGroup(studyMinutes, entertainmentMinutes, sortedDays, windows));
                                                i++;
                                                continue groupLoop;
                                            }
                                            Object dayElement = daysArray.opt(j);
                                            // A day that is not a number, like a group that is not
                                            // an object or lacks a days array, ends up at list =
                                            // null.
                                            if (!(dayElement instanceof Number)) {
                                                break;
                                            }
                                            Number number = (Number) dayElement;
                                            double doubleValue = number.doubleValue();
                                            int intValue = number.intValue();
                                            // Days must be whole numbers from 1 to 7; 0, 8 and 2.5
                                            // all reject the input.
                                            if (doubleValue != intValue || 1 > intValue || intValue >= 8) {
                                                break invalid;
                                            }
                                            // seenDays is shared by all groups, so a day listed in
                                            // two groups is rejected. For example, [1,2] followed
                                            // by [2,3] fails at the second 2.
                                            if (!seenDays.add(intValue)) {
                                                break invalid;
                                            }
                                            days.add(Integer.valueOf(intValue));
                                            j++;
                                        }
                                    }
                                }
                                list = null;
                                break parsed;
                            }
                            // Example: groups [1,2,3,4,5] and [6,7] pass, but [1,2] and [3] cover
                            // only three days and give null.
                            if (seenDays.size() == 7) {
                                list = p_2.Z0(parsedGroups, new KeyComparator(3));
                                break parsed;
                            }
                        }
                    }
                    list = null;
                }
                if (list != null) {
                    return new DayGroupsResult(true, list);
                }
            }
            return null;
        }
        return new DayGroupsResult(false, w_2.i);
    }

    /**
     * Sets span over start..end with flags 33. It first removes any span of the same class that
     * already covers exactly that range with the same flags, so repeated calls leave one span
     * instead of stacking.
     */
    public static void addSpanUnique(SpannableStringBuilder spannableStringBuilder, Object span, int start, int end) {
        for (Object existing : spannableStringBuilder.getSpans(start, end, span.getClass())) {
            if (spannableStringBuilder.getSpanStart(existing) == start && spannableStringBuilder.getSpanEnd(existing) == end
                    && spannableStringBuilder.getSpanFlags(existing) == 33) {
                spannableStringBuilder.removeSpan(existing);
            }
        }
        spannableStringBuilder.setSpan(span, start, end, 33);
    }

    /**
     * Calls b() on the backing i value and returns the argument when its q count is positive
     * afterwards, or the shared J3.j_2.j value otherwise.
     */
    public static J3.j_2 emptyIfZero(J3.j_2 set) {
        J3.g_2 backing = set.i;
        backing.b();
        if (backing.q > 0) {
            return set;
        }
        return J3.j_2.j;
    }

    /**
     * The bounds are tested before the order, so from 2 to 5 with size 4 throws
     * IndexOutOfBoundsException, while from 3 to 1 with size 4 throws IllegalArgumentException.
     */
    public static void checkRangeBounds(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException(e1.b_2.D(fromIndex, "fromIndex: ", toIndex, ", toIndex: ", ", size: ")
                    .append(size).toString());
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(R2.p_2.q("fromIndex: ", fromIndex, toIndex, " > toIndex: "));
        }
    }

    /**
     * Returns a three-part result for an optional limit. The four outcomes are a missing key
     * (false, true), JSON null (true, true), a whole number from 0 to maximum (true, true) with
     * the value, and anything else (true, false). For example, 90 with maximum 1440 keeps 90,
     * while 1441, 30.5, -1 and "90" are all rejected.
     */
    public static final AccountStatus2 optLimitField(JSONObject jsonObject, String key, int maximum) {
        if (!jsonObject.has(key)) {
            return new AccountStatus2(false, true, null);
        }
        if (jsonObject.isNull(key)) {
            return new AccountStatus2(true, true, null);
        }
        Object opt = jsonObject.opt(key);
        if (!(opt instanceof Number)) {
            return new AccountStatus2(true, false, null);
        }
        Number number = (Number) opt;
        double doubleValue = number.doubleValue();
        int intValue = number.intValue();
        if (doubleValue == intValue && intValue >= 0 && intValue <= maximum) {
            return new AccountStatus2(true, true, intValue);
        }
        return new AccountStatus2(true, false, null);
    }

    /**
     * Derives one switch protection from all members, or null. Each member's exempt days and
     * minute range must be valid; a single invalid member makes the whole result null. Members'
     * own required flags are not read, since each value is built with required set to true.
     */
    public static SwitchProtection parseSwitchProtection(ArrayList<FamilyMember> list) {
        if (!list.isEmpty()) {
            ArrayList<SwitchProtection> protections = new ArrayList<>(q_2.t0(list, 10));
            int size = list.size();
            int i = 0;
            while (i < size) {
                FamilyMember familyMember = list.get(i);
                i++;
                List exemptDays = familyMember.switchPinExemptDays;
                int startMinute = familyMember.switchPinExemptStartMinute;
                int endMinute = familyMember.switchPinExemptEndMinute;
                List days = ResultUtils.normalizeDays(exemptDays);
                SwitchProtection protection;
                // normalizeDays returning null, or an invalid start/end pair, stops the whole
                // computation rather than skipping the member.
                if (days == null || !ResultUtils.isValidMinuteRange(startMinute, endMinute)) {
                    protection = null;
                } else {
                    protection = new SwitchProtection(true, days, startMinute, endMinute);
                }
                if (protection == null) {
                    return null;
                }
                protections.add(protection);
            }
            SwitchProtection switchProtection = (SwitchProtection) p_2.X0(p_2.B0(protections));
            if (switchProtection == null) {
                return null;
            }
            // Only a required protection with at least one exempt day is returned; an empty day
            // list gives null.
            if (switchProtection.required && !switchProtection.exemptDays.isEmpty()) {
                return switchProtection;
            }
            return null;
        }
        return null;
    }

    /**
     * Edges are inclusive, so with left 0, top 0, right 10 and bottom 10, the point (10, 5) is
     * inside and (10.1, 5) is not.
     */
    public static final boolean containsPoint(g0.c_2 rect, float x, float y) {
        float left = rect.a;
        if (x <= rect.c && left <= x) {
            float top = rect.b;
            if (y <= rect.d && top <= y) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates a salt and hash pair for a six-digit PIN; other PINs give null. The hash uses 10000
     * iterations, so verifyPin must be called with 10000 for these credentials.
     */
    public static Credential createPinHash(String pin) {
        if (isSixDigitPin(pin)) {
            // The 16 salt bytes come from SecureRandom and are turned into a string by I3.n_2.K0.
            // That string is both stored in the Credential and parsed back by derivePinHash.
            byte[] array = new byte[16];
            new SecureRandom().nextBytes(array);
            String hexString = I3.n_2.K0(array, new PayloadDecoder(7));
            String hash;
            if (isSixDigitPin(pin) && hexString.length() > 0) {
                hash = derivePinHash(10000, pin, hexString);
            } else {
                hash = null;
            }
            if (hash != null) {
                return new Credential(hexString, hash);
            }
        }
        return null;
    }

    public static M3.c_2 wrapCoroutineContext(M3.c_2 receiver, M3.c_2 completion, W3.e_2 function2) {
        if (function2 instanceof O3.a_2) {
            return ((O3.a_2) function2).k(completion, receiver);
        }
        M3.h_2 context = completion.j();
        if (context == M3.i_2.i) {
            return new N3.b_2(completion, receiver, function2);
        }
        return new N3.c_2(completion, context, function2, receiver);
    }

    public static final boolean hasSpanOfType(Spanned spanned, Class clazz) {
        return spanned.nextSpanTransition(-1, spanned.length(), clazz) != spanned.length();
    }

    /**
     * Runs PBKDF-style derivation through PBEKeySpec with a 256-bit key length over the PIN
     * characters and the salt bytes, then encodes the key with I3.n_2.K0. An empty PIN, an empty
     * salt, an odd-length salt or a non-hex pair throws, and verifyPin turns that into a failed
     * match.
     */
    public static String derivePinHash(int iterations, String pin, String salt) {
        try {
            if (pin.length() <= 0) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (salt.length() <= 0) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            char[] charArray = pin.toCharArray();
            // The salt is read two characters per byte; for example, "0a1b" gives the bytes 10 and
            // 27.
            if (salt.length() % 2 != 0) {
                throw new IllegalArgumentException("invalid hex");
            }
            int byteCount = salt.length() / 2;
            byte[] saltBytes = new byte[byteCount];
            for (int i = 0; i < byteCount; i++) {
                int index = i * 2;
                String substring = salt.substring(index, index + 2);
                O0.s_2.p(16);
                // Values above 127 wrap on the cast, so "ff" becomes the byte -1, which is the
                // intended byte pattern.
                saltBytes[i] = (byte) Integer.parseInt(substring, 16);
            }
            PBEKeySpec pbeKeySpec = new PBEKeySpec(charArray, saltBytes, iterations, 256);
            try {
                byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(pbeKeySpec).getEncoded();
                return I3.n_2.K0(encoded, new PayloadDecoder(7));
            } finally {
                // clearPassword wipes the spec's copy of the PIN characters whether or not key
                // generation succeeds.
                pbeKeySpec.clearPassword();
            }
        } catch (Throwable thrown) {
            // Every throwable, including the IllegalArgumentExceptions above, is rethrown as the
            // same object.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the intercepted form of a continuation, computing it at most once per O3.c_2 and
     * caching it in the k field. Any other continuation is returned unchanged.
     */
    public static M3.c_2 interceptContinuation(M3.c_2 continuation) {
        O3.c_2 continuationImpl;
        if (continuation instanceof O3.c_2) {
            continuationImpl = (O3.c_2) continuation;
        } else {
            continuationImpl = null;
        }
        if (continuationImpl != null) {
            continuation = continuationImpl.k;
            if (continuation == null) {
                // The interceptor is looked up under the M3.d_2.i key. Without one, the
                // continuation itself is cached, so the lookup is not repeated.
                M3.e_2 interceptor = (M3.e_2) continuationImpl.j().o(M3.d_2.i);
                M3.c_2 intercepted;
                if (interceptor != null) {
                    h4.t_2 dispatcher = (h4.t_2) interceptor;
                    intercepted = new m4.f_2(dispatcher, continuationImpl);
                } else {
                    intercepted = continuationImpl;
                }
                continuationImpl.k = intercepted;
                return intercepted;
            }
        }
        return continuation;
    }

    /**
     * Tests the code point against half-open ranges plus the two single values 12293 and 12295.
     * The first two ranges touch, so together they cover 11904 to 12255; for example, 12255 is
     * included and 12256 is not.
     */
    public static final boolean isWideCharacter(int n) {
        return 11904 <= n && n < 12032 || 12032 <= n && n < 12256 || n == 12293 || n == 12295
                || 12321 <= n && n < 12330 || 12344 <= n && n < 12348 || 13312 <= n && n < 19904
                || 19968 <= n && n < 40960 || 63744 <= n && n < 64256 || 131072 <= n && n < 195104
                || 196608 <= n && n < 205744;
    }

    /**
     * Only digits and lowercase a to f pass, because ':' follows '9' and 'g' follows 'f';
     * uppercase 'A' gives false.
     */
    public static boolean isHexChar(char c) {
        return '0' <= c && c < ':' || 'a' <= c && c < 'g';
    }

    /**
     * Requires exactly six ASCII digits. "12345a", "12345" and full-width digits all fail, even
     * though Character.isDigit would accept the full-width ones.
     */
    public static boolean isSixDigitPin(String s) {
        if (s.length() == 6) {
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if ('0' > c || c >= ':') {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Moves a family snapshot into the stores in a fixed order. It reads the marker, then settles
     * the family and member ids, writes an IN_PROGRESS marker, and ensures in turn the family
     * document, the subject config, the subject runtime and the active subject. The DONE marker is
     * written last. Each step keeps data that already loads and writes only what is missing, so a
     * run that failed partway can be repeated. Unreadable stored data gives Corrupt2, while a
     * failed write gives Failed.
     */
    public static MigrationOutcome runFamilyMigration(PolicyStore familyStore, PolicyStore subjectStore,
            FamilySnapshot familySnapshot, long now) {
        boolean ready = KeyValueStore.ready;
        if (ready && ready) {
            StorageUnavailable unavailable = StorageUnavailable.INSTANCE;
            LoadResult markerResult;
            if (!ready) {
                markerResult = unavailable;
            } else {
                // The marker is decoded from key "subject.migration.v1". Loaded, Missing,
                // Corrupt3, Unsupported and storage-unavailable are the outcomes handled below;
                // any other result type throws F0.e_2.
                markerResult = ResultUtils.decodeDocument(PolicyStore.readString("subject.migration.v1"), "subject.migration.v1", new PayloadDecoder(1));
            }
            MigrationMarker migrationMarker;
            if (markerResult instanceof Loaded) {
                migrationMarker = (MigrationMarker) ((Loaded) markerResult).value;
            } else {
                if (!(markerResult instanceof Missing)) {
                    if (markerResult instanceof Corrupt3) {
                        return new Corrupt2(((Corrupt3) markerResult).reason);
                    }
                    if (markerResult instanceof Unsupported) {
                        return new Corrupt2("unsupported migration marker");
                    }
                    if (!markerResult.equals(unavailable)) {
                        throw new F0.e_2(0);
                    }
                    return new Failed("storage unavailable");
                }
                migrationMarker = null;
            }
            // A marker already marked corrupt stops the migration without touching any store.
            if ((migrationMarker != null ? migrationMarker.status : null) == TransferState.CORRUPT) {
                return new Corrupt2("migration marked corrupt");
            }
            TransferState markerState = migrationMarker != null ? migrationMarker.status : null;
            AccountStatus active = AccountStatus.ACTIVE;
            TransferState done = TransferState.DONE;
            FamilyUnavailable absent = FamilyUnavailable.INSTANCE;
            FamilyMissing uninitialized = FamilyMissing.INSTANCE;
            // A DONE marker only verifies the result: the family must load, the marker's default
            // user must be an ACTIVE member, and any stored active subject must belong to that
            // family and name a member.
            if (markerState == done) {
                FamilyDocumentState familyState = familyStore.loadFamilyState();
                if (familyState instanceof LoadedDocument) {
                    FamilyDocument familyDocument = ((LoadedDocument) familyState).document;
                    List members = familyDocument.members;
                    FamilyMember defaultMember = null;
                    Iterator iterator = members.iterator();
                    while (iterator.hasNext()) {
                        FamilyMember member = (FamilyMember) iterator.next();
                        // migrationMarker is non-null here because a null marker has a null status
                        // and cannot equal DONE.
                        if (Objects.equals(member.userId, migrationMarker.defaultUserId)) {
                            defaultMember = member;
                            break;
                        }
                    }
                    if (defaultMember == null) {
                        return new Corrupt2("default member missing");
                    }
                    if (defaultMember.status != active) {
                        return new Corrupt2("default member is not active");
                    }
                    LoadResult activeResult = subjectStore.readActiveSubject();
                    checked:
                    {
                        if (activeResult instanceof Loaded) {
                            ActiveSubjectRecord activeSubjectRecord = (ActiveSubjectRecord) ((Loaded) activeResult).value;
                            if (!Objects.equals(activeSubjectRecord.familyId, familyDocument.family.familyId)) {
                                return new Corrupt2("active subject family mismatch");
                            }
                            if (!members.isEmpty()) {
                                Iterator memberIterator = members.iterator();
                                while (memberIterator.hasNext()) {
                                    if (Objects.equals(((FamilyMember) memberIterator.next()).userId, activeSubjectRecord.userId)) {
                                        break checked;
                                    }
                                }
                            }
                            return new Corrupt2("active subject member missing");
                        }
                        if (!(activeResult instanceof Missing)) {
                            if (activeResult instanceof Corrupt3) {
                                return new Corrupt2(((Corrupt3) activeResult).reason);
                            }
                            if (activeResult instanceof Unsupported) {
                                return new Corrupt2("unsupported active subject");
                            }
                            if (!activeResult.equals(unavailable)) {
                                throw new F0.e_2(0);
                            }
                            return new Failed("storage unavailable");
                        }
                        // The only write on the DONE path: a missing active subject is recreated
                        // from the marker's family and default user.
                        if (!subjectStore.saveActiveSubject(new ActiveSubjectRecord(1L, migrationMarker.migratedAt,
                                migrationMarker.familyId, migrationMarker.defaultUserId))) {
                            return new Failed("cannot repair active subject");
                        }
                    }
                    return new MigrationSuccess(migrationMarker.familyId, migrationMarker.defaultUserId);
                }
                if (familyState instanceof FamilyDocumentError) {
                    return new Corrupt2(((FamilyDocumentError) familyState).message);
                }
                if (familyState instanceof UnsupportedVersion) {
                    return new Corrupt2("unsupported family document");
                }
                if (!familyState.equals(uninitialized) && !familyState.equals(absent)) {
                    throw new F0.e_2(0);
                }
                // A DONE marker with an uninitialized or absent family is reported as corrupt
                // rather than migrated again.
                return new Corrupt2("migration done but family is missing");
            }
            TransferState currentState = migrationMarker != null ? migrationMarker.status : null;
            TransferState inProgress = TransferState.IN_PROGRESS;
            H3.g_2 ids;
            // An IN_PROGRESS marker fixes the ids, so a resumed run writes to the same family and
            // user as the interrupted one.
            if (currentState == inProgress) {
                ids = validatedIdPair(migrationMarker.familyId, migrationMarker.defaultUserId);
                if (ids == null) {
                    return new Corrupt2("invalid migration marker ids");
                }
            } else {
                FamilyDocumentState familyState = familyStore.loadFamilyState();
                resolved:
                {
                    corrupt:
                    {
                        if (familyState instanceof LoadedDocument) {
                            LoadedDocument loadedDocument = (LoadedDocument) familyState;
                            FamilyDocument familyDocument = loadedDocument.document;
                            FamilyRecord family = familyDocument.family;
                            List members = familyDocument.members;
                            String familyId = family.familyId;
                            String userId = loadedDocument.index.defaultUserId;
                            // Without an index default user, the first member whose status is
                            // ACTIVE is chosen; a family with no ACTIVE member is corrupt.
                            if (userId == null) {
                                FamilyMember firstActive = null;
                                Iterator iterator = members.iterator();
                                while (iterator.hasNext()) {
                                    FamilyMember member = (FamilyMember) iterator.next();
                                    if (member.status == active) {
                                        firstActive = member;
                                        break;
                                    }
                                }
                                if (firstActive != null) {
                                    userId = firstActive.userId;
                                } else {
                                    userId = null;
                                }
                                if (userId == null) {
                                    break corrupt;
                                }
                            }
                            ids = validatedIdPair(familyId, userId);
                            // The chosen user must be a member of the loaded family. An empty
                            // member list or invalid ids fall through to ids = null and the
                            // "family index is corrupt" result.
                            if (ids != null && !members.isEmpty()) {
                                Iterator iterator = members.iterator();
                                while (iterator.hasNext()) {
                                    if (Objects.equals(((FamilyMember) iterator.next()).userId, ids.j)) {
                                        break resolved;
                                    }
                                }
                                break corrupt;
                            }
                        } else {
                            // An uninitialized store gets a new family id and user id, each built
                            // from a random UUID passed to a helper together with "-" and "". If
                            // validatedIdPair rejects them, the result is the same corrupt
                            // outcome.
                            if (familyState.equals(uninitialized)) {
                                String familyUuid = UUID.randomUUID().toString();
                                String newFamilyId = "".concat(f4.o_2.k0(familyUuid, "-", ""));
                                String userUuid = UUID.randomUUID().toString();
                                ids = validatedIdPair(newFamilyId, "".concat(f4.o_2.k0(userUuid, "-", "")));
                                break resolved;
                            }
                            if (!(familyState instanceof FamilyDocumentError) && !(familyState instanceof UnsupportedVersion)
                                    && !familyState.equals(absent)) {
                                throw new F0.e_2(0);
                            }
                        }
                    }
                    ids = null;
                }
                if (ids == null) {
                    return new Corrupt2("family index is corrupt");
                }
            }
            String familyId = (String) ids.i;
            String userId = (String) ids.j;
            // The IN_PROGRESS marker is written before any document, so an interruption after this
            // point resumes through the marker ids above.
            if ((migrationMarker == null || migrationMarker.status != inProgress)
                    && !familyStore.saveMigration(new MigrationMarker(inProgress, familyId, userId, now, ""))) {
                return new Failed("cannot write migration marker");
            }
            // The family is loaded again instead of reusing the earlier state, because the branch
            // above may not have loaded it when the marker was already IN_PROGRESS.
            FamilyDocumentState familyState = familyStore.loadFamilyState();
            boolean hasDocument = familyState instanceof LoadedDocument;
            FamilySource local = FamilySource.LOCAL;
            FamilyOrigin migrated = FamilyOrigin.MIGRATED;
            LoadedDocument loadedDocument;
            if (hasDocument) {
                loadedDocument = (LoadedDocument) familyState;
                FamilyDocument familyDocument = loadedDocument.document;
                FamilyIndex familyIndex = loadedDocument.index;
                FamilyRecord family = familyDocument.family;
                List members = familyDocument.members;
                // The stored family must be the one the ids name, and its index default must be
                // unset or equal to userId. Otherwise the run fails with "cannot write family
                // document".
                if (Objects.equals(family.familyId, familyId)) {
                    String defaultUserId = familyIndex.defaultUserId;
                    if (defaultUserId == null || defaultUserId.equals(userId)) {
                        boolean hasMember = false;
                        if (!members.isEmpty()) {
                            Iterator iterator = members.iterator();
                            while (iterator.hasNext()) {
                                if (Objects.equals(((FamilyMember) iterator.next()).userId, userId)) {
                                    hasMember = true;
                                    break;
                                }
                            }
                        }
                        // Nothing is written when the user is already a member and already the
                        // index default; the loaded document is used as it is.
                        if (!hasMember || !Objects.equals(defaultUserId, userId)) {
                            FamilyMember newMember;
                            if (hasMember) {
                                newMember = null;
                            } else {
                                Iterator iterator = members.iterator();
                                Integer highest;
                                if (!iterator.hasNext()) {
                                    highest = null;
                                } else {
                                    highest = ((FamilyMember) iterator.next()).sortOrder;
                                    while (iterator.hasNext()) {
                                        Integer next = ((FamilyMember) iterator.next()).sortOrder;
                                        if (highest.compareTo(next) < 0) {
                                            highest = next;
                                        }
                                    }
                                }
                                // The new member sorts after all others: sort orders 0, 2 and 1
                                // give 3, and an empty member list gives 0.
                                int maxOrder = highest != null ? highest.intValue() : -1;
                                newMember = new FamilyMember(familyId, userId, "", null, migrated, maxOrder + 1, null, null,
                                        null, null, false, null, 0, 0, now, now, 522552);
                            }
                            List currentMembers = familyDocument.members;
                            List updatedMembers = newMember != null ? p_2.T0(currentMembers, newMember) : currentMembers;
                            // The document revision, the family record revision and the index
                            // revision each go up by one, and the index default becomes userId.
                            long version = familyDocument.revision + 1L;
                            FamilyDocument updatedDocument = FamilyDocument.copy(familyDocument,
                                    FamilyRecord.withRevision(family, family.revision + 1L, now), updatedMembers, version);
                            FamilyIndex updatedIndex = FamilyIndex.copy(familyIndex, userId, familyIndex.revision + 1L, 3);
                            if (familyStore.saveFamily(updatedDocument, updatedIndex)) {
                                loadedDocument = new LoadedDocument(updatedDocument, updatedIndex);
                            } else {
                                loadedDocument = null;
                            }
                        }
                    } else {
                        loadedDocument = null;
                    }
                } else {
                    loadedDocument = null;
                }
            } else if (familyState.equals(uninitialized)) {
                // A new family is created only while the store is ready, the ids are valid, and no
                // index exists under "family.index.v1". It gets one member with sort order 0 and
                // revision 1 everywhere.
                if (KeyValueStore.ready && IdValidator.isValidId(familyId) && !familyId.equals("index")
                        && IdValidator.isValidMemberId(userId) && (!KeyValueStore.ready ? (LoadResult) unavailable
                        : ResultUtils.decodeDocument(PolicyStore.readString("family.index.v1"), "family.index.v1", new PayloadDecoder(2))) instanceof Missing) {
                    String memberName = IdValidator.normalizeName("");
                    String displayName = memberName == null ? "" : memberName;
                    FamilyMember initialMember = new FamilyMember(familyId, userId, displayName, null, migrated, 0, null,
                            null, null, null, false, null, 0, 0, now, now, 522552);
                    String familyName = IdValidator.normalizeName("");
                    String familyTitle = familyName == null ? "" : familyName;
                    ControlOwner owner = ControlOwner.LOCAL;
                    FamilyRecord familyRecord = new FamilyRecord(familyId, familyTitle, local, null, owner, 1L, now, now);
                    List members = r.M(initialMember);
                    FamilyDocument familyDocument = new FamilyDocument(familyRecord, members, 1L);
                    FamilyIndex familyIndex = new FamilyIndex(1L, familyId, userId, 1);
                    if (familyStore.saveFamily(familyDocument, familyIndex)) {
                        loadedDocument = new LoadedDocument(familyDocument, familyIndex);
                    } else {
                        loadedDocument = null;
                    }
                } else {
                    loadedDocument = null;
                }
                // The saved document must carry the migrated family id, or the run fails.
                if (loadedDocument == null || !Objects.equals(loadedDocument.document.family.familyId, familyId)) {
                    loadedDocument = null;
                }
            } else {
                loadedDocument = null;
            }
            if (loadedDocument == null) {
                return new Failed("cannot write family document");
            }
            FamilyDocument familyDocument = loadedDocument.document;
            List members = familyDocument.members;
            FamilyRecord family = familyDocument.family;
            SubjectRef subjectRef = new SubjectRef(familyId, userId);
            // An existing config is kept as it is. A corrupt, unsupported or unreadable one fails
            // the run instead of being overwritten.
            LoadResult configResult = subjectStore.readSubjectConfig(subjectRef);
            boolean configWritten;
            if (configResult instanceof Loaded) {
                configWritten = true;
            } else if (configResult instanceof Missing) {
                LocalRuleSets appConfig = familySnapshot.ruleSets;
                chosen:
                {
                    // Rule sets are chosen in this order: enabled snapshot rule sets, then
                    // snapshot rules with complete day groups, then LocalRules.defaultRules.
                    if (appConfig != null) {
                        if (!appConfig.enabled) {
                            appConfig = null;
                        }
                        if (appConfig != null) {
                            break chosen;
                        }
                    }
                    LocalRules rules = familySnapshot.rules;
                    if (rules != null) {
                        if (!rules.hasCompleteDayGroups()) {
                            rules = null;
                        }
                        if (rules != null) {
                            appConfig = LocalRuleSets.fromRules(rules);
                        } else {
                            appConfig = LocalRuleSets.fromRules(LocalRules.defaultRules);
                        }
                    } else {
                        appConfig = LocalRuleSets.fromRules(LocalRules.defaultRules);
                    }
                }
                ActivationMode activationMode = ActivationMode.MANUAL;
                SubjectSource subjectSource = SubjectSource.MIGRATED;
                configWritten = subjectStore.saveSubjectConfig(new SubjectConfigDocument(1, familyId, userId, ControlOwner.LOCAL,
                        subjectSource, 1L, activationMode, appConfig, "", now));
            } else {
                if (!(configResult instanceof Corrupt3) && !(configResult instanceof Unsupported)
                        && !configResult.equals(unavailable)) {
                    throw new F0.e_2(0);
                }
                configWritten = false;
            }
            if (!configWritten) {
                return new Failed("cannot write subject config");
            }
            // Runtime follows the same rule as the config: keep it if it loads, create it from the
            // snapshot's runtime and study round if missing, and fail on anything else.
            LoadResult runtimeResult = subjectStore.readSubjectRuntime(subjectRef);
            boolean runtimeWritten;
            if (runtimeResult instanceof Loaded) {
                runtimeWritten = true;
            } else if (runtimeResult instanceof Missing) {
                RuntimeSnapshot runtime = familySnapshot.runtime;
                SavedStudyRound savedRound = familySnapshot.studyRound;
                runtimeWritten = subjectStore.saveSubjectRuntime(new SubjectRuntimeDocument(familyId, userId, 1L, runtime,
                        savedRound, now));
            } else {
                if (!(runtimeResult instanceof Corrupt3) && !(runtimeResult instanceof Unsupported)
                        && !runtimeResult.equals(unavailable)) {
                    throw new F0.e_2(0);
                }
                runtimeWritten = false;
            }
            if (!runtimeWritten) {
                return new Failed("cannot write subject runtime");
            }
            LoadResult activeResult = subjectStore.readActiveSubject();
            boolean activeWritten;
            decided:
            {
                notFound:
                {
                    if (activeResult instanceof Loaded) {
                        ActiveSubjectRecord activeSubjectRecord = (ActiveSubjectRecord) ((Loaded) activeResult).value;
                        // A stored active subject is accepted only if it belongs to this family
                        // and names one of its members. Any other stored record leaves
                        // activeWritten false and fails the run rather than being replaced.
                        if (Objects.equals(activeSubjectRecord.familyId, family.familyId) && !members.isEmpty()) {
                            Iterator iterator = members.iterator();
                            while (iterator.hasNext()) {
                                if (Objects.equals(((FamilyMember) iterator.next()).userId, activeSubjectRecord.userId)) {
                                    activeWritten = true;
                                    break decided;
                                }
                            }
                            break notFound;
                        }
                    } else {
                        // With no active subject, the index default user is used while it is still
                        // a member; otherwise the migrated userId is used.
                        if (activeResult instanceof Missing) {
                            String selectedUserId = loadedDocument.index.defaultUserId;
                            if (selectedUserId != null) {
                                present:
                                {
                                    if (!members.isEmpty()) {
                                        Iterator iterator = members.iterator();
                                        while (iterator.hasNext()) {
                                            if (Objects.equals(((FamilyMember) iterator.next()).userId, selectedUserId)) {
                                                break present;
                                            }
                                        }
                                    }
                                    selectedUserId = null;
                                }
                                if (selectedUserId == null) {
                                    selectedUserId = userId;
                                }
                            } else {
                                selectedUserId = userId;
                            }
                            activeWritten = subjectStore.saveActiveSubject(new ActiveSubjectRecord(1L, now, family.familyId,
                                    selectedUserId));
                            break decided;
                        }
                        if (!(activeResult instanceof Corrupt3) && !(activeResult instanceof Unsupported)
                                && !activeResult.equals(unavailable)) {
                            throw new F0.e_2(0);
                        }
                    }
                }
                activeWritten = false;
            }
            if (!activeWritten) {
                return new Failed("cannot write active subject");
            }
            // DONE is written only after every document above exists, so a DONE marker implies the
            // checks on the verification path should pass.
            if (!familyStore.saveMigration(new MigrationMarker(done, familyId, userId, now, ""))) {
                return new Failed("cannot finish migration marker");
            }
            return new Migrated(familyId, userId);
        }
        return new Failed("storage unavailable");
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast never fails and the original throwable propagates. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)"; control
        // never returns.
        throw (T) thrown;
    }
}
