/*
 * Stand-in for Compose's LazyItemScope implementation under its minified name (the scope of a lazy
 * list's items).
 */
package w;

public class b_2 {
}
