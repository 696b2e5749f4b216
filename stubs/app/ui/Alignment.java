/*
 * Stand-in for Compose's Alignment companion under another name the date card uses (see
 * Alignments): boxAlign TopStart, columnAlign Start, rowAlign Top.
 */
package app.ui;

public final class Alignment {
    public static final a0.h_2 boxAlign = a0.c_2.i;
    public static final a0.f_2 columnAlign = a0.c_2.u;
    public static final a0.g_2 rowAlign = a0.c_2.r;

    private Alignment() {
    }
}
