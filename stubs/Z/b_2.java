/*
 * Stand-in for a Compose runtime pair of a node and the slot-table group it stands in
 * (androidx.compose.runtime internals) under its minified name: a is the group.
 */
package Z;

public class b_2 {
    public final Integer a;

    public b_2(Object node, Integer group) {
        this.a = group;
    }
}
