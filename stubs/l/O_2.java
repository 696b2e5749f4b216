/*
 * Stand-in for ExitTransition under its minified name (content leaves at once); c is None.
 */
package l;

public class O_2 {
    public static final O_2 c = new O_2();

    /** plus */
    public O_2 a(O_2 other) {
        return this;
    }
}
