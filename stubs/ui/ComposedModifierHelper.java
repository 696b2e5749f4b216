/*
 * Stand-in for ComposedModifierKt.materialize under the name some files use (see a0.a_2).
 */
package ui;

public final class ComposedModifierHelper {
    public static a0.p_2 materialize(O.Composer composer, a0.Modifier modifier) {
        return a0.a_2.c(composer, modifier);
    }
}
