/*
 * Stand-in for kotlin.coroutines.Continuation under an invented name. Every continuation
 * stand-in is an M3.c_2, which extends this one.
 */
package M3;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
