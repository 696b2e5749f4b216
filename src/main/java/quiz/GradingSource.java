/*
 * Single grading source constant, LOCAL_OR_SERVER.
 */
package quiz;

public enum GradingSource {
    LOCAL_OR_SERVER
}
