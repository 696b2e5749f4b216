/*
 * Stand-in for the composable body of Compose's SelectionContainer under its minified name: it
 * shows the content inside the modifier; the selection state, colours and callback go unused, as
 * the stand-in does not draw the selection.
 */
package H;

public final class t_2 implements W3.e_2 {
    public final a0.p_2 modifier;
    public final W.e_2 content;

    public t_2(a0.p_2 modifier, O.a0_2 state, W.e_2 content, J.c_2 colors, W3.a_2 onChange) {
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public Object f(Object composer, Object changed) {
        q_2.d(modifier, content, (O.s_2) composer, 0);
        return H3.n_2.a;
    }
}
