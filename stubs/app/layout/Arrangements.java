/*
 * Stand-in for Arrangement under the name some files use (see u.h_2).
 */
package app.layout;

public final class Arrangements {
    public static final u.G_2 DEFAULT_VERTICAL = u.h_2.c;
    public static final u.G_2 top = u.h_2.c;
    public static final u.G_2 start = u.h_2.a;
}
