/*
 * Stand-in for Guava's ImmutableList holder under its minified name: j is the empty list.
 */
package p3;

public abstract class G_2 extends E_2 {
    public static final E_2 j = Y_2.m;

    /** copyOf */
    public static G_2 j(java.util.Collection items) {
        return items instanceof G_2 ? (G_2) items : new Y_2(items.toArray());
    }
}
