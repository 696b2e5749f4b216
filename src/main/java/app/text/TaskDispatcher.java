/*
 * Packs one deferred action into a Runnable: kind picks a branch in run, and target and payload
 * carry that branch's two operands, cast to the types the branch expects. Several branches do slow
 * work in place and then post a follow-up, such as a TaskRunnable, to a handler, so the result is
 * handled on that handler's thread. The branches forward player state and analytics events,
 * classify the active network, write diagnostics files, reach a vendor TV source manager through
 * reflection, and show the Home Guard banner or restore its accessibility entry. Each run executes
 * one branch and returns, and most branches catch their own failures instead of throwing.
 */
package app.text;

import app.policy3.GuardDispatchTask;
import app.policy3.GuardHelper;
import app.policy3.GuardPoller;

import app.compose.lambdas.TaskRunnable;

import app.belverix.LifecycleDispatcher;
import app.belverix.ListenerEvent;
import app.belverix.ListenerSet;

import app.diagnostics.Logger;
import app.diagnostics.ManagerStateProxy;
import app.diagnostics.TvSourceConnector;

import app.sync.DrawListener;

import app.tasks.PageRequest;

import app.policy4.HostedExchangeResult;

import app.quiz3.CloudSetupResultHandler;

import remote.ControlServer;
import remote.WebEmbedFactory;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.WindowManager;
import android.widget.TextView;

