/*
 * Stand-in for an R8-merged pointer-input block under its minified name: b is the kind, a what it
 * captured (kind 5: the search field's focus requester, which a tap asks for focus). The stand-in
 * does not run touch input, so the block is kept and not invoked.
 */
package I;

public final class d_2 implements androidx.compose.ui.input.pointer.PointerInputEventHandler {
    public final Object a;
    public final int b;

    public d_2(Object captured, int kind) {
        this.a = captured;
        this.b = kind;
    }
}
