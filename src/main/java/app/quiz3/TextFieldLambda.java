/*
 * Provides two three-argument composable callbacks, chosen by variant and both built around the
 * captured text. Variant 0 fills a BoxWithConstraints with the value from f4.h_2.V0(1, text), or
 * "?" when f4.h_2.C0 accepts that value, styled from TextStyles.display with a font size scaled
 * from scope.c(). Any other variant wraps a text field: it emits a layout node, adds a placeholder
 * string from resources while text is empty, and then calls the supplied innerTextField inside
 * that node.
 */
package app.quiz3;

import theme.TextStyles;

public final class TextFieldLambda implements W3.f_2 {
   public final int variant;
   public final String text;

   public TextFieldLambda(String text, int variant) {
      this.variant = variant;
      this.text = text;
   }

   @Override
   public final Object e(Object receiver, Object composerArg, Object changedArg) {
      switch(this.variant) {
      case 0: {
         androidx.compose.foundation.layout.c_2 scope = (androidx.compose.foundation.layout.c_2)receiver;
         O.s_2 composer = (O.s_2)composerArg;
         int changed = (Integer)changedArg;
         X3.j_2.e("$this$BoxWithConstraints", scope);
         // When bits 1 and 2 of changed are both clear, they are filled in from composer.g(scope):
         // 4 if it returns true, 2 otherwise. For example, changed 0 becomes 4 or 2.
         if ((changed & 6) == 0) {
            int scopeFlag;
            if (composer.g(scope)) {
               scopeFlag = 4;
            } else {
               scopeFlag = 2;
            }

            changed |= scopeFlag;
         }

         if (composer.T(changed & 1, (changed & 19) != 18)) {
            String initial = f4.h_2.V0(1, this.text);
            if (f4.h_2.C0(initial)) {
               initial = "?";
            }

            K0.P_2 baseStyle = TextStyles.display;
            // The font size is 44% of scope.c(), so a value of 100 gives 44.
            long fontSize = O0.s_2.O(scope.c() * 0.44F, 4294967296L);
            K0.P_2 style = K0.P_2.a(baseStyle, h0.t_2.c, fontSize, null, 0L, null, 0, 0L, 16777212);
            C.k0_2.b(initial, null, style, null, 0, false, 0, 0, composer, 0, 1018);
         } else {
            composer.W();
         }

         return H3.n_2.a;
      }
      default: {
         W3.e_2 innerTextField = (W3.e_2)receiver;
         O.s_2 composer = (O.s_2)composerArg;
         int changed = (Integer)changedArg;
         X3.j_2.e("innerTextField", innerTextField);
         int dirty = (changed & 6) == 0 ? changed | (composer.i(innerTextField) ? 4 : 2) : changed;
         if (composer.T(dirty & 1, (dirty & 19) != 18)) {
            x0.K_2 measurePolicy = u.l_2.d(a0.c_2.l, false);
            long compoundKey = composer.T;
            // Folds the 64-bit key into an int by XOR-ing its high and low halves; a key of
            // 0x0000000100000002 gives 3.
            int keyHash = (int)(compoundKey ^ compoundKey >>> 32);
            O.n0_2 locals = composer.m();
            a0.p_2 modifier = a0.a_2.c(composer, a0.m_2.a);
            z0.k_2.h.getClass();
            z0.i_2 factory = z0.j_2.b;
            composer.f0();
            if (composer.S) {
               composer.l(factory);
            } else {
               composer.p0();
            }

            O.b_2.F(composer, z0.j_2.f, measurePolicy);
            O.b_2.F(composer, z0.j_2.e, locals);
            z0.h_2 setKeyHash = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), keyHash)) {
               e1.b_2.G(keyHash, composer, keyHash, setKeyHash);
            }

            O.b_2.F(composer, z0.j_2.d, modifier);
            // Each branch opens with a different c0 key so that both can reach the shared
            // composer.q(false) below.
            if (this.text.length() == 0) {
               composer.c0(-1978229876);
               K0.P_2 placeholderStyle = K0.P_2.a(TextStyles.body, app.drag.child.KidsScreenConstants.e, 0L, null, 0L, null, 0, 0L, 16777214);
               C.k0_2.b(i3.r.m0(2131493209, composer), null, placeholderStyle, null, 2, false, 1, 0, composer, 1597440, 938);
            } else {
               composer.c0(-1998235633);
            }

            composer.q(false);
            // Only bits 1 to 3 of dirty are passed on to innerTextField.
            innerTextField.f(composer, dirty & 14);
            composer.q(true);
         } else {
            composer.W();
         }

         return H3.n_2.a;
      }
      }
   }
}
