/*
 * Stand-in for kotlin.text.MatchResult under an invented name: an f4.e_2; groups() is groupValues.
 */
package text.regex;

public class RegexMatch extends f4.e_2 {
    public RegexMatch(java.util.regex.Matcher matcher, CharSequence input) {
        super(matcher, input);
    }

    /** groupValues */
    public java.util.List groups() {
        return new app.util.ListConstants.StringList(groupValues());
    }
}
