/*
 * Stand-in for a Compose runtime pair of a node and the slot-table group it stands in
 * (androidx.compose.runtime internals) under its minified name: b is the node, a the group.
 */
package Z;

public class b_2 {
    public final Object b;
    public final Integer a;

    public b_2(Object node, Integer group) {
        this.b = node;
        this.a = group;
    }
}
