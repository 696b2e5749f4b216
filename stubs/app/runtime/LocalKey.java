/*
 * Stand-in for Compose's CompositionLocal under the name the home screen's default factories use
 * (O.B_2 is one).
 */
package app.runtime;

public interface LocalKey {
}
