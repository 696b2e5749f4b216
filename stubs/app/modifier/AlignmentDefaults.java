/*
 * Stand-in for Alignment constants under the name some files use (see a0.c_2).
 */
package app.modifier;

public final class AlignmentDefaults {
    public static final a0.h_2 centerAlignment = a0.c_2.m;
    public static final a0.f_2 columnAlignment = a0.c_2.u;
    public static final a0.f_2 startAlignment = a0.c_2.u;
    public static final AlignmentHolder rowAlignment = new AlignmentHolder(a0.c_2.s.gravity);
}
