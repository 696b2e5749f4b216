/*
 * Stand-in for Guava's RegularImmutableList under its minified name: m is the empty list.
 */
package p3;

public final class Y_2 extends G_2 {
    public static final Y_2 m = new Y_2(new Object[0]);
    private final Object[] items;

    public Y_2(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
