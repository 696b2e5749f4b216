/*
 * Stateless Busy variant of BrightnessControls: INSTANCE is shared, any Busy is equal to it, and
 * the hash is a fixed constant.
 */
package app.policy5;

import app.brightness.BrightnessControls;

public final class Busy extends BrightnessControls {
   
   public static final Busy INSTANCE = new Busy();
   
   public final boolean equals(Object other) {
      return this == other?true:other instanceof Busy;
   }
   
   public final int hashCode() {
      return -883376782;
   }
   
   public final String toString() {
      return "Busy";
   }
}
