/*
 * Stand-in for Compose's FocusableNode (the node of Modifier.focusable) under its minified name. v
 * is attached, y the interaction source, z the focus-change listener, A the focus interaction
 * last sent, B the pinned handle, C the layout coordinates. r0 is the node's coroutine scope (on
 * the main thread), I0 emits an interaction to the source, J0 the focused-bounds observer (none in
 * the stand-in, which reports no focused bounds). Focus itself is Android's in the stand-in.
 */
package o;

public class B_2 extends modifier.ModifierNode {
    public s.g_2 y;
    public W3.Function1 z;
    public s.b_2 A;
    public y.B_2 B;
    public z0.f0_2 C;
    private kotlinx.coroutines.CoroutineScope scope;

    /** coroutineScope */
    public kotlinx.coroutines.CoroutineScope r0() {
        if (scope == null) {
            scope = O.Coroutines.newScope();
        }
        return scope;
    }

    /** emitWithFallback */
    public void I0(s.g_2 source, Object interaction) {
        source.b(interaction);
    }

    /** the focused-bounds observer */
    public C_2 J0() {
        return null;
    }
}
