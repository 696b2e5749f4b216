/*
 * Stand-in for LazyLayoutPinnedItemList under its minified name: the stand-in has no lazy layout
 * that could drop an item, so nothing needs pinning and the list stays empty.
 */
package y;

public class C_2 {
}
