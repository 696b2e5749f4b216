/*
 * Carries out the parent's lock commands against the policy state held in process memory: enter
 * child mode, force lock, take over, stop timer, manual start and cancel force lock. Each command
 * first requires an installed web host. It then holds the PolicyManager.INSTANCE monitor while it
 * re-checks mode and guard state, changes state and publishes it. On success it drops this token's
 * pending confirms, and it stores the outcome in recentAttempts through buildResult. status()
 * reports the same state as JSON, with an enabled flag and a reason label for each action.
 * Stopping a timer takes two calls: the first issues a confirm token bound to the request id,
 * token digest and stateDigest(), and the second must present that token within 60 seconds.
 */
package app.melnovan;

import app.bridge.CommandBridge;
import app.core.Formats;
import app.errors.IllegalBranchException;
import app.outcome.Failure;
import app.policy.ActiveState;
import app.policy.BlockReason2;
import app.policy.DataSource;
import app.policy.GuardPhase;
import app.policy.ManualTimerScope;
import app.policy.FailedResult;
import app.policy.InvalidMinutes;
import app.policy.PinInvalid;
import app.policy.PinResult;
import app.policy.RecordMarker;
import app.policy.PolicyEvents;
import app.policy.PolicyUiState;
import app.policy.RejectedBySession;
import app.policy.SessionApplied;
import app.policy.SessionNoop;
import app.policy.StartedResult;
import app.policy.StopReason;
import app.policy.UnlockOutcome;
import app.policy.WebManualStartStatus;
import app.policy2.LocalActiveSession;
import app.policy2.LocalPolicy;
import app.policy4.PolicyManager;
import app.quiz.QuizStore;
import app.quiz.QuizUiState;
import app.result.ResultUtils;
import app.text.RegexPattern;
import quiz.QuizRun;
import quiz.QuizSession;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 잠금 명령의 정책 적용 + 결과 조립. 프로세스 메모리 상태만 사용한다.
 */
public final class LockActions {

    /**
     * Only instance. The constructor is private and every member is static, so this object holds
     * no state of its own.
     */
    public static final LockActions INSTANCE = new LockActions();

    /** 토큰 형식 패턴 (URL-safe 16~64자). */
    public static final RegexPattern TOKEN_PATTERN = new RegexPattern("[A-Za-z0-9_-]{16,64}");

    private LockActions() {}

    /** 설치된 웹HOST — 없으면 예외. */
    public static CommandBridge webHost() {
        // Many callers invoke this only for the check and discard the value. That way every
        // command throws IllegalStateException before it touches policy state if ParentWebAccess
        // has no host.
        CommandBridge host = ParentWebAccess.host;
        if (host == null) {
            throw new IllegalStateException("WebHost is not installed; call ParentWebAccess.install first");
        }
        return host;
    }

    // ---- 응답 결과 --------------------------------------------------------------------------

    public static GlassPaths errorResult(String action, String requestId, String errorCode, long retryAfter) {
        // Error results have false as the first flag, put the error code in both message slots,
        // and pass retryAfter through (startManual uses the remaining PIN lockout seconds). Unlike
        // buildResult, they are never stored in recentAttempts.
        return new GlassPaths(false, action, requestId, "ERROR", errorCode, errorCode, retryAfter, null);
    }

    // ---- 시도 결과 캐시 ---------------------------------------------------------------------

    private static final long ATTEMPT_TTL_MS = 5L * 60L * 1000L; // 5분
    /**
     * recentAttempts is trimmed to this many entries after each buildResult. ATTEMPT_TTL_MS
     * separately limits entry age in pruneExpired.
     */
    private static final int ATTEMPT_MAX = 64;

    /**
     * Holds the latest outcome per (token digest, action, request id). A repeated key overwrites
     * the value but keeps its first insertion position, so trimToSize evicts by first insertion,
     * not by last write.
     */
    public static final LinkedHashMap<AttemptKey, AttemptRecord> recentAttempts = new LinkedHashMap<>();
    /**
     * In this class it is only pruned by age in pruneExpired and never size-trimmed.
     */
    public static final LinkedHashMap<Object, AcceptRecord> recentAccepts = new LinkedHashMap<>();

