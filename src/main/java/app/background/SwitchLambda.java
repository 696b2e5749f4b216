/*
 * Packs many unrelated one-argument function bodies into a single Function1 class. Each instance
 * holds a case number and one captured object, and invoke casts that object and its argument to
 * the types the chosen case expects before running it. The cases range from string formatters for
 * logging (bundle entries, edit commands, quiz questions, feature probes) to small UI helpers. One
 * large case validates a parent's rules JSON and saves it for the local user or for a family
 * member. Instances share no state with each other; the only shared state they touch is the
 * captured object and static singletons such as LocalPolicy, FamilyManager, VersionState and
 * WallpaperHolder.
 */
package app.background;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.input.CommitTextCommand;
import androidx.compose.ui.text.input.DeleteAllCommand;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.FinishComposingTextCommand;
import androidx.compose.ui.text.input.SetComposingTextCommand;
import app.family.FamilySupportKt;
import app.home.VersionState;
import app.home.WallpaperHolder;
import app.melnovan.ActiveUser;
import app.melnovan.InvalidCodeResult;
import app.melnovan.InvalidCodeStatus;
import app.melnovan.Outcome;
import app.melnovan.ParentWebRoutes;
import app.melnovan.Sibling;
import app.melnovan.ValidResult;
import parental.ParentalControl;
import app.policy.AccountStatus;
import app.policy.DataSource;
import app.policy.DayGroup;
import app.policy.FamilyMember;
import app.policy.LoadResult;
import app.policy.Loaded;
import app.policy.LocalRules;
import app.policy.PolicyStore;
import app.policy.PolicyUiState;
import app.policy.SubjectConfigDocument;
import app.policy.SubjectRef;
import app.policy.ValidationError;
import app.policy2.FamilyManager;
import app.policy2.UiState;
import app.policy2.InstalledApp;
import app.policy2.LocalPolicy;
import app.policy2.SubjectSaveResult;
import app.policy4.PolicyManager;
import app.policy.AccountStatus2;
import app.status.MemberStatus;
import app.policy4.Scanned;
import app.quiz2.PlaybackSupport;
import app.result.ResultUtils;
import app.sync.ControlCenterState;
import app.sync.HomeDialog;
import app.tasks.DeferredAction;
import app.compose.lambdas.TaskRunnable;
import app.text.BuilderHelpers;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONObject;

/** Runs one of several small function bodies, chosen by caseIndex. */
public final class SwitchLambda implements Function1 {
    /**
     * Selects the branch of invoke. Any value outside 0 to 28 falls through to the default branch,
     * which expects a HomeDialog.
     */
    public final int caseIndex;
    /**
     * The single object the chosen branch closes over. Its required type depends on caseIndex, and
     * it is never reassigned after construction.
     */
    public final Object captured;

