/*
 * Stand-in for kotlin.Result under an invented name: an H3.j_2 box; exceptionOrNull (also a) of
 * a raw result value.
 */
package H3;

public class Result extends j_2 {
    public Result(Object value) {
        super(value);
    }

    public static Throwable exceptionOrNull(Object value) {
        return j_2.a(value);
    }
}
