/*
 * Stand-in for Recomposer.State under its minified name: the two states the recomposer's
 * effect-job completion moves it to.
 */
package O;

public enum t0_2 {
    ShutDown,
    ShuttingDown
}
