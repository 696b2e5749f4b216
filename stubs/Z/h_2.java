/*
 * Stand-in for a Compose tooling slot-table location (a group index and, when the match was a
 * slot rather than the group's node, the slot index within that group) under its minified name:
 * a is the group, b the slot index or null.
 */
package Z;

public class h_2 {
    public final int a;
    public final Integer b;

    public h_2(int group, Integer slot) {
        this.a = group;
        this.b = slot;
    }
}
