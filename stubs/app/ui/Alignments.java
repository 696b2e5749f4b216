/*
 * Stand-in for Alignment constants under the name some files use (see a0.c_2).
 */
package app.ui;

public final class Alignments {
    public static final a0.h_2 BOX_ALIGNMENT = a0.c_2.i;
    public static final a0.h_2 TOP_START = a0.c_2.i;
    public static final a0.h_2 boxAlignment = a0.c_2.i;
    public static final a0.h_2 panelAlignment = a0.c_2.m;
    public static final a0.f_2 COLUMN_ALIGNMENT = a0.c_2.u;
    public static final a0.f_2 START = a0.c_2.u;
    public static final a0.f_2 columnAlignment = a0.c_2.u;
}
