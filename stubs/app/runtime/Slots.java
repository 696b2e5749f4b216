/*
 * Stand-in for Composer.Empty under the name the date card uses (see ComposerEmpty).
 */
package app.runtime;

public final class Slots {
    public static final O.V_2 EMPTY = O.n_2.a;

    private Slots() {
    }
}
