/*
 * Contract for session states, each supplying a text description through describe.
 */
package app.quiz2;

public interface SessionState {
    String describe();
}
