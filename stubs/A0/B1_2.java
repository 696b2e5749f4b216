/*
 * Stand-in for Compose's WindowInfo under its minified name (LocalWindowInfo's value); A0.Z0_2 is
 * its implementation.
 */
package A0;

public interface B1_2 {
}
