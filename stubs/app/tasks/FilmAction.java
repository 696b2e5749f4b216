/*
 * Stand-in for Compose's graphics context provider (what a CacheDrawScope holds as k) under the
 * invented name the backdrop code uses: it gives the graphics context that makes layers.
 */
package app.tasks;

public final class FilmAction {
    private final app.graphics.GraphicsContext context = new app.graphics.GraphicsContext();

    public Object getGraphicsContext() {
        return context;
    }
}
