/*
 * Stand-in for media3's DecoderCounters under its minified name: the lock the renderers take while
 * updating the counts.
 */
package H1;

public final class g_2 {
    public int renderedFrames;
    public int droppedBufferCount;

    /** The counts are written on the player's thread; the stand-in's are always current. */
    public void ensureUpdated() {
    }
}
