/*
 * Stand-in for Compose's LazyListState prefetch holder under its minified name: a is its prefetch
 * strategy.
 */
package x;

public class t_2 {
    public final w.a_2 a = new w.a_2();
}
