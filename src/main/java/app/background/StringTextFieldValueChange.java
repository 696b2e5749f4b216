/*
 * One-argument callbacks over three captured objects, chosen by kind. Kind 0 is the plain-string
 * text field's onValueChange (r.a): the new TextFieldValue replaces the one in valueState, and
 * onTextChange hears the text only when it differs from the last text it was given (lastText), so
 * a selection-only change is not reported.
 */
package app.background;

public final class StringTextFieldValueChange implements W3.c_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public StringTextFieldValueChange(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object a(Object arg) {
        switch (kind) {
            default: {
                W3.c_2 onTextChange = (W3.c_2) first;
                O.a0_2 valueState = (O.a0_2) second;
                O.a0_2 lastText = (O.a0_2) third;
                P0.t_2 value = (P0.t_2) arg;
                valueState.setValue(value);
                String text = value.a.j_3;
                boolean changed = !X3.j_2.a(lastText.getValue(), text);
                lastText.setValue(text);
                if (changed) {
                    onTextChange.a(text);
                }
                return H3.n_2.a;
            }
        }
    }
}
