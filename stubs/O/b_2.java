/*
 * Stand-in for the Compose runtime's top-level functions under their minified name: Updater.set,
 * mutableStateOf, remember helpers, the effects (LaunchedEffect, DisposableEffect, SideEffect),
 * produceState, collectAsState, derivedStateOf and CompositionLocalProvider.
 */
package O;

import java.util.Arrays;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Implements the effect, state and provider helpers that composed code calls, keeping each one's
 * state or effect in the slots of the composer passed in.
 */
public final class b_2 {
    /** Updater.set: applies value to the open node when inserting or when it changed. */
    public static void F(Composer composer, z0.h_2 setter, Object value) {
        if (composer.inserting || !java.util.Objects.equals(composer.Q(), value)) {
            composer.m0(value);
            composer.apply(value, setter);
        }
    }

    /** updateChangedFlags */
    public static int I(int flags) {
        // This stub returns the flags unchanged, whereas Compose's updateChangedFlags rewrites the
        // parameter change bits.
        return flags;
    }

    /** mutableStateOf */
    public static i0_2 x(Object value) {
        return new i0_2<>(value);
    }

    /** derivedStateOf */
    public static Q0_2 r(Object calculation) {
        return new E_2<>(calculation);
    }

    /** invalidApplier */
    public static void u() {
        throw new IllegalStateException("Invalid applier");
    }

    /** currentCompositeKeyHash */
    public static long s(Composer composer) {
        return composer.compoundKeyHash;
    }

    /** rememberUpdatedState */
    public static a0_2 E(Object value, Composer composer) {
        Object slot = composer.Q();
        if (slot == s_2.EMPTY) {
            slot = x(value);
            composer.m0(slot);
        }
        @SuppressWarnings("unchecked")
        a0_2<Object> state = (a0_2<Object>) slot;
        state.setValue(value);
        return state;
    }

    public static a0_2 E(boolean value, Composer composer) {
        return E((Object) value, composer);
    }

    /** createCompositionCoroutineScope: a new scope on the main thread (rememberCoroutineScope's value) */
    public static Object p(Composer composer) {
        // The callers remember it in their own slot; it is cancelled when that slot is forgotten.
        return new Coroutines.RememberedScope();
    }

    // ---- LaunchedEffect ----

    static void launched(Composer composer, Object block, Object... keys) {
        Object slot = composer.Q();
        Coroutines.Effect effect = slot instanceof Coroutines.Effect ? (Coroutines.Effect) slot : null;
        if (effect != null && Arrays.equals(effect.keys, keys)) {
            return;
        }
        if (effect != null) {
            effect.forgotten();
        }
        Coroutines.Effect fresh = new Coroutines.Effect(keys);
        composer.m0(fresh);
        // Effects run in the composition's context, frame clock included (withFrameNanos).
        CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.plus(composer.owner().scope(), FrameClock.INSTANCE);
        composer.afterPass(() -> fresh.job = Coroutines.launch(scope, block));
    }

    /** LaunchedEffect(key1) */
    public static void g(Composer composer, Object block, Object key) {
        launched(composer, block, key);
    }

    /** LaunchedEffect(key1, key2) */
    public static void h(Object key1, Object key2, Object block, Composer composer) {
        launched(composer, block, key1, key2);
    }

    /** LaunchedEffect(key1, key2, key3) */
    public static void i(Object key1, Object key2, Object key3, Object block, Composer composer) {
        launched(composer, block, key1, key2, key3);
    }

    /** LaunchedEffect(vararg keys) */
    public static void j(Object[] keys, Object block, Composer composer) {
        launched(composer, block, keys);
    }

    // ---- DisposableEffect ----

    static void disposable(Composer composer, Object effect, Object... keys) {
        Object slot = composer.Q();
        Coroutines.Disposable d = slot instanceof Coroutines.Disposable ? (Coroutines.Disposable) slot : null;
        if (d != null && Arrays.equals(d.keys, keys)) {
            return;
        }
        if (d != null) {
            d.forgotten();
        }
        Coroutines.Disposable fresh = new Coroutines.Disposable(keys);
        composer.m0(fresh);
        composer.afterPass(() -> fresh.result = Fn.call(effect, H_2.INSTANCE));
    }

