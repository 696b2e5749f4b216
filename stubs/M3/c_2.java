/*
 * Stand-in for kotlin.coroutines.Continuation under its minified name. It is the real interface
 * (so it can be handed to Kotlin suspend functions and kotlinx-coroutines), with j() as
 * getContext. Real continuations that the library hands in are wrapped by kbridge.Bridge.cont.
 * It extends every invented Continuation name, so a continuation stand-in passes as any of them.
 */
package M3;

public interface c_2 extends kotlin.coroutines.Continuation<Object>, Continuation,
        app.continuations.Continuation, app.coroutines.Continuation, continuation.Continuation,
        continuations.Continuation, coroutines.Continuation,
        app.continuations.ContinuationRef, coroutines.Resumable {
    /** getContext */
    default h_2 j() {
        return kbridge.Bridge.context(getContext());
    }
}
