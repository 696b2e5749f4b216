/*
 * Stand-in for Compose's LazyListItemProvider implementation under its minified name: the list
 * state, its content, the item scope and the key/index map.
 */
package w;

public final class h_2 {
    public final r state;
    public final f_2 content;
    public final b_2 scope;
    public final C2.G_2 keyIndexMap;

    public h_2(r state, f_2 content, b_2 scope, C2.G_2 keyIndexMap) {
        this.state = state;
        this.content = content;
        this.scope = scope;
        this.keyIndexMap = keyIndexMap;
    }
}