    /**
     * Drops attempts and accepts whose savedEpochMs is more than five minutes old. Drops confirms
     * only once their expiry is more than ten minutes past: a confirm expiring at 1,000 stays
     * until now exceeds 601,000.
     */
    public static void pruneExpired(long now) {
        Iterator<Map.Entry<AttemptKey, AttemptRecord>> it = recentAttempts.entrySet().iterator();
        while (it.hasNext()) {
            if (now - it.next().getValue().savedEpochMs > ATTEMPT_TTL_MS) it.remove();
        }
        Iterator<Map.Entry<Object, AcceptRecord>> ait = recentAccepts.entrySet().iterator();
        while (ait.hasNext()) {
            if (now - ait.next().getValue().savedEpochMs > ATTEMPT_TTL_MS) ait.remove();
        }
        Iterator<Map.Entry<String, LabelPair>> cit = pendingConfirms.entrySet().iterator();
        while (cit.hasNext()) {
            if (now - cit.next().getValue().expiresEpochMs > 600_000L) cit.remove(); // 만료 후 10분 지난 confirm 제거
        }
    }

    /**
     * Removes entries from the front of iteration order (the earliest inserted) until size is at
     * most max. For example, with max 64 and 66 entries, the first two inserted are removed. A
     * null first key ends the loop early.
     */
    public static <K> void trimToSize(LinkedHashMap<K, ?> m, int max) {
        while (m.size() > max) {
            Iterator<K> keys = m.keySet().iterator();
            K oldest = keys.hasNext() ? keys.next() : null;
            if (oldest == null) break;
            m.remove(oldest);
        }
    }

    /**
     * Stores the outcome under (tokenDigest, action, requestId) before returning it, so the map
     * always holds the latest status for that key. The message fills both message slots and
     * retryAfter is 0.
     */
    public static GlassPaths buildResult(
            IpcActions action, String requestId, String status, String message, String tokenDigest, long now) {
        recentAttempts.put(
                new AttemptKey(tokenDigest, action, requestId),
                new AttemptRecord(status, message, message, now));
        trimToSize(recentAttempts, ATTEMPT_MAX);
        return new GlassPaths(true, action.name(), requestId, status, message, message, 0L, null);
    }

    // ---- confirm (STOP_TIMER 전용) ----------------------------------------------------------

    public static final LinkedHashMap<String, LabelPair> pendingConfirms = new LinkedHashMap<>();
    /**
     * pendingConfirms maps each confirm token issued by stopTimer to its request id, token digest,
     * state digest and expiry. At most 128 are kept, and the earliest issued are evicted first.
     */
    private static final int CONFIRM_MAX = 128;

    /** 정책 상태 다이제스트 — confirm 토큰을 묶어 오래된 확인 재사용을 막는다. */
    public static String stateDigest() throws IOException, NoSuchAlgorithmException {
        // Called only for the installed-host check. The digest inputs are read straight from
        // PolicyManager, QuizStore and LocalPolicy.
        webHost();
        PolicyUiState state = ((PolicyUiState) PolicyManager.uiState.getValue());
        QuizUiState quiz = (QuizUiState) QuizStore.uiState.getValue();
        QuizSession sess = quiz.session;
        String quizSig;
        if (sess != null) {
            QuizRun run = sess.run;
            // The quiz part is "id:STATUS:startedAt", with 0 for startedAt when the session has no
            // run. It is "none" when there is no quiz session.
            String o = sess.id + ":" + sess.status.name() + ":" + (run != null ? run.startedAt : 0L);
            quizSig = o != null ? o : "none";
        } else {
            quizSig = "none";
        }
        long studyStarted = 0L;
        // The study session start is read while holding the LocalPolicy.INSTANCE monitor. The
        // value is 0 when no local session exists.
        synchronized (LocalPolicy.INSTANCE) {
            LocalActiveSession s = LocalPolicy.session;
            if (s != null) studyStarted = s.startedAtEpochMs;
        }
        // A change to any of these fields (mode, guard, session, activation, lock reason, study
        // flag, study start, local policy description or quiz signature) changes the SHA-256 hex.
        // A confirm issued before such a change then fails the digest comparison in stopTimer.
        String raw = state.mode.name()
                + "|" + state.guardState.name()
                + "|" + state.sessionState.name()
                + "|" + state.activation.name()
                + "|" + state.lockReason.name()
                + "|" + state.studyModeActive
                + "|" + studyStarted
                + "|" + LocalPolicy.INSTANCE.describeState()
                + "|" + quizSig;
        return TokenUtils.sha256Hex(raw);
    }

