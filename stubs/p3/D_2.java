/*
 * Stand-in for guava's ImmutableList.Builder under its minified name: f builds.
 */
package p3;

import java.util.ArrayList;

public final class D_2 {
    private final ArrayList<Object> items = new ArrayList<>();

    public Y_2 f() {
        return new Y_2(items.toArray());
    }
}
