/*
 * Stand-in for Composer.Empty under another name the home popup uses (see ComposerEmpty).
 */
package app.runtime;

public final class ComposerConstants {
    public static final O.V_2 empty = O.n_2.a;
}
