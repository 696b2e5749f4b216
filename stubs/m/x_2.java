/*
 * Stand-in for Compose's AnimationSpec (FiniteAnimationSpec) under its minified name.
 */
package m;

public interface x_2 {
}
