/*
 * Stand-in for kotlinx.coroutines.CancellableContinuationImpl under an invented name: an
 * h4.CancellableContinuationImpl.
 */
package coroutines;

public class CancellableContinuationImpl extends h4.CancellableContinuationImpl {
    public CancellableContinuationImpl(kotlin.coroutines.Continuation<?> delegate, int resumeMode) {
        super(delegate, resumeMode);
    }
}
