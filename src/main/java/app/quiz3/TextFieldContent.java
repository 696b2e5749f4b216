/*
 * Stores every argument of FamilyScreensKt.tileContent and repeats that call when invoked with a
 * composer, passing the stored values in their original order.
 */
package app.quiz3;

/**
 * The field names differ from the constructor's. textStyle holds the f0.s_2 requester, and
 * onValueChange holds the first W3.a_2.
 */
public final class TextFieldContent implements W3.e_2 {
    public final String label;
    public final f0.s_2 textStyle;
    public final W3.a_2 onValueChange;
    public final W3.a_2 onDone;
    public final W3.a_2 onFocus;
    public final W3.a_2 onClear;
    public final a0.p_2 contentModifier;
    public final float width;
    public final float height;
    public final boolean enabled;
    public final W3.c_2 onKeyEvent;
    public final W.e_2 trailing;
    public final int changed;
    public final int changedTwo;

    public TextFieldContent(String str, f0.s_2 requester, W3.a_2 function0, W3.a_2 function02, W3.a_2 function03, W3.a_2 function04, a0.p_2 modifier, float f, float f2, boolean z, W3.c_2 function1, W.e_2 content, int i, int i2) {
        this.label = str;
        this.textStyle = requester;
        this.onValueChange = function0;
        this.onDone = function02;
        this.onFocus = function03;
        this.onClear = function04;
        this.contentModifier = modifier;
        this.width = f;
        this.height = f2;
        this.enabled = z;
        this.onKeyEvent = function1;
        this.trailing = content;
        this.changed = i;
        this.changedTwo = i2;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The int passed as obj2 is read and dropped. The first flag word gets its lowest bit set
        // before O.b_2.I, so a stored changed of 6 is sent as O.b_2.I(7). The second word passes
        // through O.b_2.I as stored.
        int iI = O.b_2.I(this.changed | 1);
        int iI2 = O.b_2.I(this.changedTwo);
        FamilyScreensKt.tileContent(this.label, this.textStyle, this.onValueChange, this.onDone, this.onFocus, this.onClear, this.contentModifier, this.width, this.height, this.enabled, this.onKeyEvent, this.trailing, (O.s_2) obj, iI, iI2);
        return H3.n_2.a;
    }
}
