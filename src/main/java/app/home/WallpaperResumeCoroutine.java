/*
 * Runs as a coroutine body for the moment a video wallpaper resumes after the screensaver. In that
 * case it takes the pending ThumbnailResult held in Activation.c and passes its fields to
 * AppEnvironment.a.d, logging when that call returns true. f builds a fresh instance through k and
 * runs p on it straight away with Unit.a.
 */
package app.home;

import app.diagnostics.Logger;
import app.garden.funcs.SuspendFunction2;
import app.text.BuilderHelpers;

public final class WallpaperResumeCoroutine extends SuspendLambda implements SuspendFunction2 {
   public final boolean isVideoWallpaper;
   public final boolean wasScreensaver;

   public WallpaperResumeCoroutine(boolean isVideoWallpaper, boolean wasScreensaver, Continuation completion) {
      this.isVideoWallpaper = isVideoWallpaper;
      this.wasScreensaver = wasScreensaver;
      super(2, completion);
   }

   @Override
   public final Object f(Object scope, Object continuation) {
      return ((WallpaperResumeCoroutine)this.k((Continuation)continuation, (CoroutineScope)scope)).p(Unit.a);
   }

   /**
    * Copies both flags into a new instance tied to the given completion; the incoming value is
    * ignored.
    */
   @Override
   public final Continuation k(Continuation completion, Object value) {
      return new WallpaperResumeCoroutine(this.isVideoWallpaper, this.wasScreensaver, completion);
   }

   @Override
   public final Object p(Object result) {
      ResultUtils.b0(result);
      if (this.isVideoWallpaper && this.wasScreensaver) {
         ThumbnailResult pending = Activation.c;
         if (pending != null) {
            // Cleared before use, so the pending result is handled at most once, even when d
            // returns false.
            Activation.c = null;
            if (AppEnvironment.a.d(pending.b, pending.a, pending.c)) {
               LogLevel level = Logger.a;
               Logger.e(BuilderHelpers.q("video wallpaper: back from the screensaver onto its picture (", pending.a, " at ", pending.b)
                       .append(" ms)").toString());
            }
         }
      }

      return Unit.a;
   }
}
