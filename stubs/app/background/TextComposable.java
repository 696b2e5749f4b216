/*
 * Stand-in for Compose's Text under the invented name some screens import: every overload is the
 * Text stand-in C.k0_2, a TextView.
 */
package app.background;

public final class TextComposable {
    /** Text(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines) */
    public static void text(String text, a0.Modifier modifier, K0.P_2 style, Object onTextLayout, int overflow,
            boolean softWrap, int maxLines, int minLines, O.Composer composer, int changed, int defaults) {
        C.k0_2.b(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, composer, changed, defaults);
    }

    public static void Text(String text, a0.Modifier modifier, K0.P_2 style, Object onTextLayout, int overflow,
            boolean softWrap, int maxLines, int minLines, O.Composer composer, int changed, int defaults) {
        C.k0_2.b(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, composer, changed, defaults);
    }

    public static void drawText(String text, a0.Modifier modifier, K0.P_2 style, Object onTextLayout, int overflow,
            boolean softWrap, int maxLines, int minLines, O.Composer composer, int changed, int defaults) {
        C.k0_2.b(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, composer, changed, defaults);
    }

    public static void show(String text, a0.Modifier modifier, K0.P_2 style, Object onTextLayout, int overflow,
            boolean softWrap, int maxLines, int minLines, O.Composer composer, int changed, int defaults) {
        C.k0_2.b(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, composer, changed, defaults);
    }
}
