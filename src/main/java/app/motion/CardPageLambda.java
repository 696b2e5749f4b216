/*
 * Builds an animated card page as two nested layout nodes. An outer box holds a column whose
 * modifier is glass-styled over a pointer-input modifier sized with 300. Inside the column, an
 * animated content block keyed on the captured Screen uses a remembered page transition and cached
 * content that receives the view model, time, flag, config, callback, screen and expanded flag. p1
 * must be a non-null visibility scope, p2 the Compose and p3 a Number that is not used. The two
 * nodes are closed in reverse order by the two endGroup(true) calls at the end.
 */
package app.motion;

import j$.time.LocalDateTime;

import app.backdrop.GlassUtils;
import app.brightness.BrightnessControls;
import app.checks.Checks;
import compose.support.ComposeSupportKt;
import app.garden.funcs.SuspendFunction1;
import app.garden.funcs.SuspendFunction3;
import app.lambdas.CallbackLambda;
import app.lang.UnitValue;
import app.layout.Arrangements;
import layouts.BoxKt;
import layouts.ColumnKt;
import layouts.ColumnMeasurePolicy;
import app.measure.LayoutPolicy;
import app.node.NodeConstructor;
import app.node.NodeSetter;
import node.NodeSetters;
import app.runtime.Compose;
import runtime.ComposerKt;
import app.runtime.LocalMap;
import app.sync.HomeViewModel;
import app.sync.Screen;
import app.sync.ScreenConfig;
import app.ui.Alignments;
import app.ui.ModifierCompanion;
import app.ui.ModifierMaterializer;
import app.ui.UiModifier;
import app.support.ComposeRuntime;
import app.visibility.VisibilityScope;

public final class CardPageLambda implements SuspendFunction3 {
    public final boolean capturedBoolean1;
    public final LocalDateTime capturedObj1;
    public final ScreenConfig capturedObj2;
    public final HomeViewModel capturedObj3;
    public final Screen state;
    public final SuspendFunction1 visible;
    public final boolean expanded;

    public CardPageLambda(boolean capturedBoolean2, Screen state, HomeViewModel capturedObj3, LocalDateTime capturedObj1, boolean capturedBoolean1, ScreenConfig capturedObj2, SuspendFunction1 visible, boolean expanded) {
        this.capturedBoolean2 = capturedBoolean2;
        this.state = state;
        this.capturedObj3 = capturedObj3;
        this.capturedObj1 = capturedObj1;
        this.capturedBoolean1 = capturedBoolean1;
        this.capturedObj2 = capturedObj2;
        this.visible = visible;
        this.expanded = expanded;
    }

    /**
     * Passed as the third argument of liquidGlass; it is declared after the constructor but set
     * inside it like the other fields.
     */
    public final boolean capturedBoolean2;

    @Override // app.garden.funcs.SuspendFunction3
    public final Object invoke(Object p1, Object p2, Object p3) {
        VisibilityScope visibilityScope = (VisibilityScope) p1;
        Compose compose = (Compose) p2;
        ((Number) p3).intValue();
        Checks.checkParameterNotNull("$this$AnimatedVisibility", visibilityScope);
        // The outer box uses BOX_ALIGNMENT, with false passed as the second policy argument.
        LayoutPolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignments.BOX_ALIGNMENT, false);
        long keyHash = compose.compoundKeyHash;
        // The same XOR fold of the high and low halves as the inner node below; each node reads
        // the key hash at its own point in the composition.
        int hash = (int) (keyHash ^ keyHash >>> 32);
        LocalMap localMap = compose.currentCompositionLocalMap();
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        UiModifier modifier = ModifierMaterializer.materialize(compose, companion);
        NodeConstructor constructor = NodeSetters.Constructor;
        // Outer node: created when inserting, reused otherwise, then measure policy, locals, key
        // hash and modifier are set in that order.
        compose.startReusableNode();
        if (compose.inserting) {
            compose.createNode(constructor);
        } else {
            compose.useNode();
        }
        NodeSetter setMeasurePolicy = NodeSetters.SetMeasurePolicy;
        ComposerKt.set(compose, setMeasurePolicy, boxPolicy);
        NodeSetter setLocalMap = NodeSetters.SetCompositionLocalMap;
        ComposerKt.set(compose, setLocalMap, localMap);
        NodeSetter setKeyHash = NodeSetters.SetCompositeKeyHash;
        // The key hash is written only on insert or when the remembered value differs from it.
        if (compose.inserting || !Checks.areEqual(compose.rememberedValue(), hash)) {
            ComposeRuntime.updateKeyHash(hash, compose, hash, setKeyHash);
        }
        NodeSetter setModifier = NodeSetters.SetModifier;
        ComposerKt.set(compose, setModifier, modifier);
        // The card modifier starts from the companion, not from the outer box's materialized
        // modifier, so the two chains are separate.
        UiModifier cardModifier = GlassUtils.liquidGlass(BrightnessControls.withPointerInput(androidx.compose.foundation.layout.d_2.l(companion, 300)), 24, this.capturedBoolean2, 26);
        ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.DEFAULT_VERTICAL, Alignments.COLUMN_ALIGNMENT, compose, 0);
        long keyHash2 = compose.compoundKeyHash;
        int hash2 = (int) (keyHash2 ^ keyHash2 >>> 32);
        LocalMap localMap2 = compose.currentCompositionLocalMap();
        UiModifier cardMaterialized = ModifierMaterializer.materialize(compose, cardModifier);
        // The inner column node is nested inside the box and uses the same constructor and
        // setters.
        compose.startReusableNode();
        if (compose.inserting) {
            compose.createNode(constructor);
        } else {
            compose.useNode();
        }
        ComposerKt.set(compose, setMeasurePolicy, columnPolicy);
        ComposerKt.set(compose, setLocalMap, localMap2);
        if (compose.inserting || !Checks.areEqual(compose.rememberedValue(), hash2)) {
            ComposeRuntime.updateKeyHash(hash2, compose, hash2, setKeyHash);
        }
        ComposerKt.set(compose, setModifier, cardMaterialized);
        // The page transition (CallbackLambda 14) is created only when the slot holds EMPTY, so
        // every later call reuses the same one.
        Object remembered = compose.rememberedValue();
        if (remembered == O.s_2.EMPTY) {
            remembered = new CallbackLambda(14);
            compose.updateRememberedValue(remembered);
        }
        SuspendFunction1 contentKey = (SuspendFunction1) remembered;
        HomeViewModel viewModel = this.capturedObj3;
        LocalDateTime time = this.capturedObj1;
        boolean flag = this.capturedBoolean1;
        ScreenConfig config = this.capturedObj2;
        SuspendFunction1 callback = this.visible;
        Screen screen = this.state;
        boolean expandedFlag = this.expanded;
        // The content lambda is cached under a fixed key through rememberCachedValue, and the
        // captured fields are copied into locals first so it receives their current values.
        androidx.compose.animation.a_2.a(screen, null, contentKey, null, "cc-page", null,
                ComposeSupportKt.rememberLambda(-1549003898, new AnimatedScreenContent(viewModel, time, flag, config, callback, screen, expandedFlag), compose), compose, 1597824, 42);
        // The first endGroup closes the column and the second closes the box; they must match the
        // two startReusableNode calls above.
        compose.endGroup(true);
        compose.endGroup(true);
        return UnitValue.INSTANCE;
    }
}
