/*
 * Stand-in for Compose's BasicText under the minified name the text code uses: each overload is
 * the same Text stand-in (C.k0_2), a TextView.
 */
package app.background;

import java.util.Map;

public final class k0_2 {
    /** BasicText(text: String, ...) */
    public static void b(String text, a0.p_2 modifier, K0.P_2 style, W3.c_2 onTextLayout, int overflow, boolean softWrap,
            int maxLines, int minLines, O.s_2 composer, int changed, int defaults) {
        C.k0_2.b(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, composer, changed, defaults);
    }

    /** BasicText(text: AnnotatedString, ..., inlineContent) */
    public static void a(K0.g_2 text, a0.p_2 modifier, K0.P_2 style, int overflow, boolean softWrap, int maxLines,
            int minLines, Map inlineContent, O.s_2 composer, int changed, int defaults) {
        C.k0_2.a(text, modifier, style, overflow, softWrap, maxLines, minLines, inlineContent, composer, changed, defaults);
    }

    /** BasicText(text: AnnotatedString, ..., fontFamilyResolver, onTextLayout) */
    public static void f(a0.p_2 modifier, K0.g_2 text, boolean softWrap, K0.P_2 style, int overflow, int maxLines,
            O0.i_2 resolver, W3.c_2 onTextLayout, O.s_2 composer, int changed, int defaults) {
        C.k0_2.a(text, modifier, style, overflow, softWrap, maxLines, 1, null, composer, changed, defaults);
    }

    /**
     * BasicTextField(value: TextFieldValue, onValueChange, modifier, textStyle, visualTransformation,
     * onTextLayout, cursorBrush, softWrap, maxLines, minLines, imeOptions, keyboardActions, enabled,
     * decorationBox): the string field stand-in (C.r, an EditText); each text the user types goes out
     * as a TextFieldValue with the cursor at its end.
     */
    public static void d(P0.t_2 value, W3.c_2 onValueChange, a0.p_2 modifier, K0.P_2 style, I1.e_2 transformation,
            W3.c_2 onTextLayout, app.graphics.T_2 cursorBrush, boolean softWrap, int maxLines, int minLines,
            P0.j_2 imeOptions, C.m0_2 actions, boolean enabled, W.e_2 decoration, O.s_2 composer, int changed, int changed1) {
        W3.c_2 onText = t -> onValueChange.a(new P0.t_2(K0.F_2.b(((String) t).length(), ((String) t).length()), (String) t, 0));
        C.r.a(value.a.j_3, onText, modifier, enabled, style, null, actions, imeOptions.a, maxLines, minLines, transformation,
                onTextLayout, cursorBrush, decoration, composer, 1);
    }
}
