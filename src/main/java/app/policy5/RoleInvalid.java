/*
 * Stateless RoleInvalid variant of BrightnessControls: INSTANCE is shared, any RoleInvalid is
 * equal to it, and the hash is a fixed constant.
 */
package app.policy5;

import app.brightness.BrightnessControls;

public final class RoleInvalid extends BrightnessControls {
   
   public static final RoleInvalid INSTANCE = new RoleInvalid();
   
   public final boolean equals(Object other) {
      return this == other?true:other instanceof RoleInvalid;
   }
   
   public final int hashCode() {
      return 53682952;
   }
   
   public final String toString() {
      return "RoleInvalid";
   }
}
