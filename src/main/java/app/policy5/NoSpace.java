/*
 * Stateless NoSpace variant of BrightnessControls: INSTANCE is shared, any NoSpace is equal to it,
 * and the hash is a fixed constant.
 */
package app.policy5;

import app.brightness.BrightnessControls;

public final class NoSpace extends BrightnessControls {
   
   public static final NoSpace INSTANCE = new NoSpace();
   
   public final boolean equals(Object other) {
      return this == other?true:other instanceof NoSpace;
   }
   
   public final int hashCode() {
      return 445520300;
   }
   
   public final String toString() {
      return "NoSpace";
   }
}
