/*
 * Stand-in for kotlin.text.Regex under an invented name: an X3.t_2 in its Regex form.
 */
package runtime;

public class RegexPattern extends X3.t_2 {
    public RegexPattern(String pattern) {
        super(pattern);
    }

    /** Regex.matchEntire, as the invented RegexMatch; null when the whole input does not match. */
    public final text.regex.RegexMatch match(CharSequence input) {
        java.util.regex.Matcher matcher = regex.toPattern().matcher(input);
        return matcher.matches() ? new text.regex.RegexMatch(matcher, input) : null;
    }
}
