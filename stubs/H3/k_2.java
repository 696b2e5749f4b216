/*
 * Stand-in for kotlin.Lazy under its minified name: wraps a real kotlin.Lazy (made with
 * kotlin.LazyKt.lazy) so that the minified code can hold it under this type.
 */
package H3;

public final class k_2 implements kotlin.Lazy<Object> {
    private final kotlin.Lazy<?> lazy;

    public k_2(kotlin.Lazy<?> lazy) {
        this.lazy = lazy;
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
