/*
 * Lays out a list of strings inside a FlowRow receiver. Each item becomes a column holding the
 * item text and, when present, a hint taken from hints at the same position. The two variants run
 * the same steps with the same styles and differ only in the keys given to composer.c0, so a
 * change to one branch must be mirrored in the other. Items and hints are matched by the running
 * index, so the two lists must stay in the same order.
 */
package app.quiz3;

import java.util.Iterator;
import java.util.List;

public final class TagFlowLambda implements W3.f_2 {
   public final int variant;
   public final List items;
   public final K0.P_2 itemStyle;
   public final List hints;
   public final K0.P_2 hintStyle;

   public TagFlowLambda(List items, K0.P_2 itemStyle, List hints, K0.P_2 hintStyle, int variant) {
      this.variant = variant;
      this.items = items;
      this.itemStyle = itemStyle;
      this.hints = hints;
      this.hintStyle = hintStyle;
   }

   @Override
   public final Object e(Object receiver, Object composerArg, Object changedArg) {
      // Both branches cast each element of items to String, so any other element type throws
      // ClassCastException.
      switch(this.variant) {
      case 0: {
         u.H_2 scope = (u.H_2)receiver;
         O.s_2 composer = (O.s_2)composerArg;
         int changed = (Integer)changedArg;
         X3.j_2.e("$this$FlowRow", scope);
         // Content is emitted only when composer.T(changed & 1, (changed & 17) != 16) returns
         // true; otherwise composer.W() is called and no items are visited.
         if (composer.T(changed & 1, (changed & 17) != 16)) {
            Iterator iterator = this.items.iterator();
            int index = 0;

            while(iterator.hasNext()) {
               Object next = iterator.next();
               int nextIndex = index + 1;
               // index only turns negative by overflowing past Integer.MAX_VALUE items. In that
               // case i3.r.q0() is called, and throw null raises a NullPointerException if it
               // returns.
               if (index < 0) {
                  i3.r.q0();
                  throw null;
               }

               String item = (String)next;
               a0.f_2 horizontalAlignment = a0.c_2.u;
               u.r columnPolicy = u.p_2.a(u.h_2.c, horizontalAlignment, composer, 48);
               long compoundKey = composer.T;
               // Folds the 64-bit compound key into an int; for example, 0x0000000500000003 gives
               // 6.
               int keyHash = (int)(compoundKey ^ compoundKey >>> 32);
               O.n0_2 locals = composer.m();
               a0.m_2 modifierCompanion = a0.m_2.a;
               a0.p_2 modifier = a0.a_2.c(composer, modifierCompanion);
               z0.k_2.h.getClass();
               z0.i_2 factory = z0.j_2.b;
               composer.f0();
               if (composer.S) {
                  composer.l(factory);
               } else {
                  composer.p0();
               }

               O.b_2.F(composer, z0.j_2.f, columnPolicy);
               O.b_2.F(composer, z0.j_2.e, locals);
               z0.h_2 setKeyHash = z0.j_2.g;
               if (composer.S || !X3.j_2.a(composer.Q(), keyHash)) {
                  e1.b_2.G(keyHash, composer, keyHash, setKeyHash);
               }

               O.b_2.F(composer, z0.j_2.d, modifier);
               C.k0_2.b(item, null, this.itemStyle, null, 0, false, 1, 0, composer, 1769472, 922);
               // A hint that is null or accepted by f4.h_2.C0 is set to null, which skips both the
               // 2-unit spacer and the hint text for that item.
               String hint = (String)I3.p_2.I0(index, this.hints);
               if (hint == null || f4.h_2.C0(hint)) {
                  hint = null;
               }

               if (hint != null) {
                  // The key passed to c0 differs between the hint and no-hint paths so that both
                  // can close with the same composer.q(false).
                  composer.c0(411637905);
                  u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 2));
                  C.k0_2.b(hint, null, this.hintStyle, null, 0, false, 2, 0, composer, 1572864, 954);
               } else {
                  composer.c0(157404859);
               }

               composer.q(false);
               // Each item ends with composer.q(false) and then composer.q(true), the same pair
               // whichever hint path ran.
               composer.q(true);
               index = nextIndex;
            }
         } else {
            composer.W();
         }

         return H3.n_2.a;
      }
      // Same as variant 0 except for the two c0 keys in the hint branch.
      default: {
         u.H_2 scope = (u.H_2)receiver;
         O.s_2 composer = (O.s_2)composerArg;
         int changed = (Integer)changedArg;
         X3.j_2.e("$this$FlowRow", scope);
         if (composer.T(changed & 1, (changed & 17) != 16)) {
            Iterator iterator = this.items.iterator();
            int index = 0;

            while(iterator.hasNext()) {
               Object next = iterator.next();
               int nextIndex = index + 1;
               if (index < 0) {
                  i3.r.q0();
                  throw null;
               }

               String item = (String)next;
               a0.f_2 horizontalAlignment = a0.c_2.u;
               u.r columnPolicy = u.p_2.a(u.h_2.c, horizontalAlignment, composer, 48);
               long compoundKey = composer.T;
               int keyHash = (int)(compoundKey ^ compoundKey >>> 32);
               O.n0_2 locals = composer.m();
               a0.m_2 modifierCompanion = a0.m_2.a;
               a0.p_2 modifier = a0.a_2.c(composer, modifierCompanion);
               z0.k_2.h.getClass();
               z0.i_2 factory = z0.j_2.b;
               composer.f0();
               if (composer.S) {
                  composer.l(factory);
               } else {
                  composer.p0();
               }

               O.b_2.F(composer, z0.j_2.f, columnPolicy);
               O.b_2.F(composer, z0.j_2.e, locals);
               z0.h_2 setKeyHash = z0.j_2.g;
               if (composer.S || !X3.j_2.a(composer.Q(), keyHash)) {
                  e1.b_2.G(keyHash, composer, keyHash, setKeyHash);
               }

               O.b_2.F(composer, z0.j_2.d, modifier);
               C.k0_2.b(item, null, this.itemStyle, null, 0, false, 1, 0, composer, 1769472, 922);
               String hint = (String)I3.p_2.I0(index, this.hints);
               if (hint == null || f4.h_2.C0(hint)) {
                  hint = null;
               }

               if (hint != null) {
                  // The keys -1625336470 and -1629806577 here take the place of 411637905 and
                  // 157404859 in variant 0.
                  composer.c0(-1625336470);
                  u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 2));
                  C.k0_2.b(hint, null, this.hintStyle, null, 0, false, 2, 0, composer, 1572864, 954);
               } else {
                  composer.c0(-1629806577);
               }

               composer.q(false);
               composer.q(true);
               index = nextIndex;
            }
         } else {
            composer.W();
         }

         return H3.n_2.a;
      }
      }
   }
}
