/*
 * Lays out two label buttons followed by the trailing content inside a node that fills its parent.
 * Once answered holds true, only the trailing content is shown. The first button's action is an
 * ActionCallback over answered, and it is enabled while answerState is Stage.ANSWERING. The second
 * button's action is a DictationKeyAction over answerState and inputState. It is enabled only
 * while answering with at least one letter slot filled. width and shape size both buttons alike.
 */
package app.quiz3;

import androidx.compose.foundation.layout.FillElement;
import app.drag.child.PolicyHelpers;
import app.quiz2.LetterSlots;

public final class AnswerFieldContent implements W3.e_2 {
    public final O.a0_2 answered;
    public final float width;
    public final K0.P_2 shape;
    public final O.a0_2 answerState;
    public final O.a0_2 inputState;
    public final W.e_2 trailing;

    public AnswerFieldContent(O.a0_2 mutableState, f0.s_2 requester, W3.c_2 function1, float f, K0.P_2 textStyle, O.a0_2 mutableState2, O.a0_2 mutableState3, W.e_2 content) {
        this.answered = mutableState;
        this.width = f;
        // The constructor's textStyle argument is stored in the field named shape.
        this.shape = textStyle;
        this.answerState = mutableState2;
        this.inputState = mutableState3;
        this.trailing = content;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        O.s_2 composer = (O.s_2) obj;
        int changed = (Integer) obj2;
        // The body runs only when composer.T(changed & 1, (changed & 3) != 2) returns true.
        // Otherwise composer.W() is called and nothing is laid out.
        if (composer.T(changed & 1, (changed & 3) != 2)) {
            FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
            u.G_2 arrangement = u.h_2.a;
            u.Z_2 measurePolicyA = u.Y_2.a(u.h_2.h(12, a0.c_2.w), a0.c_2.s, composer, 54);
            long compositeKey = composer.T;
            // Uses the same XOR fold of composer.T into an int, which is compared with
            // composer.Q() before e1.b_2.G is called.
            int i = (int) (compositeKey ^ (compositeKey >>> 32));
            O.n0_2 composeNode = composer.m();
            a0.p_2 modifier = a0.a_2.c(composer, fillElement);
            z0.k_2.h.getClass();
            z0.i_2 nodeFactory = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.f, measurePolicyA);
            O.b_2.F(composer, z0.j_2.e, composeNode);
            z0.h_2 nodeSetter = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), Integer.valueOf(i))) {
                e1.b_2.G(i, composer, i, nodeSetter);
            }
            O.b_2.F(composer, z0.j_2.d, modifier);
            // This c0 is paired straight away with the next q(false), before answered is checked.
            composer.c0(975059388);
            composer.q(false);
            O.a0_2 mutableState = answered;
            // The buttons appear only while answered is false. The else branch calls c0 so that
            // the q(false) after the branch always has a partner.
            if (!(Boolean) mutableState.getValue()) {
                composer.c0(1007558889);
                String label = PolicyHelpers.stringResource(2131493599, composer);
                boolean changedAnswered = composer.g(mutableState);
                Object objQ = composer.Q();
                O.V_2 emptyMarker = O.n_2.a;
                // ActionCallback is rebuilt only when answered reports a change or composer.Q()
                // returns O.n_2.a. Otherwise the stored object is reused.
                if (changedAnswered || objQ == emptyMarker) {
                    objQ = new ActionCallback(28, mutableState);
                    composer.m0(objQ);
                }
                W3.a_2 onClick = (W3.a_2) objQ;
                O.a0_2 mutableState2 = answerState;
                // The first button is enabled only while answerState holds Stage.ANSWERING.
                boolean answering = (Stage) mutableState2.getValue() == Stage.ANSWERING;
                float width = this.width;
                K0.P_2 shape = this.shape;
                ComponentsKt.LabelButton(label, onClick, false, answering, null, null, width, shape, composer, 0, 260);
                String label2 = PolicyHelpers.stringResource(2131493592, composer);
                O.a0_2 mutableState3 = inputState;
                boolean changedInput = composer.g(mutableState2) | composer.g(mutableState3);
                Object objQ2 = composer.Q();
                // DictationKeyAction is rebuilt when either answerState or inputState reports a
                // change, or when nothing is stored yet.
                if (changedInput || objQ2 == emptyMarker) {
                    objQ2 = new DictationKeyAction(0, mutableState2, mutableState3);
                    composer.m0(objQ2);
                }
                W3.a_2 onKey = (W3.a_2) ((X3.h_2) objQ2);
                // The loop below skips null entries of letters and tests the stage at the first
                // non-null entry.
                Character[] chArr = ((LetterSlots) mutableState3.getValue()).letters;
                int length = chArr.length;
                int i2 = 0;
                boolean z;
                // enabled once at least one letter is entered while answering
                while (true) {
                    if (i2 < length) {
                        if (chArr[i2] == null) {
                            i2++;
                            continue;
                        }
                        // For example, letters [null, 'a'] while ANSWERING give z true. The same
                        // letters in another stage, or an array of all nulls, give false. The loop
                        // stops at the first non-null entry either way.
                        if ((Stage) mutableState2.getValue() == Stage.ANSWERING) {
                            z = true;
                            break;
                        }
                    }
                    z = false;
                    break;
                }
                ComponentsKt.LabelButton(label2, onKey, false, z, null, null, width, shape, composer, 0, 276);
            } else {
                composer.c0(975059388);
            }
            composer.q(false);
            // trailing is drawn on every pass, whether or not the buttons were shown.
            trailing.f(composer, 6);
            composer.q(true);
        } else {
            composer.W();
        }
        return H3.n_2.a;
    }
}
