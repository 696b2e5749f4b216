/*
 * Immutable value bundle describing an account's fruit balance, exchange rate, selection and
 * hosted limits, with field-by-field equality. The full constructor stores eleven values exactly
 * as given. The six-argument constructor takes a bit mask that can override five of those values.
 * It always leaves the four hosted fields null and sets hostedBlockers to w_2.i. DEFAULT is built
 * once, through the mask constructor, when the class loads.
 */
package app.policy;

import X3.j_2;
import I3.w_2;
import java.util.List;

public final class FruitFacts {
   public static final FruitFacts DEFAULT;
   public final boolean accountPresent;
   public final boolean accountEnabled;
   public final int exchangeRateMinutesPerFruit;
   public final long availableFruitHundredths;
   /**
    * Nullable; hashCode counts a null selection as 0.
    */
   public final Integer selectedFruits;
   public final boolean supported;
   public final Integer hostedMaxFruits;
   public final Integer hostedRemaining;
   public final String hostedBalanceType;
   public final String hostedBalanceTypeLabel;
   /**
    * Raw List. hashCode calls hostedBlockers.hashCode() with no null check, so the list must be
    * non-null whenever an instance is hashed. The mask constructor always supplies w_2.i here.
    */
   public final List hostedBlockers;

   static {
      // Mask 2015 has bits 1, 2, 4, 8 and 0x10 set and 0x20 clear. So accountPresent becomes
      // false, accountEnabled false, the rate 0, the hundredths 0 and selectedFruits null, while
      // supported keeps the passed false. Bits above 0x20 are never read.
      DEFAULT = new FruitFacts(false, 0, 0L, (Integer)null, false, 2015);
   }

   public FruitFacts(boolean accountPresent, boolean accountEnabled, int exchangeRateMinutesPerFruit, long availableFruitHundredths, Integer selectedFruits, boolean supported, Integer hostedMaxFruits, Integer hostedRemaining, String hostedBalanceType, String hostedBalanceTypeLabel, List hostedBlockers) {
      super();
      this.accountPresent = accountPresent;
      this.accountEnabled = accountEnabled;
      this.exchangeRateMinutesPerFruit = exchangeRateMinutesPerFruit;
      this.availableFruitHundredths = availableFruitHundredths;
      this.selectedFruits = selectedFruits;
      this.supported = supported;
      this.hostedMaxFruits = hostedMaxFruits;
      this.hostedRemaining = hostedRemaining;
      this.hostedBalanceType = hostedBalanceType;
      this.hostedBalanceTypeLabel = hostedBalanceTypeLabel;
      this.hostedBlockers = hostedBlockers;
   }

   // Each bit of defaultsMask replaces the matching argument with its default value.
   public FruitFacts(boolean accountEnabled, int exchangeRateMinutesPerFruit, long availableFruitHundredths, Integer selectedFruits, boolean supported, int defaultsMask) {
      // Bit 1 works inverted: accountPresent has no parameter and is true only when bit 1 is
      // clear. Example: mask 0x21 yields accountPresent false, the given accountEnabled, rate,
      // hundredths and selection, and supported true whatever the argument says.
      this((defaultsMask & 1) == 0, (defaultsMask & 2) != 0 ? false : accountEnabled, (defaultsMask & 4) != 0 ? 0 : exchangeRateMinutesPerFruit, (defaultsMask & 8) != 0 ? 0L : availableFruitHundredths, (defaultsMask & 0x10) != 0 ? null : selectedFruits, (defaultsMask & 0x20) != 0 ? true : supported, null, null, null, null, w_2.i);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FruitFacts)) {
         return false;
      } else {
         FruitFacts facts = (FruitFacts)other;
         // Primitive fields are compared before object fields, and every field hashCode reads is
         // compared here, which keeps equals and hashCode consistent.
         if (this.accountPresent != facts.accountPresent) {
            return false;
         } else if (this.accountEnabled != facts.accountEnabled) {
            return false;
         } else if (this.exchangeRateMinutesPerFruit != facts.exchangeRateMinutesPerFruit) {
            return false;
         } else if (this.availableFruitHundredths != facts.availableFruitHundredths) {
            return false;
         } else if (!j_2.a(this.selectedFruits, facts.selectedFruits)) {
            return false;
         } else if (this.supported != facts.supported) {
            return false;
         } else if (!j_2.a(this.hostedMaxFruits, facts.hostedMaxFruits)) {
            return false;
         } else if (!j_2.a(this.hostedRemaining, facts.hostedRemaining)) {
            return false;
         } else if (!j_2.a(this.hostedBalanceType, facts.hostedBalanceType)) {
            return false;
         } else if (!j_2.a(this.hostedBalanceTypeLabel, facts.hostedBalanceTypeLabel)) {
            return false;
         } else {
            return j_2.a(this.hostedBlockers, facts.hostedBlockers);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Booleans add 1231 or 1237 and longs fold their high and low halves, the same values
      // Boolean.hashCode and Long.hashCode give. Fields are combined in declaration order by the
      // usual multiply-by-31 chain.
      int result = (((this.accountPresent ? 1231 : 1237) * 31 + (this.accountEnabled ? 1231 : 1237)) * 31 + this.exchangeRateMinutesPerFruit) * 31;
      long hundredths = this.availableFruitHundredths;
      Integer selected = this.selectedFruits;
      result = (((result + (int)(hundredths ^ hundredths >>> 32)) * 31 + (selected == null ? 0 : selected.hashCode())) * 31 + (this.supported ? 1231 : 1237)) * 31;
      Integer maxFruits = this.hostedMaxFruits;
      result = (result + (maxFruits == null ? 0 : maxFruits.hashCode())) * 31;
      Integer remaining = this.hostedRemaining;
      result = (result + (remaining == null ? 0 : remaining.hashCode())) * 31;
      String balanceType = this.hostedBalanceType;
      result = (result + (balanceType == null ? 0 : balanceType.hashCode())) * 31;
      String balanceTypeLabel = this.hostedBalanceTypeLabel;
      result = (result + (balanceTypeLabel == null ? 0 : balanceTypeLabel.hashCode())) * 31;
      return this.hostedBlockers.hashCode() + result;
   }

   @Override
   public final String toString() {
      // Lists all eleven fields in declaration order; null fields print as the text null.
      StringBuilder builder = new StringBuilder("FruitFacts(accountPresent=");
      builder.append(this.accountPresent);
      builder.append(", accountEnabled=");
      builder.append(this.accountEnabled);
      builder.append(", exchangeRateMinutesPerFruit=");
      builder.append(this.exchangeRateMinutesPerFruit);
      builder.append(", availableFruitHundredths=");
      builder.append(this.availableFruitHundredths);
      builder.append(", selectedFruits=");
      builder.append(this.selectedFruits);
      builder.append(", supported=");
      builder.append(this.supported);
      builder.append(", hostedMaxFruits=");
      builder.append(this.hostedMaxFruits);
      builder.append(", hostedRemaining=");
      builder.append(this.hostedRemaining);
      builder.append(", hostedBalanceType=");
      builder.append(this.hostedBalanceType);
      builder.append(", hostedBalanceTypeLabel=");
      builder.append(this.hostedBalanceTypeLabel);
      builder.append(", hostedBlockers=");
      builder.append(this.hostedBlockers);
      builder.append(')');
      return builder.toString();
   }
}
