/*
 * Runs one of four unrelated jobs through the single b() entry point, with kind choosing the
 * branch and the three untyped fields plus flag carrying that branch's inputs. Kind 0 tries to
 * switch a vendor TV input source by reflection, then posts a dispatch to the UI thread. Kind 1
 * decides whether a dock item qualifies, and kind 2 launches a delayed toggle in a coroutine-like
 * scope. Any other kind fills the media cache with the head and tail of a stream. Failures are
 * logged, not thrown.
 */
package app.sync;

import O.Q0_2;
import O.a0_2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import app.background.FadeAction;
import app.diagnostics.Components;
import app.diagnostics.Logger;
import app.drag.child.ItemState;
import app.drag.child.LockDockMetrics;
import app.orchard.tv.MainActivity;
import app.quiz2.DispatchRunnable;
import app.quiz3.DelayedToggle;
import remote.DeviceAdmin;
import remote.DeviceAdminController;

import wallpaper.AerialQuality;

import java.util.Collections;
import java.util.List;
import java.util.Map;

// Runs one of several small tasks, selected by kind.
public final class AerialTask implements W3.a_2 {
    /**
     * Kinds 1 and 2 are fixed by their own constructors. Kind 0 and every other value come through
     * the general constructor, and values other than 0, 1 and 2 reach the default branch.
     */
    public final int kind;
    /**
     * The fields are cast per branch inside b(), so passing objects of the wrong types only fails
     * there, with a ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

    /**
     * For kind 0, second must be an Intent and third the MainActivity. For the default branch,
     * second is a DeviceAdmin, third an AerialQuality, and flag selects the fallback URI.
     */
    public AerialTask(Context context, Object second, Object third, boolean flag, int kind) {
        this.kind = kind;
        this.first = context;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    public AerialTask(boolean isDragged, ItemState item, LockDockMetrics dockMetrics, a0_2 itemDesired) {
        this.kind = 1;
        this.flag = isDragged;
        this.first = item;
        this.second = dockMetrics;
        this.third = itemDesired;
    }

    public AerialTask(h4.x_2 scope, boolean expanded, a0_2 visibilityState, a0_2 buttonsState) {
        this.kind = 2;
        this.first = scope;
        this.flag = expanded;
        this.second = visibilityState;
        this.third = buttonsState;
    }

    @Override public final Object b() {
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) this.third;
                boolean dragging = this.flag;
                boolean screensaverWasActive = MainActivity.screensaverWasActive;
                H3.n_2 unit = H3.n_2.a;
                ComponentName component = Components.DEFAULT;
                X3.j_2.b(this.first);
                Intent intent = (Intent) this.second;
                X3.j_2.e("intent", intent);
                // A missing "source" extra yields -1. When no enum constant is found, the branch
                // throws inside the try, so the failure is only logged.
                int intExtra = intent.getIntExtra("source", -1);
                Object result;
                try {
                    Class<?> cls = Class.forName("com.konka.android.tv.KKCommonManager");
                    Class<?> cls2 = Class.forName("com.konka.android.tv.KKCommonManager$EN_KK_INPUT_SOURCE");
                    Object[] constants = cls2.getEnumConstants();
                    Object constant = constants != null ? I3.n_2.I0(intExtra, constants) : null;
                    if (constant == null) {
                        throw new IllegalStateException(("no input " + intExtra).toString());
                    }
                    Object invoke = cls.getMethod("getInstance", Context.class).invoke(null, ((Context) this.first).getApplicationContext());
                    Object invoke2 = cls.getMethod("setInputSource", cls2).invoke(invoke, constant);
                    I3.m_2 level = Logger.buffer;
                    Logger.log("konka: switched to " + constant + " before its page: " + invoke2);
                    result = unit;
                } catch (Throwable th) {
                    result = r0.c_2.r(th);
                }
                Throwable failure = H3.j_2.a(result);
                if (failure != null) {
                    Log.w("AerialKonkaSources", "Could not switch the Konka input to " + intExtra, failure);
                }
                // Runs whether or not the input switch succeeded, so the intent is always
                // dispatched on the UI thread.
                activity.runOnUiThread(new DispatchRunnable(activity, intent, dragging, 2));
                return unit;
            }
            case 1: {
                boolean dragging2 = this.flag;
                ItemState item = (ItemState) this.first;
                LockDockMetrics lockDockMetrics = (LockDockMetrics) this.second;
                Q0_2 itemDesired = (a0_2) this.third;
                Integer index;
                int intValue2;
                boolean result = true;
                // True only when the item is not dragged, itemDesired is false, the index is set,
                // and columns <= index < tileCount. With columns 4 and tileCount 10, index 3 gives
                // false, 4 gives true and 10 gives false.
                if (dragging2 || (Boolean) itemDesired.getValue() || (index = (Integer) item.selection.getValue()) == null
                        || (intValue2 = index) < 0 || intValue2 >= lockDockMetrics.tileCount || intValue2 < lockDockMetrics.columns) {
                    result = false;
                }
                return result;
            }
            case 2: {
                boolean isSelected = this.flag;
                h4.x_2 scope = (h4.x_2) this.first;
                a0_2 isSelectedForGlow = (a0_2) this.second;
                a0_2 focusRequesterDebounce = (a0_2) this.third;
                // Only launches the toggle in scope and returns immediately, without waiting for
                // it to run.
                h4.z_2.t(scope, null, new DelayedToggle(isSelected, isSelectedForGlow, focusRequesterDebounce, null, 1), 3);
                return H3.n_2.a;
            }
            default: {
                Context context = (Context) this.first;
                DeviceAdmin spec = (DeviceAdmin) this.second;
                AerialQuality rendition = (AerialQuality) this.third;
                boolean useFallback = this.flag;
                F1.v_2 cache = DeviceAdminController.cache.get(context);
                String key = DeviceAdminController.getKey(spec, rendition);
                // A length of zero or less means the cache holds no known length. That alone
                // forces the fetch and skips the range checks.
                long contentLength = B1.f_2.c(cache.h(key));
                // Caches the first 256 KiB and the last 1 MiB of the stream unless they are cached already.
                if (contentLength <= 0L || !cache.i(0L, key, 262144L) || !cache.i(contentLength - 1048576L, key, 1048576L)) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Object result;
                    try {
                        Uri uri = Uri.parse(DeviceAdminController.getUri(spec, rendition, useFallback));
                        // The length is requested over the network only when the cache lacked it.
                        if (contentLength <= 0L) {
                            X3.j_2.b(uri);
                            contentLength = DeviceAdminController.getLength(uri);
                        }
                        // Stores contentLength in the cache metadata for key before reading, so
                        // later lookups of the key find the length without a network request.
                        F1.h_2 mutations = new F1.h_2();
                        mutations.a("exo_len", contentLength);
                        cache.c(key, mutations);
                        FadeAction fadeAction = DeviceAdminController.getFadeAction();
                        // Each pair is (position, length), and the tail range starts 1048576 bytes
                        // before the end of the stream.
                        for (H3.g_2 range : (List<H3.g_2>) I3.n_2.s0(new H3.g_2[]{new H3.g_2(0L, 262144L), new H3.g_2(contentLength - 1048576L, 1048576L)})) {
                            long position = ((Number) range.i).longValue();
                            long length = ((Number) range.j).longValue();
                            Map emptyHeaders = Collections.EMPTY_MAP;
                            B1.b_2.l("The uri must be set.", uri);
                            E1.k_2 dataSpec = new E1.k_2(uri, 0L, 1, null, emptyHeaders, position, length, key, 0);
                            E1.h_2 upstream = fadeAction.createDataSource();
                            F1.d_2 cacheSink = new F1.d_2(cache);
                            E1.r cacheRead = new E1.r(false);
                            F1.f_2 cacheSource = new F1.f_2(cache, upstream, cacheRead, cacheSink, 0);
                            // Reads each range synchronously through a source that takes cached
                            // bytes from cache and writes the bytes fetched from upstream back
                            // into it through cacheSink.
                            new F1.k_2(cacheSource, dataSpec).a();
                        }
                        // On success, result holds the return value of Log.i, so the failure check
                        // below finds nothing.
                        result = Log.i("AerialStream", "index of " + key + " fetched in " + (SystemClock.elapsedRealtime() - elapsedRealtime) + " ms");
                    } catch (Throwable th2) {
                        result = r0.c_2.r(th2);
                    }
                    Throwable failure = H3.j_2.a(result);
                    if (failure != null) {
                        Log.w("AerialStream", "could not fetch the index of " + key, failure);
                    }
                }
                // Always returns unit, because fetch failures are only logged and never reach the
                // caller.
                return H3.n_2.a;
            }
        }
    }
}
