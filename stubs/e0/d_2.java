/*
 * Stand-in for Compose's CacheDrawScope under its minified name: the size (i.d(), packed width and
 * height) and the density (c()) of the area a drawWithCache block prepares for, its graphics
 * context provider (k), and a / onDrawBehind, which keeps the draw block the cache builds.
 */
package e0;

public class d_2 {
    public final Params i;
    private final float density;
    /** graphicsContextProvider: makes the layers a cached draw records into */
    public final app.tasks.FilmAction k = new app.tasks.FilmAction();

    public d_2(long size, float density) {
        this.i = new Params(size);
        this.density = density;
    }

    /** density */
    public float c() {
        return density;
    }

    /** onDrawBehind(block) */
    public DrawResult a(Object block) {
        return new DrawResult(block);
    }

    /** onDrawBehind under its own name */
    public DrawResult onDrawBehind(Object block) {
        return a(block);
    }

    /** The cache's parameters: d() is the packed size. */
    public static final class Params {
        private final long size;

        Params(long size) {
            this.size = size;
        }

        public long d() {
            return size;
        }
    }

    /** What a drawWithCache block returns: the draw block to run behind the content. */
    public static final class DrawResult {
        public final Object block;

        DrawResult(Object block) {
            this.block = block;
        }
    }
}
