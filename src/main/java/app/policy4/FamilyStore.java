/*
 * Writes seed markers for the family data into the app's key-value store, and on flush decides
 * whether to post a guard task. Writes prefer MMKV and fall back to SharedPreferences, and each
 * reports whether the value was stored. The three static stores keep no instance state, so they
 * all behave the same.
 */
package app.policy4;

import app.policy.Flushable;
import app.policy.KeyValueStore;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import app.orchard.tv.guard.HomeGuardService;
import app.policy3.GuardState;
import app.diagnostics.Logger;
import app.policy3.GuardTask;
import checks.Intrinsics;
import collections.ArrayDeque;

import com.tencent.mmkv.MMKV;

import java.util.List;

public final class FamilyStore implements Flushable {
    /** Guards holdCount. */
    public static final Object lock = new Object();
    /** How many in-app kids-wall windows (MelnoVanWebActivity) are open. */
    public static int holdCount;
    public static final FamilyStore primaryStore = new FamilyStore();
    public static final FamilyStore secondaryStore = new FamilyStore();
    public static final FamilyStore fallbackStore = new FamilyStore();

    /**
     * Writes "1" under the seed-version key.
     */
    public boolean markSeedVersion() {
        MMKV mmkv = KeyValueStore.mmkv;
        boolean written;
        if (mmkv != null) {
            written = mmkv.encode("family.seed.version", "1");
            // A successful MMKV encode is synced at once; a failed one is only logged and reported
            // as false.
            if (written) {
                mmkv.sync();
            } else {
                Log.w("TvStore", "encode failed: ".concat("family.seed.version"));
            }
        } else {
            // Used only when MMKV is unavailable. commit writes synchronously and returns its own
            // success.
            SharedPreferences prefs = KeyValueStore.prefs;
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                if (editor != null) {
                    SharedPreferences.Editor updated = editor.putString("family.seed.version", "1");
                    if (updated != null) {
                        return updated.commit();
                    }
                }
            }
            // With neither store available, nothing is written and the result is false.
            written = false;
        }
        return written;
    }

    /**
     * Same write path as markSeedVersion, but the value stored is userId. A null userId fails the
     * parameter check before anything is written.
     */
    public boolean saveDadUserId(String userId) {
        Intrinsics.checkNotNullParameter("userId", userId);
        MMKV mmkv = KeyValueStore.mmkv;
        boolean written;
        if (mmkv != null) {
            written = mmkv.encode("family.seed.dadUserId", userId);
            if (written) {
                mmkv.sync();
            } else {
                Log.w("TvStore", "encode failed: ".concat("family.seed.dadUserId"));
            }
        } else {
            SharedPreferences prefs = KeyValueStore.prefs;
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                if (editor != null) {
                    SharedPreferences.Editor updated = editor.putString("family.seed.dadUserId", userId);
                    if (updated != null) {
                        return updated.commit();
                    }
                }
            }
            written = false;
        }
        return written;
    }

    @Override
    public void flush() {
        // Does nothing until AppState has an application context.
        Handler mainHandler = AppState.mainHandler;
        Context appContext = AppState.appContext;
        if (appContext == null) {
            return;
        }
        List delays = HomeGuardService.bootRecheckDelays;
        // When postHomeScreenCheck returns true, the check is only logged and no task is posted.
        if (GuardState.postHomeScreenCheck()) {
            ArrayDeque buffer = Logger.buffer;
            Logger.log("AerialHome: guard brought Aerial back, ".concat("policy"));
            return;
        }
        // Otherwise a GuardTask built with the application context and 5 is posted to the main
        // handler.
        AppState.mainHandler.post(new GuardTask(appContext, 5));
    }
}
