/*
 * Three route modes, declared in the order NONE, LOCAL, HOSTED.
 */
package app.policy;

public enum RouteMode {
    NONE,
    LOCAL,
    HOSTED
}
