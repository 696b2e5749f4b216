/*
 * Stand-in for PointerEvent under its minified name (an event with no changes).
 */
package t0;

public class k_2 {
}
