/*
 * Holds the suspended progress of ThumbnailRequestKt.runSequence so the sequence can resume. The
 * fields keep the values it needs across a suspension, and label records where it stopped.
 * invokeSuspend stores the incoming result and re-enters runSequence with this object as its
 * continuation.
 */
package app.home;

import app.animation.Animatable;
import app.continuations.ContinuationImpl;
import app.core.Pair2;
import app.coroutines.Continuation;
import app.runtime.MutableState;

public final class TileSuspendContinuation extends ContinuationImpl {
    public Animatable progressProvider;
    public WallpaperHolder pointerNode;
    public MutableState offsetState;
    public MutableState targetState;
    public String pkgName;
    public Pair2 scope;
    public long startTime;
    public long endTime;
    public Object result;
    public int label;

    public TileSuspendContinuation(Continuation completion) {
        super(completion);
    }

    @Override // app.continuations.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended sequence
        this.label |= Integer.MIN_VALUE;
        return ThumbnailRequestKt.runSequence(null, null, null, null, null, null, null, null, this);
    }
}