    /**
     * Removes every pending confirm issued to this token digest. Commands call it after applying a
     * change, so a confirm issued before that change returns STALE_CONFIRM when it is used.
     */
    public static void removePendingConfirms(String tokenDigest) {
        Iterator<Map.Entry<String, LabelPair>> it = pendingConfirms.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, LabelPair> entry = it.next();
            if (entry.getValue().tokenDigest.equals(tokenDigest)) it.remove();
        }
    }

    // ---- 상태 ---------------------------------------------------------------------------------

    public static JSONObject status() throws JSONException {
        // Most fields come from this one host snapshot. Manual-start status, force-lock flag,
        // scope and quiz activity are queried separately from PolicyManager and QuizStore.
        PolicyUiState p = webHost().getState();
        webHost();
        WebManualStartStatus manual = PolicyManager.INSTANCE.manualStartStatus();
        UnlockOutcome manualReason = manual.reason;
        boolean manualEligible = manual.eligible;

        // 퀴즈 라운드 조회가 실패하면 false로 본다.
        boolean roundActive;
        {
            Object outcome;
            try {
                webHost();
                outcome = QuizStore.INSTANCE.isSessionActive();
            } catch (Throwable e) {
                outcome = ResultUtils.fromThrowable(e);
            }
            // Any throwable from isSessionActive is turned into a Failure and reported as false.
            // Any other outcome is cast to Boolean.
            roundActive = (Boolean) (outcome instanceof Failure ? Boolean.FALSE : outcome);
        }

        DataSource mode = p.mode;
        GuardPhase guard = p.guardState;
        boolean timerActive = p.sessionState == ActiveState.ACTIVE;
        boolean overridden = guard == GuardPhase.PARENT_OVERRIDE;
        webHost();
        boolean forceLocked = PolicyManager.isForceLocked();

        String landingPad;
        // The first failing check sets the label, in this order: force lock already on, no mode,
        // non-local mode, not loaded, no PIN, setup required. Only the ENFORCING, STUDY_MODE and
        // PARENT_OVERRIDE guard phases give OK; any other phase reports NOT_CHILD_MODE. For
        // example, LOCAL mode, loaded, PIN set, no setup needed and guard STUDY_MODE gives OK,
        // which enables the forceLock action.
        if (forceLocked) {
            landingPad = "ALREADY_FORCE_LOCKED";
        } else if (mode == DataSource.NONE) {
            landingPad = "NOT_CHILD_MODE";
        } else if (mode != DataSource.LOCAL) {
            landingPad = "NOT_LOCAL";
        } else if (!p.loaded) {
            landingPad = "NOT_READY";
        } else if (!p.pinConfigured) {
            landingPad = "PIN_NOT_SET";
        } else if (p.setupRequired) {
            landingPad = "SETUP_REQUIRED";
        } else if (guard == GuardPhase.ENFORCING
                || guard == GuardPhase.STUDY_MODE
                || guard == GuardPhase.PARENT_OVERRIDE) {
            landingPad = "OK";
        } else {
            landingPad = "NOT_CHILD_MODE";
        }

        // ManualStart 상태 객체 — 비활성 시 reason 포함.
        JSONObject manualStartj =
                Formats.jsonBoolean("eligible", manualEligible)
                        .put("reason", manualReason.name())
                        .put("requiresPin", webHost().isAvailable())
                        .put("remainingSeconds", manual.remainingSeconds)
                        .put("restRemainingSeconds", 0L)
                        .put("outsidePlan", manual.outsidePlan)
                        .put("minMinutes", 1)
                        .put("maxMinutes", 120)
                        .put("stepMinutes", 5)
                        .put("defaultMinutes", 20);
        webHost();
        // The scope object is attached to manualStart only when PolicyManager returns a non-null
        // current scope.
        ManualTimerScope s = PolicyManager.currentScope();
        if (s != null) {
            JSONObject scopejson =
                    new JSONObject()
                            .put("entertainmentCount", s.entertainmentCount)
                            .put("entertainmentAll", s.entertainmentAll)
                            .put("unlimitedCount", s.unlimitedCount)
                            .put("studyRewardCount", s.studyRewardCount)
                            .put("studyRewardIncluded", s.studyRewardIncluded);
            manualStartj.put("scope", scopejson);
        }

        // Remaining seconds and outsidePlan are reported only while the session is ACTIVE. Rest
        // remaining is reported regardless. Negative values become 0, so a remaining value of -1
        // is sent as 0.
        JSONObject timer =
                Formats.jsonBoolean("active", timerActive)
                        .put(
                                "remainingSeconds",
                                timerActive && p.effectiveRemainingSeconds >= 0L
                                        ? p.effectiveRemainingSeconds
                                        : 0L)
                        .put("restRemainingSeconds", p.restRemainingSeconds >= 0L ? p.restRemainingSeconds : 0L)
                        .put("outsidePlan", timerActive && p.activeSessionOutsidePlan);

        // Every numeric field is 0 unless force lock is active, and negative values are also sent
        // as 0. Cancelling is offered exactly when force lock is active, and it always requires a
        // PIN.
        JSONObject forceLock =
                Formats.jsonBoolean("active", forceLocked)
                        .put("untilEpochMs", forceLocked && p.forceLockUntilEpochMs >= 0L ? p.forceLockUntilEpochMs : 0L)
                        .put("remainingSeconds", forceLocked && p.forceLockRemainingSeconds >= 0L ? p.forceLockRemainingSeconds : 0L)
                        .put("durationMinutes", forceLocked ? p.forceLockDurationMinutes : 0)
                        .put("canCancel", forceLocked)
                        .put("requiresPin", true);

        // Each action carries enabled, requiresConfirm and a reason label, and an active force
        // lock overrides every other reason. takeOver and enterChildMode are mutually exclusive on
        // the override flag. Only stopTimer asks for the confirm step implemented in stopTimer().
        // startManual mirrors manualStartStatus, and forceLock mirrors landingPad.
        return new JSONObject()
                .put("childModeOn", mode != DataSource.NONE)
                .put("guardState", guard.name())
                .put("sessionState", p.sessionState.name())
                .put("parentUnlockRemainingSeconds", p.parentUnlockRemainingSeconds >= 0L ? p.parentUnlockRemainingSeconds : 0L)
                .put("timer", timer)
                .put("quiz", new JSONObject().put("roundActive", roundActive))
                .put("forceLock", forceLock)
                .put("manualStart", manualStartj)
                .put(
                        "actions",
                        new JSONObject()
                        // takeOver: 부모가 직접 잡기 — guardState가 parentOverride가 아닐 때만.
                        // 차단 사유 라벨: "FORCE_LOCKED"/"ALREADY_OVERRIDE"/"OK".
                        .put(
                                "takeOver",
                                new JSONObject()
                                        .put("enabled", !overridden && !forceLocked)
                                        .put("requiresConfirm", false)
                                        .put(
                                                "reason",
                                                forceLocked
                                                        ? "FORCE_LOCKED"
                                                        : overridden ? "ALREADY_OVERRIDE" : "OK"))
                        // enterChildMode: parentOverride → 자식 모드 복귀.
                        // 차단 사유 라벨: "FORCE_LOCKED"/"ALREADY_CHILD_MODE"/"OK".
                        .put(
                                "enterChildMode",
                                new JSONObject()
                                        .put("enabled", overridden && !forceLocked)
                                        .put("requiresConfirm", false)
                                        .put(
                                                "reason",
                                                forceLocked
                                                        ? "FORCE_LOCKED"
                                                        : overridden ? "OK" : "ALREADY_CHILD_MODE"))
                        .put(
                                "stopTimer",
                                new JSONObject()
                                        .put(
                                                "enabled",
                                                timerActive && !forceLocked)
                                        .put("requiresConfirm", true)
                                        .put(
                                                "reason",
                                                forceLocked
                                                        ? "FORCE_LOCKED"
                                                        : (timerActive ? "OK" : "NO_TIMER")))
                        .put(
                                "startManual",
                                new JSONObject()
                                        .put("enabled", manualEligible)
                                        .put("requiresConfirm", false)
                                        .put("reason", manualReason.name()))
                        .put(
                                "forceLock",
                                new JSONObject()
                                        .put("enabled", landingPad.equals("OK"))
                                        .put("requiresConfirm", false)
                                        .put("requiresPin", true)
                                        .put("reason", landingPad))
                        .put(
                                "cancelForceLock",
                                new JSONObject()
                                        .put("enabled", forceLocked)
                                        .put("requiresConfirm", false)
                                        .put("requiresPin", true)
                                        .put("reason", forceLocked ? "OK" : "NO_FORCE_LOCK")));
    }

    // ---- enter_child_mode (parentOverride → 자식 모드 복귀) ---------------------------------

    /**
     * 부모 측 복귀 — guardState가 parentOverride일 때만 적용. 그 외엔 noop.
     */
    public static GlassPaths enterChildMode(long now, String tokenDigest, String requestId) {
        // This check outside the monitor returns NOOP cheaply. The guard is read again inside the
        // monitor because it can change between the two reads.
        GuardPhase guard = webHost().getState().guardState;
        if (guard != GuardPhase.PARENT_OVERRIDE) {
            return buildResult(IpcActions.ENTER_CHILD_MODE, requestId, "NOOP", "ENTER_CHILD_NOOP", tokenDigest, now);
        }
        webHost();
        boolean applied = false;
        synchronized (PolicyManager.INSTANCE) {
            // The change applies only in LOCAL mode while LocalPolicy is not busy. Otherwise the
            // result is NOOP even though the first check passed.
            if (PolicyManager.dataSource == DataSource.LOCAL && !LocalPolicy.isLocalActive(LocalPolicy.INSTANCE)) {
                if (((PolicyUiState) PolicyManager.uiState.getValue()).guardState == GuardPhase.PARENT_OVERRIDE) {
                    if (((PolicyUiState) PolicyManager.uiState.getValue()).guardState == GuardPhase.PARENT_OVERRIDE) {
                        PolicyManager.clearParentOverride();
                    }
                    // The cleared override is published before the monitor is released.
                    PolicyManager.publishState();
                    applied = true;
                }
            }
        }
        // Pending confirms are dropped only when the change was applied. A NOOP leaves them in
        // place.
        if (applied) removePendingConfirms(tokenDigest);
        return buildResult(
                IpcActions.ENTER_CHILD_MODE, requestId, applied ? "APPLIED" : "NOOP",
                applied ? "ENTER_CHILD_APPLIED" : "ENTER_CHILD_NOOP", tokenDigest, now);
    }

    // ---- FORCE_LOCK --------------------------------------------------------------------------

    public static GlassPaths forceLock(
            JSONObject body, String actorId, String tokenDigest, String requestId, String pinHash, long now)
            throws IOException, NoSuchAlgorithmException {
        // A missing minutes value becomes -1 and is passed unchanged to
        // LocalPolicy.startForceLock, which judges the duration. An INVALID_DURATION rejection
        // from it becomes the error code of the same name.
        int min = body.optInt("minutes", -1);
        webHost();
        RecordMarker r;
        synchronized (PolicyManager.INSTANCE) {
            // Mode is checked under the PolicyManager monitor. NONE is rejected as NOT_CHILD_MODE
            // and any other non-LOCAL mode as NOT_LOCAL, without calling LocalPolicy.
            if (PolicyManager.dataSource == DataSource.NONE) {
                r = new RejectedBySession(BlockReason2.NOT_CHILD_MODE);
            } else if (PolicyManager.dataSource != DataSource.LOCAL) {
                r = new RejectedBySession(BlockReason2.NOT_LOCAL);
            } else {
                r = LocalPolicy.startForceLock(min, 6);
                // On APPLIED, the manager and the policy events are notified and state is
                // published while the monitor is still held. Any result other than applied, noop
                // or a rejection throws IllegalBranchException.
                if (r.equals(SessionApplied.INSTANCE)) {
                    PolicyManager.onForceLockStarted();
                    PolicyEvents.onForceLock();
                    PolicyManager.publishState();
                } else if (!r.equals(SessionNoop.INSTANCE) && !(r instanceof RejectedBySession)) {
                    throw new IllegalBranchException(0);
                }
            }
        }
        // APPLIED and NOOP are both recorded in ActionRecorder under the PIN hash and actor and
        // stored as attempts. Rejections are neither recorded nor stored; they return an error
        // result.
        if (r.equals(SessionApplied.INSTANCE)) {
            removePendingConfirms(tokenDigest);
            ActionRecorder.INSTANCE.record(pinHash, ActionKind.FORCE_LOCK, actorId, now);
            return buildResult(IpcActions.FORCE_LOCK, requestId, "APPLIED", "FORCE_LOCK_APPLIED", tokenDigest, now);
        } else if (r.equals(SessionNoop.INSTANCE)) {
            ActionRecorder.INSTANCE.record(pinHash, ActionKind.FORCE_LOCK, actorId, now);
            return buildResult(IpcActions.FORCE_LOCK, requestId, "NOOP", "FORCE_LOCK_NOOP", tokenDigest, now);
        } else if (r instanceof RejectedBySession) {
            BlockReason2 reason = ((RejectedBySession) r).reason;
            String code;
            // Each handled BlockReason2 maps to the error code of the same name. Any other reason
            // throws IllegalBranchException.
            switch (reason) {
                case NOT_READY:
                    code = "NOT_READY";
                    break;
                case NOT_LOCAL:
                    code = "NOT_LOCAL";
                    break;
                case NOT_CHILD_MODE:
                    code = "NOT_CHILD_MODE";
                    break;
                case SETUP_REQUIRED:
                    code = "SETUP_REQUIRED";
                    break;
                case PIN_NOT_SET:
                    code = "PIN_NOT_SET";
                    break;
                case INVALID_DURATION:
                    code = "INVALID_DURATION";
                    break;
                default:
                    throw new IllegalBranchException(0);
            }
            return errorResult("FORCE_LOCK", requestId, code, 0L);
        } else {
            throw new IllegalBranchException(0);
        }
    }

    // ---- TAKE_OVER ---------------------------------------------------------------------------

    /** 부모가 직접 잡기 — guardState가 parentOverride가 아닐 때만 적용. */
    public static GlassPaths takeOver(
            String actorId, String tokenDigest, String requestId, String pinHash, long now)
            throws IOException, NoSuchAlgorithmException {
        // If the guard is already PARENT_OVERRIDE, this returns NOOP before anything is recorded.
        // Past this point the action is recorded in ActionRecorder whether or not it applies.
        GuardPhase guard = webHost().getState().guardState;
        if (guard == GuardPhase.PARENT_OVERRIDE) {
            return buildResult(IpcActions.TAKE_OVER, requestId, "NOOP", "TAKE_OVER_NOOP", tokenDigest, now);
        }
        webHost();
        boolean applied = false;
        synchronized (PolicyManager.INSTANCE) {
            if (PolicyManager.dataSource == DataSource.LOCAL) {
                LocalPolicy local = LocalPolicy.INSTANCE;
                // Busy state and guard are re-checked under the monitor. Then the parent override
                // begins with no end, endRest(0L) is called and the state is published, in that order.
                if (!LocalPolicy.isLocalActive(local)
                        && ((PolicyUiState) PolicyManager.uiState.getValue()).guardState != GuardPhase.PARENT_OVERRIDE) {
                    local.beginParentOverride(0L);
                    local.endRest(0L);
                    PolicyManager.publishState();
                    applied = true;
                }
            }
        }
        if (applied) removePendingConfirms(tokenDigest);
        ActionRecorder.INSTANCE.record(pinHash, ActionKind.TAKE_OVER, actorId, now);
        return buildResult(
                IpcActions.TAKE_OVER, requestId, applied ? "APPLIED" : "NOOP",
                applied ? "TAKE_OVER_APPLIED" : "TAKE_OVER_NOOP", tokenDigest, now);
    }

    // ---- STOP_TIMER (confirm 절차) ------------------------------------------------------------

    public static GlassPaths stopTimer(
            JSONObject body, String tokenDigest, String requestId, long now)
            throws IOException, NoSuchAlgorithmException {
        // Read once here, this decides whether a request without a token gets a confirm challenge
        // or NOOP. The actual stop re-checks activity under the monitor.
        boolean active = webHost().getState().sessionState == ActiveState.ACTIVE;

        // A non-empty confirmToken marks the second step. An absent or empty one marks the first
        // step.
        String confirmToken = body.optString("confirmToken", "");
        if (confirmToken.length() > 0) {
            // An unknown token returns STALE_CONFIRM. An expired token (expiry <= now) is removed
            // and returns CONFIRM_EXPIRED. A token whose request id or token digest differs, or
            // whose state digest no longer matches stateDigest(), is removed and returns
            // STALE_CONFIRM.
            LabelPair p = pendingConfirms.get(confirmToken);
            if (p == null) return errorResult("STOP_TIMER", requestId, "STALE_CONFIRM", 0L);
            if (p.expiresEpochMs <= now) {
                pendingConfirms.remove(confirmToken);
                return errorResult("STOP_TIMER", requestId, "CONFIRM_EXPIRED", 0L);
            }
            if (!p.requestId.equals(requestId)
                    || !p.tokenDigest.equals(tokenDigest)
                    || !p.stateDigest.equals(stateDigest())) {
                pendingConfirms.remove(confirmToken);
                return errorResult("STOP_TIMER", requestId, "STALE_CONFIRM", 0L);
            }
            // A valid token is consumed, so presenting it a second time returns STALE_CONFIRM.
            pendingConfirms.remove(confirmToken);
        } else if (active) {
            // 같은 요청·토큰으로 대기 중인 이전 확인을 지운다.
            Iterator<Map.Entry<String, LabelPair>> it = pendingConfirms.entrySet().iterator();
            // Only one challenge is kept per (request id, token digest). Older ones are removed
            // before a new one is issued.
            while (it.hasNext()) {
                LabelPair p = it.next().getValue();
                if (p.requestId.equals(requestId) && p.tokenDigest.equals(tokenDigest)) it.remove();
            }
            String token = TokenUtils.generateToken();
            // A challenge lasts 60 seconds. Issued at now = 1,000,000, it expires at 1,060,000,
            // and a confirm arriving exactly at 1,060,000 already gets CONFIRM_EXPIRED because the
            // check is expires <= now.
            long expires = now + 60_000L;
            pendingConfirms.put(
                    token, new LabelPair(requestId, tokenDigest, stateDigest(), expires));
            trimToSize(pendingConfirms, CONFIRM_MAX);
            // The challenge is not stored in recentAttempts. The expiry and token travel to the
            // caller inside the TaskExecutor.
            return new GlassPaths(
                    true,
                    IpcActions.STOP_TIMER.name(),
                    requestId,
                    "CONFIRM_REQUIRED",
                    "CONFIRM_REQUIRED",
                    "CONFIRM_REQUIRED",
                    0L,
                    new TaskExecutor(expires, token));
        }

        // Reached either with a consumed valid confirm or with no token while inactive. In both
        // cases an inactive session gives NOOP.
        if (!active)
            return buildResult(IpcActions.STOP_TIMER, requestId, "NOOP", "STOP_TIMER_NOOP", tokenDigest, now);

        webHost();
        boolean applied = false;
        synchronized (PolicyManager.INSTANCE) {
            if (PolicyManager.dataSource == DataSource.LOCAL) {
                LocalPolicy local = LocalPolicy.INSTANCE;
                // The stop is tried only in LOCAL mode, when LocalPolicy is not busy and its own
                // state shows ACTIVE. applied is local.exitSession's return value, and state is
                // published only when it is true.
                if (!LocalPolicy.isLocalActive(local)
                        && ((PolicyUiState) LocalPolicy.uiState.getValue()).sessionState == ActiveState.ACTIVE) {
                    applied = local.exitSession();
                    if (applied) PolicyManager.publishState();
                }
            }
        }
        if (applied) removePendingConfirms(tokenDigest);
        return buildResult(
                IpcActions.STOP_TIMER, requestId, applied ? "APPLIED" : "NOOP",
                applied ? "STOP_TIMER_APPLIED" : "STOP_TIMER_NOOP", tokenDigest, now);
    }

    // ---- START_MANUAL ------------------------------------------------------------------------

    public static GlassPaths startManual(
            JSONObject body, String tokenDigest, String requestId, long now) {
        // PIN이 필요 없는 호스트면 PIN 검사를 건너뛴다.
        String pin = "";
        // The host's isAvailable decides whether a PIN is needed. Without a PIN, pin stays empty
        // and the lockout is neither checked nor updated.
        boolean withPin = webHost().isAvailable();
        if (withPin) {
            webHost();
            // An active lockout returns PIN_LOCKED, with the remaining seconds as retryAfter,
            // before the body is read.
            long remaining = PinLockout.INSTANCE.lockoutSecondsAt(now);
            if (remaining > 0) {
                return errorResult("START_MANUAL", requestId, "PIN_LOCKED", remaining);
            }
            pin = body.optString("pin", "");
            // The PIN must be exactly six characters, each passing Character.isDigit. A format
            // failure returns WRONG_PIN and does not count toward lockout.
            if (pin.length() != 6) {
                return errorResult("START_MANUAL", requestId, "WRONG_PIN", 0L);
            }
            for (int i = 0; i < pin.length(); i++) {
                if (!Character.isDigit(pin.charAt(i)))
                    return errorResult("START_MANUAL", requestId, "WRONG_PIN", 0L);
            }
        }
        // Minutes must be from 1 to 120 inclusive, the same range status() advertises. A missing
        // value becomes -1 and returns INVALID_DURATION.
        int minutes = body.optInt("minutes", -1);
        if (minutes < 1 || minutes > 120) {
            return errorResult("START_MANUAL", requestId, "INVALID_DURATION", 0L);
        }
        // 시작 가능 여부를 다시 확인한 뒤 웹HOST에 시작을 요청한다.
        webHost();
        // Eligibility is read again at request time rather than trusted from an earlier status().
        if (!PolicyManager.INSTANCE.manualStartStatus().eligible) {
            return errorResult("START_MANUAL", requestId, "START_BLOCKED", 0L);
        }
        // The host checks the PIN and starts the session. The class of the returned PinResult
        // selects one of the branches below.
        PinResult res = webHost().requestQuiz(minutes, pin, withPin);
        if (res.equals(StartedResult.INSTANCE)) {
            if (withPin) {
                webHost();
                PinLockout.INSTANCE.recordFailure(now, true); // 성공 시 실패카운터 리셋
            }
            // Only this success path is stored in recentAttempts. Every other outcome returns an
            // errorResult.
            return buildResult(IpcActions.START_MANUAL, requestId, "APPLIED", "START_MANUAL_APPLIED", tokenDigest, now);
        } else if (res.equals(InvalidMinutes.INSTANCE)) {
            return errorResult("START_MANUAL", requestId, "INVALID_DURATION", 0L);
        } else if (res instanceof PinInvalid) {
            // When no PIN was required, an invalid-PIN result still returns WRONG_PIN but leaves
            // the lockout untouched.
            if (!withPin) {
                return errorResult("START_MANUAL", requestId, "WRONG_PIN", 0L);
            }
            // A locked result sets a ten-minute lockout directly under the PinLockout monitor and
            // zeroes the failure count; at now = 0, lockoutUntilEpochMs becomes 600,000. Any other
            // invalid PIN is counted through recordFailure.
            if (((PinInvalid) res).locked) {
                webHost();
                synchronized (PinLockout.INSTANCE) {
                    PinLockout.failureCount = 0;
                    PinLockout.lockoutUntilEpochMs = now + 10L * 60L * 1000L;
                }
            } else {
                webHost();
                PinLockout.INSTANCE.recordFailure(now, false);
            }
            webHost();
            // The lockout is read again after either path, so a failure that starts a lockout
            // returns PIN_LOCKED with its remaining seconds instead of WRONG_PIN.
            long remaining2 = PinLockout.INSTANCE.lockoutSecondsAt(now);
            if (remaining2 > 0) {
                return errorResult("START_MANUAL", requestId, "PIN_LOCKED", remaining2);
            }
            return errorResult("START_MANUAL", requestId, "WRONG_PIN", 0L);
        } else if (res instanceof FailedResult) {
            // A DEFAULT_PIN outcome gets its own code. Every other rejection becomes
            // START_BLOCKED.
            UnlockOutcome out = ((FailedResult) res).reason;
            return errorResult(
                    "START_MANUAL", requestId,
                    out == UnlockOutcome.DEFAULT_PIN ? "DEFAULT_PIN" : "START_BLOCKED", 0L);
        } else {
            throw new IllegalBranchException(0);
        }
    }

    // ---- FORCE_LOCK 해제 (cancel_force_lock) ------------------------------------------------

    /**
     * 강제 잠금 해제 — releaseForceLock(USER_CANCEL). 사유 라벨: FORCE_LOCK_CANCELLED / FORCE_LOCK_CANCEL_NOOP.
     */
    public static GlassPaths cancelForceLock(
            String actorId, String tokenDigest, String requestId, String pinHash, long now)
            throws IOException, NoSuchAlgorithmException {
        // Only LOCAL mode can release the lease. releaseForceLock receives System.currentTimeMillis()
        // rather than the now argument, and its boolean result decides between APPLIED and NOOP.
        webHost();
        boolean applied;
        synchronized (PolicyManager.INSTANCE) {
            if (PolicyManager.dataSource != DataSource.LOCAL) {
                applied = false;
            } else {
                applied = LocalPolicy.INSTANCE.releaseForceLock(StopReason.USER_CANCEL, System.currentTimeMillis());
                if (applied) PolicyManager.publishState();
            }
        }
        // The action is recorded under ActionKind.FORCE_LOCK whether or not a lease was released.
        ActionRecorder.INSTANCE.record(pinHash, ActionKind.FORCE_LOCK, actorId, now);
        if (applied) removePendingConfirms(tokenDigest);
        return buildResult(
                IpcActions.CANCEL_FORCE_LOCK, requestId, applied ? "APPLIED" : "NOOP",
                applied ? "FORCE_LOCK_CANCELLED" : "FORCE_LOCK_CANCEL_NOOP", tokenDigest, now);
    }
}
