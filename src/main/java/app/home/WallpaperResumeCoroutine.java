/*
 * Runs as a coroutine body for the moment a video wallpaper resumes after the screensaver. In that
 * case it takes the pending ThumbnailResult held in ThumbnailLoader2.latest and passes its fields
 * to WallpaperStore.restore, logging when that call returns true. f builds a fresh instance through k and
 * runs p on it straight away with Unit.
 */
package app.home;

import app.diagnostics.Logger;
import app.text.BuilderHelpers;

public final class WallpaperResumeCoroutine extends O3.i_2 implements W3.e_2 {
   public final boolean isVideoWallpaper;
   public final boolean wasScreensaver;

   public WallpaperResumeCoroutine(boolean isVideoWallpaper, boolean wasScreensaver, M3.c_2 completion) {
      super(2, completion);
      this.isVideoWallpaper = isVideoWallpaper;
      this.wasScreensaver = wasScreensaver;
   }

   @Override
   public final Object f(Object scope, Object continuation) {
      return ((WallpaperResumeCoroutine)this.k((M3.c_2)continuation, scope)).p(H3.n_2.a);
   }

   /**
    * Copies both flags into a new instance tied to the given completion; the incoming value is
    * ignored.
    */
   @Override
   public final M3.c_2 k(M3.c_2 completion, Object value) {
      return new WallpaperResumeCoroutine(this.isVideoWallpaper, this.wasScreensaver, completion);
   }

   @Override
   public final Object p(Object result) {
      r0.c_2.b0(result);
      if (this.isVideoWallpaper && this.wasScreensaver) {
         ThumbnailResult pending = ThumbnailLoader2.latest;
         if (pending != null) {
            // Cleared before use, so the pending result is handled at most once, even when the
            // restore returns false.
            ThumbnailLoader2.latest = null;
            if (app.films.WallpaperStore.INSTANCE.restore(pending.positionMs, pending.source, pending.frame)) {
               Logger.e(BuilderHelpers.q("video wallpaper: back from the screensaver onto its picture (", pending.source, " at ", pending.positionMs)
                       .append(" ms)").toString());
            }
         }
      }

      return H3.n_2.a;
   }
}
