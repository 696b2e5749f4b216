/*
 * The updater's jobs, picked by kind: 11 checks for an update now (the web page's request), 12 is
 * the automatic check, 13 fetches and installs the offered update. Posted to a handler (run), each
 * starts itself as a coroutine on WallpaperManager's scope, so the network work stays off the main
 * thread.
 */
package app.tasks;

import android.content.Context;

import app.wallpaper.download.WallpaperManager;

public final class GuardTaskRunnable extends O3.i_2 implements W3.e_2, Runnable {
    public final int kind;

    public GuardTaskRunnable(int kind) {
        this(kind, null);
    }

    public GuardTaskRunnable(int kind, M3.c_2 continuation) {
        super(2, continuation);
        this.kind = kind;
    }

    @Override
    public void run() {
        h4.k0_2 job = h4.z_2.t(WallpaperManager.scope, null, new GuardTaskRunnable(kind), 3);
        if (kind == 12) {
            WallpaperManager.autoJob = job;
        }
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((GuardTaskRunnable) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new GuardTaskRunnable(kind, continuation);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        Context context = WallpaperManager.appContext;
        if (context == null || WallpaperManager.checker == null) {
            return H3.n_2.a;
        }
        if (kind == 13) {
            WallpaperManager.checker.install(context);
        } else {
            WallpaperManager.checker.check(context, kind == 12);
            if (kind == 12) {
                // An offer that the automatic check found is fetched at once: UpdateDownloader is the auto update's download.
                // Nothing while the page's install downloads (it takes the flag under the checker's lock),
                // nor once the page has switched automatic updates off during the check.
                org.json.JSONObject offer;
                synchronized (WallpaperManager.checker) {
                    offer = WallpaperManager.appDownloading || !Boolean.TRUE.equals(WallpaperManager.autoEnabled.getValue())
                            ? null : WallpaperManager.getOffer();
                    if (offer != null) {
                        // Downloading and busy until UpdateDownloader's finally clears them, as it does autoJob.
                        WallpaperManager.appDownloading = true;
                        WallpaperManager.setBusy(true);
                    }
                }
                // Started atomically: a switch-off that cancels it before it runs still reaches its finally.
                WallpaperManager.autoJob = offer == null ? null : new h4.r0_2(kotlinx.coroutines.BuildersKt.launch(WallpaperManager.scope,
                        kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.ATOMIC,
                        kbridge.Bridge.suspend2(new app.quiz3.UpdateDownloader(1, context,
                        offer.optString("versionName", String.valueOf(offer.optLong("versionCode")))))));
            }
        }
        return H3.n_2.a;
    }
}
