/*
 * Wraps three composable calls behind one two-argument callback. Variant 0 calls
 * PuzzleScreens.ColorSwatch and variant 1 calls PuzzleScreens.ColorStripe with the stored color
 * and modifier, while variant 2 calls ClockWidgetKt.drawBattery. Every path ignores the
 * incoming changed value and passes O.b_2.I(1) instead.
 */
package app.quiz3;

import app.home.BatteryLevel;
import app.home.ClockWidgetKt;

public final class StyledTextLambda implements W3.e_2 {
   public final long $color;
   /**
    * $modifier holds an a0.p_2 for variants 0 and 1 but a BatteryLevel for variant 2, and f casts
    * it to match.
    */
   public final Object $modifier;
   public final int variant;

   public StyledTextLambda(long color, a0.p_2 modifier, int changed, int variant) {
      this.variant = variant;
      this.$color = color;
      this.$modifier = modifier;
   }

   /**
    * This constructor always sets variant 2; the other constructor stores whichever variant it is
    * given.
    */
   public StyledTextLambda(BatteryLevel level, long color, int changed) {
      this.variant = 2;
      this.$modifier = level;
      this.$color = color;
   }

   @Override
   public final Object f(Object composerArg, Object changedArg) {
      switch(this.variant) {
      case 0: {
         a0.p_2 modifier = (a0.p_2)this.$modifier;
         O.s_2 composer = (O.s_2)composerArg;
         ((Integer)changedArg).intValue();
         int changed = O.b_2.I(1);
         PuzzleScreens.ColorSwatch(this.$color, modifier, composer, changed);
         break;
      }
      case 1: {
         a0.p_2 modifier = (a0.p_2)this.$modifier;
         O.s_2 composer = (O.s_2)composerArg;
         ((Integer)changedArg).intValue();
         int changed = O.b_2.I(1);
         PuzzleScreens.ColorStripe(this.$color, modifier, composer, changed);
         break;
      }
      default: {
         BatteryLevel level = (BatteryLevel)this.$modifier;
         O.s_2 composer = (O.s_2)composerArg;
         ((Integer)changedArg).intValue();
         int changed = O.b_2.I(1);
         ClockWidgetKt.drawBattery(level, this.$color, composer, changed);
      }
      }

      return H3.n_2.a;
   }
}
