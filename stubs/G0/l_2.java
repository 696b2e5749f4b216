/*
 * Stand-in for Compose's ScrollCaptureCandidate under its minified name, built from a scrollable
 * semantics node, its depth, its bounds and its coordinates.
 */
package G0;

public final class l_2 {
    public l_2(H0.o_2 node, int depth, W0.k_2 bounds, z0.f0_2 coordinates) {
    }
}
