/*
 * Implements one of two callbacks chosen by variant, and both read the two flags. Variant 0
 * receives a Canvas receiver, takes a color from PuzzleScreens.keyColor and hands scope.d0 two
 * packed points that run from 10% to 90% of the width at three-quarters of the height. Any other
 * variant receives a focusProperties receiver and calls properties.g, properties.b, both or
 * neither with f0.s_2.c.
 */
package app.quiz3;

public final class CanvasFocusLambda implements W3.c_2 {
   public final int variant;
   public final boolean primaryFlag;
   public final boolean secondaryFlag;

   public CanvasFocusLambda(int variant, boolean primaryFlag, boolean secondaryFlag) {
      this.variant = variant;
      this.primaryFlag = primaryFlag;
      this.secondaryFlag = secondaryFlag;
   }

   @Override
   public final Object a(Object arg) {
      switch(this.variant) {
      case 0: {
         j0.d_2 scope = (j0.d_2)arg;
         X3.j_2.e("$this$Canvas", scope);
         long color = PuzzleScreens.keyColor(this.primaryFlag, this.secondaryFlag);
         // Sizes and offsets pack two floats into one long: x in the high bits, y in the low bits
         float startX = Float.intBitsToFloat((int)(scope.d() >> 32)) * 0.1F;
         float startY = Float.intBitsToFloat((int)(scope.d() & 0xffffffffL)) * 0.75F;
         long startXBits = Float.floatToRawIntBits(startX);
         // Packs the start point the same way the size is read: y in the low 32 bits, x in the
         // high bits. For a 200 by 100 size this gives x 20 and y 75, and the end point below
         // gives x 180 and y 75.
         long start = Float.floatToRawIntBits(startY) & 0xffffffffL | startXBits << 32;
         float endX = Float.intBitsToFloat((int)(scope.d() >> 32)) * 0.9F;
         float endY = Float.intBitsToFloat((int)(scope.d() & 0xffffffffL)) * 0.75F;
         long endXBits = Float.floatToRawIntBits(endX);
         scope.d0(color, start, 0xffffffffL & Float.floatToRawIntBits(endY) | endXBits << 32, scope.B(2));
         return H3.n_2.a;
      }
      default: {
         f0.m_2 properties = (f0.m_2)arg;
         X3.j_2.e("$this$focusProperties", properties);
         if (this.primaryFlag) {
            properties.g(f0.s_2.c);
         }

         if (this.secondaryFlag) {
            properties.b(f0.s_2.c);
         }

         return H3.n_2.a;
      }
      }
   }
}
