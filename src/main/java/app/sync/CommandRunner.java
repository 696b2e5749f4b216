/*
 * Implements one W3.a_2 callback type whose b() picks its behaviour by classId. Each runner
 * captures three objects in this$0, $app and $activeMeasure, and each branch gives them its own
 * types. The branches launch or resolve apps, swap a composer's change list and slot table, build
 * slot node lists, raise unlock prompts, and run the policy-checked launch of a study app, which
 * returns a message resource id or null. Others compute bring-into-view bounds and drain bounds
 * requests. Many branches return H3.n_2.a, and the rest return a computed value or null.
 */
package app.sync;

import android.content.Intent;
import android.os.SystemClock;

import app.orchard.tv.MainActivity;

import app.policy4.PolicyManager;

import app.core.AvailableRoute;
import app.core.RouteResult;

import app.diagnostics.TileItem;

import app.family.FamilySupportKt;

import app.policy2.LocalPolicy;
import app.policy2.LocalStudyRound;

import app.launcher.AppEntry;
import app.launcher.AppFolder;
import app.launcher.DeviceInfo;

import logging.LogConfig;

import app.policy.ActivationMode;
import app.policy.DataSource;
import app.policy.GrantAccepted;
import app.policy.GuardPhase;
import app.policy.GuardReason;
import app.policy.LocalRules;
import app.policy.PolicyUiState;
import app.policy.RecordMarker;
import app.policy.RejectedByPolicy;
import app.policy.FocusAction;
import app.policy.RouteMode;
import app.policy.StudyRoundUi;
import app.policy.SucceededResult;

import app.quiz3.ComponentsKt;
import app.quiz3.EnumMappings;
import app.quiz3.RewardScreens;

import j$.time.LocalDateTime;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;

public final class CommandRunner implements W3.a_2 {
    /**
     * Third captured value. Its type depends on classId, for example the g0.c_2 bounds in case 0,
     * the slot table in case 2 or the HomeViewModel in case 4.
     */
    public final Object $activeMeasure;
    /**
     * Second captured value, often the AppEntry the callback acts on. Case 2 keeps the replacement
     * P.a_2 changes here.
     */
    public final Object $app;
    /**
     * Selects the branch of b(). Values with no case of their own, including anything above 15 or
     * below 0, run the default branch.
     */
    public final int classId;
    /**
     * First captured value, usually the owner whose methods the branch calls, such as
     * MainActivity, a composer or a layout node.
     */
    public final Object this$0;

    /**
     * The marker flag is not stored. Only classId and the three objects are kept.
     */
    public CommandRunner(int classId, Object app, Object owner, Object measure, boolean marker) {
        this.classId = classId;
        this.$app = app;
        this.this$0 = owner;
        this.$activeMeasure = measure;
    }

    /**
     * Always builds a case-2 runner. The composer, changes and slot table go into the fields that
     * case 2 casts them from, and the fourth argument is not kept.
     */
    public CommandRunner(O.s_2 composer, P.a_2 changes, O.C0 slotTable, O.Z_2 unused) {
        this.classId = 2;
        this.this$0 = composer;
        this.$app = changes;
        this.$activeMeasure = slotTable;
    }

    /**
     * Same fields as the first constructor, but the owner comes first and classId last, so callers
     * must keep this order.
     */
    public CommandRunner(Object owner, Object app, Object measure, int classId) {
        this.classId = classId;
        this.this$0 = owner;
        this.$app = app;
        this.$activeMeasure = measure;
    }

