/*
 * Coroutine body that sets an Animatable's bounds to the range from 0 to target.
 */
package app.home;

import app.animation.Animatable;
import app.base.Unit;
import app.coroutines.Continuation;
import app.coroutines.impl.SuspendLambda;
import app.coroutines.scope.CoroutineScope;
import app.garden.funcs.SuspendFunction2;
import app.input.ResultUtils;

/**
 * invoke builds a fresh copy through create, bound to the given continuation, and runs its
 * invokeSuspend at once with Unit, so the work finishes inside the call and Unit is always
 * returned. invokeSuspend first rethrows a failed result; with target 1.5 the bounds become 0 to
 * 1.5. create ignores the scope value.
 */
public final class SuspendLambdaFloat extends SuspendLambda implements SuspendFunction2 { public final Animatable animatable; public final float target; @Override public final Object invoke(Object scopeArg, Object continuationArg) { CoroutineScope coroutineScope = (CoroutineScope) scopeArg; SuspendLambdaFloat lambda = (SuspendLambdaFloat) create((Continuation) continuationArg, coroutineScope); Unit unit = Unit.INSTANCE; lambda.invokeSuspend(unit); return unit; } public SuspendLambdaFloat(Animatable animatable, float target, Continuation continuation) { super(2, continuation); this.animatable = animatable; this.target = target; } @Override public final Continuation create(Continuation continuation, Object value) { return new SuspendLambdaFloat(this.animatable, this.target, continuation); } @Override public final Object invokeSuspend(Object value) { ResultUtils.throwIfFailed(value); Float f = new Float(0.0f); Float f1 = new Float(this.target); this.animatable.updateBounds(f, f1); return Unit.INSTANCE; } }
