/*
 * Stand-in for Compose's CombinedModifier under its minified name: outer, then inner.
 */
package a0;

public final class j_2 implements p_2 {
    final p_2 outer;
    final p_2 inner;

    public j_2(p_2 outer, p_2 inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public void forEachElement(java.util.function.Consumer<p_2> sink) {
        outer.forEachElement(sink);
        inner.forEachElement(sink);
    }
}
