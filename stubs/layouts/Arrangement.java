/*
 * Stand-in for Compose's Arrangement object under the name the PIN screens import (see u.h_2).
 */
package layouts;

public final class Arrangement {
    public static final u.G_2 Top = u.h_2.c;
    public static final u.G_2 Start = u.h_2.a;
    public static final u.G_2 Center = u.h_2.e;

    /** spacedBy(space) */
    public static u.G_2 spacedBy(float space) {
        return u.h_2.g(space);
    }
}
