/*
 * Stand-in for Composer.Empty (the value of a slot never filled) under the name some files import.
 */
package runtime;

public final class ComposerEmpty {
    public static final O.V_2 EMPTY = O.n_2.a;
    public static final O.V_2 Empty = O.n_2.a;
    public static final O.V_2 INSTANCE = O.n_2.a;
}
