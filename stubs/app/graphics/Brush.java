/*
 * Stand-in for Compose's Brush under the invented name the backdrop code uses: what fills a shape;
 * applyTo sets it on an Android Paint.
 */
package app.graphics;

public abstract class Brush {
    public abstract void applyTo(android.graphics.Paint paint);
}
