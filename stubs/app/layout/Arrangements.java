/*
 * Stand-in for Arrangement under the name some files use (see u.h_2).
 */
package app.layout;

public final class Arrangements {
    public static final u.G_2 DEFAULT_VERTICAL = u.h_2.c;
    public static final u.G_2 top = u.h_2.c;
    public static final u.G_2 start = u.h_2.a;

    private Arrangements() {
    }

    public static u.G_2 spacedBy(float space) {
        return u.h_2.g(space);
    }

    public static u.G_2 spaced(float space) {
        return u.h_2.g(space);
    }
}
