/*
 * A page's primary action (FeedbackPageLambda's submit): a labelled button, drawn as the primary one
 * while highlighted; a disabled one does nothing. The width is the button's (0: the default),
 * focusRequester, when given, lets the page move focus to it.
 */
package app.quiz3;

public final class ComposablesKt {
    private ComposablesKt() {
    }

    public static void rainbowPrimaryAction(String text, W3.a_2 onClick, boolean enabled, boolean highlighted, a0.p_2 modifier,
            f0.s_2 focusRequester, float width, K0.P_2 textStyle, O.s_2 composer, int changed, int defaults) {
        ComponentsKt.LabelButton(text, onClick, highlighted, enabled, focusRequester, null, width, textStyle, composer, 0, 0);
    }
}
