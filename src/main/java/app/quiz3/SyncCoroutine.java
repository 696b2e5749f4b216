/*
 * A block that picks one action from three flags. If enableSync, disableSync and forceRefresh are
 * all clear, it calls PlaybackSupport.speakAnswer. If enableSync is set, forceRefresh is clear
 * and the submission is not yet submitted, it calls QuizComposables.startSession. Every other
 * combination does nothing. f makes a fresh copy through k and runs it at once.
 */
package app.quiz3;

import android.content.Context;
import app.quiz2.PlaybackSupport;
import quiz.QuizItem;
import quiz.QuizSubmission;

public final class SyncCoroutine extends O3.i_2 implements W3.e_2 {
    public final boolean enableSync;
    public final boolean disableSync;
    public final boolean forceRefresh;
    public final Context context;
    public final QuizItem scope;
    public final QuizSubmission settings;
    public final boolean keepLocal;
    public final O.a0_2 state;

    public SyncCoroutine(boolean z, boolean z2, boolean z3, Context context, QuizItem quizItem, QuizSubmission quizSubmission, boolean z4, O.a0_2 mutableState, M3.c_2 continuation) {
        super(2, continuation);
        this.enableSync = z;
        this.disableSync = z2;
        this.forceRefresh = z3;
        this.context = context;
        this.scope = quizItem;
        this.settings = quizSubmission;
        this.keepLocal = z4;
        this.state = mutableState;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        h4.x_2 coroutineScope = (h4.x_2) obj;
        // k rebuilds the block from every field plus the given continuation. p then runs on that
        // copy with H3.n_2.a, not on this instance.
        SyncCoroutine syncCoroutine = (SyncCoroutine) k((M3.c_2) obj2, coroutineScope);
        H3.n_2 unit = H3.n_2.a;
        syncCoroutine.p(unit);
        return unit;
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object obj) {
        boolean keepLocal = this.keepLocal;
        O.a0_2 mutableState = state;
        return new SyncCoroutine(enableSync, disableSync, forceRefresh, context, scope, settings, keepLocal, mutableState, continuation);
    }

    @Override
    public final Object p(Object obj) {
        r0.c_2.b0(obj);
        // The local named keepLocal actually holds enableSync. startSession receives it first and
        // the keepLocal field second, so both flags reach that call.
        boolean keepLocal = this.enableSync;
        QuizItem context = this.scope;
        boolean forceRefresh = this.forceRefresh;
        // For example, disableSync alone enters this branch but passes neither inner test, so
        // nothing runs. enableSync together with forceRefresh also does nothing.
        if (keepLocal || disableSync || forceRefresh) {
            if (keepLocal && !forceRefresh) {
                if (!settings.submitted) {
                    // The last argument to startSession is always false here.
                    QuizComposables.startSession(keepLocal, this.keepLocal, this.context, context, this.disableSync, state, false);
                }
            }
        } else {
            m4.c_2 session = PlaybackSupport.scope;
            // The QuizItem and the Context are passed, and the final argument is always false.
            PlaybackSupport.speakAnswer(this.context, context, false);
        }
        return H3.n_2.a;
    }
}
