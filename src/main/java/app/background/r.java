package app.background;

import C.m0_2;
import C.n0_2;

public abstract class r {
    public static final int a;

    static {
        a = 0;
        float size = 40;
        O0.s_2.b(size, size);
    }

    /**
     * Text field for a plain string; edits are reported through {@code onTextChange}.
     */
    public static final void a(String text, W3.c_2 onTextChange, a0.p_2 modifier, boolean enabled, K0.P_2 style, n0_2 options, m0_2 actions, boolean singleLine,
            int maxLines, int minLines, I1.e_2 transformation, W3.c_2 onLayout, app.graphics.T_2 brush, W.e_2 decoration, O.s_2 composer, int changed) {
        composer.d0(2026950908);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onTextChange) ? 32 : 16;
        }
        int dirtyFlags = ((changed & 0x180) == 0 ? dirty | (composer.g(modifier) ? 256 : 128) : dirty) | 0x6c00;
        if ((changed & 0x30000) == 0) {
            dirtyFlags |= composer.g(style) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirtyFlags |= composer.g(options) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirtyFlags |= composer.g(actions) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirtyFlags |= composer.h(singleLine) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirtyFlags |= 0x10000000;
        }
        I1.e_2 transformationToUse;
        W3.c_2 onLayoutToUse;
        if (composer.T(dirtyFlags & 1, (0x12492493 & dirtyFlags) != 306783378)) {
            composer.Y();
            O.V_2 empty = O.n_2.a;
            int dirtyMasked;
            if ((changed & 1) != 0 && !composer.C()) {
                composer.W();
                transformationToUse = transformation;
                onLayoutToUse = onLayout;
                dirtyMasked = dirtyFlags & 0x8fffffff;
            } else {
                maxLines = singleLine ? 1 : Integer.MAX_VALUE;
                dirtyMasked = dirtyFlags & 0x8fffffff;
                Object onLayoutDefault = composer.Q();
                if (onLayoutDefault == empty) {
                    onLayoutDefault = new A3.o_2(13);
                    composer.m0(onLayoutDefault);
                }
                onLayoutToUse = (W3.c_2) onLayoutDefault;
                transformationToUse = P0.z_2.a;
                enabled = true;
                minLines = 1;
            }
            composer.r();
            Object stateHolder = composer.Q();
            if (stateHolder == empty) {
                stateHolder = O.b_2.x(new P0.t_2(0L, text, 6));
                composer.m0(stateHolder);
            }
            O.Q0_2 valueState = (O.a0_2) stateHolder;
            P0.t_2 current = (P0.t_2) valueState.getValue();
            long selection = current.b;
            K0.O_2 composition = current.c;
            K0.g_2 annotated = new K0.g_2(text);
            P0.t_2 fieldValue = new P0.t_2(annotated, selection, composition);
            boolean changedValue = composer.g(fieldValue);
            Object syncEffect = composer.Q();
            if (changedValue || syncEffect == empty) {
                syncEffect = new DispatchFunction0(fieldValue, 0, valueState);
                composer.m0(syncEffect);
            }
            O.b_2.k((W3.a_2) syncEffect, composer);
            int textChanged = (dirtyMasked & 0xe) == 4 ? 1 : 0;
            Object lastText = composer.Q();
            if (textChanged != 0 || lastText == empty) {
                lastText = O.b_2.x(text);
                composer.m0(lastText);
            }
            O.a0_2 lastTextState = (O.a0_2) lastText;
            Object defaultOptions = P0.j_2.g;
            int optionValue = options.a;
            P0.i_2 boxedOption = new P0.i_2(optionValue);
            if (optionValue == -1) {
                boxedOption = null;
            }
            int resolvedOption = boxedOption != null ? boxedOption.a : 1;
            R0.b_2 fallback = R0.b_2.k;
            P0.j_2 inputOptions = new P0.j_2(singleLine, 0, true, 1, resolvedOption, fallback);
            boolean multiLine = !singleLine;
            int effectiveMinLines = singleLine ? 1 : minLines;
            int effectiveMaxLines = singleLine ? 1 : maxLines;
            boolean callbackChanged = (dirtyMasked & 0x70) == 32 | composer.g(lastTextState);
            Object onValueChange = composer.Q();
            if (callbackChanged || onValueChange == empty) {
                onValueChange = new StringTextFieldValueChange((Object) onTextChange, (Object) valueState, (Object) lastTextState, 0);
                composer.m0(onValueChange);
            }
            k0_2.d(fieldValue, (W3.c_2) onValueChange, modifier, style, transformationToUse, onLayoutToUse, brush, multiLine, effectiveMaxLines, effectiveMinLines, inputOptions, actions, enabled, decoration, composer,
                    dirtyMasked & 0x380 | dirtyMasked >> 6 & 0x1c00 | 0xdb6000, dirtyMasked & 0xe000 | (dirtyMasked >> 15 & 0x380 | dirtyMasked & 0x1c00) | 0x30000);
        } else {
            composer.W();
            transformationToUse = transformation;
            onLayoutToUse = onLayout;
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new StringTextFieldRestart(text, onTextChange, modifier, enabled, style, options, actions, singleLine, maxLines, minLines, transformationToUse, onLayoutToUse, brush, decoration, changed);
        }
    }
}
