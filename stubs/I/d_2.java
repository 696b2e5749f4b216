/*
 * Stand-in for an R8-merged pointer-input block under its minified name, built with what it
 * captured and its kind (kind 5: the search field's focus requester, which a tap asks for focus).
 * The stand-in does not run touch input, so the block is never invoked.
 */
package I;

public final class d_2 implements androidx.compose.ui.input.pointer.PointerInputEventHandler {
    public d_2(Object captured, int kind) {
    }
}
