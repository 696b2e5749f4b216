/*
 * Stand-in for Compose's DynamicProvidableCompositionLocal under the name the home screen's
 * default factories use (O.B_2 is one).
 */
package app.runtime;

public interface DynamicLocalKey extends LocalKey {
}
