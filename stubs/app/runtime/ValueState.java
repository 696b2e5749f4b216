/*
 * Stand-in for Compose's State under another name some home files use (O.Q0_2 is one).
 */
package app.runtime;

public interface ValueState<T> extends State<T> {
}
