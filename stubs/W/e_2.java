/*
 * Stand-in for ComposableLambdaImpl under its minified name: a composable lambda of any arity
 * (content(composer, changed), content(a, composer, changed) ...) that hands its call to the
 * project's lambda object.
 */
package W;

public class e_2 implements W3.e_2, W3.f_2, W3.g_2, W3.h_2 {
    public Object block;
    public final boolean tracked;
    /** The recompose scope that read it last, and any others (the real runtime's scopes). */
    public androidx.compose.runtime.RecomposeScopeImpl scope;
    public java.util.List<androidx.compose.runtime.RecomposeScopeImpl> scopes;

    public e_2(int key, Object block, boolean tracked) {
        this.block = block;
        this.tracked = tracked;
    }

    @Override
    public Object f(Object composer, Object changed) {
        return O.Fn.call(block, composer, changed);
    }

    @Override
    public Object e(Object a, Object composer, Object changed) {
        return O.Fn.call(block, a, composer, changed);
    }

    @Override
    public Object i(Object a, Object b, Object composer, Object changed) {
        return O.Fn.call(block, a, b, composer, changed);
    }

    @Override
    public Object h(Object a, Object b, Object c, Object composer, Object changed) {
        return O.Fn.call(block, a, b, c, composer, changed);
    }
}
