/*
 * Stand-in for kotlin.coroutines.Continuation under its minified name. It is the real interface
 * (so it can be handed to Kotlin suspend functions and kotlinx-coroutines), with j() as
 * getContext. Real continuations that the library hands in are wrapped by kbridge.Bridge.cont.
 */
package M3;

public interface c_2 extends kotlin.coroutines.Continuation<Object>, Continuation {
    /** getContext */
    default h_2 j() {
        return kbridge.Bridge.context(getContext());
    }
}