    @Override
    public final Object b() {
        switch (this.classId) {
            case 0: {
                MainActivity activity = (MainActivity) this.this$0;
                AppEntry app = (AppEntry) this.$app;
                g0.c_2 bounds = (g0.c_2) this.$activeMeasure;
                boolean loggingEnabled = MainActivity.loggingEnabled;
                activity.launchSelectedApp(app, bounds);
                return H3.n_2.a;
            }
            case 1: {
                String key = (String) this.$app;
                MainActivity activity = (MainActivity) this.this$0;
                String packageName = (String) this.$activeMeasure;
                // A non-null key always means a tile lookup. The packageName path runs only when
                // key is null.
                if (key != null) {
                    boolean loggingEnabled = MainActivity.loggingEnabled;
                    Iterator iterator = activity.getViewModel().getTiles().iterator();
                    AppEntry found = null;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        // The first tile whose key matches under X3.j_2.a ends the search, so
                        // later tiles with the same key are never returned.
                        if (X3.j_2.a(((AppEntry) next).packageName, key)) {
                            found = (AppEntry) next;
                            break;
                        }
                    }
                    // A key with no matching tile yields null and does not fall back to the
                    // package lookup.
                    if (found == null) {
                        return null;
                    }
                    return new H3.g_2(found.label, found.getLaunchIntent());
                }
                boolean loggingEnabled = MainActivity.loggingEnabled;
                HomeViewModel viewModel = activity.getViewModel();
                X3.j_2.b(packageName);
                AppEntry entry = viewModel.findEntry(packageName);
                // An unknown package also yields null. Otherwise its label and built intent go
                // back together in an H3.g_2.
                if (entry == null) {
                    return null;
                }
                return new H3.g_2(entry.label, entry.getLaunchIntent());
            }
            case 2: {
                O.s_2 composer = (O.s_2) this.this$0;
                P.a_2 changes = (P.a_2) this.$app;
                O.C0 slotTable = (O.C0) this.$activeMeasure;
                // Swaps in the given changes and slot table, restoring the composer's state afterwards.
                P.b_2 changeList = composer.M;
                P.a_2 previousChanges = changeList.b;
                // Each field set below is restored in its own finally, innermost first. The
                // composer and change list get their prior values back even when the body ends
                // with an exception.
                try {
                    changeList.b = changes;
                    O.C0 previousTable = composer.G;
                    int[] previousOffsets = composer.o;
                    j.v_2 previousMap = composer.v;
                    // The offsets and map are cleared while the other slot table is active, and
                    // the finally below puts the saved ones back.
                    composer.o = null;
                    composer.v = null;
                    try {
                        composer.G = slotTable;
                        boolean previousFlag = changeList.e;
                        try {
                            changeList.e = false;
                            throw null;
                        } finally {
                            changeList.e = previousFlag;
                        }
                    } finally {
                        composer.G = previousTable;
                        composer.o = previousOffsets;
                        composer.v = previousMap;
                    }
                } finally {
                    changeList.b = previousChanges;
                }
            }
            case 3: {
                O.a_2 anchor = (O.a_2) this.this$0;
                O.G0_2 writer = (O.G0_2) this.$app;
                P.K_2 recorder = (P.K_2) this.$activeMeasure;
                // With an anchor, writer.a gets the distance from the current position t to the
                // anchor, e.g. anchor at 10 and t at 4 gives a(6). Without one, no move is made.
                if (anchor != null) {
                    writer.a(writer.c(anchor) - writer.t);
                }
                List nodes = O0.m_2.j(writer, null, writer.t, null);
                Z.b_2 first = (Z.b_2) I3.p_2.O0(nodes);
                // The group is field a of the element that I3.p_2.O0 picks from nodes, or null
                // when there is none. It is also the key passed to recorder.g.
                Integer group = first != null ? first.a : null;
                List entries = recorder.g(group);
                // Only when a group exists and the recorder has entries is the list rebuilt. It
                // becomes a new Z.b_2(null, group) followed by I3.p_2.C0(1, entries).
                // head.getClass() throws NullPointerException if that first entry is null.
                if (group != null && !entries.isEmpty()) {
                    Z.b_2 head = (Z.b_2) I3.p_2.F0(entries);
                    List dropped = I3.p_2.C0(1, entries);
                    head.getClass();
                    entries = I3.p_2.S0(i3.r.M(new Z.b_2(null, group)), dropped);
                }
                // The result lists the writer's nodes first, then the recorder entries.
                return I3.p_2.S0(nodes, entries);
            }
            case 4: {
                Screen actionIfUnlocked = Screen.Main;
                Screen screen = (Screen) this.this$0;
                W3.a_2 onUnlocked = (W3.a_2) this.$app;
                HomeViewModel viewModel = (HomeViewModel) this.$activeMeasure;
                // Ordinal 0 runs onUnlocked at once. Ordinals 1, 3, 4 and 5 post an unlock request
                // for Screen.Main, ordinal 2 posts one for Screen.Inputs, and any other ordinal
                // throws F0.e_2.
                switch (screen.ordinal()) {
                    case 0:
                        onUnlocked.b();
                        break;
                    case 1:
                    case 5:
                    case 3:
                    case 4:
                        ControlCenterState request = new ControlCenterState(actionIfUnlocked, 6);
                        viewModel.unlockPrompt.setValue(request);
                        break;
                    case 2:
                        ControlCenterState request2 = new ControlCenterState(Screen.Inputs, 4);
                        viewModel.unlockPrompt.setValue(request2);
                        break;
                    default:
                        throw new F0.e_2(0);
                }
                return H3.n_2.a;
            }
            case 5: {
                W3.c_2 emitFeedback = (W3.c_2) this.this$0;
                AvailableRoute result = (AvailableRoute) this.$app;
                String wordAsString = (String) this.$activeMeasure;
                // The Intent copy constructor leaves the route's own intent unchanged. Only the
                // copy carries the word as the "query" extra.
                Intent addSuggestion = new Intent(((AvailableRoute) result).intent).putExtra("query", wordAsString);
                emitFeedback.a(addSuggestion);
                return H3.n_2.a;
            }
            case 6: {
                AppEntry position = (AppEntry) this.$app;
                g0.b_2 amount = (g0.b_2) this.this$0;
                X3.s_2 motionState = (X3.s_2) this.$activeMeasure;
                String pkg = position.packageName;
                // travel is the text g0.b_2.h makes from motionState.i. amount is appended through
                // its own toString.
                String travel = g0.b_2.h(motionState.i);
                // Produces text such as "tile move pkg=<package> amount=<amount> travel=<travel>"
                // and has no other effect.
                StringBuilder message = new StringBuilder("tile move pkg=");
                message.append(pkg);
                message.append(" amount=");
                message.append(amount);
                message.append(" travel=");
                message.append(travel);
                return message.toString();
            }
            case 7: {
                W3.e_2 finishedWriting = (W3.e_2) this.this$0;
                AppEntry folder = (AppEntry) this.$app;
                AppFolder device = (AppFolder) this.$activeMeasure;
                // Passes the entry's package name and the folder's id, in that order, to
                // finishedWriting.f.
                finishedWriting.f(folder.packageName, device.folderId);
                return H3.n_2.a;
            }
            case 8: {
                TileItem context = (TileItem) this.this$0;
                W3.e_2 info = (W3.e_2) this.$app;
                DeviceInfo intent = (DeviceInfo) this.$activeMeasure;
                // A null tile skips the call but still returns H3.n_2.a.
                if (context != null) {
                    info.f(context.id, intent);
                }
                return H3.n_2.a;
            }
            case 9: {
                AppFolder device2 = (AppFolder) this.this$0;
                W3.e_2 intent2 = (W3.e_2) this.$app;
                String message = (String) this.$activeMeasure;
                // With a null folder nothing is forwarded. Otherwise the folder id and the message
                // go to intent2.f.
                if (device2 != null) {
                    String folderId = device2.folderId;
                    X3.j_2.b(message);
                    intent2.f(folderId, message);
                }
                return H3.n_2.a;
            }
            case 10: {
                AppEntry app = (AppEntry) this.$app;
                StudyRoundUi window = (StudyRoundUi) this.this$0;
                W3.e_2 onAppLaunched = (W3.e_2) this.$activeMeasure;
                // Stays null on success, on GrantAccepted and when app is null. Only a policy
                // rejection sets it to a string resource id.
                Object messageRes = null;
                if (app != null) {
                    PolicyManager policyManager = PolicyManager.INSTANCE;
                    Object result;
                    // Outside LOCAL mode with no hosted session active, the launch is rejected at
                    // once with INVALID_COMMAND. Reason, mode and source are logged, the policy
                    // lock is never taken and PolicyManager.refresh() is not called.
                    if (LocalPolicy.sessionMode != RouteMode.LOCAL && !LocalPolicy.isHosted()) {
                        GuardReason reason = GuardReason.INVALID_COMMAND;
                        H3.g_2 reasonField = new H3.g_2("reason", reason);
                        RouteMode mode = LocalPolicy.sessionMode;
                        H3.g_2 modeField = new H3.g_2("mode", mode);
                        RouteMode source = ((PolicyUiState) LocalPolicy.uiState.i.getValue()).source;
                        H3.g_2[] fields = {reasonField, modeField, new H3.g_2("source", source)};
                        int logFlags = LogConfig.logFlags;
                        X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(fields, 3));
                        result = new RejectedByPolicy(reason);
                    } else {
                        LocalPolicy policy = LocalPolicy.INSTANCE;
                        // Decides under the policy lock whether the current study round may start.
                        synchronized (policy) {
                            // Each check sets result and leaves the labelled block, so the first
                            // failing check in this order decides the reported reason. E.g. with
                            // the guard disabled and the screen off, GUARD_DISABLED is reported.
                            decide: {
                                LocalStudyRound round = LocalPolicy.studyRound;
                                // No current round means nothing to start, so INVALID_COMMAND.
                                if (round == null) {
                                    result = new RejectedByPolicy(GuardReason.INVALID_COMMAND);
                                    break decide;
                                }
                                // A round still running (not paused) succeeds without any guard check and
                                // without being resumed or persisted.
                                if (!round.isPaused()) {
                                    result = SucceededResult.INSTANCE;
                                    break decide;
                                }
                                // The guard must be both enabled and armed; either flag false
                                // gives GUARD_DISABLED.
                                if (!LocalPolicy.initialized || !LocalPolicy.monitoring) {
                                    result = new RejectedByPolicy(GuardReason.GUARD_DISABLED);
                                    break decide;
                                }
                                if (LocalPolicy.isLocalActive(policy)) {
                                    result = new RejectedByPolicy(GuardReason.FORCE_LOCKED);
                                    break decide;
                                }
                                RouteMode dataSource = LocalPolicy.sessionMode;
                                // Only LOCAL and HOSTED data sources may start a round.
                                if (dataSource != RouteMode.LOCAL && dataSource != RouteMode.HOSTED) {
                                    result = new RejectedByPolicy(GuardReason.INVALID_COMMAND);
                                    break decide;
                                }
                                // Any phase other than ENFORCING, an activation mode other than
                                // MANUAL, or study mode in progress counts as BUSY.
                                if (LocalPolicy.phase != GuardPhase.ENFORCING
                                        || LocalPolicy.activation != ActivationMode.MANUAL
                                        || LocalPolicy.studyMode) {
                                    result = new RejectedByPolicy(GuardReason.BUSY);
                                    break decide;
                                }
                                // An active session or pending grant also counts as BUSY, so only one
                                // can be in flight.
                                if (LocalPolicy.session != null || LocalPolicy.pendingGrant != null) {
                                    result = new RejectedByPolicy(GuardReason.BUSY);
                                    break decide;
                                }
                                if (!LocalPolicy.isScreenOn()) {
                                    result = new RejectedByPolicy(GuardReason.SCREEN_OFF);
                                    break decide;
                                }
                                // Null rules, rules without complete day groups after normalized(), rules
                                // without study earning, or a study missing from studyPackages all end in
                                // INVALID_COMMAND.
                                LocalRules rules = LocalPolicy.rules;
                                if (rules != null) {
                                    LocalRules current = rules.normalized();
                                    if (!current.hasCompleteDayGroups()) {
                                        current = null;
                                    }
                                    if (current != null) {
                                        if (current.isStudyEarnAvailable() && current.studyPackages.contains(round.studyPackage)) {
                                            // The round must belong to today under X3.j_2.a. A
                                            // round left over from an earlier day is
                                            // OUTSIDE_WINDOW even if the clock is inside a window.
                                            if (!X3.j_2.a(round.usageDate, LocalPolicy.today)) {
                                                result = new RejectedByPolicy(GuardReason.OUTSIDE_WINDOW);
                                                break decide;
                                            }
                                            LocalDateTime time = LocalDateTime.now();
                                            X3.j_2.b(time);
                                            // The current local time must fall inside a window of
                                            // the normalized rules.
                                            if (LocalPolicy.findWindowAt(current, time) == null) {
                                                result = new RejectedByPolicy(GuardReason.OUTSIDE_WINDOW);
                                                break decide;
                                            }
                                            // The limit is looked up by ISO day of week, 1 for
                                            // Monday through 7 for Sunday. A null limit means no
                                            // daily cap is checked.
                                            Integer limit = current.sessionLimitFor(time.getDayOfWeek().getValue());
                                            if (limit != null
                                                    && LocalPolicy.getUsage(round.usageDate) >= limit.intValue() * 60L) {
                                                result = new RejectedByPolicy(GuardReason.DAILY_LIMIT);
                                                break decide;
                                            }
                                            // The resumed (unpaused) round replaces studyRound and
                                            // studyTickCount is zeroed (as when the round was paused) before it is persisted, announced with a
                                            // PROGRESS event, logged and given a scheduled tick,
                                            // all under the lock.
                                            LocalStudyRound started = LocalStudyRound.copy(round, 0L, 0L, 0L, 4095);
                                            LocalPolicy.studyRound = started;
                                            LocalPolicy.studyTickCount = 0L;
                                            LocalPolicy.saveStudyRound(started);
                                            LocalPolicy.emitStudyFocus$default(started, FocusAction.PROGRESS, null, 12);
                                            String studyId = started.studyPackage;
                                            H3.g_2 studyField = new H3.g_2("study", studyId);
                                            Long remaining = started.remainingSeconds;
                                            H3.g_2[] startFields = {studyField, new H3.g_2("remaining", remaining)};
                                            int startFlags = LogConfig.logFlags;
                                            X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(startFields, 2));
                                            LocalPolicy.scheduleTick(System.currentTimeMillis());
                                            result = SucceededResult.INSTANCE;
                                            break decide;
                                        }
                                        result = new RejectedByPolicy(GuardReason.INVALID_COMMAND);
                                        break decide;
                                    }
                                }
                                result = new RejectedByPolicy(GuardReason.INVALID_COMMAND);
                            }
                        }
                        // The decision is logged and PolicyManager refreshed only after the lock
                        // is released, and only on this local path.
                        H3.g_2[] resultFields = {new H3.g_2("result", result)};
                        int resultFlags = LogConfig.logFlags;
                        X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(resultFields, 1));
                        PolicyManager.refresh();
                    }
                    // On success the session id comes from window.packageName, not from the
                    // launched app. The uptime is recorded before onAppLaunched.f receives the
                    // app.
                    if (result.equals(SucceededResult.INSTANCE)) {
                        String pkg = window.studyPackage;
                        X3.j_2.e("pkg", pkg);
                        FamilySupportKt.currentSessionId = pkg;
                        FamilySupportKt.lastSyncTime = SystemClock.uptimeMillis();
                        onAppLaunched.f(app, null);
                    } else if (result instanceof RejectedByPolicy) {
                        GuardReason reason = ((RejectedByPolicy) result).reason;
                        float iconScale = RewardScreens.IconSize;
                        X3.j_2.e("reason", reason);
                        int stringRes;
                        // One reason is mapped through the switch map to a fixed resource id.
                        // Every other reason uses RewardScreens.reasonTextRes.
                        switch (EnumMappings.$SwitchMap$policy$GuardReason[reason.ordinal()]) {
                            case 2:
                                stringRes = 2131493240;
                                break;
                            default:
                                stringRes = RewardScreens.reasonTextRes(reason);
                                break;
                        }
                        messageRes = stringRes;
                    } else if (!result.equals(GrantAccepted.INSTANCE)) {
                        throw new F0.e_2(0);
                    }
                }
                return messageRes;
            }
            case 11: {
                AppEntry app2 = (AppEntry) this.$app;
                W3.e_2 onAppLaunched2 = (W3.e_2) this.this$0;
                O.a0_2 showIntro = (O.a0_2) this.$activeMeasure;
                Object messageRes = null;
                PolicyManager policyManager2 = PolicyManager.INSTANCE;
                // app2 must be non-null; its package name is read before any check.
                String packageName2 = app2.packageName;
                RecordMarker registerPackage2 = PolicyManager.checkLaunch(packageName2, null, false);
                // Success clears the intro state, records the session and uptime, and logs
                // intro=true before launching. A rejection returns its reason's string resource
                // instead.
                if (registerPackage2.equals(SucceededResult.INSTANCE)) {
                    showIntro.setValue(null);
                    FamilySupportKt.currentSessionId = packageName2;
                    FamilySupportKt.lastSyncTime = SystemClock.uptimeMillis();
                    H3.g_2[] pairArr = new H3.g_2[2];
                    pairArr[0] = new H3.g_2("package", packageName2);
                    pairArr[1] = new H3.g_2("intro", Boolean.TRUE);
                    int i2 = LogConfig.logFlags;
                    X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(pairArr, 2));
                    onAppLaunched2.f(app2, null);
                } else if (registerPackage2 instanceof RejectedByPolicy) {
                    messageRes = RewardScreens.reasonTextRes(((RejectedByPolicy) registerPackage2).reason);
                } else if (!registerPackage2.equals(GrantAccepted.INSTANCE)) {
                    throw new F0.e_2(0);
                }
                return messageRes;
            }
            case 12: {
                W3.a_2 onConfirm = (W3.a_2) this.this$0;
                O.a0_2 name = (O.a0_2) this.$app;
                O.a0_2 version = (O.a0_2) this.$activeMeasure;
                // While the state read from name is false, the call only sets version to TRUE.
                // onConfirm runs only once that state reads true.
                if (!ComponentsKt.isOn(name)) {
                    version.setValue(Boolean.TRUE);
                } else {
                    onConfirm.b();
                }
                return H3.n_2.a;
            }
            case 13: {
                k3.d_2 node = (k3.d_2) this.this$0;
                x0.v_2 childCoordinates = (x0.v_2) this.$app;
                W3.a_2 boundsProvider = (W3.a_2) this.$activeMeasure;
                // The node's v and z flags must both be set and the child coordinates must report
                // y(); otherwise the request is cancelled.
                if (!node.v || !node.z || !childCoordinates.y()) {
                    throw new CancellationException("Bring-into-view target is no longer placed");
                }
                z0.f0_2 coordinator = z0.f_2.w(node);
                g0.c_2 bounds = (g0.c_2) boundsProvider.b();
                if (bounds == null) {
                    throw new CancellationException("Bring-into-view target no longer has bounds");
                }
                // The provider's bounds are moved by the offset that coordinator.n gives for the
                // child, so target is in the coordinator's space.
                g0.c_2 target = bounds.k(coordinator.n(childCoordinates, false).e());
                int maxHeight = node.w.b.h();
                // A height of 0 or less means no clamp. E.g. b=100, d=900 and maxHeight 500: 800
                // exceeds 500, so g0.c_2.b gets 600.
                if (maxHeight > 0) {
                    float bottom = target.d;
                    float top = target.b;
                    float limit = maxHeight;
                    if (bottom - top > limit) {
                        target = g0.c_2.b(target, 0.0F, 0.0F, top + limit, 7);
                    }
                }
                return target;
            }
            case 14: {
                q.g_2 parent = (q.g_2) this.this$0;
                q.C0 state2 = (q.C0) this.$app;
                q.d_2 scope2 = (q.d_2) this.$activeMeasure;
                H3.n_2 unit = H3.n_2.a;
                q.a_2 listNode = parent.z;
                // Requests are taken from the end of the vector. The loop stops when it is empty,
                // or when the last request has bounds for which H0 returns false.
                while (true) {
                    Q.e_2 requests = listNode.a;
                    int size = requests.k;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        throw new NoSuchElementException("MutableVector is empty.");
                    }
                    size--;
                    g0.c_2 currentBounds = (g0.c_2) ((q.f_2) requests.i[size]).a.b();
                    // A request with null bounds counts as satisfied and is removed like one that
                    // passes H0.
                    if (currentBounds == null ? false : !parent.H0(currentBounds, parent.D)) {
                        break;
                    }
                    Q.e_2 pending = listNode.a;
                    ((q.f_2) pending.k(pending.k - 1)).b.l(unit);
                }
                // Flag B is cleared only when G0 yields bounds that also pass H0 with D.
                if (parent.B) {
                    g0.c_2 currentBounds2 = parent.G0();
                    if (currentBounds2 != null && parent.H0(currentBounds2, parent.D)) {
                        parent.B = false;
                    }
                }
                // state2.e is always reassigned from F0, even when no request was removed.
                state2.e = q.g_2.F0(parent, scope2);
                return unit;
            }
            case 15: {
                O.E_2 from = (O.E_2) this.this$0;
                w.r zone = (w.r) this.$app;
                w.b_2 host = (w.b_2) this.$activeMeasure;
                // The current w.f_2 is read once, and that same value goes into both the C2.G_2
                // and the w.h_2 built here.
                w.f_2 next = (w.f_2) from.getValue();
                C2.G_2 snapshot2 = new C2.G_2((c4.g_2) zone.e.f.getValue(), next);
                return new w.h_2(zone, next, host, snapshot2);
            }
            default: {
                z.e_2 touchDispatcher = (z.e_2) this.this$0;
                g0.c_2 findTarget = z.e_2.F0(touchDispatcher, (z0.f0_2) this.$app, (A0.u_2) this.$activeMeasure);
                // No target from F0 gives null. Otherwise the result is what touchDispatcher.w.j
                // returns for that target.
                return findTarget != null ? touchDispatcher.w.j(findTarget) : null;
            }
        }
    }
}
