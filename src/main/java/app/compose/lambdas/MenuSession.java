/*
 * One request to show the text action menu; close ends it when no action mode could be started,
 * so the requester stops waiting for the menu.
 */
package app.compose.lambdas;

public final class MenuSession {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
