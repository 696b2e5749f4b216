/*
 * Stand-in for ComposedModifierKt (Modifier.composed and materialize) under its minified name.
 */
package a0;

public final class a_2 {
    /** composed: the factory (modifier, composer, changed) -> modifier runs when materialized. */
    public static p_2 a(a0.Modifier modifier, Object factory) {
        return modifier.d(new Composed(factory));
    }

    /** materialize: replaces composed elements by what their factories give. */
    public static p_2 c(O.Composer composer, a0.Modifier modifier) {
        p_2[] out = {m_2.a};
        ((p_2) modifier).forEachElement(e -> {
            if (e instanceof Composed) {
                out[0] = out[0].d(c(composer, (p_2) O.Fn.call(((Composed) e).factory, m_2.a, composer, 0)));
            } else {
                out[0] = out[0].d(e);
            }
        });
        return out[0];
    }

    static final class Composed implements p_2 {
        final Object factory;

        Composed(Object factory) {
            this.factory = factory;
        }
    }
}
