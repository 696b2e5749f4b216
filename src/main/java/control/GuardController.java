/*
 * The controller of the guard as the dispatch code passes it on (DispatchCallable kind 1 hands
 * it back unchanged).
 */
package control;

public interface GuardController {
}