    /** DisposableEffect(key1) */
    public static void c(Object key, Object effect, Composer composer) {
        disposable(composer, effect, key);
    }

    /** DisposableEffect(key1, key2) */
    public static void d(Object key1, Object key2, Object effect, Composer composer) {
        disposable(composer, effect, key1, key2);
    }

    /** SideEffect */
    public static void k(Object effect, Composer composer) {
        composer.afterPass(() -> Fn.call(effect));
    }

    // ---- produceState ----

    static a0_2 produce(Composer composer, Object initial, Object producer, Object... keys) {
        Object slot = composer.Q();
        ProducedState state;
        if (slot instanceof ProducedState) {
            state = (ProducedState) slot;
        } else {
            state = new ProducedState(initial);
            composer.m0(state);
        }
        launched(composer, (W3.e_2) (s, c) -> Fn.call(producer, state.on((CoroutineScope) s), c), keys);
        return state;
    }

    /** produceState(initialValue, key1, key2, producer) */
    public static a0_2 A(Object initial, Object key1, Object key2, Object producer, Composer composer, int changed) {
        return produce(composer, initial, producer, key1, key2);
    }

    /** produceState(null, key1, key2, key3, producer): the callers' changed bits keep slot 0 for the null initial value. */
    public static a0_2 B(Object key1, Object key2, Object key3, Object producer, Composer composer, int changed) {
        return produce(composer, null, producer, key1, key2, key3);
    }

    /** produceState(initialValue, producer) */
    public static a0_2 y(Composer composer, Object producer, Object initial) {
        return produce(composer, initial, producer, H3.n_2.a);
    }

    /** produceState(initialValue, key1, producer) */
    public static a0_2 z(Object initial, Object key1, Object producer, Composer composer, int changed) {
        return produce(composer, initial, producer, key1);
    }

    // ---- flows ----

    /** collectAsState of a StateFlow */
    public static a0_2 o(Object flow, Composer composer) {
        Object initial = flow instanceof StateFlow ? ((StateFlow<?>) flow).getValue() : null;
        return n(flow, initial, null, composer, 0, 0);
    }

    /** collectAsState(initial, context) */
    public static a0_2 n(Object flow, Object initial, Object context, Composer composer, int changed, int defaults) {
        Object slot = composer.Q();
        a0_2 state;
        if (slot instanceof ProducedState) {
            state = (ProducedState) slot;
        } else {
            state = new ProducedState(initial);
            composer.m0(state);
        }
        Object collector = (W3.e_2) (s, c) -> {
            kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> onEach =
                    (value, cont) -> {
                        state.setValue(value);
                        return kotlin.Unit.INSTANCE;
                    };
            FlowKt.launchIn(FlowKt.onEach((kotlinx.coroutines.flow.Flow<Object>) flow, onEach), (CoroutineScope) s);
            return kotlin.Unit.INSTANCE;
        };
        // In this stub the context is only a restart key and the flow is always collected in the
        // composition's scope; Compose collects inside withContext(context) when that context is
        // not empty.
        launched(composer, collector, flow, context);
        return state;
    }

    // ---- CompositionLocalProvider ----

    /** CompositionLocalProvider(value) { content } */
    public static void a(r0_2 value, Object content, Composer composer, int changed) {
        b(new r0_2[] {value}, content, composer, changed);
    }

    /** CompositionLocalProvider(values) { content } */
    public static void b(r0_2[] values, Object content, Composer composer, int changed) {
        composer.provide(values);
        Fn.content(content, composer, changed);
        composer.endProvide();
    }

    /** The state a produceState or collectAsState writes into. */
    static final class ProducedState extends i0_2<Object> {
        ProducedState(Object initial) {
            super(initial);
        }

        Object on(CoroutineScope scope) {
            // The producer's receiver here is the state alone, and the scope is ignored; in
            // Compose it is a ProduceStateScope that is also the coroutine scope and offers
            // awaitDispose.
            return this;
        }
    }
}
