/*
 * Loads the home intro's ambient track (kind 2): the lock audio that the current media subject
 * chose in the "quiz-intro" preferences (PolicyMediaStore.getLockAudio), or none when no subject
 * is available.
 */
package app.motion;

import android.content.Context;

import app.policy5.PolicyMediaStore;
import app.policy5.ReadyResult;

public final class MediaLoadEffect extends O3.i_2 implements W3.e_2 {
    public final int kind;
    public final O.a0_2 audio;
    public final Context context;

    public MediaLoadEffect(int kind, M3.c_2 continuation, O.a0_2 audio, Context context) {
        super(2, continuation);
        this.kind = kind;
        this.audio = audio;
        this.context = context;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((MediaLoadEffect) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new MediaLoadEffect(kind, continuation, audio, context);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        Object subject = PolicyMediaStore.INSTANCE.subjectState(context);
        audio.setValue(subject instanceof ReadyResult ? PolicyMediaStore.getLockAudio(context, ((ReadyResult) subject).id) : null);
        return H3.n_2.a;
    }
}
