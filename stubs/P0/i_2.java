/*
 * Stand-in for Compose's ImeAction (boxed) under its minified name: a is the action code
 * (-1 unspecified, 1 default, 2 none, 3 go, 4 search, 5 send, 6 previous, 7 next, 8 done).
 */
package P0;

public final class i_2 {
    public final int a;

    public i_2(int action) {
        this.a = action;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof i_2 && ((i_2) o).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
