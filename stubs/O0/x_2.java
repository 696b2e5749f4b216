/*
 * Stand-in for Compose's FontWeight under its minified name: i is the weight (100..900).
 */
package O0;

public final class x_2 implements Comparable<x_2> {
    public static final x_2 j = new x_2(400);
    public static final x_2 k = new x_2(500);
    public static final x_2 l = new x_2(600);
    public static final x_2 m = new x_2(700);
    public static final x_2 o = new x_2(900);
    public static final x_2 p = new x_2(600);
    public static final x_2 q = new x_2(700);

    public final int i;

    /**
     * Compose's FontWeight rejects weights outside 1..1000, but this stub accepts any int.
     */
    public x_2(int weight) {
        this.i = weight;
    }

    /** compareTo */
    public int a(x_2 other) {
        return Integer.compare(i, other.i);
    }

    @Override
    public int compareTo(x_2 other) {
        return a(other);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof x_2 && ((x_2) o).i == i;
    }

    @Override
    public int hashCode() {
        return i;
    }
}
