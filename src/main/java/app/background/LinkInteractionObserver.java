/*
 * Keeps source as a and creates a new O.f0_2 with 0 as b.
 */
package app.background;

public final class LinkInteractionObserver {
    public final s.g_2 a;
    public final O.f0_2 b;

    public LinkInteractionObserver(s.g_2 source) {
        this.a = source;
        b = new O.f0_2(0);
    }
}
