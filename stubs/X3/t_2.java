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

    /** Regex.containsMatchIn */
    public final boolean a(CharSequence input) {
        return regex.containsMatchIn(input);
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

    /** Regex.matches */
    public final boolean e(CharSequence input) {
        return regex.matches(input);
    }

    /** Regex.matches, under its own name */
    public final boolean matches(CharSequence input) {
        return regex.matches(input);
    }

    /** Regex.replace(input, replacement) */
    public final String f(CharSequence input, String replacement) {
        return regex.replace(input, replacement);
    }

    /** Regex.replace(input, transform): the transform gets each match as a text.regex.e_2 */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final String g(CharSequence input, Object transform) {
        kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1) transform;
        return regex.replace(input, match -> {
            java.util.regex.Matcher matcher = regex.toPattern().matcher(input);
            matcher.find(match.getRange().getFirst());
            return (CharSequence) function.invoke(new text.regex.e_2(matcher, input));
        });
    }

    /** Regex.split(input) */
    public final java.util.List h(CharSequence input) {
        return regex.split(input, 0);
    }

    @Override
    public String toString() {
        return regex != null ? regex.toString() : String.valueOf(j);
    }
}
