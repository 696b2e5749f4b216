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

    public t_2(String pattern, kotlin.text.RegexOption option) {
        this.regex = new Regex(pattern, option);
    }

    /** Regex.find(input) */
    public final f4.e_2 b(CharSequence input) {
        java.util.regex.Matcher matcher = regex.toPattern().matcher(input);
        return f4.e_2.of(matcher, input, matcher.find());
    }

    /** Regex.findAll(input): each match of the real findAll, as f4.e_2 over its own matcher */
    public static T3.i_2 c(t_2 regex, CharSequence input) {
        return new T3.i_2(kotlin.sequences.SequencesKt.map(regex.regex.findAll(input, 0), match -> {
            java.util.regex.Matcher matcher = regex.regex.toPattern().matcher(input);
            return f4.e_2.of(matcher, input, matcher.find(match.getRange().getFirst()));
        }));
    }

    /** Regex.matchEntire */
    public final f4.e_2 d(CharSequence input) {
        java.util.regex.Matcher matcher = regex.toPattern().matcher(input);
        return f4.e_2.of(matcher, input, matcher.matches());
    }

    @Override
    public String toString() {
        return regex != null ? regex.toString() : String.valueOf(j);
    }
}
