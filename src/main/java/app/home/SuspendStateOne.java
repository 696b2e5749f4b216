/*
 * Resume state for WallpaperFilm.awaitThenEnable, holding the result, label and scope across a
 * suspension.
 */
package app.home;

import app.coroutines.Continuation;
import app.coroutines.impl.ContinuationImpl;

/**
 * Stores the resumed value, sets the sign bit of label while keeping its low bits, and re-enters
 * awaitThenEnable with this object as the continuation.
 */
public final class SuspendStateOne extends ContinuationImpl { public Object result; public int label; public VersionState scope; public SuspendStateOne(Continuation continuation) { super(continuation); } @Override public final Object invokeSuspend(Object value) { this.result = value; this.label |= Integer.MIN_VALUE; return WallpaperFilm.awaitThenEnable(null, this); } }