    /**
     * Fixes the instance to the Bundle-formatting branch (case 23), so invoke maps a key string to
     * "key=value".
     */
    public SwitchLambda(Bundle captured) {
        this.caseIndex = 23;
        // The flag's value is not used.
        boolean flag = a3.b_2.a;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p) {
        // Each branch casts captured and p itself, so the caller must match the argument type to
        // the case or get a ClassCastException. Most branches return Unit.INSTANCE and matter only
        // for their side effects.
        switch (caseIndex) {
            case 0: {
                // Passes the captured id's a() value, together with fixed AnswerOutcome.Cursor and
                // E_2.Middle arguments, into a call on the receiver. Only the receiver p varies
                // between calls.
                N.l_2 id = (N.l_2) captured;
                ((H0.j_2) p).e(N.G_2.c, new N.F_2(
                    AnswerOutcome.Cursor, id.a(), N.E_2.Middle, true));
                return Unit.INSTANCE;
            }
            case 1: {
                CacheRowSerializer recomposer = (CacheRowSerializer) captured;
                // A null captured serializer makes this a no-op. Otherwise the argument is stored
                // into its layoutResult holder, replacing any earlier value.
                if (recomposer != null) recomposer.layoutResult.setValue(p);
                return Unit.INSTANCE;
            }
            case 2: {
                PreviewResult scope = (PreviewResult) captured;
                // Clamps a requested delta so the stored offset stays between 0 and maximum, and
                // returns the delta actually applied. Example: offset 90, maximum 100 and delta 25
                // give next 115, so delta becomes 10 and the offset ends at 100.
                float delta = (Float) p;
                O.e0_2 current = scope.offset;
                float next = current.h() + delta;
                O.e0_2 maximum = scope.maximum;
                if (next > maximum.h()) {
                    delta = maximum.h() - current.h();
                } else if (next < 0.0f) {
                    delta = -current.h();
                }
                // Applies the possibly clamped delta, so the stored offset and the returned value
                // always agree.
                current.i(current.h() + delta);
                return delta;
            }
            case 3: {
                File target = (File) captured;
                File f = (File) p;
                // Acts as a file filter that returns true only for a directory, other than target,
                // that has no entries. The target itself is never reported, even when it is empty.
                if (f.isDirectory() && !f.equals(target)) {
                    String[] children = f.list();
                    // list() returns null when the directory cannot be read, so such a directory
                    // is treated as empty too.
                    if (children == null || children.length == 0) {
                        return true;
                    }
                }
                return false;
            }
            case 4: {
                // Handles a parent's rules submission. It checks the data source and read-only
                // state, resolves the subject, compares revisions, parses and validates the rules
                // JSON, then saves either locally or to a sibling's stored config. Every rejection
                // returns an error Outcome with a fixed code rather than throwing.
                G3.f_2 request = (G3.f_2) captured;
                JSONObject body = (JSONObject) p;
                ParentWebRoutes routes = ParentWebRoutes.INSTANCE;
                String subjectKey = ParentWebRoutes.subjectKey(request);
                // Edits are refused unless the current repository state comes from local data.
                if (PolicyManager.dataSource != DataSource.LOCAL) {
                    return ParentalControl.fail("LOCAL_ONLY");
                }
                if (ParentalControl.isReadOnly()) {
                    return ParentalControl.fail("READ_ONLY");
                }
                // The subject key resolves to an invalid-code status, the active user, or a
                // sibling. Only the sibling case carries its own stored config.
                MemberStatus get = ParentalControl.resolveSubject(subjectKey);
                boolean invalidCode = get instanceof InvalidCodeStatus;
                if (invalidCode) {
                    return ParentalControl.fail(((InvalidCodeStatus) get).code);
                }
                boolean activeSaved = get instanceof ActiveUser;
                // baseline is the rule set being replaced: the local rules for the active user, or
                // the sibling's stored rules. It supplies fallback values for optional fields
                // later, and is compared against the result to choose the success code.
                LocalRules baseline;
                if (activeSaved) {
                    baseline = LocalPolicy.rules;
                } else if (get instanceof Sibling) {
                    baseline = ((Sibling) get).config.ruleSets.toPolicy();
                } else {
                    if (!invalidCode) {
                        throw new F0.e_2(0);
                    }
                    baseline = null;
                }
                // savedRevision is the revision the client must echo back. It is read before
                // parsing, so a stale editor is rejected before any rule work is done.
                long savedRevision;
                if (activeSaved) {
                    savedRevision = LocalPolicy.INSTANCE.currentEpoch();
                } else if (get instanceof Sibling) {
                    savedRevision = ((Sibling) get).config.revision;
                } else {
                    if (!invalidCode) {
                        throw new F0.e_2(0);
                    }
                    savedRevision = -1L;
                }
                long expected = body.optLong("expectedRulesRevision", -1L);
                // This is an optimistic concurrency check. A missing field reads as -1 and is
                // always rejected. Example: saved revision 7 with expectedRulesRevision 6 returns
                // STATE_CHANGED.
                if (expected < 0L || expected != savedRevision) {
                    return new Outcome(false, "STATE_CHANGED", "STATE_CHANGED", 0L, null, 48);
                }
                JSONObject rules = body.optJSONObject("rules");
                if (rules == null) {
                    return ParentalControl.fail("RULES_INVALID");
                }
                int contract = rules.optInt("rulesContractVersion", 0);
                // Only rules that declare contract version 6 and carry dayGroups are accepted.
                // Older clients get RULES_CLIENT_OUTDATED.
                if (contract != 6 || !rules.has("dayGroups")) {
                    return ParentalControl.fail("RULES_CLIENT_OUTDATED");
                }
                ResultUtils parsed;
                JSONArray groupsJson = rules.optJSONArray("dayGroups");
                ArrayList<DayGroup> groups = null;
                // Accepts between 1 and 7 day groups. Setting groups to null on any bad element
                // and breaking out is how every nested failure reaches the single
                // RULES_INVALID_DAY_GROUPS result.
                if (groupsJson != null && groupsJson.length() >= 1 && groupsJson.length() < 8) {
                    groups = new ArrayList<>(groupsJson.length());
                    for (int i = 0; i < groupsJson.length(); i++) {
                        JSONObject item = groupsJson.optJSONObject(i);
                        if (item == null) { groups = null; break; }
                        JSONArray daysJson = item.optJSONArray("days");
                        // Each group needs 1 to 7 day numbers, each in 1..7. A non-integer entry
                        // reads as -1 and fails.
                        if (daysJson == null || daysJson.length() < 1 || daysJson.length() >= 8) { groups = null; break; }
                        ArrayList<Integer> days = new ArrayList<>(daysJson.length());
                        for (int d = 0; d < daysJson.length(); d++) {
                            int day = daysJson.optInt(d, -1);
                            if (day < 1 || day >= 8) { groups = null; break; }
                            days.add(Integer.valueOf(day));
                        }
                        // Carries a failure out of the inner day loop, since the break there only
                        // leaves that loop.
                        if (groups == null) break;
                        // entertainmentWindows takes priority, and studyWindows is read only when
                        // that key is absent. A null parse result fails the group.
                        java.util.List windows = item.has("entertainmentWindows")
                                ? app.support.ResultUtils.parseWindows(item.optJSONArray("entertainmentWindows"))
                                : app.support.ResultUtils.parseWindows(item.optJSONArray("studyWindows"));
                        if (windows == null) { groups = null; break; }
                        AccountStatus2 study = app.support.ResultUtils.parseLimit("studyDailyLimitMinutes", item);
                        if (study == null) { groups = null; break; }
                        AccountStatus2 entertainment = app.support.ResultUtils.parseLimit("entertainmentDailyLimitMinutes", item);
                        if (entertainment == null) { groups = null; break; }
                        // A group records its study and entertainment daily limits, its day list
                        // and its windows.
                        groups.add(new DayGroup(study.value, entertainment.value, days, windows));
                    }
                }
                if (groups == null) {
                    parsed = new InvalidCodeResult("RULES_INVALID_DAY_GROUPS");
                } else {
                    // directSessionMinutes wins over sessionLimitMinutes, and 20 is used when
                    // neither key exists. Example: only sessionLimitMinutes 15 gives 15.
                    int direct = rules.has("directSessionMinutes")
                            ? rules.optInt("directSessionMinutes", -1)
                            : rules.has("sessionLimitMinutes")
                                ? rules.optInt("sessionLimitMinutes", -1)
                                : 20;
                    // A null result from boundedInt for sessionCapMinutes rejects the rules with
                    // RULES_INVALID_SESSION_CAP before any other session checks run.
                    Integer cap = ParentalControl.parseIntInRange(rules, "sessionCapMinutes", 1, 2147483647);
                    if (cap == null) {
                        parsed = new InvalidCodeResult("RULES_INVALID_SESSION_CAP");
                    } else {
                        int maxCap = cap.intValue();
                        // When both session keys are sent they must agree. The differing defaults
                        // -1 and -2 keep two unreadable values from matching. Example: 30 and 25
                        // are rejected.
                        if (rules.has("directSessionMinutes") && rules.has("sessionLimitMinutes")
                                && rules.optInt("directSessionMinutes", -1) != rules.optInt("sessionLimitMinutes", -2)) {
                            parsed = new InvalidCodeResult("RULES_INVALID_DIRECT_SESSION");
                        } else if (direct < 1 || direct > maxCap) {
                            parsed = new InvalidCodeResult("RULES_INVALID_DIRECT_SESSION");
                        } else {
                            // The four daily counts are read in turn, and the first null stops
                            // parsing with RULES_INVALID_ROUTE_COUNTS.
                            Integer quizLimit = PolicyStore.optDailyCount("quizDailyLimitCount", rules);
                            if (quizLimit == null) {
                                parsed = new InvalidCodeResult("RULES_INVALID_ROUTE_COUNTS");
                            } else {
                                Integer studyEarnLimit = PolicyStore.optDailyCount("studyRewardDailyLimitCount", rules);
                                if (studyEarnLimit == null) {
                                    parsed = new InvalidCodeResult("RULES_INVALID_ROUTE_COUNTS");
                                } else {
                                    Integer directLimit = PolicyStore.optDailyCount("directDailyFreeCount", rules);
                                    if (directLimit == null) {
                                        parsed = new InvalidCodeResult("RULES_INVALID_ROUTE_COUNTS");
                                    } else {
                                        Integer fruitLimit = PolicyStore.optDailyCount("fruitExchangeDailyLimitCount", rules);
                                        if (fruitLimit == null) {
                                            parsed = new InvalidCodeResult("RULES_INVALID_ROUTE_COUNTS");
                                        } else {
                                            int rest = rules.optInt("restMinutes", -1);
                                            int grace = rules.optInt("sessionScreenOffBufferMinutes", -1);
                                            // restMinutes and sessionScreenOffBufferMinutes are
                                            // both required. A missing key reads as -1 and is
                                            // rejected, while 0 is allowed.
                                            if (rest < 0 || grace < 0) {
                                                parsed = new InvalidCodeResult("RULES_INVALID");
                                            } else {
                                                // The labeled block lets each malformed list field
                                                // set its error and leave with break packages,
                                                // skipping the rest of the package parsing.
                                                packages: {
                                                    boolean allApps = rules.optBoolean("allApps", false);
                                                    LinkedHashSet<String> selected = new LinkedHashSet<>();
                                                    // allApps replaces any allowedPackages list with the
                                                    // single entry all_valid_app. Without allApps and
                                                    // without allowedPackages, the selection stays
                                                    // empty.
                                                    if (allApps) {
                                                        selected.add("all_valid_app");
                                                    } else if (rules.has("allowedPackages")) {
                                                        JSONArray arr = rules.optJSONArray("allowedPackages");
                                                        // A key that is present but does not hold an array
                                                        // is an error, unlike an absent key.
                                                        if (arr == null) {
                                                            parsed = new InvalidCodeResult("RULES_INVALID_APPS");
                                                            break packages;
                                                        }
                                                        // At most the first 500 entries are read. Each is
                                                        // trimmed, blank entries are skipped, and the
                                                        // LinkedHashSet drops duplicates while keeping
                                                        // first-seen order. Example: [" a ", "", "a", "b"]
                                                        // yields {a, b}.
                                                        for (int i = 0; i < Math.min(arr.length(), 500); i++) {
                                                            String pkg = StringsKt.trim(arr.optString(i, "")).toString();
                                                            if (pkg.length() > 0) selected.add(pkg);
                                                        }
                                                    }
                                                    LinkedHashSet<String> study = new LinkedHashSet<>();
                                                    // studyPackages follows the same rules as
                                                    // allowedPackages: absent means empty, a non-array
                                                    // value is an error, and entries are capped at 500,
                                                    // trimmed and de-duplicated.
                                                    if (rules.has("studyPackages")) {
                                                        JSONArray arr2 = rules.optJSONArray("studyPackages");
                                                        if (arr2 == null) {
                                                            parsed = new InvalidCodeResult("RULES_INVALID_STUDY_APPS");
                                                            break packages;
                                                        }
                                                        for (int i = 0; i < Math.min(arr2.length(), 500); i++) {
                                                            String pkg = StringsKt.trim(arr2.optString(i, "")).toString();
                                                            if (pkg.length() > 0) study.add(pkg);
                                                        }
                                                    }
                                                    LinkedHashSet<String> unlimited = new LinkedHashSet<>();
                                                    // unlimitedPackages is parsed the same way, with its
                                                    // own error code when the value is not an array.
                                                    if (rules.has("unlimitedPackages")) {
                                                        JSONArray arr3 = rules.optJSONArray("unlimitedPackages");
                                                        if (arr3 == null) {
                                                            parsed = new InvalidCodeResult("RULES_INVALID_UNLIMITED_APPS");
                                                            break packages;
                                                        }
                                                        for (int i = 0; i < Math.min(arr3.length(), 500); i++) {
                                                            String pkg = StringsKt.trim(arr3.optString(i, "")).toString();
                                                            if (pkg.length() > 0) unlimited.add(pkg);
                                                        }
                                                    }
                                                    Set earnPackages;
                                                    // Unlike the other lists, an absent
                                                    // studyEarnPackages keeps the baseline's set. It
                                                    // falls back to an empty set only when there is no
                                                    // baseline or the baseline's set is null.
                                                    if (rules.has("studyEarnPackages")) {
                                                        JSONArray arr4 = rules.optJSONArray("studyEarnPackages");
                                                        if (arr4 == null) {
                                                            parsed = new InvalidCodeResult("RULES_INVALID_STUDY_EARN");
                                                            break packages;
                                                        }
                                                        LinkedHashSet<String> earn = new LinkedHashSet<>();
                                                        for (int i = 0; i < Math.min(arr4.length(), 500); i++) {
                                                            String pkg = StringsKt.trim(arr4.optString(i, "")).toString();
                                                            if (pkg.length() > 0) earn.add(pkg);
                                                        }
                                                        earnPackages = earn;
                                                    } else if (baseline == null || (earnPackages = baseline.studyEarnPackages) == null) {
                                                        earnPackages = EmptySet.INSTANCE;
                                                    }
                                                    // Earn minutes fall back to the baseline's values,
                                                    // or to 10 and 5 when there is no baseline. An
                                                    // unreadable sent value becomes -1 and fails the
                                                    // range check below.
                                                    int earnStudy = rules.has("studyEarnStudyMinutes")
                                                            ? rules.optInt("studyEarnStudyMinutes", -1)
                                                            : baseline == null ? 10 : baseline.studyEarnStudyMinutes;
                                                    int earnReward = rules.has("studyEarnRewardMinutes")
                                                            ? rules.optInt("studyEarnRewardMinutes", -1)
                                                            : baseline == null ? 5 : baseline.studyEarnRewardMinutes;
                                                    // Study minutes must be 1..180 and reward minutes
                                                    // 1..sessionCap. Example: cap 20 with reward 25 is
                                                    // rejected, while reward 20 passes.
                                                    if (earnStudy < 1 || earnStudy >= 181 || earnReward < 1 || earnReward > maxCap) {
                                                        parsed = new InvalidCodeResult("RULES_INVALID_STUDY_EARN");
                                                    } else {
                                                        // Each feature flag uses the sent boolean when
                                                        // present, otherwise the baseline's flag, otherwise
                                                        // LocalRules.defaultRules.
                                                        boolean quizGate = rules.has("quizGateEnabled")
                                                                ? rules.optBoolean("quizGateEnabled", true)
                                                                : baseline == null ? LocalRules.defaultRules.quizGateEnabled : baseline.quizGateEnabled;
                                                        boolean studyEarn = rules.has("studyEarnEnabled")
                                                                ? rules.optBoolean("studyEarnEnabled", LocalRules.defaultRules.studyEarnEnabled)
                                                                : baseline == null ? LocalRules.defaultRules.studyEarnEnabled : baseline.studyEarnEnabled;
                                                        boolean direct4 = rules.has("directStartEnabled")
                                                                ? rules.optBoolean("directStartEnabled", false)
                                                                : baseline == null ? LocalRules.defaultRules.directStartEnabled : baseline.directStartEnabled;
                                                        boolean fruit = rules.has("fruitExchangeEnabled")
                                                                ? rules.optBoolean("fruitExchangeEnabled", LocalRules.defaultRules.fruitExchangeEnabled)
                                                                : baseline == null ? LocalRules.defaultRules.fruitExchangeEnabled : baseline.fruitExchangeEnabled;
                                                        // Builds the candidate from all the parsed parts and
                                                        // normalizes it before wrapping it as a valid parse
                                                        // result.
                                                        LocalRules candidate = new LocalRules(groups, rest, grace,
                                                                direct, maxCap, quizGate, studyEarn, direct4,
                                                                quizLimit.intValue(), studyEarnLimit.intValue(), directLimit.intValue(),
                                                                fruit, fruitLimit.intValue(), selected, study, unlimited, earnPackages,
                                                                earnStudy, earnReward, 8192).normalized();
                                                        parsed = new ValidResult(candidate);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Parsing only checks field shapes and ranges; validate() then checks the
                // assembled rules. Its error ordinal picks the client error code, and unlisted
                // ordinals map to RULES_INVALID.
                if (parsed instanceof ValidResult) {
                    LocalRules candidate = ((ValidResult) parsed).rules;
                    ValidationError error = candidate.validate();
                    if (error != ValidationError.NONE) {
                        String res;
                        switch (error.ordinal()) {
                            case 1:
                            case 2:
                            case 8: res = "RULES_INVALID_DAY_GROUPS"; break;
                            case 3: res = "RULES_OVERLAP"; break;
                            case 5: res = "RULES_INVALID_APPS"; break;
                            case 6: res = "RULES_INVALID_STUDY_APPS"; break;
                            case 7: res = "RULES_INVALID_STUDY_EARN"; break;
                            case 9: res = "RULES_INVALID_UNLIMITED_APPS"; break;
                            default: res = "RULES_INVALID"; break;
                        }
                        return ParentalControl.fail(res);
                    }
                    // A sibling subject's rules are written to its stored config document, not to
                    // the local policy.
                    if (get instanceof Sibling) {
                        FamilyManager manager = FamilyManager.instance;
                        String userId = ((Sibling) get).userId;
                        SubjectSaveResult subjectResult;
                        // The family state read, the store load and the store save all happen
                        // under the FamilyManager lock. This keeps the membership check, the
                        // revision check and the write from interleaving with other holders of
                        // that lock.
                        synchronized (manager) {
                            UiState state = (UiState) FamilyManager.state.getValue();
                            if (state.ready) {
                                FamilyMember member = null;
                                Iterator iterator = state.members.iterator();
                                while (iterator.hasNext()) {
                                    FamilyMember next = (FamilyMember) iterator.next();
                                    // Only a member with the same userId and ACTIVE status counts.
                                    // An inactive match leaves member null and reports
                                    // UNKNOWN_MEMBER.
                                    if (Intrinsics.areEqual(next.userId, userId) && next.status == AccountStatus.ACTIVE) {
                                        member = next;
                                        break;
                                    }
                                }
                                if (member == null) {
                                    subjectResult = SubjectSaveResult.UNKNOWN_MEMBER;
                                } else if (Intrinsics.areEqual(member.userId, state.activeUserId)) {
                                    subjectResult = SubjectSaveResult.ACTIVE_SUBJECT;
                                } else {
                                    PolicyStore store = FamilyManager.secondaryStore;
                                    if (store == null) {
                                        subjectResult = SubjectSaveResult.NOT_READY;
                                    } else {
                                        LoadResult loaded = store.readSubjectConfig(new SubjectRef(state.familyId, member.userId));
                                        if (loaded instanceof Loaded) {
                                            SubjectConfigDocument document = (SubjectConfigDocument) ((Loaded) loaded).value;
                                            // This second revision check runs against the stored
                                            // document, so a write made after the earlier check is
                                            // still detected.
                                            if (savedRevision >= 0L && document.revision != savedRevision) {
                                                subjectResult = SubjectSaveResult.STATE_CHANGED;
                                            } else {
                                                LocalRules normalized = candidate.normalized();
                                                if (normalized.validate() != app.policy.ValidationError.NONE) {
                                                    subjectResult = SubjectSaveResult.INVALID_RULES;
                                                } else {
                                                    // The saved copy bumps the revision by one and
                                                    // stamps the current time. Example: document
                                                    // revision 7 is saved as 8, and the client must send
                                                    // 8 on its next submission.
                                                    SubjectConfigDocument updated = SubjectConfigDocument.copy(document,
                                                            document.revision + 1L, document.ruleSets.fromPolicy(normalized),
                                                            System.currentTimeMillis());
                                                    if (!store.saveSubjectConfig(updated)) {
                                                        subjectResult = SubjectSaveResult.FAILED;
                                                    } else {
                                                        Log.i("FamilyHub", "subject rules saved userId=" + member.userId
                                                                + " revision=" + updated.revision);
                                                        subjectResult = SubjectSaveResult.OK;
                                                    }
                                                }
                                            }
                                        } else {
                                            subjectResult = SubjectSaveResult.CONFIG_UNAVAILABLE;
                                        }
                                    }
                                }
                            } else {
                                subjectResult = SubjectSaveResult.NOT_READY;
                            }
                        }
                        // Maps the save result ordinal to a client code. Ordinal 0 falls through
                        // as success, and ordinal 6 saves locally and is then treated like an
                        // active-user save.
                        switch (subjectResult.ordinal()) {
                            case 0:
                                break;
                            case 1:
                                return ParentalControl.fail("NOT_READY");
                            case 2:
                                return ParentalControl.fail("SUBJECT_NOT_FOUND");
                            case 3:
                                return ParentalControl.fail("SUBJECT_CONFIG_UNAVAILABLE");
                            case 4:
                                return new Outcome(false, "STATE_CHANGED", "STATE_CHANGED", 0L, null, 48);
                            case 5:
                                return ParentalControl.fail("RULES_INVALID");
                            case 6:
                                // The member is the active subject, so the rules are saved locally.
                                if (!LocalPolicy.INSTANCE.setRules(candidate)) {
                                    return ParentalControl.fail("RULES_INVALID");
                                }
                                activeSaved = true;
                                break;
                            case 7:
                                return ParentalControl.fail("SAVE_FAILED");
                            default:
                                throw new F0.e_2(0);
                        }
                    } else if (!LocalPolicy.INSTANCE.setRules(candidate)) {
                        return ParentalControl.fail("RULES_INVALID");
                    }
                    // A successful sibling save ends here with SAVED_FOR_MEMBER. The change
                    // comparison below only applies to locally saved rules.
                    if (!activeSaved) {
                        return ParentalControl.ok("SAVED_FOR_MEMBER");
                    }
                    // True when any app scope, earn setting, feature flag or daily count differs.
                    // With no baseline there is nothing to compare, so this is true.
                    boolean appScopeChanged = !(baseline != null
                            && baseline.effectiveAllowedPackages().equals(candidate.effectiveAllowedPackages())
                            && Intrinsics.areEqual(baseline.studyEarnPackages, candidate.studyEarnPackages)
                            && Intrinsics.areEqual(baseline.studyPackages, candidate.studyPackages)
                            && Intrinsics.areEqual(baseline.unlimitedPackages, candidate.unlimitedPackages)
                            && baseline.studyEarnStudyMinutes == candidate.studyEarnStudyMinutes
                            && baseline.studyEarnRewardMinutes == candidate.studyEarnRewardMinutes
                            && baseline.quizGateEnabled == candidate.quizGateEnabled
                            && baseline.studyEarnEnabled == candidate.studyEarnEnabled
                            && baseline.directStartEnabled == candidate.directStartEnabled
                            && baseline.fruitExchangeEnabled == candidate.fruitExchangeEnabled
                            && baseline.fruitExchangeDailyLimitCount == candidate.fruitExchangeDailyLimitCount
                            && baseline.quizDailyLimitCount == candidate.quizDailyLimitCount
                            && baseline.studyRewardDailyLimitCount == candidate.studyRewardDailyLimitCount
                            && baseline.directDailyFreeCount == candidate.directDailyFreeCount);
                    // True when the day groups or any session timing field differs. With no
                    // baseline this is false.
                    boolean nextSessionChanged = baseline != null
                            && (!Intrinsics.areEqual(baseline.dayGroups, candidate.dayGroups)
                            || baseline.sessionLimitMinutes != candidate.sessionLimitMinutes
                            || baseline.sessionCapMinutes != candidate.sessionCapMinutes
                            || baseline.restMinutes != candidate.restMinutes
                            || baseline.sessionScreenOffBufferMinutes != candidate.sessionScreenOffBufferMinutes);
                    // Session changes take precedence. A save that changes both dayGroups and
                    // allowedPackages reports SAVED_NEXT_SESSION, not APP_SCOPE_SAVED.
                    return ParentalControl.ok(nextSessionChanged ? "SAVED_NEXT_SESSION" : appScopeChanged ? "APP_SCOPE_SAVED" : "SAVED");
                }
                // A parse result is either a ValidResult or an InvalidCodeResult; any other type
                // throws.
                if (!(parsed instanceof InvalidCodeResult)) {
                    throw new F0.e_2(0);
                }
                InvalidCodeResult invalidCodeResult = (InvalidCodeResult) parsed;
                return ParentalControl.fail(invalidCodeResult.code);
            }
            case 5: {
                Drawable drawable = (Drawable) captured;
                j0.d_2 drawScope = (j0.d_2) p;
                h0.r canvas = drawScope.H().w();
                // The long returned by d() is split into two values. Its upper 32 bits are read as
                // a float for the right edge and its lower 32 bits as a float for the bottom edge,
                // each truncated toward zero.
                drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (drawScope.d() >> 32)), (int) Float.intBitsToFloat((int) (drawScope.d() & 4294967295L)));
                drawable.draw(h0.d_2.b(canvas));
                return Unit.INSTANCE;
            }
            case 6: {
                I.b_2 node = (I.b_2) captured;
                E.a_2 builder = (E.a_2) p;
                node.y.f(builder, z0.f_2.i(node, AndroidCompositionLocals_androidKt.b));
                return Unit.INSTANCE;
            }
            case 7: {
                E.a_2 builder = (E.a_2) captured;
                ((Function1) p).invoke(builder);
                return Unit.INSTANCE;
            }
            case 8: {
                SwitchLambda applier = (SwitchLambda) captured;
                z0.B0 node = (z0.B0) p;
                // For the expected node type, the nested applier runs on the node's w value and
                // true is returned. Any other node type throws IllegalStateException.
                if (node instanceof I.a_2) {
                    applier.invoke(((I.a_2) node).w);
                    return Boolean.TRUE;
                }
                throw new IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
            }
            case 9: {
                AbstractCollection collection = (AbstractCollection) captured;
                // Printing an element that is the collection itself as a placeholder prevents
                // infinite recursion in toString for self-containing collections.
                if (p == collection) {
                    return "(this Collection)";
                }
                return String.valueOf(p);
            }
            case 10: {
                AbstractMap map = (AbstractMap) captured;
                Map.Entry entry = (Map.Entry) p;
                StringBuilder sb = new StringBuilder();
                Object k = entry.getKey();
                // The same self-reference guard applies to both the key and the value of a map
                // entry. Example: an entry whose value is the map prints as "k=(this Map)".
                sb.append(k == map ? "(this Map)" : String.valueOf(k));
                sb.append('=');
                Object v = entry.getValue();
                sb.append(v == map ? "(this Map)" : String.valueOf(v));
                return sb.toString();
            }
            case 11: {
                J.c_2 owner = (J.c_2) captured;
                // Ignores its argument and wraps the owner in a new DeferredAction, with the
                // argument 4, on every call.
                return new DeferredAction(owner, 4);
            }
            case 12: {
                L.n_2 inputHandler = (L.n_2) captured;
                EditCommand command = (EditCommand) p;
                // Forwards each edit command to the captured handler.
                inputHandler.a(command);
                return Unit.INSTANCE;
            }
            case 13: {
                O.y_2 applier = (O.y_2) captured;
                applier.z(p);
                return Unit.INSTANCE;
            }
            case 14: {
                O.x0_2 recomposer = (O.x0_2) captured;
                Throwable err = (Throwable) p;
                // The effect job's failure cause is attached to a new CancellationException, so
                // the shutdown carries the reason the job ended.
                CancellationException ce = new CancellationException("Recomposer effect job completed");
                ce.initCause(err);
                // Under the recomposer's lock there are two paths. With a non-null c reference,
                // the state moves to ShuttingDown, the reference receives the exception, q is
                // cleared and a completion callback is registered. Otherwise the exception is
                // stored in d and the state becomes ShutDown directly.
                synchronized (recomposer.b) {
                    h4.a0_2 ref = recomposer.c;
                    if (ref != null) {
                        recomposer.t.k(null, O.t0_2.ShuttingDown);
                        ref.a(ce);
                        recomposer.q = null;
                        ref.u(new ProtectionRepository(recomposer, 8, err));
                    } else {
                        recomposer.d = ce;
                        recomposer.t.k(null, O.t0_2.ShutDown);
                    }
                }
                return Unit.INSTANCE;
            }
            case 15: {
                j.G_2 set = (j.G_2) captured;
                // Arguments of the Y.x_2 type get g(4) called before insertion. Every argument, of
                // that type or not, is then added to the captured set.
                if (p instanceof Y.x_2) {
                    Y.x_2 tagged = (Y.x_2) p;
                    tagged.g(4);
                }
                set.a(p);
                return Unit.INSTANCE;
            }
            case 16: {
                O0.k_2 resolver = (O0.k_2) captured;
                O0.F_2 request = (O0.F_2) p;
                // Reissues the request with its first field replaced by null and the other four
                // kept, then returns the resolved value.
                return resolver.a(new O0.F_2(null, request.b, request.c, request.d, request.e)).getValue();
            }
            case 17: {
                EditCommand subject = (EditCommand) captured;
                EditCommand item = (EditCommand) p;
                // The entry that is the captured command (same reference) is marked with " > ",
                // and all others with three spaces. A printed list of commands therefore points
                // out the current one.
                String marker = subject == item ? " > " : "   ";
                StringBuilder out = new StringBuilder().append(marker);
                String name;
                if (item instanceof CommitTextCommand) {
                    // Only text lengths are logged, never the text itself. Committing "hello"
                    // records 5.
                    StringBuilder sb = new StringBuilder("CommitTextCommand(text.length=");
                    CommitTextCommand commit = (CommitTextCommand) item;
                    sb.append(commit.getAnnotatedString().getText().length());
                    sb.append(", newCursorPosition=");
                    name = BuilderHelpers.finish(sb, commit.getNewCursorPosition(), ")");
                } else if (item instanceof SetComposingTextCommand) {
                    StringBuilder sb2 = new StringBuilder("SetComposingTextCommand(text.length=");
                    SetComposingTextCommand composing = (SetComposingTextCommand) item;
                    sb2.append(composing.getAnnotatedString().getText().length());
                    sb2.append(", newCursorPosition=");
                    name = BuilderHelpers.finish(sb2, composing.getNewCursorPosition(), ")");
                } else if (item instanceof P0.q_2) {
                    name = ((P0.q_2) item).toString();
                } else if (item instanceof P0.e_2) {
                    name = ((P0.e_2) item).toString();
                } else if (item instanceof P0.f_2) {
                    name = ((P0.f_2) item).toString();
                } else if (item instanceof P0.s_2) {
                    name = ((P0.s_2) item).toString();
                } else if (item instanceof FinishComposingTextCommand) {
                    name = "FinishComposingTextCommand()";
                } else if (item instanceof DeleteAllCommand) {
                    name = "DeleteAllCommand()";
                } else {
                    // Unrecognized command classes are named by their Kotlin simple name.
                    // Anonymous classes, whose simple name is null, get a fixed placeholder
                    // instead.
                    String simple = Reflection.getOrCreateKotlinClass(item.getClass()).getSimpleName();
                    name = "Unknown EditCommand: ".concat(simple == null ? "{anonymous EditCommand}" : simple);
                }
                return out.append(name).toString();
            }
            case 18: {
                Scanned scanned = (Scanned) captured;
                InstalledApp app = (InstalledApp) p;
                String pkg = app.packageName;
                String label = app.label;
                long updated = app.updatedAt;
                String extra = (String) scanned.getHashes().get(pkg);
                // Builds a pipe-separated fingerprint of the app, and a missing extra becomes an
                // empty last field. Example: package a.b, label Clock, updatedAt 100 and no extra
                // give "a.b|Clock|100|".
                return pkg + "|" + label + "|" + updated + "|" + (extra == null ? "" : extra);
            }
            case 19: {
                X.g_2 predicate = ((X.e_2) captured).k;
                // A missing predicate accepts every value.
                return predicate != null ? predicate.d(p) : true;
            }
            case 20: {
                Y.u_2 observer = (Y.u_2) captured;
                // p is recorded with the current token, scope and read set under observer.g. The
                // set is created and stored on first use, and registered through f.m at that time.
                synchronized (observer.g) {
                    Y.t_2 scopeMap = observer.i;
                    // Both the map and its scope must be non-null here; checkNotNull throws
                    // otherwise.
                    Intrinsics.checkNotNull(scopeMap);
                    Object scope = scopeMap.b;
                    Intrinsics.checkNotNull(scope);
                    int token = scopeMap.d;
                    j.A_2 reads = scopeMap.c;
                    if (reads == null) {
                        reads = new j.A_2();
                        scopeMap.c = reads;
                        scopeMap.f.m(scope, reads);
                    }
                    scopeMap.c(p, token, scope, reads);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                JSONArray questions = (JSONArray) captured;
                int index = (Integer) p;
                JSONObject q = questions.optJSONObject(index);
                // A missing or non-object entry yields a short marker built from the index and
                // "=bad" instead of failing.
                if (q == null) return BuilderHelpers.surround(index, "#", "=bad");
                // Missing fields default to 0 or "-", so a partial question still produces a full
                // summary line.
                int order = q.optInt("orderNo", 0);
                String qType = q.optString("questionType", "-");
                String subject = q.optString("subject", "-");
                String level = q.optString("difficulty", "-");
                int limit = q.optInt("timeLimitSec", 0);
                // The /listen suffix is added only when hasListen is true; otherwise the line ends
                // right after the limit's "s".
                String hasListen = q.optBoolean("hasListen", false) ? "/listen" : "";
                StringBuilder sb = BuilderHelpers.newBuilder("#", order, "/", qType, "/");
                BuilderHelpers.appendAll(sb, subject, "/", level, "/limit=");
                sb.append(limit);
                sb.append("s");
                sb.append(hasListen);
                return sb.toString();
            }
            case 22: {
                h4.r0_2 self = (h4.r0_2) captured;
                // Posts a task for the captured object to the PlaybackSupport main handler rather
                // than running it on the calling thread.
                PlaybackSupport.mainHandler.post(new TaskRunnable(self, 18));
                return Unit.INSTANCE;
            }
            case 23: {
                Bundle bundle = (Bundle) captured;
                String key = (String) p;
                Object typed;
                // Any exception from Bundle.get is captured as a failure value. Both a failure and
                // a missing key print as "key=null".
                try {
                    typed = bundle.get(key);
                } catch (Throwable t) {
                    typed = ResultUtils.failureOf(t);
                }
                Object reported = typed instanceof Result.Failure ? null : typed;
                return key + "=" + String.valueOf(reported);
            }
            case 24: {
                PackageManager pm = (PackageManager) captured;
                Pair request = (Pair) p;
                String name = (String) request.getFirst();
                String feature = (String) request.getSecond();
                Object raw2;
                try {
                    // A failing feature query is reported as false, so the line always shows true
                    // or false. Example: Pair("nfc", feature) with a throwing query gives
                    // "nfc=false".
                    raw2 = pm.hasSystemFeature(feature);
                } catch (Throwable t) {
                    raw2 = ResultUtils.failureOf(t);
                }
                Object available = raw2 instanceof Result.Failure ? Boolean.FALSE : raw2;
                return name + "=" + String.valueOf(available);
            }
            case 25: {
                Ref.FloatRef paint = (Ref.FloatRef) captured;
                // Resets the shared float to 0, whatever the argument.
                paint.element = 0.0f;
                return Unit.INSTANCE;
            }
            case 26: {
                VersionState state = (VersionState) captured;
                // Publishes the captured state as the static current instance before returning a
                // deferred action. The assignment repeats on every invoke.
                VersionState.current = state;
                return new DeferredAction(state, 9);
            }
            case 27: {
                z0.J_2 draw = (z0.J_2) captured;
                draw.a();
                return Unit.INSTANCE;
            }
            case 28: {
                WallpaperHolder holder = (WallpaperHolder) captured;
                // Publishes the captured holder as the static instance on every invoke, then wraps
                // it in a new DeferredAction with the argument 10.
                WallpaperHolder.instance = holder;
                return new DeferredAction(holder, 10);
            }
            default: {
                HomeDialog state = (HomeDialog) captured;
                app.graphics.N_2 layer = (app.graphics.N_2) p;
                // Passes 1.0 for any page state except ControlCenterState, which gets 0.0.
                layer.a(!(state instanceof ControlCenterState) ? 1.0f : 0.0f);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The general constructor, used for every case except the Bundle one. caseIndex is not
     * range-checked, so an unknown value reaches the default branch.
     */
    public SwitchLambda(Object captured, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    // The third argument is ignored.
    public SwitchLambda(Object captured, int caseIndex, Object unused) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }
}
