/*
 * Stand-in for Arrangement constants under the name some files use (see u.h_2).
 */
package app.layout;

public final class AlignmentConstants {
    public static final u.G_2 columnArrangement = u.h_2.c;
    public static final u.G_2 rowArrangement = u.h_2.a;

    /** Arrangement.spacedBy(space) */
    public static u.G_2 alignmentOf(float space) {
        return u.h_2.g(space);
    }
}
