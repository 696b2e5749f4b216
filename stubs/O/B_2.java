/*
 * Stand-in for CompositionLocal (and ProvidableCompositionLocal) under its minified name: a key
 * whose current value is the nearest provided one, else its default.
 */
package O;

public class B_2 implements app.runtime.StaticLocalKey, app.runtime.DynamicLocalKey {
    private final Object defaultFactory;
    private final java.util.function.Function<s_2, Object> platformDefault;

    public B_2(Object defaultFactory) {
        this.defaultFactory = defaultFactory;
        this.platformDefault = null;
    }

    public B_2(java.util.function.Function<s_2, Object> platformDefault) {
        this.defaultFactory = null;
        this.platformDefault = platformDefault;
    }

    public Object current(s_2 composer) {
        n0_2 map = composer.locals;
        while (map != null) {
            if (map.values.containsKey(this)) {
                return map.values.get(this);
            }
            map = map.parent;
        }
        if (platformDefault != null) {
            return platformDefault.apply(composer);
        }
        return defaultFactory == null ? null : Fn.call(defaultFactory);
    }

    /** provides */
    public r0_2 a(Object value) {
        return new r0_2(this, value);
    }
}
