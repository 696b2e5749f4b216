/*
 * Stand-in for Compose's Path() factory under the invented name the home tiles use.
 */
package app.graphics;

public final class PathFactory {
    public static Path2 create() {
        return new Path2();
    }
}
