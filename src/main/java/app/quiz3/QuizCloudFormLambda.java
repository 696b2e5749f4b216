/*
 * Packs three composable callbacks into one class. Each constructor fixes variant and stores its
 * arguments in the shared Object fields, which f casts back to that variant's types. Variant 0
 * forwards to ComponentsKt.ResultActions and variant 1 to ComponentsKt.RetryProgressSteps, passing
 * enabled first. Variant 2 builds a full-width row with a title, a weighted description, a spacer
 * and a Controls.ToggleSwitch; the switch's state comes from two mutable states and a stage state,
 * and its handler is a QuizPromptAudioToggle kept across passes.
 */
package app.quiz3;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import quiz.QuizItem;
import remote.ResultInfo;
import theme.Palette;
import theme.TextStyles;

public final class QuizCloudFormLambda implements W3.e_2 {
   public final int variant;
   /**
    * primaryValue, secondaryValue, target, callback and action change type with variant, so their
    * casts in f must match the constructor that set variant.
    */
   public final Object primaryValue;
   public final Object secondaryValue;
   public final boolean enabled;
   public final Object target;
   public final Object callback;
   public final Object action;

   public QuizCloudFormLambda(boolean enabled, String primaryValue, String secondaryValue, ResultInfo target, W3.c_2 callback, W3.a_2 action, int changed) {
      this.variant = 0;
      this.enabled = enabled;
      this.primaryValue = primaryValue;
      this.secondaryValue = secondaryValue;
      this.target = target;
      this.callback = callback;
      this.action = action;
   }

   /**
    * The argument order differs from the field order: the fifth argument is stored in action and
    * the sixth in callback. f reads them back the same way before calling RetryProgressSteps.
    */
   public QuizCloudFormLambda(boolean enabled, Integer primaryValue, Destination secondaryValue, f0.s_2 target, W3.a_2 action, W3.a_2 callback, int changed) {
      this.variant = 1;
      this.enabled = enabled;
      this.primaryValue = primaryValue;
      this.secondaryValue = secondaryValue;
      this.target = target;
      this.action = action;
      this.callback = callback;
   }

   /**
    * The three f0.s_2 arguments are not stored; only the two states, enabled, the context, the
    * quiz item and the stage state reach f.
    */
   public QuizCloudFormLambda(f0.s_2 firstRequester, f0.s_2 secondRequester, f0.s_2 thirdRequester, O.a0_2 primaryValue, O.a0_2 secondaryValue, boolean enabled, Context target, QuizItem callback, O.a0_2 action) {
      this.variant = 2;
      this.primaryValue = primaryValue;
      this.secondaryValue = secondaryValue;
      this.enabled = enabled;
      this.target = target;
      this.callback = callback;
      this.action = action;
   }

