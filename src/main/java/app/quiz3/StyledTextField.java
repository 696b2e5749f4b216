/*
 * Captures every argument of a ClockPanelKt.renderInputField call so that the call can be repeated. Each
 * invoke with a composer calls renderInputField again with the same text, click callback, width, focus
 * requester, enabled, read-only, single-line and error flags, text style and value-change
 * callback, so the result depends only on what was captured.
 */
package app.quiz3;

import H3.Unit;
import K0.P_2;
import O.b_2;
import O.s_2;
import W3.Function2;

public final class StyledTextField implements Function2 {
    public final String text;
    public final W3.a_2 onClick;
    public final float width;
    public final f0.s_2 focusRequester;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final P_2 textStyle;
    public final boolean isError;
    public final W3.c_2 onValueChange;
    public final int changed;
    public final int defaults;

    public StyledTextField(String text, W3.a_2 onClick, float width, f0.s_2 focusRequester, boolean enabled, boolean readOnly, boolean singleLine, P_2 textStyle, boolean isError, W3.c_2 onValueChange, int changed, int defaults) {
        this.text = text;
        this.onClick = onClick;
        this.width = width;
        this.focusRequester = focusRequester;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.textStyle = textStyle;
        this.isError = isError;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Integer) obj2).intValue();
        // The stored changed value has its lowest bit forced on before it passes through b_2.I,
        // while defaults is forwarded unchanged.
        int flags = b_2.I(this.changed | 1);
        ClockPanelKt.renderInputField(this.text, this.onClick, this.width, this.focusRequester, this.enabled, this.readOnly, this.singleLine, this.textStyle, this.isError, this.onValueChange, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
