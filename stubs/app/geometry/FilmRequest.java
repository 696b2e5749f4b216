/*
 * Stand-in for Compose's Rect under the invented name the home cover drawer and item taps use
 * (g0.c_2, the minified Rect, is one): translate moves it, scale grows it on every side (inflate).
 */
package app.geometry;

public abstract class FilmRequest {
    public abstract FilmRequest translate(float dx, float dy);

    public abstract FilmRequest scale(float delta);
}