import app.orchard.tv.MainActivity;
import app.orchard.tv.guard.HomeGuardService;
import app.orchard.tv.ui.policy.MelnoVanWebActivity;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch of run; each value expects target and payload of specific types, and a
     * mismatch fails with ClassCastException at the cast.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Always builds kind 21, with eventHandler as target and value as payload.
     */
    public TaskDispatcher(J1.k_2 eventHandler, y1.p_2 value, H1.h_2 details) {
        this.kind = 21;
        this.target = eventHandler;
        this.payload = value;
    }

    /**
     * Always builds kind 15, with packageManager as target and componentName as payload.
     */
    public TaskDispatcher(GuardHelper guardHelper, PackageManager packageManager, ComponentName componentName) {
        this.kind = 15;
        this.target = packageManager;
        this.payload = componentName;
    }

    public TaskDispatcher(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Default network code for kind 2; it survives when the active network's type is 1, or
        // type 0, 4 or 5 with subtype 18.
        int netType = 2;
        switch (kind) {
            case 27:
                J1.u_2.b((c0.c_2) target, (LongSparseArray) payload);
                return;
            case 26: {
                ListenerSet set = (ListenerSet) target;
                ListenerEvent listenerEvent = (ListenerEvent) payload;
                // Wraps the event in a kind 0 LifecycleDispatcher together with the same set and
                // adds it to the set's lifecycle.
                set.getLifecycle().addObserver(new LifecycleDispatcher(listenerEvent, 0, set));
                return;
            }
            case 25: {
                TvSourceConnector tvSourceConnector = (TvSourceConnector) target;
                Context context = (Context) payload;
                Object result;
                try {
                    // Reflection chain: fetch the TvManager singleton, get its source manager for
                    // the context, and register a dynamic proxy implementing IManagerStateListener
                    // backed by a ManagerStateProxy; a missing class or method, or an exception
                    // from an invoked method, lands in the catch below.
                    Class<?> managerClass = Class.forName("com.jamdeo.tv.TvManager");
                    Object tvManager = managerClass.getMethod("getInstance", null).invoke(null);
                    Object sourceManager = managerClass.getMethod("getSourceManager", Context.class).invoke(tvManager, context);
                    Class<?> listenerClass = Class.forName("com.jamdeo.tv.IManagerStateListener");
                    ManagerStateProxy managerStateProxy = new ManagerStateProxy(tvSourceConnector);
                    Object proxy = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass}, managerStateProxy);
                    // Stored before the listener is added and before the connected check; the
                    // failure path below resets it to null.
                    tvSourceConnector.sourceManager = sourceManager;
                    sourceManager.getClass().getMethod("addManagerStateListener", listenerClass).invoke(sourceManager, proxy);
                    // Only a connected source manager counts readyLatch down here; otherwise the
                    // latch stays as it was on this path.
                    if (X3.j_2.a(sourceManager.getClass().getMethod("isConnected", null).invoke(sourceManager), Boolean.TRUE)) {
                        tvSourceConnector.readyLatch.countDown();
                    }
                    result = H3.n_2.a;
                } catch (Throwable error) {
                    result = r0.c_2.r(error);
                }
                Throwable failure = H3.j_2.a(result);
                // On any failure the latch is counted down as well, so readyLatch advances on both
                // the connected and the failed path, with sourceManager left null.
                if (failure != null) {
                    tvSourceConnector.sourceManager = null;
                    tvSourceConnector.readyLatch.countDown();
                    Log.w("AerialHisenseSources", "Could not connect to the native source manager", failure);
                }
                return;
            }
            case 24: {
                File file = (File) target;
                String line = (String) payload;
                try {
                    // Rotation: once the log passes 1048576 bytes (1 MiB), it is renamed to
                    // aerial-diag.old.log in the same directory before the new line is written.
                    if (file.length() > 1048576) {
                        file.renameTo(new File(file.getParentFile(), "aerial-diag.old.log"));
                    }
                    // exists is captured before the write so that setReadable(true, false), which
                    // grants read access beyond the owner, runs only for a file this call created.
                    boolean exists = file.exists();
                    T3.k_2.U(file, line + "\n");
                    if (!exists) {
                        file.setReadable(true, false);
                    }
                } catch (Throwable error) {
                    r0.c_2.r(error);
                }
                return;
            }
            case 23: {
                File file = (File) target;
                List list = (List) payload;
                try {
                    boolean exists = file.exists();
                    // Writes the whole list in one call, with a newline separator, the "-- earlier
                    // in this process:" header and a trailing newline given to I3.p_2.M0; unlike
                    // kind 24 there is no size rotation.
                    T3.k_2.U(file, I3.p_2.M0(list, "\n", "-- earlier in this process:\n", "\n", null, 56));
                    if (!exists) {
                        file.setReadable(true, false);
                    }
                } catch (Throwable error) {
                    r0.c_2.r(error);
                }
                return;
            }
            case 22:
                ((CloudSetupResultHandler) target).a((HostedExchangeResult) payload);
                return;
            case 21: {
                J1.k_2 eventHandler = (J1.k_2) target;
                y1.p_2 value = (y1.p_2) payload;
                H1.E_2 listener = eventHandler.c;
                String ignored = B1.J_2.a;
                // Stores value in playerState.N, then reports event 1017 with an I1.d_2(20)
                // payload through the analytics collector.
                H1.H_2 playerState = listener.a;
                playerState.N = value;
                I1.f_2 analyticsCollector = playerState.s;
                analyticsCollector.L(analyticsCollector.K(), 1017, new I1.d_2(20));
                return;
            }
            case 20: {
                J1.k_2 eventHandler = (J1.k_2) target;
                y1.a0_2 data = (y1.a0_2) payload;
                H1.E_2 listener = eventHandler.c;
                String ignored = B1.J_2.a;
                // Hands event 25, with the data wrapped in an H1.C_2, to listener.a.m.e.
                listener.a.m.e(25, new H1.C_2(data));
                return;
            }
            case 19: {
                // Passes the payload to the g field of the holder's k object, which is cast to
                // T1.c_2.
                L.g_2 holder = (L.g_2) target;
                ((T1.c_2) holder.k).g.a((y1.a0_2) payload);
                return;
            }
            case 18: {
                HomeGuardService service = (HomeGuardService) target;
                GuardPoller guardPoller = (GuardPoller) payload;
                List delays = HomeGuardService.bootRecheckDelays;
                // getFrontApp runs on the thread running this dispatcher with a 10000 ms argument;
                // only the follow-up with its result and the poller goes to service.handler as a
                // kind 3 TaskRunnable.
                H3.g_2 pair = service.getFrontApp(10000L);
                service.handler.post(new TaskRunnable(service, pair, guardPoller, 3));
                return;
            }
            case 17: {
                HomeGuardService service = (HomeGuardService) target;
                String message = (String) payload;
                Handler handler = service.handler;
                GuardDispatchTask hideTask = service.hideBannerTask;
                // With no WindowManager from D0.c_2.t the whole branch does nothing, not even
                // scheduling a hide.
                Object result = D0.c_2.t(service, WindowManager.class);
                WindowManager windowManager = (WindowManager) result;
                if (windowManager != null) {
                    // Drops any pending hide and runs hideBannerTask at once, so the hide acts
                    // before the new banner is added and only the hide posted below stays
                    // scheduled.
                    handler.removeCallbacks(hideTask);
                    hideTask.run();
                    // Sizes scale with screen width against a 960 px base: at 1920 px wide, scale
                    // is 2.0, giving 34 px text, a 44 px corner radius and horizontal padding, 24
                    // px vertical padding and a 56 px top offset.
                    float scale = ((float) service.getResources().getDisplayMetrics().widthPixels) / 960.0f;
                    TextView textView = new TextView(service);
                    textView.setText(message);
                    textView.setTextColor(-1);
                    textView.setTextSize(0, 17 * scale);
                    float radius = 22 * scale;
                    int horizontalPadding = (int) radius;
                    int verticalPadding = (int) (scale * 12);
                    textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(-434365410);
                    gradientDrawable.setCornerRadius(radius);
                    textView.setBackground(gradientDrawable);
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-2, -2, 2032, 280, -3);
                    layoutParams.gravity = 49;
                    layoutParams.y = (int) (scale * 28);
                    try {
                        windowManager.addView(textView, layoutParams);
                        // statusView is set only after addView succeeds, so a failed add leaves
                        // the previous value in place.
                        service.statusView = textView;
                        result = H3.n_2.a;
                    } catch (Throwable error) {
                        result = r0.c_2.r(error);
                    }
                    Throwable failure = H3.j_2.a(result);
                    if (failure != null) {
                        Log.w("AerialGuard", "could not show a banner", failure);
                    }
                    // The hide is scheduled 8000 ms out even when addView failed.
                    handler.postDelayed(hideTask, 8000L);
                }
                return;
            }
            case 16: {
                Context context = (Context) target;
                String serviceName = (String) payload;
                // re-enables the guard service when it is missing from the enabled list shortly after boot
                if (GuardHelper.retryCount < 3 && SystemClock.elapsedRealtime() <= 300000) {
                    // Reached only within 300000 ms (5 minutes) of boot by elapsedRealtime and
                    // while fewer than 3 re-enables are recorded; a null setting is treated as an
                    // empty string.
                    String string = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
                    if (string == null) {
                        string = "";
                    }
                    List entries = f4.h_2.M0(string, new char[]{':'}, 6);
                    Iterator iterator = entries.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            // Each entry is parsed and re-flattened before comparing, so an entry
                            // written in short form still matches a serviceName in full flattened
                            // form; unparsable entries become null and never match.
                            ComponentName component = ComponentName.unflattenFromString((String) iterator.next());
                            String flattened = component != null ? component.flattenToString() : null;
                            if (X3.j_2.a(flattened, serviceName)) {
                                return;
                            }
                        } else {
                            // Reached only when no entry matched; retryCount rises only when
                            // ensureGuardEnabled returns true, so the cap of 3 counts successful
                            // re-enables, and the log shows this attempt's number, e.g. (1) on the
                            // first.
                            if (GuardHelper.INSTANCE.ensureGuardEnabled(context, null)) {
                                String message = "the firmware dropped Home Guard from the enabled list; putting it back (" + (GuardHelper.retryCount + 1) + ")";
                                Log.i("AerialGuard", message);
                                GuardHelper.retryCount++;
                            }
                            return;
                        }
                    }
                }
                return;
            }
            case 15: {
                PackageManager packageManager = (PackageManager) target;
                ComponentName componentName = (ComponentName) payload;
                try {
                    // Resets the component's enabled setting with state 0 and flags 1; any
                    // exception, such as for an unknown component, goes to r0.c_2.r.
                    packageManager.setComponentEnabledSetting(componentName, 0, 1);
                } catch (Throwable error) {
                    r0.c_2.r(error);
                }
                return;
            }
            case 14:
                ((O1.Q_2) target).C((V1.B_2) payload);
                return;
            case 13:
                ((B1.j_2) target).accept(payload);
                return;
            case 12: {
                MainActivity mainActivity = (MainActivity) target;
                DrawListener drawListener = (DrawListener) payload;
                // One-shot cleanup: clears the window background and removes the draw listener so
                // it stops firing on later draws.
                mainActivity.getWindow().setBackgroundDrawable(null);
                mainActivity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(drawListener);
                return;
            }
            case 11: {
                MainActivity mainActivity = (MainActivity) target;
                Intent intent = (Intent) payload;
                boolean screensaverWasActive = MainActivity.screensaverWasActive;
                // Relaunches only when the view model still reports a pending launch and this
                // activity has focus; otherwise the intent is only logged, naming its component
                // or, without one, its action.
                if (!mainActivity.getViewModel().isLaunchPending() || !mainActivity.hasWindowFocus()) {
                    I3.m_2 history = Logger.buffer;
                    Object component = intent.getComponent();
                    if (component == null) {
                        component = intent.getAction();
                    }
                    Logger.log("back in front under a window of the page just opened; not opening " + String.valueOf(component));
                } else {
                    I3.m_2 history = Logger.buffer;
                    Object component = intent.getComponent();
                    if (component == null) {
                        component = intent.getAction();
                    }
                    Logger.log("the page just opened closed at once; opening " + String.valueOf(component));
                    mainActivity.launchIntent(intent, false);
                }
                return;
            }
            case 10: {
                A3.H1_2 sinkListener = (A3.H1_2) target;
                J1.l_2 message = (J1.l_2) payload;
                J1.k_2 eventHandler = ((J1.J_2) sinkListener.i).Q0;
                Handler handler = eventHandler.b;
                // With no handler on the event handler the message is dropped; otherwise a kind 2
                // J1.i_2 carrying it is posted there.
                if (handler != null) {
                    handler.post(new J1.i_2(eventHandler, message, 2));
                }
                return;
            }
            case 9: {
                J1.k_2 eventHandler = (J1.k_2) target;
                // takes and releases the lock once before reporting
                synchronized ((H1.g_2) payload) {}
                H1.E_2 listener = eventHandler.c;
                String ignored = B1.J_2.a;
                // After the lock step, reports event 1013 with an I1.d_2(17) payload, built with H
                // from the O1.A_2 held at analyticsCollector.d.e.
                I1.f_2 analyticsCollector = listener.a.s;
                analyticsCollector.L(analyticsCollector.H((O1.A_2) analyticsCollector.d.e), 1013, new I1.d_2(17));
                return;
            }
            // Kinds 4 to 8 each forward one media metrics event to a matching static method of
            // I1.i_2, with target as the first argument.
            case 8:
                I1.i_2.e((I1.i_2) target, (PlaybackStateEvent) payload);
                return;
            case 7:
                I1.i_2.b((I1.i_2) target, (PlaybackMetrics) payload);
                return;
            case 6:
                I1.i_2.a((I1.i_2) target, (PlaybackErrorEvent) payload);
                return;
            case 5:
                I1.i_2.c((I1.i_2) target, (NetworkEvent) payload);
                return;
            case 4:
                I1.i_2.d((I1.i_2) target, (TrackChangeEvent) payload);
                return;
            case 3: {
                H1.H_2 playerState = (H1.H_2) target;
                C2.w_2 update = (C2.w_2) payload;
                // update.b is subtracted from E, and everything after the F and G bookkeeping
                // waits until E reaches 0; e.g. E=3 with b=2 leaves 1 and returns, and a later
                // update with b=1 reaches 0.
                int remaining = playerState.E - update.b;
                playerState.E = remaining;
                // A flagged update records its d in F and sets G; both persist across updates
                // until the batch is applied, so a flag from an earlier update still counts.
                if (update.c) {
                    playerState.F = update.d;
                    playerState.G = true;
                }
                if (remaining == 0) {
                    y1.P_2 timeline = ((H1.g0_2) update.e).a;
                    // g0 and h0 are reset to -1 and 0 when the current f0 timeline's p() is false
                    // but the incoming one's is true.
                    if (!playerState.f0.a.p() && timeline.p()) {
                        playerState.g0 = -1;
                        playerState.h0 = 0L;
                    }
                    if (!timeline.p()) {
                        List timelines = Arrays.asList(((H1.m0_2) timeline).h);
                        // The per-index copy below requires the incoming list and playerState.p to
                        // have the same size; B1.b_2.j receives that comparison first.
                        B1.b_2.j(timelines.size() == playerState.p.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((H1.G_2) playerState.p.get(index)).b = (y1.P_2) timelines.get(index);
                        }
                    }
                    boolean changed = playerState.G;
                    long position = -9223372036854775807L;
                    if (changed) {
                        O1.A_2 periodId = ((H1.g0_2) update.e).b;
                        H1.g0_2 current = playerState.f0;
                        // G alone is not enough: changed stays true only if the incoming period id
                        // differs from f0's b or its d differs from f0's s.
                        changed = (periodId.equals(current.b) && ((H1.g0_2) update.e).d == current.s) ? false : true;
                        if (changed) {
                            // When timeline.g is used, position is info.d plus the e field that
                            // call filled into the shared period o, e.g. d=5000 and e=2000 give
                            // 7000; otherwise it is info.d, and with changed false it stays
                            // -9223372036854775807.
                            if (!timeline.p() && !((H1.g0_2) update.e).b.b()) {
                                H1.g0_2 info = (H1.g0_2) update.e;
                                y1.N_2 period = playerState.o;
                                timeline.g(info.b.a, period);
                                position = info.d + period.e;
                            } else {
                                position = ((H1.g0_2) update.e).d;
                            }
                        }
                    }
                    // G is cleared before b0 so the next batch starts without a stale flag; F is
                    // passed on as it stands.
                    playerState.G = false;
                    playerState.b0((H1.g0_2) update.e, 1, changed, playerState.F, position, -1, false);
                    return;
                }
                return;
            }
            case 2: {
                B1.x_2 receiver = (B1.x_2) target;
                Context context = (Context) payload;
                B1.y_2 observer = (B1.y_2) receiver.b;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // maps the active network to the observer's network type codes
                networkCheck:
                {
                    // Code 0 when there is no ConnectivityManager or reading the active network
                    // throws SecurityException, and 1 when no network is connected; otherwise by
                    // type and subtype, e.g. type 0 with subtype 13 gives 5 and type 9 gives 7.
                    if (connectivityManager != null) {
                        NetworkInfo networkInfo;
                        try {
                            networkInfo = connectivityManager.getActiveNetworkInfo();
                        } catch (SecurityException denied) {
                            netType = 0;
                            break networkCheck;
                        }
                        if (networkInfo == null || !networkInfo.isConnected()) {
                            netType = 1;
                            break networkCheck;
                        }
                        switch (networkInfo.getType()) {
                            case 0:
                            case 4:
                            case 5:
                                switch (networkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        netType = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        netType = 4;
                                        break;
                                    case 13:
                                        netType = 5;
                                        break;
                                    case 18:
                                        break;
                                    case 20:
                                        // Subtype 20 gives 9 only from API 29 upward and 0 below.
                                        if (Build.VERSION.SDK_INT >= 29) {
                                            netType = 9;
                                        } else {
                                            netType = 0;
                                        }
                                        break;
                                    default:
                                        netType = 6;
                                        break;
                                }
                                break;
                            case 1:
                                break;
                            case 6:
                                netType = 5;
                                break;
                            case 9:
                                netType = 7;
                                break;
                            default:
                                netType = 8;
                                break;
                        }
                    } else {
                        netType = 0;
                    }
                }
                // From API 31, code 5 goes to B1.v_2.a with the context and observer instead of
                // observer.c.
                if (Build.VERSION.SDK_INT >= 31 && netType == 5) {
                    B1.v_2.a(context, observer);
                    return;
                } else {
                    observer.c(netType);
                    return;
                }
            }
            case 1: {
                B1.y_2 observer = (B1.y_2) target;
                Context context = (Context) payload;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // A new B1.x_2 receiver is registered on each run and not kept here, so two runs
                // register two receivers.
                context.registerReceiver(new B1.x_2(observer, 0), intentFilter);
                return;
            }
            case 0: {
                B1.e_2 stateHandler = (B1.e_2) target;
                // Applies the payload function to the current f and stores the result before the
                // callback exists, so f is updated even when nothing is posted.
                Object apply = ((H1.x_2) payload).apply(stateHandler.f);
                stateHandler.f = apply;
                // Mode 1 makes the callback decrement stateHandler.a when it runs and deliver
                // apply once a reaches zero.
                DeferredCallback deferredCallback = new DeferredCallback(stateHandler, apply, 1);
                B1.E_2 handlerWrapper = (B1.E_2) stateHandler.c;
                // Posts through handlerWrapper.c only while the wrapped handler's looper thread is
                // alive.
                if (handlerWrapper.a.getLooper().getThread().isAlive()) {
                    handlerWrapper.c(deferredCallback);
                    return;
                }
                return;
            }
            default: {
                MelnoVanWebActivity activity = (MelnoVanWebActivity) target;
                PageRequest pageRequest = (PageRequest) payload;
                WebEmbedFactory webEmbedFactory = ControlServer.Companion;
                Context applicationContext = activity.getApplicationContext();
                // The embed view is created on the calling thread against the loopback address
                // with the "#embed=phone" fragment; the view and the page request then go to
                // mainHandler as a kind 10 TaskRunnable.
                web.PageState embedView = webEmbedFactory.createView(applicationContext, "127.0.0.1", "#embed=phone");
                activity.mainHandler.post(new TaskRunnable(activity, embedView, pageRequest, 10));
                return;
            }
        }
    }
}
