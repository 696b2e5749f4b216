/*
 * Builds an onDrawBehind callback that clips to a path covering the whole draw area, paints a tile
 * image inside it, and then may paint an overlay. The canvas state is saved before the clip and
 * restored in a finally block. This keeps the clip from leaking into later drawing even if a draw
 * call throws.
 */
package app.home;

import app.garden.funcs.SuspendFunction1;

// Draws the base image and an optional overlay, clipped to the shape's path.
public final class DrawBehindLayer implements SuspendFunction1 {
   public final float strokeWidth;
   public final TileData shape;
   public final Pair2 primaryBrush;
   public final long sizeValue;
   public final AccountResult overlay;
   public final Pair2 secondaryBrush;
   public final Pair2 tertiaryBrush;

   public DrawBehindLayer(float strokeWidth, TileData shape, Pair2 primaryBrush, long sizeValue, AccountResult overlay, Pair2 secondaryBrush, Pair2 tertiaryBrush) {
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
      Pair2 primary = this.primaryBrush;
      long size = this.sizeValue;
      DrawScope drawScope = (DrawScope)value;
      Intrinsics.e("$this$onDrawBehind", drawScope);
      // The draw size is a packed long, with width in the high 32 bits and height in the low 32
      // bits. This gives a rect from the origin to the full size, which goes to the path builder
      // along with strokeWidth.
      Path2 path = PathBuilder.h(new FilmRequest(0.0F, 0.0F, Float.intBitsToFloat((int)(drawScope.d() >> 32)), Float.intBitsToFloat((int)(drawScope.d() & 4294967295L))), this.strokeWidth, 0.0F, 12);
      Canvas2 context = drawScope.H();
      long savedSize = context.C();
      context.w().m();

      try {
         ((Canvas2)((CanvasTransform)context.transform).drawContext).w().u(path);
         ComposeRuntime.p(drawScope, tile.rect, ((IntOffset)primary.i).a, ((IntSize)primary.j).a, 0L, size, 0.0F, (DrawStyle)null, 2, 488);
         AccountResult overlay = this.overlay;
         // With no overlay, or with neither the secondary nor the tertiary brush set, only the
         // base tile is drawn.
         if (overlay != null) {
            Pair2 secondary = this.secondaryBrush;
            // The secondary brush wins over the tertiary one. Its offset and size fill the third
            // and fourth argument slots, while the tertiary's fill the fifth and sixth, with zeros
            // before them.
            if (secondary != null) {
               ComposeRuntime.p(drawScope, overlay, ((IntOffset)secondary.i).a, ((IntSize)secondary.j).a, 0L, size, 0.0F, (DrawStyle)null, 2, 488);
            } else {
               Pair2 tertiary = this.tertiaryBrush;
               if (tertiary != null) {
                  ComposeRuntime.p(drawScope, overlay, 0L, 0L, ((IntOffset)tertiary.i).a, ((IntSize)tertiary.j).a, 0.0F, (DrawStyle)null, 2, 486);
               }
            }
         }
      } finally {
         ComposeRuntime.I(context, savedSize);
      }

      return Unit.a;
   }
}
