/*
 * Stand-in for Compose's Modifier interface under its minified name. A modifier is a chain of
 * elements; the stand-in's elements (a0.Mod and the named element classes) each write into an
 * a0.Spec, which z0.k_2 applies to its View.
 */
package a0;

public interface p_2 extends Modifier, app.ui.Modifier, ui.Modifier, app.modifier.Modifier, app.compose.ui.Modifier,
        androidx.compose.ui.Modifier, app.ui.UiModifier, modifier.ModifierChain, app.ui.ModifierChain {

    /** Part of the stand-in: hands each element, outer first, to sink. */
    default void forEachElement(java.util.function.Consumer<p_2> sink) {
        sink.accept(this);
    }

    /** Part of the stand-in: what this element does to the node's View. */
    default void contribute(Spec spec) {
    }

    /** Two modifiers one after the other (CombinedModifier). */
    final class Chain implements p_2 {
        final p_2 outer;
        final p_2 inner;

        Chain(p_2 outer, p_2 inner) {
            this.outer = outer;
            this.inner = inner;
        }

        @Override
        public void forEachElement(java.util.function.Consumer<p_2> sink) {
            outer.forEachElement(sink);
            inner.forEachElement(sink);
        }
    }
}
