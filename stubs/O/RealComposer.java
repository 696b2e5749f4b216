/*
 * Part of the Compose stand-in: the composer under the real runtime's interface
 * (androidx.compose.runtime.Composer), for code compiled by the Compose compiler plugin and for
 * the real runtime's own composables (remember, LaunchedEffect, produceState, DisposableEffect).
 * It hands every call on to the stand-in composer (s_2): groups, nodes and slots are the same
 * ones the minified code uses. Empty slots read as the real Composer.Empty here (s_2 reads them as
 * n_2.a); remembered RememberObservers hear onRemembered after the pass and onForgotten when
 * their group leaves. Effects run in the composition's scope with a frame clock (FrameClock).
 */
package O;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CancellationHandle;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RealComposer implements androidx.compose.runtime.Composer {
    public final s_2 composer;

    RealComposer(s_2 composer) {
        this.composer = composer;
    }

    /** The stand-in composer behind a composer handed over by compiled Compose code. */
    public static s_2 of(androidx.compose.runtime.Composer c) {
        return ((RealComposer) c).composer;
    }

    @Override
    public Applier<?> getApplier() {
        return null;
    }

    @Override
    public boolean getInserting() {
        return composer.S;
    }

    @Override
    public boolean getSkipping() {
        // Always false, unlike the real runtime, which can report true when composable code may
        // skip its body, so compiled code here never takes the skip path.
        return false;
    }

    @Override
    public boolean getDefaultsInvalid() {
        return false;
    }

    @Override
    public RecomposeScope getRecomposeScope() {
        return null;
    }

    @Override
    public Object getRecomposeScopeIdentity() {
        return null;
    }

    @Override
    public long getCompositeKeyHashCode() {
        return composer.T;
    }

    @Override
    public void startReplaceableGroup(int key) {
        composer.c0(key);
    }

    @Override
    public void endReplaceableGroup() {
        composer.t();
    }

    @Override
    public void startReplaceGroup(int key) {
        composer.c0(key);
    }

    @Override
    public void endReplaceGroup() {
        composer.t();
    }

    @Override
    public void startMovableGroup(int key, Object dataKey) {
        // Folds the data key into the int key by its hash code, unlike the real runtime, which
        // keeps the data key itself to match movable groups; two data keys with equal hash codes
        // give the same key here.
        composer.c0(31 * key + (dataKey == null ? 0 : dataKey.hashCode()));
    }

    @Override
    public void endMovableGroup() {
        composer.t();
    }

    @Override
    public void startDefaults() {
        composer.Y();
    }

    @Override
    public void endDefaults() {
        composer.r();
    }

    @Override
    public androidx.compose.runtime.Composer startRestartGroup(int key) {
        composer.d0(key);
        return this;
    }

    /** The root re-runs the whole content, so no scope keeps a restart block. */
    @Override
    public ScopeUpdateScope endRestartGroup() {
        composer.u();
        return null;
    }

    @Override
    public void insertMovableContent(MovableContent<?> value, Object parameter) {
        // Throws, unlike the real runtime, which composes movable content.
        throw new UnsupportedOperationException("movable content");
    }

    @Override
    public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> references) {
        throw new UnsupportedOperationException("movable content");
    }

    @Override
    public void sourceInformation(String sourceInformation) {
    }

    @Override
    public void sourceInformationMarkerStart(int key, String sourceInformation) {
    }

    @Override
    public void sourceInformationMarkerEnd() {
    }

    @Override
    public void skipToGroupEnd() {
        composer.W();
    }

    @Override
    public void deactivateToEndGroup(boolean changed) {
        composer.W();
    }

    @Override
    public void skipCurrentGroup() {
        s_2.Frame f = composer.top();
        if (f.child < f.group.children.size()) {
            f.child++;
        }
    }

    @Override
    public void startNode() {
        composer.f0();
    }

    @Override
    public void startReusableNode() {
        composer.f0();
    }

    @Override
    public <T> void createNode(Function0<? extends T> factory) {
        composer.l(factory);
    }

    @Override
    public void useNode() {
        composer.p0();
    }

    @Override
    public void endNode() {
        composer.s();
    }

    @Override
    public void startReusableGroup(int key, Object dataKey) {
        startMovableGroup(key, dataKey);
    }

    @Override
    public void endReusableGroup() {
        composer.t();
    }

    @Override
    public void disableReusing() {
    }

    @Override
    public void enableReusing() {
    }

    @Override
    public int getCurrentMarker() {
        return composer.frames.size();
    }

    @Override
    public void endToMarker(int marker) {
        while (composer.frames.size() > marker) {
            composer.endGroup();
        }
    }

    /** Applies a value to the node being emitted (the stand-in's z0.k_2). */
    @Override
    @SuppressWarnings("unchecked")
    public <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block) {
        ((Function2<Object, V, Unit>) block).invoke(composer.currentNode(), value);
    }

    @Override
    public Object joinKey(Object left, Object right) {
        return Arrays.asList(left, right);
    }

    @Override
    public Object rememberedValue() {
        Object v = composer.Q();
        return v == s_2.EMPTY ? androidx.compose.runtime.Composer.Companion.getEmpty() : v;
    }

    @Override
    public void updateRememberedValue(Object value) {
        composer.m0(value);
        if (value instanceof RememberObserver) {
            composer.afterPass(((RememberObserver) value)::onRemembered);
        }
    }

    @Override
    public boolean changed(Object value) {
        return composer.g(value);
    }

    // The runtime's primitive changed() defaults call themselves: each is the boxed value's.

    @Override
    public boolean changed(boolean value) {
        return composer.g(value);
    }

    @Override
    public boolean changed(int value) {
        return composer.g(value);
    }

    @Override
    public boolean changed(long value) {
        return composer.g(value);
    }

    @Override
    public boolean changed(float value) {
        return composer.g(value);
    }

    @Override
    public void recordUsed(RecomposeScope scope) {
    }

    @Override
    public boolean shouldExecute(boolean parametersChanged, int flags) {
        return true;
    }

    @Override
    public void recordSideEffect(Function0<Unit> effect) {
        composer.afterPass(effect::invoke);
    }

    @Override
    public CompositionLocalMap getCurrentCompositionLocalMap() {
        return this::consume;
    }

    /** A provided value, else the platform's (see platformLocal), else the local's default. */
    @Override
    public <T> T consume(CompositionLocal<T> local) {
        n0_2 map = composer.locals;
        while (map != null) {
            if (map.values.containsKey(local)) {
                @SuppressWarnings("unchecked")
                T v = (T) map.values.get(local);
                return v;
            }
            map = map.parent;
        }
        java.util.function.Function<s_2, Object> platform = PLATFORM.get(local);
        if (platform != null) {
            @SuppressWarnings("unchecked")
            T v = (T) platform.apply(composer);
            return v;
        }
        return CompositionLocalMap.Companion.getEmpty().get(local);
    }

    private static final java.util.Map<Object, java.util.function.Function<s_2, Object>> PLATFORM =
            new java.util.concurrent.ConcurrentHashMap<>();

    /** Gives a composition local the value the host provides (LocalContext: the host's Context ...). */
    public static <T> CompositionLocal<T> platformLocal(CompositionLocal<T> local, java.util.function.Function<s_2, Object> value) {
        PLATFORM.put(local, value);
        return local;
    }

    @Override
    public void startProviders(ProvidedValue<?>[] values) {
        composer.startGroup(201, false);
        n0_2 map = new n0_2(composer.locals);
        for (ProvidedValue<?> v : values) {
            map.values.put(v.getCompositionLocal(), v.getValue());
        }
        composer.top().group.locals = map;
        composer.locals = map;
    }

    @Override
    public void endProviders() {
        composer.endGroup();
    }

    @Override
    public void startProvider(ProvidedValue<?> value) {
        startProviders(new ProvidedValue<?>[] {value});
    }

    @Override
    public void endProvider() {
        composer.endGroup();
    }

    @Override
    public CompositionData getCompositionData() {
        return null;
    }

    @Override
    public void collectParameterInformation() {
    }

    @Override
    public CancellationHandle scheduleFrameEndCallback(Function0<Unit> action) {
        boolean[] cancelled = new boolean[1];
        composer.afterPass(() -> {
            if (!cancelled[0]) {
                action.invoke();
            }
        });
        return () -> cancelled[0] = true;
    }

    @Override
    public CompositionContext buildContext() {
        // Throws, unlike the real runtime, which returns a context for a subcomposition, so
        // composables that subcompose cannot run on this composer.
        throw new UnsupportedOperationException("subcomposition");
    }

    @Override
    public CoroutineContext getApplyCoroutineContext() {
        return composer.owner().scope().getCoroutineContext().plus(FrameClock.INSTANCE);
    }

    @Override
    public ControlledComposition getComposition() {
        return null;
    }

    @Override
    public void disableSourceInformation() {
    }
}
