/*
 * Resume state for WallpaperFilm.pumpWallpaperFrames. Across each suspension it keeps the target
 * view, the per-frame callback, three sources, the working bitmap, the start and last-frame
 * timestamps, and the frame index and count. invokeSuspend sets label's sign bit and re-enters
 * with itself.
 */
package app.home;

import android.graphics.Bitmap;

import app.coroutines.Continuation;
import app.coroutines.impl.ContinuationImpl;
import app.garden.funcs.SuspendFunction0;
import app.garden.funcs.SuspendFunction2;
import app.player.ViewSetter;

public final class SuspendStateFour extends ContinuationImpl { public ViewSetter view; public SuspendFunction2 onFrame; public SuspendFunction0 firstSource; public SuspendFunction0 secondSource; public SuspendFunction0 thirdSource; public Bitmap bitmap; public Object result; public long lastFrameAt; public long startedAt; public int frameIndex; public int frameCount; public int label; public SuspendStateFour(Continuation continuation) { super(continuation); } @Override public final Object invokeSuspend(Object value) { this.result = value; this.label |= Integer.MIN_VALUE; return WallpaperFilm.pumpWallpaperFrames(null, null, null, null, this); } }
