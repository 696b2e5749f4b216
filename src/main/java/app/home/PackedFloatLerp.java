/*
 * Linearly interpolates a pair of floats packed into one long, with x in the high 32 bits and y in
 * the low 32 bits, and pushes the blended pair into a target each time an animation calls f with a
 * fraction. The kind field picks where the result goes. Kinds 0 to 3 pass it to FloatConstants.j
 * with a MutableState. The ItemState constructor sets kind 4, which falls to the default branch
 * and calls ItemState.m instead. The endpoints never change after construction, so each call is
 * independent of the ones before it.
 */
package app.home;

import androidx.compose.runtime.MutableState;
import app.drag.child.ItemState;
import app.garden.funcs.SuspendFunction2;

// Interpolates between two packed (x, y) float pairs and writes the result to the target.
public final class PackedFloatLerp implements SuspendFunction2 {
   /**
    * Selects the branch in f: 0 to 3 all run the same MutableState update, and any other value
    * takes the ItemState path.
    */
   public final int kind;
   /**
    * Both endpoints use the same packing as the output: the raw float bits of x shifted left 32,
    * and the bits of y in the low half.
    */
   public final long startPacked;
   public final long endPacked;
   /**
    * Held as Object because its runtime type depends on kind; f casts it to MutableState or
    * ItemState to match.
    */
   public final Object target;

   public PackedFloatLerp(long startPacked, long endPacked, MutableState target, int kind) {
      this.kind = kind;
      this.startPacked = startPacked;
      this.endPacked = endPacked;
      this.target = target;
   }

   /**
    * The fraction arrives as a boxed Float in value and is not clamped, so fractions outside 0 to
    * 1 extrapolate past the endpoints.
    */
   @Override
   public final Object f(Object value, Object velocity) {
      switch (this.kind) {
         case 0 -> {
            MutableState state = (MutableState)this.target;
            float fraction = (Float)value;
            ((Float)velocity).floatValue();
            long start = this.startPacked;
            // Shifting right by 32 and casting to int keeps exactly the upper 32 bits, which are
            // the bit pattern of the x float.
            int startXBits = (int)(start >> 32);
            float startX = Float.intBitsToFloat(startXBits);
            long end = this.endPacked;
            // Plain lerp, start + (end - start) * fraction: for example, start x 10, end x 50 and
            // fraction 0.25 give 10 + 40 * 0.25 = 20.
            float x = (Float.intBitsToFloat((int)(end >> 32)) - Float.intBitsToFloat(startXBits)) * fraction + startX;
            int startYBits = (int)(start & 4294967295L);
            float startY = Float.intBitsToFloat(startYBits);
            float y = (Float.intBitsToFloat((int)(end & 4294967295L)) - Float.intBitsToFloat(startYBits)) * fraction + startY;
            // The y bits are masked to 32 bits before the OR, so a y with its sign bit set does
            // not sign-extend and overwrite the x half of the packed long.
            FloatConstants.j(state, (long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L);
         }
         case 1 -> {
            MutableState state = (MutableState)this.target;
            float fraction = (Float)value;
            ((Float)velocity).floatValue();
            long start = this.startPacked;
            int startXBits = (int)(start >> 32);
            float startX = Float.intBitsToFloat(startXBits);
            long end = this.endPacked;
            float x = (Float.intBitsToFloat((int)(end >> 32)) - Float.intBitsToFloat(startXBits)) * fraction + startX;
            int startYBits = (int)(start & 4294967295L);
            float startY = Float.intBitsToFloat(startYBits);
            float y = (Float.intBitsToFloat((int)(end & 4294967295L)) - Float.intBitsToFloat(startYBits)) * fraction + startY;
            FloatConstants.j(state, (long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L);
         }
         case 2 -> {
            MutableState state = (MutableState)this.target;
            float fraction = (Float)value;
            ((Float)velocity).floatValue();
            long start = this.startPacked;
            int startXBits = (int)(start >> 32);
            float startX = Float.intBitsToFloat(startXBits);
            long end = this.endPacked;
            float x = (Float.intBitsToFloat((int)(end >> 32)) - Float.intBitsToFloat(startXBits)) * fraction + startX;
            int startYBits = (int)(start & 4294967295L);
            float startY = Float.intBitsToFloat(startYBits);
            float y = (Float.intBitsToFloat((int)(end & 4294967295L)) - Float.intBitsToFloat(startYBits)) * fraction + startY;
            FloatConstants.j(state, (long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L);
         }
         case 3 -> {
            MutableState state = (MutableState)this.target;
            float fraction = (Float)value;
            ((Float)velocity).floatValue();
            long start = this.startPacked;
            int startXBits = (int)(start >> 32);
            float startX = Float.intBitsToFloat(startXBits);
            long end = this.endPacked;
            float x = (Float.intBitsToFloat((int)(end >> 32)) - Float.intBitsToFloat(startXBits)) * fraction + startX;
            int startYBits = (int)(start & 4294967295L);
            float startY = Float.intBitsToFloat(startYBits);
            float y = (Float.intBitsToFloat((int)(end & 4294967295L)) - Float.intBitsToFloat(startYBits)) * fraction + startY;
            FloatConstants.j(state, (long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L);
         }
         // Reached for kind 4 from the ItemState constructor; the maths is the same, and only the
         // write goes through ItemState.m.
         default -> {
            ItemState item = (ItemState)this.target;
            float fraction = (Float)value;
            ((Float)velocity).floatValue();
            long start = this.startPacked;
            int startXBits = (int)(start >> 32);
            float startX = Float.intBitsToFloat(startXBits);
            long end = this.endPacked;
            float x = (Float.intBitsToFloat((int)(end >> 32)) - Float.intBitsToFloat(startXBits)) * fraction + startX;
            int startYBits = (int)(start & 4294967295L);
            float startY = Float.intBitsToFloat(startYBits);
            float y = (Float.intBitsToFloat((int)(end & 4294967295L)) - Float.intBitsToFloat(startYBits)) * fraction + startY;
            item.m((long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L);
         }
      }

      // Every branch returns H3.n_2.a (Unit), so the caller gets nothing back beyond the change to the
      // target.
      return H3.n_2.a;
   }

   public PackedFloatLerp(ItemState target, long startPacked, long endPacked) {
      this.kind = 4;
      this.target = target;
      this.startPacked = startPacked;
      this.endPacked = endPacked;
   }
}
