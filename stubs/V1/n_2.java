/*
 * Stand-in for media3's DiscardingTrackOutput under its minified name: takes samples and drops
 * them.
 */
package V1;

public final class n_2 implements H_2 {
}
