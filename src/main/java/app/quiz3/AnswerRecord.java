/*
 * Holds the arguments of one of three composable calls and repeats that call when invoked. mode is
 * fixed by whichever constructor was used, and it picks Keypad (0), DurationPicker (1) or
 * showInfoSection (2). The five Object slots hold different types depending on mode, so f casts
 * each slot back to what its constructor stored. Every path returns H3.n_2.a.
 */
package app.quiz3;

public final class AnswerRecord implements W3.e_2 {
    public final int mode;
    public final int changedFlags;
    /**
     * arg0 to arg4 hold functions, a requester, strings or a modifier, depending on mode. Casting
     * a slot to a type it does not hold throws ClassCastException.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final int changedFlagsOld;

    /**
     * In the mode 1 constructor, the first int goes to changedFlags, which DurationPicker receives
     * as its first argument. i2 becomes changedFlagsOld.
     */
    public AnswerRecord(int i, W3.c_2 function1, W3.a_2 function0, f0.s_2 requester, W3.c_2 function12, W3.a_2 function02, int i2) {
        this.mode = 1;
        this.changedFlags = i;
        this.arg0 = function1;
        this.arg1 = function0;
        this.arg2 = requester;
        this.arg3 = function12;
        this.arg4 = function02;
        this.changedFlagsOld = i2;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                f0.s_2 requester = (f0.s_2) this.arg2;
                String str = (String) this.arg3;
                O.s_2 composer = (O.s_2) obj;
                ((Number) obj2).intValue();
                W3.a_2 function0 = (W3.a_2) this.arg4;
                W3.c_2 function1 = (W3.c_2) this.arg0;
                W3.a_2 function02 = (W3.a_2) this.arg1;
                ClockPanelKt.Keypad(function1, function02, requester, str, null, function0, composer, O.b_2.I(this.changedFlags | 1));
                break;
            }
            case 1: {
                f0.s_2 requester2 = (f0.s_2) this.arg2;
                O.s_2 composer2 = (O.s_2) obj;
                ((Number) obj2).intValue();
                // Here changedFlagsOld, not changedFlags, gets its lowest bit set before O.b_2.I.
                // In mode 1, changedFlags carries DurationPicker's first argument.
                int iI = O.b_2.I(this.changedFlagsOld | 1);
                W3.c_2 function12 = (W3.c_2) this.arg3;
                W3.a_2 function03 = (W3.a_2) this.arg4;
                ClockPanelKt.DurationPicker(this.changedFlags, (W3.c_2) this.arg0, (W3.a_2) this.arg1, requester2, function12, function03, composer2, iI);
                break;
            }
            default: {
                O.s_2 composer3 = (O.s_2) obj;
                ((Number) obj2).intValue();
                // The casts follow the mode 2 constructor: the first string is in arg3, the next
                // three are in arg0, arg1 and arg4, and the modifier is in arg2.
                ComponentsKt.showInfoSection((String) this.arg3, (String) this.arg0, (String) this.arg1, (String) this.arg4, (a0.p_2) this.arg2, composer3, O.b_2.I(this.changedFlags | 1), this.changedFlagsOld);
                break;
            }
        }
        return H3.n_2.a;
    }

    /**
     * In mode 0, str sits in arg3, and the trailing ints become changedFlags and changedFlagsOld.
     */
    public AnswerRecord(W3.c_2 function1, W3.a_2 function0, f0.s_2 requester, String str, W3.a_2 function02, int i, int i2) {
        this.mode = 0;
        this.arg0 = function1;
        this.arg1 = function0;
        this.arg2 = requester;
        this.arg3 = str;
        this.arg4 = function02;
        this.changedFlags = i;
        this.changedFlagsOld = i2;
    }

    public AnswerRecord(String str, String str2, String str3, String str4, a0.p_2 modifier, int i, int i2) {
        this.mode = 2;
        this.arg3 = str;
        this.arg0 = str2;
        this.arg1 = str3;
        this.arg4 = str4;
        this.arg2 = modifier;
        this.changedFlags = i;
        this.changedFlagsOld = i2;
    }
}
