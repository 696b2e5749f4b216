/*
 * Stand-in for a minified class of lazy layout functions: LazyLayoutPinnableItem shows its content
 * as it is (the stand-in keeps every item composed, so pinning changes nothing).
 */
package y;

public final class y_2 {
    /** LazyLayoutPinnableItem(key, index, pinnedItemList, content) */
    public static void b(Object key, int index, C_2 pinnedItems, W.e_2 content, O.Composer composer, int changed) {
        content.f(composer, Integer.valueOf(0));
    }
}
