/*
 * The parts of the home a parent has hidden, as names in a set: "names" hides the labels under
 * the tiles. Empty (all shown) until a setting fills it.
 */
package c3;

public final class a_2 {
    public static final O.a0_2 b = O.b_2.x(java.util.Collections.emptySet());

    private a_2() {
    }
}
