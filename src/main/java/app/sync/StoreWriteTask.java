/*
 * Bundles five small coroutine bodies chosen by kind: 0 marks the activity's view model busy, 1
 * builds a list of package names, 2 clears pending items, 3 stores the quiz lock-entry flag and
 * rebuilds quiz state, and 4 hands the flag to a callback. Every run goes f, then k, then p. k
 * copies the task with the new continuation and casts the payload back to its kind's type, and p
 * does the work on that copy. payload is mutable because kind 3 fills it after construction.
 */
package app.sync;

import remote.AppEnvironment;
import app.control.InstalledApps;
import app.policy.KeyValueStore;
import app.quiz.QuizStore;
import app.quiz.QuizStore2;
import app.quiz3.PendingItems;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.orchard.tv.MainActivity;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.List;

public final class StoreWriteTask extends O3.i_2 implements W3.e_2 {
    public final int kind;
    /**
     * Meaning depends on kind: for 0 it is the busy trigger, for 1 it picks the environment list,
     * for 2 false means clear, for 3 it is the stored value, and for 4 it is the callback
     * argument.
     */
    public final boolean flag;
    /**
     * Holds the activity, a Context, PendingItems, the value given to k, or a W3.c_2, depending on
     * kind; a wrong type here fails at the cast in k.
     */
    public Object payload;

    public StoreWriteTask(int i, M3.c_2 continuation, Object payload, boolean flag) {
        super(2, continuation);
        this.kind = i;
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        int i = this.kind;
        h4.x_2 coroutineScope = (h4.x_2) scope;
        M3.c_2 continuation = (M3.c_2) completion;
        switch (i) {
            case 0:
                StoreWriteTask storeWriteTask = (StoreWriteTask) k(continuation, coroutineScope);
                H3.n_2 unit = H3.n_2.a;
                storeWriteTask.p(unit);
                return unit;
            case 1:
                // Kinds 1 and 3 return p's own result because it carries data (the list or the
                // success Boolean); the other kinds return H3.n_2.a whatever p does.
                return ((StoreWriteTask) k(continuation, coroutineScope)).p(H3.n_2.a);
            case 2:
                StoreWriteTask storeWriteTask2 = (StoreWriteTask) k(continuation, coroutineScope);
                H3.n_2 unit2 = H3.n_2.a;
                storeWriteTask2.p(unit2);
                return unit2;
            case 3:
                return ((StoreWriteTask) k(continuation, coroutineScope)).p(H3.n_2.a);
            default:
                StoreWriteTask storeWriteTask3 = (StoreWriteTask) k(continuation, coroutineScope);
                H3.n_2 unit3 = H3.n_2.a;
                storeWriteTask3.p(unit3);
                return unit3;
        }
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        switch (this.kind) {
            case 0:
                return new StoreWriteTask(0, continuation, (MainActivity) this.payload, this.flag);
            case 1:
                return new StoreWriteTask(1, continuation, (Context) this.payload, this.flag);
            case 2:
                return new StoreWriteTask(2, continuation, (PendingItems) this.payload, this.flag);
            case 3:
                // Kind 3 ignores the old payload and stores k's second argument instead; f passes
                // the coroutine scope there, and p later casts it to h4.x_2.
                StoreWriteTask storeWriteTask = new StoreWriteTask(this.flag, continuation);
                storeWriteTask.payload = value;
                return storeWriteTask;
            default:
                return new StoreWriteTask((W3.c_2) this.payload, this.flag, continuation);
        }
    }

    @Override
    public final Object p(Object result) {
        switch (this.kind) {
            case 0:
                r0.c_2.b0(result);
                // Only a true flag sets isBusy; false leaves the current value untouched and does
                // not reset it.
                if (this.flag) {
                    boolean wasActive = MainActivity.screensaverWasActive;
                    ((MainActivity) this.payload).getViewModel().isBusy.setValue(Boolean.TRUE);
                }
                return H3.n_2.a;
            case 1:
                r0.c_2.b0(result);
                // A true flag starts from the sanitized environment package names; a false flag
                // starts from I3.w_2.i.
                List sanitize = this.flag ? AppEnvironment.sanitize(AppEnvironment.packageNames()) : I3.w_2.i;
                Context context = (Context) this.payload;
                // An empty list falls back to the context's installed apps. They pass through
                // I3.p_2.g1 and are shuffled in place, so their order differs from call to call.
                if (sanitize.isEmpty()) {
                    sanitize = I3.p_2.g1(InstalledApps.INSTANCE.listInstalled(context));
                    Collections.shuffle(sanitize);
                }
                return sanitize;
            case 2:
                r0.c_2.b0(result);
                // A true flag keeps everything; a false flag nulls current and empties the item
                // list.
                if (!this.flag) {
                    PendingItems pendingItems = (PendingItems) this.payload;
                    pendingItems.current = null;
                    pendingItems.items.clear();
                }
                return H3.n_2.a;
            case 3:
                h4.x_2 coroutineScope = (h4.x_2) this.payload;
                r0.c_2.b0(result);
                boolean value = this.flag;
                Object createFailure;
                // A throw during storing or rebuilding is caught and turned into r0.c_2.r(error).
                // The result is false only when that value is an H3.i_2, so an encode that fails
                // and is merely logged still yields true.
                try {
                    X3.t_2 regexPattern = QuizStore2.DIGEST_PATTERN;
                    MMKV mmkv = KeyValueStore.mmkv;
                    // MMKV is used when present, with SharedPreferences as the fallback. If
                    // neither exists nothing is written, but q() and buildState still run.
                    if (mmkv != null) {
                        if (!mmkv.encode("quiz.lockEntry", value)) {
                            Log.w("TvStore", "encode failed: ".concat("quiz.lockEntry"));
                        }
                    } else {
                        SharedPreferences prefs = KeyValueStore.prefs;
                        if (prefs != null) {
                            SharedPreferences.Editor editor = prefs.edit();
                            if (editor != null) {
                                // apply updates the in-memory preferences at once but writes to
                                // disk asynchronously, so the file may lag behind buildState.
                                SharedPreferences.Editor edited = editor.putBoolean("quiz.lockEntry", value);
                                if (edited != null) {
                                    edited.apply();
                                }
                            }
                        }
                    }
                    MMKV storedMmkv = KeyValueStore.mmkv;
                    if (storedMmkv != null) {
                        storedMmkv.q();
                    }
                    QuizStore.INSTANCE.buildState();
                    createFailure = H3.n_2.a;
                } catch (Throwable error) {
                    createFailure = r0.c_2.r(error);
                }
                return Boolean.valueOf(!(createFailure instanceof H3.i_2));
            default:
                r0.c_2.b0(result);
                ((W3.c_2) this.payload).a(this.flag);
                return H3.n_2.a;
        }
    }

    /**
     * Kind 4 constructor: the callback becomes the payload, which p calls with the flag.
     */
    public StoreWriteTask(W3.c_2 callback, boolean flag, M3.c_2 continuation) {
        super(2, continuation);
        this.kind = 4;
        this.payload = callback;
        this.flag = flag;
    }

    /**
     * Kind 3 constructor: payload stays null until k assigns the scope, so p must only run on a
     * copy made by k.
     */
    public StoreWriteTask(boolean flag, M3.c_2 continuation) {
        super(2, continuation);
        this.kind = 3;
        this.flag = flag;
    }
}
