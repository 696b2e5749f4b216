/*
 * Stand-in for a minified holder of the launcher's text colours: c the dimmed secondary text
 * (white at 60 percent, as the search bar's "no results" line) and l the text cursor (white).
 */
package j3;

public final class f_2 {
    public static final long c = h0.t_2.c(0.6F, h0.t_2.c);
    public static final long l = h0.t_2.c;
}
