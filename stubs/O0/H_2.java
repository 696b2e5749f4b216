/*
 * Stand-in for TypefaceResult.Immutable under its minified name: a typeface known at once; a says
 * whether it may be cached.
 */
package O0;

public final class H_2 implements I_2 {
    private final Object value;
    private final boolean cacheable;

    public H_2(Object value, boolean cacheable) {
        this.value = value;
        this.cacheable = cacheable;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public boolean b() {
        return cacheable;
    }
}
