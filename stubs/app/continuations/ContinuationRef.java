/*
 * Stand-in for kotlin.coroutines.Continuation under an invented name: the real interface. Every
 * continuation stand-in is an M3.c_2, which extends this one.
 */
package app.continuations;

public interface ContinuationRef extends kotlin.coroutines.Continuation<Object> {
}
