/*
 * Stand-in for Composer.Companion under its minified name: a is Composer.Empty, the value of a slot
 * that was never filled.
 */
package O;

public final class n_2 {
    public static final V_2 a = new V_2();
}
