/*
 * Stand-in for kotlin.text.Regex under an invented name: an X3.t_2 in its Regex form.
 */
package runtime;

public class RegexPattern extends X3.t_2 {
    public RegexPattern(String pattern) {
        super(pattern);
    }
}
