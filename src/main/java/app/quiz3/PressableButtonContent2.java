/*
 * Draws the content of a pressable button: a rounded box whose fill color follows the enabled,
 * pressed, highlighted and selected flags, padded horizontally and holding one line of text. The
 * eight constructor values are captured once and read on every invoke. The pressed state comes
 * from the state object passed in each call, so the same instance redraws correctly as the press
 * changes. invoke computes the background, builds the modifier chain, emits one box node through
 * the composer, emits the text inside it and then closes the node.
 */
package app.quiz3;

import app.backdrop.GlassToggleState;
import app.background.TextComposable;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerKt;
import app.compose.runtime.CompositionLocalMap;
import app.compose.ui.ComposedModifierHelper;
import app.compose.ui.Modifier;
import app.support.ComposeRuntime;
import app.garden.core.Unit;
import app.garden.funcs.SuspendFunction4;
import app.garden.lang.Intrinsics;
import app.graphics.Brushes;
import app.theme.ColorTokens;
import app.theme.TextStyles;

public final class PressableButtonContent2 implements SuspendFunction4 {
    public final boolean enabled;
    public final boolean highlighted;
    public final boolean selected;
    public final Modifier modifier;
    public final boolean compact;
    public final float height;
    public final String text;
    public final K0.P_2 textStyle;

    public PressableButtonContent2(boolean enabled, boolean highlighted, boolean selected, Modifier modifier, boolean compact, float height, String text, K0.P_2 textStyle) {
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.selected = selected;
        this.modifier = modifier;
        this.compact = compact;
        this.height = height;
        this.text = text;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        u.o_2 pressableScope = (u.o_2) obj;
        GlassToggleState glassToggleState = (GlassToggleState) obj2;
        Composer composer = (Composer) obj3;
        Integer changedFlags = (Integer) obj4;
        Intrinsics.checkNotNullParameter("$this$Pressable", pressableScope);
        Intrinsics.checkNotNullParameter("state", glassToggleState);
        boolean isEnabled = this.enabled;
        boolean isHighlighted = this.highlighted;
        // Background priority is disabled, then pressed, then highlighted, then selected, with the
        // idle color when none apply; e.g. enabled, not pressed, highlighted and selected gives
        // the highlighted color.
        long background = ColorTokens.buttonIdle;
        if (!isEnabled) {
            // Disabled is checked before the pressed state, so a disabled button never shows the
            // pressed fill, only the idle color at 0.55 alpha.
            background = Brushes.withAlpha(0.55f, ColorTokens.buttonIdle);
        } else if (glassToggleState.isPressed()) {
            background = ColorTokens.buttonPressed;
        } else if (isHighlighted) {
            background = ColorTokens.buttonHighlighted;
        } else if (this.selected) {
            background = ColorTokens.buttonSelected;
        }
        boolean isCompact = this.compact;
        // The size argument is 40 when compact and the height field otherwise, so compact ignores
        // height; the rounded shape of 13 and the background color are then applied in that order.
        Modifier styled = androidx.compose.foundation.a_2.b(P.L_2.N(androidx.compose.foundation.layout.d_2.d(this.modifier, isCompact ? 40 : this.height), shape.Shapes.rounded(13)), background, h0.p_2.a);
        // Horizontal padding is 16, or 14 in compact mode.
        float horizontalPadding = 16;
        if (isCompact) {
            horizontalPadding = 14;
        }
        // The vertical value is 0, so only the horizontal padding separates the text from the box
        // edges.
        Modifier padded = androidx.compose.foundation.layout.a_2.h(styled, horizontalPadding, 0.0f, 2);
        x0.K_2 boxMeasurePolicy = layouts.BoxKt.boxMeasurePolicy(a0.c_2.i, false);
        long compoundKey = composer.compoundKeyHash;
        // Folds the 64-bit compound key into an int by XORing its high and low halves; e.g. a key
        // with high half 1 and low half 2 gives 1 ^ 2 = 3.
        int keyHash = (int) (compoundKey ^ (compoundKey >>> 32));
        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
        // Materialized before the node is emitted, so the node receives the resolved modifier
        // rather than the raw chain.
        Modifier materialized = ComposedModifierHelper.materialize(composer, padded);
        // Emit the box layout node and apply its properties.
        node.ComposeNodes.companion.getClass();
        z0.i_2 factory = z0.j_2.b;
        composer.startReusableNode();
        // On first composition a new node is created; on recomposition the existing node is
        // reused.
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        ComposerKt.updateNode(composer, z0.j_2.f, boxMeasurePolicy);
        ComposerKt.updateNode(composer, z0.j_2.e, localMap);
        z0.h_2 nodeSetter = z0.j_2.g;
        // The key hash is written only when inserting or when the remembered value differs, which
        // avoids updating the node on every recomposition.
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
            ComposeRuntime.applyCompositeKeyHash(keyHash, composer, keyHash, nodeSetter);
        }
        ComposerKt.updateNode(composer, z0.j_2.d, materialized);
        // Compact buttons use the label style instead of textStyle. Text color is the disabled
        // color when not enabled, the on-accent color when pressed or highlighted, and primary
        // otherwise, so selected alone changes the background but keeps primary text.
        K0.P_2 style = K0.P_2.a(isCompact ? TextStyles.label : this.textStyle, !isEnabled ? ColorTokens.textDisabled : (glassToggleState.isPressed() || isHighlighted) ? ColorTokens.textOnAccent : ColorTokens.textPrimary, 0L, null, 0L, null, 3, 0L, 16744446);
        TextComposable.Text(this.text, null, style, null, 0, false, 0, 0, composer, 0, 1018);
        // Closes the node opened by startReusableNode; the text above must be emitted first so
        // that it becomes the box's child.
        composer.end(true);
        return Unit.INSTANCE;
    }
}
