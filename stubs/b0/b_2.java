/*
 * Stand-in for an easing object under its minified name (the tile jiggle's easing).
 */
package b0;

public class b_2 implements m.r {
}
