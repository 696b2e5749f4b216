/*
 * Stand-in for kotlin.text.Regex under an invented name: an X3.t_2 in its Regex form.
 */
package X3;

public class Regex extends t_2 {
    public Regex(String pattern) {
        super(pattern);
    }
}
