/*
 * Stand-in for Compose's LazyListItemProvider implementation under its minified name, made from
 * the list state, its content, the item scope and the key/index map.
 */
package w;

public final class h_2 {
    public h_2(r state, f_2 content, b_2 scope, C2.G_2 keyIndexMap) {
    }
}
