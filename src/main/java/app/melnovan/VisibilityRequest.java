/*
 * The web page's request to show or hide the quiz entry on the lock screen (RequestHandler kind
 * 24), run to its end with h4.z_2.x. It stores the choice under "quiz.lockEntry", the key
 * QuizStore2.isLockEntryEnabled reads, and rebuilds the quiz state so the screens see it. The
 * result is Unit once the choice is stored and null when it could not be stored, which the caller
 * reports as TIMEOUT.
 */
package app.melnovan;

import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import app.policy.KeyValueStore;
import app.quiz.QuizStore;

public final class VisibilityRequest extends O3.i_2 implements W3.e_2 {
    public final boolean visible;
    public final int kind;

    public VisibilityRequest(boolean visible, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.visible = visible;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((VisibilityRequest) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new VisibilityRequest(visible, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        boolean stored = false;
        MMKV mmkv = KeyValueStore.mmkv;
        if (mmkv != null) {
            stored = mmkv.l("quiz.lockEntry", visible);
            mmkv.q();
        } else {
            SharedPreferences prefs = KeyValueStore.prefs;
            if (prefs != null) {
                stored = prefs.edit().putBoolean("quiz.lockEntry", visible).commit();
            }
        }
        if (!stored) {
            return null;
        }
        QuizStore.INSTANCE.buildState();
        return H3.n_2.a;
    }
}