   @Override
   public final Object f(Object composerArg, Object changedArg) {
      switch(this.variant) {
      case 0: {
         String first = (String)this.primaryValue;
         String second = (String)this.secondaryValue;
         ResultInfo info = (ResultInfo)this.target;
         W3.c_2 onResult = (W3.c_2)this.callback;
         W3.a_2 onAction = (W3.a_2)this.action;
         O.s_2 composer = (O.s_2)composerArg;
         ((Integer)changedArg).intValue();
         int changed = O.b_2.I(1);
         ComponentsKt.ResultActions(this.enabled, first, second, info, onResult, onAction, composer, changed);
         break;
      }
      case 1: {
         Integer count = (Integer)this.primaryValue;
         Destination step = (Destination)this.secondaryValue;
         f0.s_2 requester = (f0.s_2)this.target;
         W3.a_2 onAction = (W3.a_2)this.action;
         W3.a_2 onCallback = (W3.a_2)this.callback;
         O.s_2 composer = (O.s_2)composerArg;
         ((Integer)changedArg).intValue();
         int changed = O.b_2.I(3073);
         ComponentsKt.RetryProgressSteps(this.enabled, count, step, requester, onAction, onCallback, composer, changed);
         break;
      }
      default: {
         O.Q0_2 toggledState = (O.Q0_2)this.primaryValue;
         O.a0_2 secondaryState = (O.a0_2)this.secondaryValue;
         Context context = (Context)this.target;
         QuizItem item = (QuizItem)this.callback;
         O.Q0_2 stageState = (O.a0_2)this.action;
         O.s_2 composer = (O.s_2)composerArg;
         int changed = (Integer)changedArg;
         boolean notSubmitting = false;
         if (composer.T(changed & 1, (changed & 3) != 2)) {
            FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
            a0.g_2 verticalAlignment = a0.c_2.s;
            u.Z_2 rowPolicy = u.Y_2.a(u.h_2.a, verticalAlignment, composer, 48);
            long compoundKey = composer.T;
            int keyHash = (int)(compoundKey ^ compoundKey >>> 32);
            O.n0_2 locals = composer.m();
            a0.p_2 modifier = a0.a_2.c(composer, fillWidth);
            z0.k_2.h.getClass();
            z0.i_2 factory = z0.j_2.b;
            composer.f0();
            if (composer.S) {
               composer.l(factory);
            } else {
               composer.p0();
            }

            O.b_2.F(composer, z0.j_2.f, rowPolicy);
            O.b_2.F(composer, z0.j_2.e, locals);
            z0.h_2 setKeyHash = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), keyHash)) {
               e1.b_2.G(keyHash, composer, keyHash, setKeyHash);
            }

            O.b_2.F(composer, z0.j_2.d, modifier);
            K0.P_2 titleStyle = K0.P_2.a(TextStyles.body, Palette.primaryText, O0.s_2.H(15), null, 0L, null, 0, 0L, 16777212);
            C.k0_2.b(i3.r.m0(2131493608, composer), null, titleStyle, null, 0, false, 0, 0, composer, 0, 1018);
            float gap = 10;
            a0.m_2 modifierCompanion = a0.m_2.a;
            String description = R2.p_2.F(gap, 2131493597, composer, composer, modifierCompanion);
            K0.P_2 captionStyle = K0.P_2.a(TextStyles.caption, Palette.secondaryText, O0.s_2.H(11), null, 0L, null, 0, 0L, 16777212);
            if (!(1.0F > 0.0)) {
               v.a_2.a("invalid weight; must be greater than zero");
            }

            // Gives the description weight 1.0 with fill set, so within the row it takes the width
            // the other children leave.
            C.k0_2.b(description, new LayoutWeightElement(1.0F, true), captionStyle, null, 0, false, 0, 0, composer, 0, 1016);
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.l(modifierCompanion, gap));
            boolean checked = (Boolean)toggledState.getValue();
            // notSubmitting stays false while the stage is Stage.SUBMITTING and becomes true for
            // any other stage; it is passed as ToggleSwitch's second argument.
            if ((Stage)stageState.getValue() != Stage.SUBMITTING) {
               notSubmitting = true;
            }

            boolean secondaryChecked = (Boolean)secondaryState.getValue();
            // The change checks are joined with | rather than ||, so every composer.g, composer.h
            // and composer.i call runs on each pass, even after one returns true.
            boolean statesChanged = composer.g(toggledState) | composer.g(secondaryState);
            boolean enabled = this.enabled;
            boolean inputsChanged = statesChanged | composer.h(enabled) | composer.i(context) | composer.i(item);
            Object onToggle = composer.Q();
            // A new QuizPromptAudioToggle is created and passed to composer.m0 only when an input
            // changed or composer.Q() returned O.n_2.a. Otherwise the object from composer.Q() is
            // reused as the handler.
            if (inputsChanged || onToggle == O.n_2.a) {
               onToggle = new QuizPromptAudioToggle(toggledState, enabled, context, item, secondaryState);
               composer.m0(onToggle);
            }

            // The first two arguments are the toggled value and notSubmitting; secondaryChecked,
            // read from the second state, is the eighth.
            Controls.ToggleSwitch(checked, notSubmitting, null, null, null, null, true, secondaryChecked, (W3.a_2)(X3.h_2)onToggle, composer, 1575936, 0);
            composer.q(true);
         } else {
            composer.W();
         }

         return H3.n_2.a;
      }
      }

      // Variants 0 and 1 break out of the switch and return here; variant 2 returns from inside
      // its case.
      return H3.n_2.a;
   }
}
