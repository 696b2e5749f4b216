/*
 * Stand-in for Compose's LazyListIntervalContent under its minified name (a lazy list's items as
 * its DSL built them).
 */
package w;

public class f_2 {
}
