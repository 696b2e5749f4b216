/*
 * Fills in the body of a BoxWithConstraints content lambda. When showPlaceholder is false and a
 * QuizReadAloudSpec is present, it builds a container sized from the scope's constraints and
 * places ComponentsKt.ReadAloudPractice for the stored QuizItem inside it. The placeholder case
 * and the null-content case only open and close their keyed groups and emit nothing else.
 */
package app.quiz3;

import androidx.compose.foundation.layout.FillElement;

import quiz.QuizItem;
import quiz.QuizReadAloudSpec;

public final class PinLayoutContent implements W3.f_2 {
    public final boolean showPlaceholder;
    public final QuizReadAloudSpec content;
    public final QuizItem modifier;

    public PinLayoutContent(boolean z, QuizReadAloudSpec quizReadAloudSpec, QuizItem quizItem) {
        this.showPlaceholder = z;
        this.content = quizReadAloudSpec;
        this.modifier = quizItem;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.c_2 boxWithConstraintsScope = (androidx.compose.foundation.layout.c_2) obj;
        O.s_2 composer = (O.s_2) obj2;
        int intValue = ((Number) obj3).intValue();
        X3.j_2.e("$this$BoxWithConstraints", boxWithConstraintsScope);
        // When the low bits of the mask carry nothing about the scope, composer.g(scope) decides
        // the bits: 4 if it returns true, 2 otherwise.
        if ((intValue & 6) == 0) {
            intValue |= composer.g(boxWithConstraintsScope) ? 4 : 2;
        }
        // If the bits under 19 equal 18, the content is skipped through composer.W(). Any other
        // value renders, including the 4 or 2 set above, since 4 & 19 is 0 and 2 & 19 is 2.
        if (composer.T(intValue & 1, (intValue & 19) != 18)) {
            if (this.showPlaceholder) {
                // Each branch passes its own constant to c0. The q(false) calls below close them,
                // so the calls stay balanced whichever branch runs.
                composer.c0(-1589532621);
            } else {
                composer.c0(926257456);
                QuizReadAloudSpec content = this.content;
                if (content == null) {
                    composer.c0(-1350747496);
                } else {
                    composer.c0(-1350747495);
                    FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
                    // boxWithConstraintsScope.b() supplies the size given to d_2.f, so the
                    // container follows the box's measured constraints.
                    a0.p_2 scrolled = androidx.compose.foundation.layout.d_2.f(j4.v_2.u(fillElement, j4.v_2.s(composer)), boxWithConstraintsScope.b(), 0.0F, 2);
                    a0.f_2 alignment = a0.c_2.v;
                    u.r measurePolicy = u.p_2.a(u.h_2.e, alignment, composer, 54);
                    long key = composer.T;
                    // The long composer.T is folded to an int by XOR-ing its high and low halves,
                    // as Long.hashCode does. For example, 0x1_00000002 gives 1 ^ 2 = 3.
                    int hash = (int) (key ^ key >>> 32);
                    O.n0_2 localMap = composer.m();
                    a0.p_2 materialized = a0.a_2.c(composer, scrolled);
                    z0.k_2.h.getClass();
                    z0.i_2 constructor = z0.j_2.b;
                    composer.f0();
                    // composer.S chooses between l(constructor) and p0(). The hash is then
                    // rewritten only when S is set or the stored Q() differs from it.
                    if (composer.S) {
                        composer.l(constructor);
                    } else {
                        composer.p0();
                    }
                    O.b_2.F(composer, z0.j_2.f, measurePolicy);
                    O.b_2.F(composer, z0.j_2.e, localMap);
                    z0.h_2 setHash = z0.j_2.g;
                    if (composer.S || !X3.j_2.a(composer.Q(), hash)) {
                        e1.b_2.G(hash, composer, hash, setHash);
                    }
                    O.b_2.F(composer, z0.j_2.d, materialized);
                    // content is the spec already checked to be non-null, and fillElement is
                    // passed alongside it with flag 384.
                    ComponentsKt.ReadAloudPractice(this.modifier, content, fillElement, composer, 384);
                    composer.q(true);
                }
                composer.q(false);
            }
            composer.q(false);
        } else {
            composer.W();
        }
        return H3.n_2.a;
    }
}
