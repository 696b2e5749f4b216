/*
 * Stand-in for kotlin.text.MatchResult under a second minified name: an f4.e_2.
 */
package text.regex;

public class e_2 extends f4.e_2 {
    public e_2(java.util.regex.Matcher matcher, CharSequence input) {
        super(matcher, input);
    }
}
