/*
 * Packs three inputs and a kind number into one Runnable, so different deferred jobs can be posted
 * wherever a plain Runnable fits. run() switches on kind, casts target, data and extra to the
 * types that branch expects, and does that job once. The branches start an action mode, update
 * media queue state, forward a queue event, run the usage-stats foreground guard, pump recorded
 * audio, hand work to AudioJobs, finish a broadcast, deliver a load result, tune a TV view, show a
 * web page state and load an emoji font. If the objects do not match the kind, the first cast in
 * that branch throws ClassCastException.
 */
package app.compose.lambdas;

import H1.W_2;
import H1.c0_2;

import P.M_2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioRecord;
import android.media.tv.TvContract;
import android.media.tv.TvView;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.ActionMode;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.orchard.tv.guard.HomeGuardService;
import app.orchard.tv.ui.policy.MelnoVanWebActivity;

import audio.AudioJobs;

import h4.k0_2;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import k4.H_2;

import p3.D_2;
import p3.G_2;
import p3.Y_2;

import app.policy4.PolicyManager;

import providers.Provider;

import requests.Request;

import y1.L_2;
import y1.N_2;

// Runs one of several deferred tasks, picked by kind.
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 10, 18, 21, 22 and 27 each have a case, and any
     * other value runs the emoji font load in the default branch.
     */
    public final int kind;
    /**
     * The type and meaning of target, data and extra depend on kind. Nothing is checked at
     * construction, so a mismatch only shows up when run() casts them.
     */
    public final Object target;
    public final Object data;
    public final Object extra;

    /**
     * The arguments are in a different order from the fields: kind comes last.
     */
    public TaskRunnable(Object target, Object data, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    /** The one-input kinds (18, 21, 22, 27): only target is used. */
    public TaskRunnable(Object target, int kind) {
        this(target, null, null, kind);
    }

    // Copies recorded PCM into the output and publishes the RMS level, scaled and clamped to [0, 1].
    private final void pumpAudio() {
        // The loop runs while recorder.recording is true. Another thread can clear it to stop, and
        // a negative read clears it here as well as setting failed.
        app.quiz2.ReadAloudRecorder recorder = (app.quiz2.ReadAloudRecorder) this.target;
        AudioRecord record = (AudioRecord) this.data;
        ByteArrayOutputStream output = (ByteArrayOutputStream) this.extra;
        // Each read asks for up to 3200 bytes, which is 1600 16-bit samples.
        byte[] buffer = new byte[3200];
        while (recorder.recording) {
            // i is reset on every pass, so the sample walk always starts at byte 0 of the new
            // chunk.
            int i = 0;
            int read;
            try {
                read = record.read(buffer, 0, 3200);
            } catch (Exception e) {
                Log.e("ReadAloudRecorder", "AudioRecord.read failed", e);
                read = -1;
            }
            if (read > 0) {
                // output is written while holding recorder.lock, so any reader that takes the same
                // lock never sees half of a chunk.
                synchronized (recorder.lock) {
                    output.write(buffer, 0, read);
                }
                H_2 level = recorder.level;
                // The copy is trimmed to read bytes, so stale bytes left in the buffer by an
                // earlier, longer read cannot affect the level.
                byte[] chunk = Arrays.copyOf(buffer, read);
                X3.j_2.d("copyOf(...)", chunk);
                // samples counts whole samples only. With a 5-byte chunk, samples is 2, and the
                // loop stops when high reaches 5, so the odd last byte is ignored.
                int samples = chunk.length / 2;
                double sum = 0.0;
                if (samples != 0) {
                    while (true) {
                        int high = i + 1;
                        if (high >= chunk.length) {
                            break;
                        }
                        // 16-bit little-endian sample
                        double sample = (short) (chunk[high] << 8 | chunk[i] & 0xff);
                        sum += sample * sample;
                        i += 2;
                    }
                    // Takes the square root of the mean square. For example, samples 1000 and
                    // -1000 give a sum of 2,000,000, a mean of 1,000,000 and an RMS of 1000.
                    sum = Math.sqrt(sum / samples);
                }
                // RMS is divided by full scale (32768) and multiplied by 4 before clamping. For
                // example, RMS 1000 gives about 0.122, and any RMS of 8192 or more gives 1.0.
                Float value = (float) M_2.u(sum / 32768.0 * 4.0, 0.0, 1.0);
                level.getClass();
                level.k(null, value);
                continue;
            }
            // A zero read neither writes output nor stops the loop, so the next pass simply reads
            // again.
            if (read < 0) {
                recorder.failed = true;
                recorder.recording = false;
            }
        }
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Only kind 3 uses recent. It becomes true when the previous return happened less than 15
        // seconds ago.
        boolean recent = false;
        switch (kind) {
            case 18:
                // Completes the speech waiter on the main thread.
                ((h4.r0_2) this.target).Y(H3.n_2.a);
                return;
            case 21:
                {
                    // The first frame after execute: the pending task runs once.
                    app.belverix.NextDrawExecutor executor = (app.belverix.NextDrawExecutor) this.target;
                    Runnable pending = executor.pending;
                    if (pending != null) {
                        pending.run();
                        executor.pending = null;
                    }
                    return;
                }
            case 22:
                // Back that no callback took: the activity's own Back.
                ((app.belverix.ListenerSet) this.target).superOnBackPressed();
                return;
            case 27:
                {
                    // The retry after the kids wall fallback: load the page again.
                    MelnoVanWebActivity activity = (MelnoVanWebActivity) this.target;
                    activity.chooserPending = false;
                    if (!activity.destroyed) {
                        activity.startLoad.run();
                    }
                    return;
                }
            case 0:
                {
                    ActionModeController controller = (ActionModeController) this.target;
                    ActionMenu modeCallback = (ActionMenu) this.data;
                    MenuSession stamp = (MenuSession) this.extra;
                    View view = controller.view;
                    ActionMode mode;
                    // On API 23 and above a floating action mode is started through
                    // ActionModeCompat. Older releases start a primary mode with
                    // View.startActionMode.
                    if (Build.VERSION.SDK_INT >= 23) {
                        mode = ActionModeCompat.startFloating(view, new FloatingCallback(modeCallback));
                    } else {
                        mode = view.startActionMode(new PrimaryCallback(modeCallback));
                    }
                    X3.j_2.a(controller.actionMode, mode);
                    // A null mode means no action mode was started, so the menu session is closed
                    // instead of being left open with nothing to show it.
                    if (mode == null) {
                        stamp.close();
                    }
                    return;
                }
            case 1:
                {
                    W_2 holder = (W_2) this.target;
                    D_2 source = (D_2) this.data;
                    O1.A_2 item = (O1.A_2) this.extra;
                    I1.f_2 tracker = holder.c;
                    Y_2 queue = source.f();
                    F1.q_2 queueState = tracker.d;
                    L_2 player = tracker.g;
                    player.getClass();
                    queueState.getClass();
                    // The queue is copied into b even when it is empty. An empty queue leaves e
                    // and f at their earlier values.
                    queueState.b = G_2.j(queue);
                    if (!queue.isEmpty()) {
                        queueState.e = (O1.A_2) queue.get(0);
                        item.getClass();
                        queueState.f = item;
                    }
                    // d is filled only when it is still null, from the player, the list in b, the
                    // first item in e, and a. An existing d is kept.
                    if ((O1.A_2) queueState.d == null) {
                        queueState.d = F1.q_2.d(player, (G_2) queueState.b, (O1.A_2) queueState.e, (N_2) queueState.a);
                    }
                    queueState.k(((H1.H_2) player).w());
                    return;
                }
            case 2:
                {
                    c0_2 holder = (c0_2) this.target;
                    Pair pair = (Pair) this.data;
                    O1.w_2 listener = (O1.w_2) this.extra;
                    holder.b.h.C((Integer) pair.first, (O1.A_2) pair.second, listener);
                    return;
                }
            case 3:
                {
                    // Checks the foreground app from usage stats and brings Aerial back when needed.
                    HomeGuardService service = (HomeGuardService) this.target;
                    H3.g_2 pair = (H3.g_2) this.data;
                    app.policy3.GuardPoller poller = (app.policy3.GuardPoller) this.extra;
                    // The flag is cleared before any early return, so every path through this case
                    // leaves pendingCheck false.
                    service.pendingCheck = false;
                    // If pair is null or usage access is not granted, this case only clears the
                    // flag.
                    if (pair != null) {
                        List list = HomeGuardService.bootRecheckDelays;
                        if (app.policy3.GuardState.hasUsageStatsAccess(poller.service)) {
                            H3.g_2 component = (H3.g_2) pair.i;
                            // pair holds the foreground component and an event time. The time must
                            // be newer than lastPolicyAt, so an event already handled is not acted
                            // on again.
                            long longValue = ((Number) pair.j).longValue();
                            // All checks are skipped while the guard is suppressed, while uptime
                            // is before guardHoldUntil, or while usage access is paused.
                            if (!poller.service.suppressed && SystemClock.uptimeMillis() >= HomeGuardService.guardHoldUntil
                                    && (longValue > poller.service.lastPolicyAt && !app.policy3.GuardState.isGuardSuppressed())) {
                                // The launcher component map is loaded the first time it is found
                                // empty.
                                if (poller.service.launcherComponents.isEmpty()) {
                                    poller.service.loadLauncherComponents();
                                }
                                poller.service.lastFrontPackage = (String) component.i;
                                String packageName = (String) component.i;
                                String className = (String) component.j;
                                // Lock rule: while locked (the parent's force lock holds), a package
                                // that is not this app and not a known launcher is sent back with
                                // mode 3 if it is guarded or a home app, unless it is exempt.
                                if (PolicyManager.isLockedDown() && PolicyManager.isForceLocked() && !X3.j_2.a(packageName, poller.service.getPackageName()) && !poller.service.launcherComponents.containsKey(packageName)) {
                                    HomeGuardService guard = poller.service;
                                    if ((guard.isGuardedPackage(packageName) || guard.hasLaunchIntent(packageName)) && !HomeGuardService.isExempt(packageName)) {
                                        Log.i("AerialGuard",
                                                "policy: " + packageName
                                                + " is in front while locked (usage stats); bringing Aerial back");
                                        HomeGuardService.bringAerialBack(poller.service, false, 3);
                                        return;
                                    }
                                }
                                // Filtering rule: a package that is not guarded, not a launcher
                                // and not a home app leaves the block through break allowCheck and
                                // is never checked with isDisallowed.
                                allowCheck: {
                                    if (PolicyManager.isEnabled() && !X3.j_2.a(packageName, poller.service.getPackageName())) {
                                        if (!poller.service.isGuardedPackage(packageName) && !poller.service.launcherComponents.containsKey(packageName)) {
                                            if (!poller.service.hasLaunchIntent(packageName)) {
                                                break allowCheck;
                                            }
                                        }
                                        if (!PolicyManager.checkLaunch(packageName)) {
                                            Log.i("AerialGuard",
                                                    "policy: " + packageName
                                                    + " is not allowed (usage stats); bringing Aerial back");
                                            HomeGuardService.bringAerialBack(poller.service, false, 3);
                                            return;
                                        }
                                    }
                                }
                                HomeGuardService guard = poller.service;
                                // startScreen is 1 only for one specific package and boot
                                // activity, and only while the service expects its start activity.
                                // This lets that screen count even when it is missing from the
                                // launcher map.
                                int startScreen = X3.j_2.a(packageName, "com.mitv.tvhome") && X3.j_2.a(className, "com.mitv.tvhome.BootActivity")
                                        && guard.isStartActivityExpected() ? 1 : 0;
                                Set set = (Set) poller.service.launcherComponents.get(packageName);
                                // A package with no entry in the map uses I3.y_2.i in place of a
                                // set. An unknown package therefore passes only through
                                // startScreen.
                                if ((set == null ? I3.y_2.i : set).contains(className) || startScreen != 0) {
                                    // Storing the event time here marks the event as handled, so
                                    // later polls of the same event fail the newer-than check at
                                    // the top.
                                    poller.service.lastPolicyAt = longValue;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    HomeGuardService current = poller.service;
                                    // At most one launcher reaction happens per 1000 ms of uptime
                                    // after lastLauncherOpenAt.
                                    if (uptimeMillis - current.lastLauncherOpenAt >= 1000L) {
                                        if (current.isStartScreenCovered()) {
                                            Log.i("AerialGuard",
                                                    "stock launcher's screen over what the TV starts on; opening that again");
                                            I3.m_2 level = app.diagnostics.Logger.buffer;
                                            app.diagnostics.Logger.log("guard: " + packageName + "/" + className
                                                    + " over what the TV starts on; opening that again");
                                            HomeGuardService.bringAerialBack(poller.service, false, 1);
                                        } else {
                                            Log.i("AerialGuard",
                                                    "stock launcher " + packageName
                                                    + " in front by usage stats; bringing Aerial back");
                                            long elapsedRealtime = SystemClock.elapsedRealtime();
                                            HomeGuardService latest = poller.service;
                                            // The 15000 ms window is measured in elapsed realtime.
                                            // For example, a return 12 s ago sets recent, and that
                                            // value is passed on to bringAerialBack.
                                            if (elapsedRealtime - latest.lastReturnAt < 15000L) {
                                                recent = true;
                                            }
                                            // If there was no recent return, the app is ready and
                                            // the app is already in front, a HOME global action is
                                            // tried first instead of a full return.
                                            if (!recent && latest.aerialReady && X3.j_2.a(latest.foregroundPackage(), latest.getPackageName())) {
                                                HomeGuardService front = poller.service;
                                                front.lastFrontCheckAt = SystemClock.uptimeMillis();
                                                // GLOBAL_ACTION_HOME
                                                if (front.performGlobalAction(2)) {
                                                    poller.service.lastLauncherOpenAt = SystemClock.uptimeMillis();
                                                    HomeGuardService retrying = poller.service;
                                                    // Any pending retry is removed before posting a new
                                                    // one 1500 ms later, so at most one retry is queued.
                                                    retrying.handler.removeCallbacks(retrying.retryRunnable);
                                                    HomeGuardService scheduling = poller.service;
                                                    scheduling.handler.postDelayed(scheduling.retryRunnable, 1500L);
                                                    return;
                                                }
                                            }
                                            // This line runs when the HOME action was not
                                            // attempted or performGlobalAction returned false.
                                            HomeGuardService.bringAerialBack(poller.service, recent, 2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
            case 4:
                pumpAudio();
                return;
            case 5:
                {
                    Context context = (Context) this.target;
                    Request item = (Request) this.data;
                    W3.c_2 callback = (W3.c_2) this.extra;
                    m4.c_2 scope = AudioJobs.scope;
                    AudioJobs.launch(context, item, callback);
                    return;
                }
            case 6:
                {
                    Context context = (Context) this.target;
                    Provider provider = (Provider) this.data;
                    String text = (String) this.extra;
                    m4.c_2 scope = AudioJobs.scope;
                    AudioJobs.submit(context, provider, text);
                    return;
                }
            case 7:
                {
                    Context context = (Context) this.target;
                    Intent intent = (Intent) this.data;
                    BroadcastReceiver.PendingResult result = (BroadcastReceiver.PendingResult) this.extra;
                    // finish() is in a finally block, so the PendingResult is released even when
                    // handle throws.
                    try {
                        support.BroadcastHandler.handle(context, intent);
                    } finally {
                        result.finish();
                    }
                    return;
                }
            case 8:
                {
                    k0_2 target = (h4.p_2) this.target;
                    loading.LoadTask loader = (loading.LoadTask) this.data;
                    W3.c_2 fallback = (W3.c_2) this.extra;
                    // A cancelled loader delivers null to Y. Otherwise fallback maps the loader to
                    // the value that is delivered.
                    target.Y(loader.cancelled ? null : fallback.a(loader));
                    return;
                }
            case 9:
                {
                    TvView view = (TvView) this.target;
                    String tag = (String) this.data;
                    String channel = (String) this.extra;
                    // The view is tuned only if its tag still equals tag, so a task posted for an
                    // earlier tag does nothing.
                    if (X3.j_2.a(view.getTag(), tag)) {
                        view.tune(channel, TvContract.buildChannelUriForPassthroughInput(channel));
                    }
                    return;
                }
            case 10:
                {
                    MelnoVanWebActivity activity = (MelnoVanWebActivity) this.target;
                    web.PageState state = (web.PageState) this.data;
                    app.tasks.PageRequest request = (app.tasks.PageRequest) this.extra;
                    // A destroyed activity is left alone, because this task can run after
                    // teardown.
                    if (!activity.destroyed) {
                        if (state instanceof web.PageReady) {
                            String url = ((web.PageReady) state).url;
                            WebView webView = activity.webView;
                            if (webView != null) {
                                View loadingView = activity.loadingText;
                                if (loadingView != null) {
                                    // 8 is View.GONE and 0 is View.VISIBLE.
                                    loadingView.setVisibility(8);
                                }
                                webView.setVisibility(0);
                                // Load only once the view has a size.
                                if (webView.getWidth() > 0 && webView.getHeight() > 0) {
                                    webView.loadUrl(url);
                                } else {
                                    webView.addOnLayoutChangeListener(new app.quiz3.UrlLoadOnLayoutListener(webView, url));
                                }
                            }
                        } else if (state.equals(web.PageUnavailable.INSTANCE)) {
                            String string = activity.getString(2131492920);
                            X3.j_2.d("getString(...)", string);
                            TextView message = activity.loadingText;
                            if (message != null) {
                                message.setText(string);
                                message.setVisibility(0);
                            }
                            // For an unavailable page a message is shown and request is posted
                            // again after 10000 ms.
                            activity.mainHandler.postDelayed(request, 10000L);
                        } else {
                            // Denied and Failed show the same message and schedule the same retry.
                            // Any other state throws F0.e_2.
                            if (!state.equals(web.PageDenied.INSTANCE) && !state.equals(web.PageFailed.INSTANCE)) {
                                throw new F0.e_2(0);
                            }
                            String string = activity.getString(2131492926);
                            X3.j_2.d("getString(...)", string);
                            TextView message = activity.loadingText;
                            if (message != null) {
                                message.setText(string);
                                message.setVisibility(0);
                            }
                            activity.mainHandler.postDelayed(request, 10000L);
                        }
                    }
                    return;
                }
            default:
                {
                    L1.b_2 holder = (L1.b_2) this.target;
                    j4.j_2 factory = (j4.j_2) this.data;
                    ThreadPoolExecutor executor = (ThreadPoolExecutor) this.extra;
                    try {
                        // A null lookup throws inside the try, so a missing provider is reported
                        // the same way as any other failure.
                        q1.q_2 lookup = j3.a_2.g(holder.i);
                        if (lookup == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        q1.p_2 fontLoader = (q1.p_2) lookup.a;
                        // The executor is set on fontLoader while holding fontLoader.l, before
                        // loading starts with that same executor.
                        synchronized (fontLoader.l) {
                            fontLoader.n = executor;
                        }
                        lookup.a.a(new q1.j_2(factory, executor));
                    } catch (Throwable e) {
                        // On any failure the error is passed to factory.o and the executor is shut
                        // down.
                        factory.o(e);
                        executor.shutdown();
                    }
                    return;
                }
        }
    }
}
