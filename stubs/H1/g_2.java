/*
 * Stand-in for media3's DecoderCounters under its minified name: the lock the renderers take while
 * updating the counts.
 */
package H1;

public final class g_2 {
    public int renderedFrames;
}
