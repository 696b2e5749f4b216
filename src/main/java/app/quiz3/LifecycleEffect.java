/*
 * Builds the body of a disposable effect that ties a MutableState to a lifecycle. Each call to `a`
 * creates a new StateLifecycleObserver and registers it on the stored lifecycle. It then returns
 * an `A0.a0_2` that holds the same lifecycle and observer together with a per-kind number. The
 * four kinds differ only in the observer mode and that number.
 */
package app.quiz3;

import O.DisposableEffectScope;
import X3.Intrinsics;

public final class LifecycleEffect implements W3.c_2 {
    public final int kind;
    public final androidx.lifecycle.w_2 lifecycle;
    public final O.a0_2 state;

    public LifecycleEffect(androidx.lifecycle.w_2 lifecycle, O.a0_2 mutableState, int i) {
        this.kind = i;
        this.lifecycle = lifecycle;
        this.state = mutableState;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.e("$this$DisposableEffect", (DisposableEffectScope) obj);
                // Kinds 0 and 1 keep their own number as the observer mode, but kind 2 uses mode 3
                // and the default uses mode 2, so the mapping is not the identity.
                StateLifecycleObserver stateLifecycleObserver = new StateLifecycleObserver(0, this.state);
                androidx.lifecycle.w_2 lifecycle1 = this.lifecycle;
                // Registration happens on every invocation, each time with a fresh observer, so
                // one effect run never reuses another's observer.
                lifecycle1.a(stateLifecycleObserver);
                // The returned object keeps both the lifecycle and the exact observer registered
                // above.
                return new A0.a0_2(lifecycle1, 10, stateLifecycleObserver);
            case 1:
                Intrinsics.e("$this$DisposableEffect", (DisposableEffectScope) obj);
                StateLifecycleObserver stateLifecycleObserver2 = new StateLifecycleObserver(1, this.state);
                androidx.lifecycle.w_2 lifecycle2 = this.lifecycle;
                lifecycle2.a(stateLifecycleObserver2);
                return new A0.a0_2(lifecycle2, 12, stateLifecycleObserver2);
            case 2:
                Intrinsics.e("$this$DisposableEffect", (DisposableEffectScope) obj);
                StateLifecycleObserver stateLifecycleObserver3 = new StateLifecycleObserver(3, this.state);
                androidx.lifecycle.w_2 lifecycle3 = this.lifecycle;
                lifecycle3.a(stateLifecycleObserver3);
                return new A0.a0_2(lifecycle3, 15, stateLifecycleObserver3);
            default:
                Intrinsics.e("$this$DisposableEffect", (DisposableEffectScope) obj);
                StateLifecycleObserver stateLifecycleObserver4 = new StateLifecycleObserver(2, this.state);
                androidx.lifecycle.w_2 lifecycle4 = this.lifecycle;
                lifecycle4.a(stateLifecycleObserver4);
                return new A0.a0_2(lifecycle4, 16, stateLifecycleObserver4);
        }
    }
}
