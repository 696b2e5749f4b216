/*
 * Stand-in for a minified suspend lambda over a state under the package that names it. Kind 2 is
 * launched by DispatchFunction0 kind 28 right after that state was cleared; no code names what it does next,
 * so it ends at once.
 */
package app.home;

public final class D1_2 extends O3.i_2 implements W3.e_2 {
    public final O.a0_2 state;
    public final int kind;

    public D1_2(O.a0_2 state, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((D1_2) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new D1_2(state, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        return H3.n_2.a;
    }
}
