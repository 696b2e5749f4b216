/*
 * Stand-in for Compose's Arrangement under the name the quiz's flow rows use (see u.h_2):
 * defaultArrangement is Arrangement.Start, spacedBy and spacedBy with an alignment.
 */
package flow;

public final class Arrangements {
    public static final ArrangementSpec defaultArrangement = new ArrangementSpec(0, android.view.Gravity.START, android.view.Gravity.TOP);

    private Arrangements() {
    }

    public static u.G_2 spacedBy(float space) {
        return u.h_2.g(space);
    }

    public static u.G_2 spacedByAligned(float space, a0.f_2 alignment) {
        return u.h_2.h(space, alignment);
    }
}
