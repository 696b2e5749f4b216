/*
 * Stand-in for Compose's State under another name the motion callbacks use (O.Q0_2 is one).
 */
package app.runtime;

public interface StateValue<T> extends State<T> {
}
