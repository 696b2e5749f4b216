/*
 * Resume state for CoverAnimations.runIntro, keeping an Animatable next to the result and label
 * across a suspension.
 */
package app.home;

import app.animation.Animatable;
import app.coroutines.Continuation;
import app.coroutines.impl.ContinuationImpl;

/**
 * Re-enters runIntro with itself, and invokeSuspend reports whatever runIntro returns to its
 * caller.
 */
public final class SuspendStateTwo extends ContinuationImpl { public Animatable scope; public Object result; public int label; public SuspendStateTwo(Continuation continuation) { super(continuation); } @Override public final Object invokeSuspend(Object value) { this.result = value; this.label |= Integer.MIN_VALUE; return CoverAnimations.runIntro(null, this); } }
