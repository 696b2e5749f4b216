/*
 * Stand-in for media3's ExoPlayerImpl.ComponentListener under its minified name: a is the player.
 */
package H1;

public final class E_2 {
    public H_2 a;
}
