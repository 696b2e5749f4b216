/*
 * Stand-in for kotlin.Result's helpers under an invented name: those of kbridge.Results
 * (a failure is an H3.i_2). The project's small result types (OkResult, ValidResult ...)
 * also extend it as their common base.
 */
package app.results;

public class ResultUtils extends kbridge.Results {
    protected ResultUtils() {
    }
}
