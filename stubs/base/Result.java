/*
 * Stand-in for kotlin.Result under an invented name: an H3.Result box; exceptionOrNull of a raw
 * result value.
 */
package base;

public class Result extends H3.Result {
    public Result(Object value) {
        super(value);
    }
}
