/*
 * Holds three values and defines no equals or hashCode, so instances compare by identity only.
 */
package app.policy;

public final class AccountStatus2 {
   public final boolean present;
   public final boolean enabled;
   public final Integer value;

   public AccountStatus2(boolean present, boolean enabled, Integer value) {
      super();
      this.present = present;
      this.enabled = enabled;
      this.value = value;
   }
}
