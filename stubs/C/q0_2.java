/*
 * Stand-in for Compose's LinkStateInteractionSourceObserver under its minified name: b holds the
 * link's interactions as bits (1 focused, 2 hovered, 4 pressed).
 */
package C;

public final class q0_2 {
    public final O.f0_2 b = new O.f0_2(0);
}
