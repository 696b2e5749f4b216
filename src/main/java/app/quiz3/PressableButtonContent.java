/*
 * Draws the contents of a pressable toggle button: a clipped box whose background reflects the
 * enabled, selected and pressed states, holding a square canvas sized from the button size. invoke
 * receives the pressable scope, the toggle state and the composer. It emits a box layout node
 * through the composer, then draws the indicator inside it through a remembered IndicatorDrawer.
 * The node start and end calls must stay paired, because the canvas is emitted as the box's child
 * between them.
 */
package app.quiz3;

import app.backdrop.GlassToggleState;
import app.support.ComposeRuntime;
import app.garden.funcs.SuspendFunction1;
import app.garden.funcs.SuspendFunction4;
import indicator.IndicatorDrawer;
import intrinsics.Intrinsics;
import lang.Unit;
import node.ComposeNode;
import node.ComposeNodes;
import node.NodeFactory;
import node.NodeSetter;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerKt;
import runtime.CompositionLocalMap;
import theme.ColorTokens;
import ui.ComposedModifierHelper;
import ui.Modifier;
import ui.ModifierCompanion;

public final class PressableButtonContent implements SuspendFunction4 {
    public final boolean enabled;
    public final boolean selected;
    public final float size;

    /**
     * Parameter order (size, enabled, selected) differs from field order, so callers must pass the
     * size first.
     */
    public PressableButtonContent(float f, boolean z, boolean z2) {
        this.enabled = z;
        this.selected = z2;
        this.size = f;
    }

    @Override // app.garden.funcs.SuspendFunction4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        u.o_2 pressableScope = (u.o_2) obj;
        GlassToggleState glassToggleState = (GlassToggleState) obj2;
        Composer composer = (Composer) obj3;
        Intrinsics.checkNotNull("$this$Pressable", pressableScope);
        Intrinsics.checkNotNull("state", glassToggleState);
        Modifier modifierClipped = P.L_2.N(androidx.compose.foundation.layout.d_2.c, shape.Shapes.rounded(13));
        boolean z = this.enabled;
        boolean z2 = this.selected;
        // Background colour: muted when disabled, accent when selected, else by press state
        Modifier modifierH0 = androidx.compose.foundation.a_2.b(modifierClipped,
                !z ? h0.t_2.c(0.55f, ColorTokens.muted) : z2 ? ColorTokens.accent : glassToggleState.isPressed() ? ColorTokens.pressed : ColorTokens.surface, h0.p_2.a);
        x0.K_2 boxMeasurePolicy = layouts.BoxKt.boxMeasurePolicy(a0.c_2.m, false);
        long keyHash = composer.compoundKeyHash;
        // Folds the 64-bit key hash into an int by XORing its high and low halves; for example,
        // 0x1_0000_0002 gives 1 ^ 2 = 3.
        int i3 = (int) (keyHash ^ keyHash >>> 32);
        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
        Modifier modifierC = ComposedModifierHelper.materialize(composer, modifierH0);
        ComposeNodes.companion.getClass();
        NodeFactory factory = ComposeNode.factory;
        // Emits the box layout node, creating it on first composition
        composer.startReusableNode();
        // While inserting, a new node is created from the factory; on recomposition the existing
        // node is reused.
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        ComposerKt.set(composer, ComposeNode.setMeasurePolicy, boxMeasurePolicy);
        ComposerKt.set(composer, ComposeNode.setLocalMap, localMap);
        NodeSetter setKeyHash = ComposeNode.setKeyHash;
        // The key hash is applied only on insertion or when it differs from the remembered value.
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), i3)) {
            ComposeRuntime.applyKeyHash(i3, composer, i3, setKeyHash);
        }
        ComposerKt.set(composer, ComposeNode.setModifier, modifierC);
        // The indicator is 48% of the button size; for example, a size of 40 gives 19.2.
        float f = this.size * 0.48f;
        Modifier modifierSized = androidx.compose.foundation.layout.d_2.i(ModifierCompanion.INSTANCE, f);
        // The non-short-circuit | makes all three checks run, so each records its current value
        // even when an earlier one already reported a change.
        boolean changed = composer.changed(z) | composer.changed(z2) | composer.changedInstance(glassToggleState);
        Object objQ = composer.rememberedValue();
        // A new drawer is built only when an input changed or nothing is remembered yet; otherwise
        // the remembered drawer is reused.
        if (changed || objQ == ComposerEmpty.INSTANCE) {
            objQ = new IndicatorDrawer(z, z2, glassToggleState);
            composer.updateRememberedValue(objQ);
        }
        j4.v_2.a(modifierSized, (SuspendFunction1) objQ, composer, 0);
        // Closes the node opened by startReusableNode; without it the composer's node nesting
        // would stay open.
        composer.end(true);
        return Unit.INSTANCE;
    }
}
