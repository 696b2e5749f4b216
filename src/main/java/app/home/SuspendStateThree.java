/*
 * Resume state for WallpaperFilm.loadKeyFrame, keeping a position and a fallback flag across a
 * suspension. invokeSuspend sets label's sign bit and re-enters with itself.
 */
package app.home;

import app.coroutines.Continuation;
import app.coroutines.impl.ContinuationImpl;

public final class SuspendStateThree extends ContinuationImpl { public long position; public boolean fallback; public Object result; public int label; public SuspendStateThree(Continuation continuation) { super(continuation); } @Override public final Object invokeSuspend(Object value) { this.result = value; this.label |= Integer.MIN_VALUE; return WallpaperFilm.loadKeyFrame(null, null, 0L, 0, 0, false, this); } }
