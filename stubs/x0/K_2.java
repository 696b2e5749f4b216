/*
 * Stand-in for Compose's MeasurePolicy under its minified name. The stand-in lays nothing out
 * itself: a node with a policy that is not a Row or Column becomes a FrameLayout.
 */
package x0;

public interface K_2 {
}
