/*
 * A continuation-style block built around shared state holders. f builds a fresh instance bound to
 * the given completion through k and immediately runs its body p with H3.n_2.a. p calls r0.c_2.b0
 * on its incoming result, then reads $perPluginState as a Boolean and returns H3.n_2.a without
 * writing any state.
 */
package app.quiz3;

import java.util.Map;

public final class StateObserverContinuation extends O3.i_2 implements W3.e_2 {
    public final h4.x_2 $loading;
    public final O.a0_2 $loadingStartedAt$delegate;
    public final O.a0_2 $packageList$delegate;
    public final O.a0_2 $perPluginState$delegate;
    public final O.a0_2 $perPluginTab$delegate;
    public final O.a0_2 $retrySignal$delegate;
    public final O.a0_2 $selectedInstanceId$delegate;
    public final O.a0_2 $sessionVersion;
    public final Map $softCache;
    public final f0.s_2 $stateRepo;
    public final O.a0_2 $carrierPayload$delegate;

    public StateObserverContinuation(O.a0_2 mutableState, h4.x_2 coroutineScope, O.a0_2 mutableState2, O.a0_2 mutableState3, O.a0_2 mutableState4, O.a0_2 mutableState5, O.a0_2 mutableState6, O.a0_2 mutableState7, O.a0_2 mutableState8, Map map, f0.s_2 stateRepo, M3.c_2 completion) {
        super(2, completion);
        this.$perPluginState$delegate = mutableState;
        this.$loading = coroutineScope;
        this.$packageList$delegate = mutableState2;
        this.$loadingStartedAt$delegate = mutableState3;
        this.$retrySignal$delegate = mutableState4;
        this.$selectedInstanceId$delegate = mutableState5;
        this.$perPluginTab$delegate = mutableState6;
        this.$carrierPayload$delegate = mutableState7;
        this.$sessionVersion = mutableState8;
        this.$softCache = map;
        this.$stateRepo = stateRepo;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        h4.x_2 coroutineScope = (h4.x_2) obj;
        // k builds the copy only from the captured fields and the continuation, so every run
        // starts from the same captured holders regardless of the scope passed in.
        StateObserverContinuation continuation = (StateObserverContinuation) k((M3.c_2) obj2, coroutineScope);
        H3.n_2 unit = H3.n_2.a;
        continuation.p(unit);
        return unit;
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object obj) {
        Map softCache = this.$softCache;
        f0.s_2 stateRepo = this.$stateRepo;
        // Every captured holder, the map and stateRepo are passed on by reference in constructor
        // order, so a new captured value must be added both here and to the constructor.
        return new StateObserverContinuation(this.$perPluginState$delegate, this.$loading, this.$packageList$delegate, this.$loadingStartedAt$delegate, this.$retrySignal$delegate, this.$selectedInstanceId$delegate, this.$perPluginTab$delegate, this.$carrierPayload$delegate, this.$sessionVersion, softCache, stateRepo, continuation);
    }

    @Override
    public final Object p(Object obj) {
        r0.c_2.b0(obj);
        // After r0.c_2.b0 runs, $perPluginState is unboxed as a Boolean, which throws a
        // ClassCastException or NullPointerException if it holds another type or null.
        int initMarker = z3.a_2.a;
        ((Boolean) this.$perPluginState$delegate.getValue()).booleanValue();
        return H3.n_2.a;
    }
}
