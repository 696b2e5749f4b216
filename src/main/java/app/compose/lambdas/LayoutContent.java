/*
 * Emits one layout node wrapping content. The node's modifier carries a remembered on-layout
 * callback built from policy, and it gets a fixed measure policy, the current composition locals
 * and a hash. On recomposition the node is reused and only changed values are written.
 */
package app.compose.lambdas;

import O.a0_2;
import O.n0_2;

import x0.K_2;

public final class LayoutContent implements W3.e_2 {
    public final a0.p_2 modifier;
    public final a0_2 policy;
    public final W.e_2 content;

    public LayoutContent(a0.p_2 modifier, a0_2 policy, W.e_2 content) {
        this.modifier = modifier;
        this.policy = policy;
        this.content = content;
    }

    @Override
    public final Object f(Object composerValue, Object changedValue) {
        O.s_2 composer = (O.s_2) composerValue;
        int intValue = ((Number) changedValue).intValue();
        // T receives the low bit and whether bits 0 to 1 differ from 2. When T returns false, W()
        // skips the whole body.
        if (composer.T(intValue & 1, (intValue & 3) != 2)) {
            // The callback is created only when Q returns the n_2.a marker. m0 stores it so later
            // passes get the same object back.
            Object remembered = composer.Q();
            if (remembered == O.n_2.a) {
                remembered = new C.u_2(4, policy);
                composer.m0(remembered);
            }
            W3.c_2 onLayout = (W3.c_2) remembered;
            a0.p_2 layoutModifier = androidx.compose.ui.layout.a_2.b(modifier, onLayout);
            K_2 measurePolicy = u.l_2.d(a0.c_2.i, true);
            long hash = composer.T;
            // XOR-ing the upper and lower halves folds the 64-bit hash into an int. For example,
            // 0x0000000100000002 becomes 3.
            int hashCode = (int) (hash ^ hash >>> 32);
            n0_2 locals = composer.m();
            a0.p_2 materialized = a0.a_2.c(composer, layoutModifier);
            z0.k_2.h.getClass();
            z0.i_2 constructor = z0.j_2.b;
            composer.f0();
            // Create the node when inserting, otherwise reuse the existing one.
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.f, measurePolicy);
            O.b_2.F(composer, z0.j_2.e, locals);
            z0.h_2 setHash = z0.j_2.g;
            // The hash is written when inserting, or when the stored value differs from hashCode.
            if (composer.S || !X3.j_2.a(composer.Q(), hashCode)) {
                e1.b_2.G(hashCode, composer, hashCode, setHash);
            }
            O.b_2.F(composer, z0.j_2.d, materialized);
            Integer integer = 0;
            // content is called with a changed mask of 0.
            content.f(composer, integer);
            // q(true) closes the node opened by l or p0, so it must come after content.
            composer.q(true);
        } else {
            composer.W();
        }
        return H3.n_2.a;
    }
}
