/*
 * Stand-in for two classes that share one minified name: kotlin.jvm.internal.Ref.ObjectRef
 * (new t_2(), element j) and kotlin.text.Regex (new t_2(pattern), handing on to a real Regex).
 */
package X3;

import kotlin.text.Regex;

public class t_2 implements java.io.Serializable {
    /** ObjectRef.element */
    public Object j;
    /** The real Regex, for the Regex form. */
    public final Regex regex;

    public t_2() {
        this.regex = null;
    }

    public t_2(String pattern) {
        this.regex = new Regex(pattern);
    }

    /** Regex.matches */
    public final boolean b(CharSequence input) {
        return regex.matches(input);
    }

    /** Regex.findAll(input) */
    public static kotlin.sequences.Sequence c(t_2 regex, CharSequence input) {
        return Regex.findAll$default(regex.regex, input, 0, 2, null);
    }

    @Override
    public String toString() {
        return regex != null ? regex.toString() : String.valueOf(j);
    }
}
