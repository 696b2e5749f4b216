/*
 * Stand-in for Compose's Easing under its minified name. Animations jump to their targets in the
 * stand-in, so easings are carried but not evaluated.
 */
package m;

public interface r {
}
