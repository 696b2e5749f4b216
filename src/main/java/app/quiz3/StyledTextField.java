/*
 * Captures every argument of a SessionKt.showSession call so that the call can be repeated. Each
 * invoke with a composer calls showSession again with the same text, click callback, width, focus
 * requester, enabled, read-only, single-line and error flags, text style and value-change
 * callback, so the result depends only on what was captured.
 */
package app.quiz3;

import H3.Unit;
import K0.P_2;
import O.b_2;
import O.s_2;
import W3.Function0;
import W3.Function1;
import W3.Function2;
import f0.FocusRequester;

public final class StyledTextField implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final float width;
    public final FocusRequester focusRequester;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final P_2 textStyle;
    public final boolean isError;
    public final Function1 onValueChange;
    public final int changed;
    public final int defaults;

    public StyledTextField(String text, Function0 onClick, float width, FocusRequester focusRequester, boolean enabled, boolean readOnly, boolean singleLine, P_2 textStyle, boolean isError, Function1 onValueChange, int changed, int defaults) {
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
        SessionKt.showSession(this.text, this.onClick, this.width, this.focusRequester, this.enabled, this.readOnly, this.singleLine, this.textStyle, this.isError, this.onValueChange, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
