/*
 * Builds an onDrawBehind callback that clips to a path covering the whole draw area, paints a tile
 * image inside it, and then may paint an overlay. The canvas state is saved before the clip and
 * restored in a finally block. This keeps the clip from leaking into later drawing even if a draw
 * call throws.
 */
package app.home;

import app.backdrop.PathBuilder;
import app.garden.funcs.SuspendFunction1;
import app.launcher.TileData;

// Draws the base image and an optional overlay, clipped to the shape's path.
public final class DrawBehindLayer implements SuspendFunction1 {
   public final float strokeWidth;
   public final TileData shape;
   public final H3.g_2 primaryBrush;
   public final long sizeValue;
   public final h0.g_2 overlay;
   public final H3.g_2 secondaryBrush;
   public final H3.g_2 tertiaryBrush;

   public DrawBehindLayer(float strokeWidth, TileData shape, H3.g_2 primaryBrush, long sizeValue, h0.g_2 overlay, H3.g_2 secondaryBrush, H3.g_2 tertiaryBrush) {
      this.strokeWidth = strokeWidth;
      this.shape = shape;
      this.primaryBrush = primaryBrush;
      this.sizeValue = sizeValue;
      this.overlay = overlay;
      this.secondaryBrush = secondaryBrush;
      this.tertiaryBrush = tertiaryBrush;
   }

   @Override
   public final Object a(Object value) {
      TileData tile = this.shape;
      H3.g_2 primary = this.primaryBrush;
      long size = this.sizeValue;
      j0.d_2 drawScope = (j0.d_2)value;
      X3.j_2.e("$this$onDrawBehind", drawScope);
      // The draw size is a packed long, with width in the high 32 bits and height in the low 32
      // bits. This gives a rect from the origin to the full size, which goes to the path builder
      // along with strokeWidth.
      android.graphics.Path path = PathBuilder.roundRect(new g0.c_2(0.0F, 0.0F, Float.intBitsToFloat((int)(drawScope.d() >> 32)), Float.intBitsToFloat((int)(drawScope.d() & 4294967295L))), this.strokeWidth, 0.0F, 12).a;
      int saved = drawScope.canvas.save();

      try {
         drawScope.canvas.clipPath(path);
         e1.b_2.p(drawScope, tile.firstImage, ((W0.j_2)primary.i).a, ((W0.l_2)primary.j).a, 0L, size, 0.0F, null, 2, 488);
         h0.g_2 overlay = this.overlay;
         // With no overlay, or with neither the secondary nor the tertiary brush set, only the
         // base tile is drawn.
         if (overlay != null) {
            H3.g_2 secondary = this.secondaryBrush;
            // The secondary brush wins over the tertiary one. Its offset and size fill the third
            // and fourth argument slots, while the tertiary's fill the fifth and sixth, with zeros
            // before them.
            if (secondary != null) {
               e1.b_2.p(drawScope, overlay, ((W0.j_2)secondary.i).a, ((W0.l_2)secondary.j).a, 0L, size, 0.0F, null, 2, 488);
            } else {
               H3.g_2 tertiary = this.tertiaryBrush;
               if (tertiary != null) {
                  e1.b_2.p(drawScope, overlay, 0L, 0L, ((W0.j_2)tertiary.i).a, ((W0.l_2)tertiary.j).a, 0.0F, null, 2, 486);
               }
            }
         }
      } finally {
         drawScope.canvas.restoreToCount(saved);
      }

      return H3.n_2.a;
   }
}
