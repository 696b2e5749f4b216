/*
 * Stand-in for Compose's Alignment companion under the name the quiz's flow rows use (see
 * a0.c_2): centerHorizontally is Alignment.CenterHorizontally.
 */
package ui;

public final class Alignments {
    public static final a0.f_2 centerHorizontally = a0.c_2.v;

    private Alignments() {
    }
}
