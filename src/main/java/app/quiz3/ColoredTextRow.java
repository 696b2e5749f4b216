/*
 * Composes a small coloured badge holding one caption, which reads one of two string resources
 * depending on selected. The body is skipped when the call is not forced and the changed bits
 * report nothing new. Otherwise it builds a box node from a clipped, coloured modifier chain and
 * emits the caption as its only child.
 */
package app.quiz3;

import app.garden.funcs.SuspendFunction2;
import checks.Intrinsics;
import core.Unit;
import node.ComposeNode;
import node.ComposeNodes;
import node.NodeFactory;
import node.NodeSetter;
import runtime.ComposerKt;
import runtime.CompositionValues;
import app.drag.child.PolicyHelpers;
import app.support.ComposeRuntime;
import theme.ColorTokens;
import theme.TextStyles;
import app.ui.Alignments;
import ui.ComposedModifierHelper;
import ui.Modifier;
import modifiers.ModifierExtensions;
import app.background.TextComposable;

public final class ColoredTextRow implements SuspendFunction2 {
    /**
     * The colour passed into the modifier chain along with the default shape.
     */
    public final long color;
    /**
     * Chooses which of the two string resources the caption shows.
     */
    public final boolean selected;

    public ColoredTextRow(long color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        O.s_2 composer = (O.s_2) obj;
        int changed = ((Integer) obj2).intValue();
        // Skipped only when bit 0 is clear and the two low bits equal 2; any other value
        // recomposes the badge.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
        } else {
            // Clipping to corners of radius 6 comes first in the chain, ahead of the call that
            // takes the colour.
            B.d_2 cornerShape = shape.Shapes.rounded(6);
            Modifier clipped = ModifierExtensions.clip(a0.m_2.a, cornerShape);
            B.d_2 backgroundShape = h0.p_2.a;
            Modifier padded = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.b(clipped, this.color, backgroundShape), 8, 2);
            x0.K_2 measurePolicy = layouts.BoxKt.boxMeasurePolicy(Alignments.boxAlignment, false);
            long keyHash = composer.compoundKeyHash;
            // Folds the compound key into an int by XOR-ing its halves. It is written to the node
            // only when inserting or when it differs from the remembered value.
            int hash = (int) (keyHash ^ (keyHash >>> 32));
            CompositionValues locals = composer.currentLocals();
            Modifier materialized = ComposedModifierHelper.materialize(composer, padded);
            ComposeNodes.COMPANION.getClass();
            NodeFactory nodeFactory = ComposeNode.CONSTRUCTOR;
            // Node setup must follow this order: start the node, create or reuse it, set the
            // policy, locals, key hash and modifier, then emit the child, and close with
            // endGroup(true).
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerKt.setNodeValue(composer, ComposeNode.SET_MEASURE_POLICY, measurePolicy);
            ComposerKt.setNodeValue(composer, ComposeNode.SET_LOCALS, locals);
            NodeSetter nodeSetter = ComposeNode.SET_KEY_HASH;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash))) {
                ComposeRuntime.updateKeyHash(hash, composer, hash, nodeSetter);
            }
            ComposerKt.setNodeValue(composer, ComposeNode.SET_MODIFIER, materialized);
            // The caption's colour and weight are fixed; only the string resource changes with
            // selected.
            TextComposable.text(PolicyHelpers.getString(this.selected ? 2131493666 : 2131493667, composer), null, K0.P_2.a(TextStyles.captionStyle, ColorTokens.highlight, 0L, O0.x_2.m, 0L, null, 0, 0L, 16777210), null, 0, false, 0, 0, composer, 0, 1018);
            composer.endGroup(true);
        }
        return Unit.INSTANCE;
    }
}
