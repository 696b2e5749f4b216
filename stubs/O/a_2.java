/*
 * Stand-in for the Compose slot-table anchor (androidx.compose.runtime.Anchor) under its minified
 * name: a mark on one group of a slot table; a is the group index it marks.
 */
package O;

public class a_2 {
    public int a;
}
