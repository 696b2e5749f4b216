/*
 * Stateless NotFound variant of BrightnessControls: INSTANCE is shared, any NotFound is equal to
 * it, and the hash is a fixed constant.
 */
package app.policy5;

import app.brightness.BrightnessControls;

public final class NotFound extends BrightnessControls {
   
   public static final NotFound INSTANCE = new NotFound();
   
   public final boolean equals(Object other) {
      return this == other?true:other instanceof NotFound;
   }
   
   public final int hashCode() {
      return 1832636264;
   }
   
   public final String toString() {
      return "NotFound";
   }
}
