/*
 * Turns PixelCopy's completion callback into the resumption of a suspended coroutine, passing the
 * copy's result code to the waiting continuation.
 */
package app.home;

import android.view.PixelCopy;

import coroutines.CancellableContinuationImpl;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final CancellableContinuationImpl continuation;

    public PixelCopyCallback(CancellableContinuationImpl cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public final void onPixelCopyFinished(int i) {
        this.continuation.resume(i);
    }
}
