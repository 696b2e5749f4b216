/*
 * Part of the Compose stand-in: the coroutine side of the composition. Coroutines of effects and of
 * rememberCoroutineScope run on the main thread (a dispatcher over the main Looper's Handler, whose
 * delays are the Looper's) in a real kotlinx.coroutines scope; a remembered scope or effect job is
 * cancelled when its group leaves the composition.
 */
package O;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class Coroutines {
    /** The main Looper's Handler as a dispatcher; its delays are the Looper's too (postDelayed). */
    public static final CoroutineDispatcher MAIN = kotlinx.coroutines.android.HandlerDispatcherKt.from(Recomposition.mainHandler(), "compose");

    /** A new scope on the main thread. */
    public static CoroutineScope newScope() {
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(MAIN));
    }

    /** Launches a suspend block (a function of the scope and a continuation) in scope; the real
     * scope and continuation reach the block under the minified types (kbridge.Bridge). */
    public static Job launch(CoroutineScope scope, Object block) {
        kotlin.jvm.functions.Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> body =
                (s, c) -> Fn.call(block, kbridge.Bridge.arg(s), kbridge.Bridge.last(c));
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, body);
    }

    /** A remembered scope: cancelled when it leaves the composition. */
    static final class RememberedScope extends m4.c_2 implements s_2.Forgettable {
        RememberedScope() {
            super(newScope().getCoroutineContext());
        }

        @Override
        public void forgotten() {
            CoroutineScopeKt.cancel(this, null);
        }
    }

    /** A LaunchedEffect's slot: its keys and its running job. */
    static final class Effect implements s_2.Forgettable {
        final Object[] keys;
        Job job;

        Effect(Object[] keys) {
            this.keys = keys;
        }

        @Override
        public void forgotten() {
            if (job != null) {
                job.cancel(null);
            }
        }
    }

    /** A DisposableEffect's slot: its keys and the result whose dispose runs on change or exit. */
    static final class Disposable implements s_2.Forgettable {
        final Object[] keys;
        Object result;

        Disposable(Object[] keys) {
            this.keys = keys;
        }

        @Override
        public void forgotten() {
            Object r = result;
            result = null;
            if (r instanceof G_2) {
                ((G_2) r).a();
            } else if (r instanceof DisposableEffectResult) {
                ((DisposableEffectResult) r).dispose();
            } else if (r instanceof app.runtime.DisposableEffectResult) {
                ((app.runtime.DisposableEffectResult) r).dispose();
            } else if (r instanceof app.compose.runtime.DisposableEffectResult) {
                ((app.compose.runtime.DisposableEffectResult) r).dispose();
            } else if (r instanceof Runnable) {
                ((Runnable) r).run();
            } else if (r != null) {
                try {
                    r.getClass().getMethod("dispose").invoke(r);
                } catch (ReflectiveOperationException ignored) {
                    // A result without a dispose step.
                }
            }
        }
    }
}
