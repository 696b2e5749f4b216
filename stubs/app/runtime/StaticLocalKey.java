/*
 * Stand-in for Compose's StaticProvidableCompositionLocal under the name the home screen's default
 * factories use (O.B_2 is one).
 */
package app.runtime;

public interface StaticLocalKey extends LocalKey {
}
